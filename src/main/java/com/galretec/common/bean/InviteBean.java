/*
 * Wraps an invite code and a url with the response status and message, all empty strings by
 * default.
 */
package com.galretec.common.bean;

public class InviteBean {
    public String status = "";
    public String message = "";
    public InviteInfo info = new InviteInfo();

    public static class InviteInfo {
        public String invite_code = "";
        public String url = "";
    }
}

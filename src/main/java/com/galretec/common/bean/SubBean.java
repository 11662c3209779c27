/*
 * Wraps a token and a telephone number with the response status and message, all empty strings by
 * default.
 */
package com.galretec.common.bean;

public class SubBean {
    public String status = "";
    public String message = "";
    public SubInfo info = new SubInfo();

    public static class SubInfo {
        public String token = "";
        public String telephone = "";
    }
}

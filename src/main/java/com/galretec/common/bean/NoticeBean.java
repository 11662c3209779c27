/*
 * Carries one notice with id, title, description, full content and time inside the status and
 * message wrapper.
 */
package com.galretec.common.bean;

public class NoticeBean {
    public String status = "";
    public String message = "";
    public NoticeInfoBean info = new NoticeInfoBean();

    public static class NoticeInfoBean {
        public String id = "";
        public String title = "";
        public String description = "";
        public String content = "";
        public String time = "";
    }
}

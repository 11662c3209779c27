/*
 * Holds one page of messages: the page value and a list of entries with id, title, content, status
 * and time, all strings that start empty.
 */
package com.galretec.common.bean;

import java.util.ArrayList;
import java.util.List;

public class MessageBean {
    public String status = "";
    public String message = "";
    public MessageInfo info = new MessageInfo();

    public static class MessageInfo {
        public String page = "";
        public List<MessageList> list = new ArrayList<>();
    }

    public static class MessageList {
        public String id = "";
        public String title = "";
        public String content = "";
        public String status = "";
        public String time = "";
    }
}

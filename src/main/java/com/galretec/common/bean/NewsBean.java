/*
 * Holds one page of news items, each with id, title, thumb, description and time, plus the page
 * value; lists and strings start empty.
 */
package com.galretec.common.bean;

import java.util.ArrayList;
import java.util.List;

public class NewsBean {
    public String status = "";
    public String message = "";
    public NewsInfo info = new NewsInfo();

    public static class NewsInfo {
        public String page = "";
        public List<NewsList> list = new ArrayList<>();
    }

    public static class NewsList {
        public String id = "";
        public String title = "";
        public String thumb = "";
        public String description = "";
        public String time = "";
    }
}

/*
 * Models one page of the private_domain list: a total count, the page value and entries with
 * nickname, real name and registration date.
 */
package com.galretec.common.bean;

import java.util.ArrayList;
import java.util.List;

public class PrivateDomainBean {
    public String status = "";
    public String message = "";
    public PrivateDomainInfo info = new PrivateDomainInfo();

    public static class PrivateDomainInfo {
        public String count = "";
        public String page = "";
        public List<PrivateDomainList> list = new ArrayList<>();
    }

    public static class PrivateDomainList {
        public String nickname = "";
        public String realname = "";
        public String regdate = "";
    }
}

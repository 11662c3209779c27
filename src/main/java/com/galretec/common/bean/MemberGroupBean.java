/*
 * Models one page of a member group: worker and agent counts, the page value and a list of members
 * with uid, names, registration date and rate. Counts and rate are strings and start empty.
 */
package com.galretec.common.bean;

import java.util.ArrayList;
import java.util.List;

public class MemberGroupBean {
    public String status = "";
    public String message = "";
    public MemberGroupInfo info = new MemberGroupInfo();

    public static class MemberGroupInfo {
        public String worker_num = "";
        public String agent_num = "";
        public String page = "";
        public List<MemberGroupList> list = new ArrayList<>();
    }

    public static class MemberGroupList {
        public String uid = "";
        public String nickname = "";
        public String realname = "";
        public String regdate = "";
        public String rate = "";
    }
}

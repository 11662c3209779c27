/*
 * Holds one member found by search: uid, status, user type, names, realname_status, invite_phone
 * and telephone. The nested status field is separate from the response status.
 */
package com.galretec.common.bean;

public class MemberSearchBean {
    public String status = "";
    public String message = "";
    public MemberSearchInfo info = new MemberSearchInfo();

    public static class MemberSearchInfo {
        public String uid = "";
        public String status = "";
        public String user_type = "";
        public String nickname = "";
        public String realname = "";
        public String realname_status = "";
        public String invite_phone = "";
        public String telephone = "";
    }
}

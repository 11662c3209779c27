/*
 * Carries a member summary: avatar, nickname, invite code, agent level, balance, group_member and
 * private_domain_traffic values, user type, the is_agent, realname_status and is_team flags, and a
 * message count, all empty strings by default.
 */
package com.galretec.common.bean;

public class MemberMyBean {
    public String status = "";
    public String message = "";
    public MemberMyInfo info = new MemberMyInfo();

    public static class MemberMyInfo {
        public String userpic = "";
        public String nickname = "";
        public String invite_code = "";
        public String agent_level = "";
        public String account_money = "";
        public String group_member = "";
        public String private_domain_traffic = "";
        public String user_type = "";
        public String is_agent = "";
        public String realname_status = "";
        public String is_team = "";
        public String msg_count = "";
    }
}

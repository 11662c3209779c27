/*
 * Carries a member's profile under the status and message wrapper: avatar, names, contact details,
 * idcard and three idcard images, points, role flags, the paypass field, personal data, region ids
 * and names, openids, invite code and message count.
 */
package com.galretec.common.bean;

public class MemberInfoBean {
    public String status = "";
    public String message = "";
    public MemberInfo info = new MemberInfo();

    /**
     * Every field, including numeric ones such as points, weight and height, is a string that
     * starts empty, so callers parse before computing and treat "" as unset.
     */
    public static class MemberInfo {
        public String userpic = "";
        public String nickname = "";
        public String username = "";
        public String telephone = "";
        public String realname = "";
        public String idcard = "";
        public String idcard_image1 = "";
        public String idcard_image2 = "";
        public String idcard_image3 = "";
        public String points = "";
        public String is_shoper = "";
        public String is_agent = "";
        public String user_type = "";
        public String agent_level = "";
        public String paypass = "";
        public String sex = "";
        public String birthday = "";
        public String province_id = "";
        public String city_id = "";
        public String country_id = "";
        public String weight = "";
        public String height = "";
        public String wechat_openid = "";
        public String qq_openid = "";
        public String send_msg_status = "";
        public String regdate = "";
        public String invite_code = "";
        public String no_secret_money = "";
        public String province = "";
        public String city = "";
        public String country = "";
        public String msg_count = "";
    }
}

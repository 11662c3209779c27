package com.galretec.common.utils;

import com.galretec.common.bean.MemberInfoBean;
import com.galretec.common.bean.MemberMyBean;

/**
 * Process-wide login state. Nothing is ever null: the token starts as "" and the beans as empty
 * beans, which are mutated in place by some screens. canUseFunc stays false until MineFragment
 * has loaded the member data.
 */
public class UserInfoUtil {
    private static final UserInfoUtil instance = new UserInfoUtil();

    private String token = "";
    private MemberInfoBean memberInfoBean = new MemberInfoBean();
    private MemberMyBean memberMyBean = new MemberMyBean();
    private boolean canUseFunc = false;

    private UserInfoUtil() {
    }

    public static UserInfoUtil getInstance() {
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public MemberInfoBean getMemberInfoBean() {
        return memberInfoBean;
    }

    public void setMemberInfoBean(MemberInfoBean memberInfoBean) {
        this.memberInfoBean = memberInfoBean;
    }

    public MemberMyBean getMemberMyBean() {
        return memberMyBean;
    }

    public void setMemberMyBean(MemberMyBean memberMyBean) {
        this.memberMyBean = memberMyBean;
    }

    public boolean isCanUseFunc() {
        return canUseFunc;
    }

    public void setCanUseFunc(boolean canUseFunc) {
        this.canUseFunc = canUseFunc;
    }
}

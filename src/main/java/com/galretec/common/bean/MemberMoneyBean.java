/*
 * Holds a member's balance summary and money log: account_money, can_cash_money, user type, and
 * entries each with id, type, prefix, money, account_money, freeze_money, info and create_time.
 */
package com.galretec.common.bean;

import java.util.ArrayList;
import java.util.List;

public class MemberMoneyBean {
    public String status = "";
    public String message = "";
    public MemberMoney info = new MemberMoney();

    public static class MemberMoney {
        public String account_money = "";
        public String can_cash_money = "";
        public String user_type = "";
        public List<MemberMoneyLog> log = new ArrayList<>();
    }

    /**
     * Has the same fields as MoneyLogBean.MoneyLogList and MoneyLogInfoBean.MoneyLogInfo but is a
     * separate type, so instances cannot be assigned across them.
     */
    public static class MemberMoneyLog {
        public String id = "";
        public String type = "";
        public String prefix = "";
        public String money = "";
        public String account_money = "";
        public String freeze_money = "";
        public String info = "";
        public String create_time = "";
    }
}

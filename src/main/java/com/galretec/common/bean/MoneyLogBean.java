/*
 * Models one page of money log entries. Each entry has the same eight string fields as
 * MemberMoneyBean.MemberMoneyLog, and the page value is a string too.
 */
package com.galretec.common.bean;

import java.util.ArrayList;
import java.util.List;

public class MoneyLogBean {
    public String status = "";
    public String message = "";
    public MoneyLogInfo info = new MoneyLogInfo();

    public static class MoneyLogInfo {
        public String page = "";
        public List<MoneyLogList> list = new ArrayList<>();
    }

    /**
     * Amounts such as money and freeze_money are strings, so parse them before doing arithmetic.
     */
    public static class MoneyLogList {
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

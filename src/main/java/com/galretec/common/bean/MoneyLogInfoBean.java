/*
 * Holds a single money log entry with the same fields as MoneyLogBean.MoneyLogList, wrapped with
 * the status and message.
 */
package com.galretec.common.bean;

public class MoneyLogInfoBean {
    public String status = "";
    public String message = "";
    public MoneyLogInfo info = new MoneyLogInfo();

    public static class MoneyLogInfo {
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

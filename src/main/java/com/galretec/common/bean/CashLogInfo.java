/*
 * Describes one withdrawal record with amount, fee, bank name and account, time, status and an
 * info text, wrapped with the response status and message.
 */
package com.galretec.common.bean;

public class CashLogInfo {
    public String status = "";
    public String message = "";
    public CashLog info = new CashLog();

    public static class CashLog {
        public String cash_money = "";
        public String fee_money = "";
        public String bank_name = "";
        public String bank_account = "";
        public String create_time = "";
        public String status = "";
        public String info = "";
    }
}

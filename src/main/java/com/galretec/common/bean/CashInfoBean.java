/*
 * Models withdrawal details: balances, user type, the saved bank card, fee rate, minimum and
 * maximum amounts, the paypass field and a log of past withdrawals. Numbers are strings that
 * default to empty, so parsing code must handle "" before converting.
 */
package com.galretec.common.bean;

import java.util.ArrayList;
import java.util.List;

public class CashInfoBean {
    public String status = "";
    public String message = "";
    public CashInfo info = new CashInfo();

    public static class CashInfo {
        public String account_money = "";
        public String user_type = "";
        public String can_cash_money = "";
        public CashInfoBank bank = new CashInfoBank();
        public String cash_fee_rate = "";
        public String cash_min_money = "";
        public String cash_max_money = "";
        public String paypass = "";
        public List<CashInfoLog> log = new ArrayList<>();
    }

    public static class CashInfoLog {
        public String id = "";
        public String cash_money = "";
        public String create_time = "";
        public String status = "";
    }

    /**
     * Uses camelCase field names, while the other nested types here use snake_case.
     */
    public static class CashInfoBank {
        public String bankCode = "";
        public String accountNo = "";
        public String bankName = "";
    }
}

/*
 * Holds one page of withdrawal records: the page value and a list of entries with id, amount,
 * creation time and status, all strings that default to empty.
 */
package com.galretec.common.bean;

import java.util.ArrayList;
import java.util.List;

public class CashItemsBean {
    public String status = "";
    public String message = "";
    public CashItemsInfo info = new CashItemsInfo();

    public static class CashItemsInfo {
        public String page = "";
        public List<CashItemsList> list = new ArrayList<>();
    }

    public static class CashItemsList {
        public String id = "";
        public String cash_money = "";
        public String create_time = "";
        public String status = "";
    }
}

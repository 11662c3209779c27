/*
 * Wraps a status, a message and a list of banks, each with a name and a code; the list starts
 * empty.
 */
package com.galretec.common.bean;

import java.util.ArrayList;
import java.util.List;

public class BankResultBean {
    public String status = "";
    public String message = "";
    public List<BankInfo> info = new ArrayList<>();

    public static class BankInfo {
        public String bank_name = "";
        public String code = "";
    }
}

/*
 * Carries a status, a message and a payload of bank names plus provinces, each with its list of
 * cities. The array starts at length zero and the lists start empty.
 */
package com.galretec.common.bean;

import java.util.ArrayList;
import java.util.List;

public class BankAreasBean {
    public String status = "";
    public String message = "";
    public BankAreasInfo info = new BankAreasInfo();

    public static class BankAreasInfo {
        public String[] banks = new String[0];
        public List<BankAreaBean> areas = new ArrayList<>();
    }

    public static class BankAreaBean {
        public String province = "";
        public List<BankCityBean> citys = new ArrayList<>();
    }

    public static class BankCityBean {
        public String city = "";
    }
}

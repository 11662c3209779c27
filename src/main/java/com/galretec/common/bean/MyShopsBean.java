/*
 * Models one page of shops: for each, its id, logo, nickname and name, region and address, return
 * percent, distance and profit money. Numeric values such as distance and return_percent are
 * strings, so sorting or math needs parsing.
 */
package com.galretec.common.bean;

import java.util.ArrayList;
import java.util.List;

public class MyShopsBean {
    public String status = "";
    public String message = "";
    public MyShopsInfo info = new MyShopsInfo();

    public static class MyShopsInfo {
        public String page = "";
        public List<MyShopsList> list = new ArrayList<>();
    }

    public static class MyShopsList {
        public String shoper_id = "";
        public String shop_logo = "";
        public String shop_nickname = "";
        public String shop_name = "";
        public String province = "";
        public String city = "";
        public String country = "";
        public String address = "";
        public String return_percent = "";
        public String distance = "";
        public String profit_money = "";
    }
}

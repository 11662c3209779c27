/*
 * Wraps a list of ProvinceInfo behind a getter and setter. Unlike the other beans it has no
 * default, so getInfo returns null until setInfo is called.
 */
package com.galretec.common.bean;

import java.util.ArrayList;

public class ProvinceInfoBean {
    private ArrayList<ProvinceInfo> info;

    public ArrayList<ProvinceInfo> getInfo() {
        return this.info;
    }

    public void setInfo(ArrayList<ProvinceInfo> info) {
        this.info = info;
    }
}

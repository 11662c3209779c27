/*
 * Holds three public strings, name, des and number, each defaulting to empty and all set by the
 * constructor.
 */
package com.galretec.mine.bean;

public class ServiceListBean {
    public String name = "";
    public String des = "";
    public String number = "";

    public ServiceListBean(String name, String des, String number) {
        this.name = name;
        this.des = des;
        this.number = number;
    }
}

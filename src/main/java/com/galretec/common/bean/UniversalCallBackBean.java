/*
 * Holds only a response status and message, both empty strings by default.
 */
package com.galretec.common.bean;

public class UniversalCallBackBean {
    public String status = "";
    public String message = "";
}

/*
 * Holds three string lists, qq_service, wx_service and tel_service, inside the status and message
 * wrapper; each list starts empty.
 */
package com.galretec.common.bean;

import java.util.ArrayList;
import java.util.List;

public class ServiceBean {
    public String status = "";
    public String message = "";
    public ServiceInfo info = new ServiceInfo();

    public static class ServiceInfo {
        public List<String> qq_service = new ArrayList<>();
        public List<String> wx_service = new ArrayList<>();
        public List<String> tel_service = new ArrayList<>();
    }
}

/*
 * Holds three string-to-string maps, msg_type, points_type and money_type, inside the status and
 * message wrapper; each map starts empty, so looking up a missing key returns null.
 */
package com.galretec.common.bean;

import java.util.HashMap;
import java.util.Map;

public class ConfigTypeBean {
    public String status = "";
    public String message = "";
    public ConfigTypeInfo info = new ConfigTypeInfo();

    public static class ConfigTypeInfo {
        public Map<String, String> msg_type = new HashMap<>();
        public Map<String, String> points_type = new HashMap<>();
        public Map<String, String> money_type = new HashMap<>();
    }
}

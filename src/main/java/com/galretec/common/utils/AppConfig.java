package com.galretec.common.utils;

/**
 * App-wide settings. Not to be confused with the SharedPreferences file that is also named
 * "AppConfig".
 */
public class AppConfig {
    /**
     * Base address of the backend, ending in "/". Set it with the system property
     * promote.server.url; the default is a server on this machine.
     */
    public static String SERVER_URL = System.getProperty("promote.server.url", "http://127.0.0.1:8080/");

    /**
     * Statuses meaning the login has expired; the screens then log out and open the login page.
     * "0000" (success) and "8888" (not bound / no record) are handled by the callers themselves.
     */
    public static final String[] reLoginStatusArray = {"9999"};

    /**
     * WeChat app id, the same one SplashActivity registers.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
}

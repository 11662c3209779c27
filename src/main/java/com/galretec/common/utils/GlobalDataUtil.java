/*
 * Holds one eagerly created instance, reached through getInstance. Its fields are plain in-memory
 * values that screens read and write through getters and setters. Nothing is saved, so a new
 * process starts again from the initial values.
 */
package com.galretec.common.utils;

import com.galretec.common.bean.ProvinceInfoBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Process-wide state kept in memory only. wxApi stays null until SplashActivity sets it, the
 * flags start false and the area tree starts null (fetched on first use).
 */
public class GlobalDataUtil {
    /**
     * The instance is created when the class loads, so getInstance needs no lock and never returns
     * null.
     */
    private static final GlobalDataUtil instance = new GlobalDataUtil();

    private IWXAPI wxApi;
    /**
     * KuYuBaseFragment.loginOut sets this back to false, so it does not carry over past a logout.
     */
    private boolean jumpToAgentActivity = false;
    private boolean showOpenNotificationDialog = false;
    private boolean showUpdateDialog = false;
    private ProvinceInfoBean provinceInfoBean;

    private GlobalDataUtil() {
    }

    public static GlobalDataUtil getInstance() {
        return instance;
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }

    public void setWxApi(IWXAPI wxApi) {
        this.wxApi = wxApi;
    }

    public boolean isJumpToAgentActivity() {
        return jumpToAgentActivity;
    }

    public void setJumpToAgentActivity(boolean jumpToAgentActivity) {
        this.jumpToAgentActivity = jumpToAgentActivity;
    }

    public boolean isShowOpenNotificationDialog() {
        return showOpenNotificationDialog;
    }

    public void setShowOpenNotificationDialog(boolean showOpenNotificationDialog) {
        this.showOpenNotificationDialog = showOpenNotificationDialog;
    }

    public boolean isShowUpdateDialog() {
        return showUpdateDialog;
    }

    public void setShowUpdateDialog(boolean showUpdateDialog) {
        this.showUpdateDialog = showUpdateDialog;
    }

    /**
     * Callers must handle null here, since the tree stays null until a caller stores one.
     */
    public ProvinceInfoBean getProvinceInfoBean() {
        return provinceInfoBean;
    }

    public void setProvinceInfoBean(ProvinceInfoBean provinceInfoBean) {
        this.provinceInfoBean = provinceInfoBean;
    }
}

package com.galretec.common.bean;

/**
 * One credential photo of a settlement-card change: its type (e.g. BANK_CARD) and the path of the
 * compressed image file.
 */
public class SettlementCardAlterationBean {
    public String credentialType;
    public String filePath;

    public SettlementCardAlterationBean(String credentialType, String filePath) {
        this.credentialType = credentialType;
        this.filePath = filePath;
    }
}

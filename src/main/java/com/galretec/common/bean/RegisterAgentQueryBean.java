/*
 * Carries an agent registration query result: order number, legal person and ID, province, city
 * and region with codes, address, email, bank code and account, settlement settings, entry status,
 * msg, merchant number, and credentials each with type, file_src and status.
 */
package com.galretec.common.bean;

import java.util.ArrayList;
import java.util.List;

public class RegisterAgentQueryBean {
    public String status = "";
    public String message = "";
    public RegisterAgentInfo info = new RegisterAgentInfo();

    public static class RegisterAgentInfo {
        public String orderNo = "";
        public String legalPerson = "";
        public String legalPersonID = "";
        public String province = "";
        public String provinceCode = "";
        public String city = "";
        public String cityCode = "";
        public String region = "";
        public String regionCode = "";
        public String address = "";
        public String email = "";
        public String bankCode = "";
        public String accountNo = "";
        public String settlementPeriod = "";
        public String settlementMode = "";
        public String settleBankType = "";
        /**
         * entryStatus and msg are separate from the outer status and message fields.
         */
        public String entryStatus = "";
        public String msg = "";
        public String merchantNo = "";
        public List<RegisterAgentCredentialList> credentialList = new ArrayList<>();
    }

    public static class RegisterAgentCredentialList {
        public String credentialType = "";
        public String file_src = "";
        public String credentialStatus = "";
    }
}

/*
 * Holds a response made of a status, a message and an info payload for an agent's home data:
 * banners, balances, yesterday's figures per category, user flags, notices and Android version
 * details. Every field starts as an empty string, list or nested object, so a new instance can be
 * read without null checks. All values, amounts included, are strings.
 */
package com.galretec.common.bean;

import java.util.ArrayList;
import java.util.List;

public class AgentBean {
    public String status = "";
    public String message = "";
    public AgentInfoBean info = new AgentInfoBean();

    public static class AgentInfoBean {
        public List<AgentInfoBanner> banner = new ArrayList<>();
        public AgentInfoMoney money = new AgentInfoMoney();
        public AgentInfoYestoday yestoday = new AgentInfoYestoday();
        public String user_type = "";
        public String is_agent = "";
        public String realname_status = "";
        public List<AgentInfoNotice> notice = new ArrayList<>();
        public AgentInfoVersion version = new AgentInfoVersion();
    }

    public static class AgentInfoVersion {
        public AndroidVersion Android = new AndroidVersion();
    }

    public static class AndroidVersion {
        public String code = "";
        public String size = "";
        public String info = "";
        public String url = "";
    }

    public static class AgentInfoNotice {
        public String id = "";
        public String title = "";
    }

    public static class AgentInfoBanner {
        public String title = "";
        public String thumb = "";
        public String url = "";
    }

    /**
     * Amounts are strings, so any arithmetic must parse them first and treat "" as unset.
     */
    public static class AgentInfoMoney {
        public String account_money = "";
        public String bonus_money = "";
    }

    public static class AgentInfoYestoday {
        public String private_domain = "";
        public String direct_shop = "";
        public String git_shop = "";
        public String group = "";
        public String weighting = "";
        public String all_money = "";
    }
}

// Stand-in for the Tencent GDT ad SDK: its global settings.
package com.qq.e.comm.managers.setting;

import org.json.JSONObject;

public class GlobalSetting {
    private static final JSONObject SETTINGS = new JSONObject();
    private static volatile boolean agreeReadPrivacyInfo = true;

    public static JSONObject getSettings() { return SETTINGS; }

    public static void setAgreeReadPrivacyInfo(boolean agree) { agreeReadPrivacyInfo = agree; }

    public static void setAgreeReadPrivacyInfo(java.util.Map<String, Boolean> info) { agreeReadPrivacyInfo = !info.containsValue(false); }

    public static boolean isAgreeReadPrivacyInfo() { return agreeReadPrivacyInfo; }
}

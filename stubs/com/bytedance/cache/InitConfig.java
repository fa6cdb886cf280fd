// Stand-in for the bundled crash SDK class com.bytedance.cache.InitConfig, which this repository lacks: what the host tells the crash reporter about itself (each answer empty unless the host gives one).
package com.bytedance.cache;

import java.util.List;
import java.util.Map;

public class InitConfig {
    public String getSessionKey() { return null; }
    public String getAppName() { return null; }
    public List<String> getBlockedKeys() { return null; }
    public Map<String, Integer> getCounters() { return null; }
    public Map<String, Object> getSdkInfo() { return null; }
    public String getDeviceId() { return null; }
    public Map<String, Object> getCommonParams() { return null; }
}

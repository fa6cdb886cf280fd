// Stand-in for the SDK class com.kwad.sdk.lifecycle.HookConfig, which this repository lacks: only the members its callers use.
package com.kwad.sdk.lifecycle;

public class HookConfig {
    public long byteCount;
    public java.util.ArrayList<java.lang.String> filterPackages;
    public long funcSwitch;
    public java.util.ArrayList<com.kwad.sdk.lifecycle.HookConfig.HookRule> hookRules;
    public java.lang.String name;
    public java.util.ArrayList<com.kwad.sdk.m.param.ReflectParam> reflectParams;
    public java.util.ArrayList<com.kwad.sdk.m.param.RuleEntry> ruleEntries;
    public java.util.List<com.kwad.sdk.lifecycle.HookConfig.HookRule> rules;
    public double sampleRate;
    public java.lang.String value;
    public HookConfig() {
    }
    public static class HookRule {
        public java.lang.String fieldName;
        public java.lang.String targetClass;
        public HookRule() {
        }
        public void parseJson(org.json.JSONObject p0) { }
    }
}

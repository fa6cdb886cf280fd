// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.utils.CryptoUtils, which this repository lacks: the SDK's payload cipher. No cipher is held here, so payloads pass as they are.
package com.bytedance.sdk.component.utils;

public class CryptoUtils {
    public static org.json.JSONObject encryptJson(org.json.JSONObject json) { return json; }
    public static String decryptString(String text) { return text; }
}

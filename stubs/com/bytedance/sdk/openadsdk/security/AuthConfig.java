// Stands in for the ad SDK class com.bytedance.sdk.openadsdk.security.AuthConfig, which this repository does not hold: only the members its callers use.
package com.bytedance.sdk.openadsdk.security;

public class AuthConfig {
    public CharSequence encryptedKey;
    public String iv;
    public String key;
}

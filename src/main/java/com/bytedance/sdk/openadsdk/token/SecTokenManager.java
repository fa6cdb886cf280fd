/*
 * Builds one security-module client used for tokens, event reporting and request signing.
 * getOrCreateInstance or setConfig creates the singleton. Its constructor picks a token mode from
 * the security config and registers a token request with ModuleLoader, whose observer stores each
 * delivered token in a static cache and in SettingsStore. Instance methods fetch the module client
 * lazily and do nothing, or return an empty map, when setup failed. getToken is static and works
 * without an instance.
 */
package com.bytedance.sdk.openadsdk.token;

import secure.guard.api.client.core.ModuleLoader;
import secure.guard.api.client.core.EventListener2;
import secure.guard.api.client.core.Placeholder;

import secure.strings.codec.impl.data.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.cache3.SettingsStore;
import com.bytedance.sdk.openadsdk.core.device2.DeviceIdHelper;
import com.bytedance.sdk.openadsdk.crash.TypeHolder;
import com.volcengine.mobsecBiz.metasec.listener.PglITokenObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class SecTokenManager {

    /**
     * The token is static and volatile, so a value stored by the observer is visible to getToken
     * callers on any thread.
     */
    private static volatile String cachedToken = "";
    private static volatile SecTokenManager instance = null;
    private static volatile TypeHolder settings = null;

    private final AtomicBoolean initialized = new AtomicBoolean(false);
    private final String appId;

    /**
     * tokenMode stays 99999 when there is no security config, or when every switch and full mode
     * are on.
     */
    private volatile int tokenMode = 99999;
    /**
     * enabled is false when initToken threw. In that case reportEvent and setCurrentToken return
     * at once, and encryptData returns an empty map.
     */
    private volatile boolean enabled;
    private volatile String currentToken;
    private EventListener2 dataStore;

    private SecTokenManager(String deviceId) {
        String appId;
        com.bytedance.sdk.openadsdk.settings.model.sec.ConfigEntry config;
        appId = AdSdkManager.get().getAppId();
        config = AdSdkManager.get().getSecConfig();
        if (config != null) {
            // Mode 290 when any base switch is off, 810 when they are on but full mode is off
            boolean isSwitchOff = !config.isSecEnabled() || !config.isTokenEnabled() || !config.isSignEnabled();
            if (!isSwitchOff) {
                boolean isFullMode = config.isFullMode();
                if (!isFullMode) {
                    tokenMode = 810;
                }
            } else {
                tokenMode = 290;
            }
            // Version codes of 4600 and up override both cases above. For example, version 4700
            // with every switch and full mode on still gets 290 if isEnabledForNewSdk is false.
            boolean isNewVersion = SdkVersion.VERSION_CODE >= 4600;
            if (isNewVersion && !config.isEnabledForNewSdk()) {
                tokenMode = 290;
            }
        }

        // currentToken is set before initToken because setToken reads it, so the first request
        // carries a null token.
        currentToken = null;
        this.appId = appId;
        enabled = initToken(deviceId);
    }

    private boolean initToken(String deviceId) {
        try {
            Context appContext = SdkContext.getContext();
            Placeholder.TokenRequest requestBuilder = new Placeholder.TokenRequest(
                    StringDecoder.decode(new byte[]{}, 206),
                    this.appId
                    ,
                    StringDecoder.decode(new byte[]{}, 183) ,
                    tokenMode);

            requestBuilder.setTokenObserver(new PglITokenObserver() {
                @Override
                public void onTokenLoaded(String token) {
                    saveToken(token);
                    if (!TextUtils.isEmpty(token)) {
                        SettingsStore.getInstance().setSessionId(token);
                    }
                }
            });
            // When device ids are disallowed, an extra flag is sent instead of an id. When ids are
            // allowed but hidden, neither is sent.
            if (!AdSdkManager.get().isDeviceIdAllowed()) {
                requestBuilder.putExtra(
                        StringDecoder.decode(new byte[]{}, 60),
                        StringDecoder.decode(new byte[]{}, 27));
            } else {
                if (!AdSdkManager.get().isDeviceIdHidden()) {
                    requestBuilder.setDeviceId(deviceId);
                }
            }

            if (!AdSdkManager.get().isCollectionAllowed()) {
                requestBuilder.putExtra(
                        StringDecoder.decode(new byte[]{}, 137),
                        StringDecoder.decode(new byte[]{}, 159));
            }
            if (!AdSdkManager.get().isPersonalizationAllowed()) {
                requestBuilder.putExtra(
                        StringDecoder.decode(new byte[]{}, 150),
                        StringDecoder.decode(new byte[]{}, 153));
            }
            requestBuilder.setToken(currentToken);
            requestBuilder.setMode(1);
            // If any of these calls throws, enabled ends up false even though the earlier steps
            // have already run.
            ModuleLoader.workName(appContext, requestBuilder.build());
            ModuleLoader.activate( com.shield.strings.codec.TextDecoder.decode(new byte[]{}, 80));
            ensureInitialized();
            return true;
        } catch (Throwable error) {
            LogUtils2.logError(
                    StringDecoder.decode(new byte[]{}, 164),
                    com.shield.strings.codec.TextDecoder.decode(new byte[]{}, 2),
                    error);
        }
        return false;
    }

    /**
     * An empty or null token is cached too; getToken then falls back to the stored session id.
     */
    public static String saveToken(String token) {
        cachedToken = token;
        return token;
    }

    /**
     * Uses double-checked locking on the volatile instance. deviceId matters only on the first
     * call; later calls return the existing object.
     */
    private static SecTokenManager createInstance(String deviceId) {
        if (instance == null) {
            synchronized (SecTokenManager.class) {
                if (instance == null) {
                    instance = new SecTokenManager(deviceId);
                }
            }
        }
        return instance;
    }

    public static SecTokenManager getInstance() {
        return instance;
    }

    public void reportEvent(String event) {
        if (!enabled) {
            return;
        }
        // The client lookup is retried on each call while it is still null, and events sent before
        // a client exists are dropped.
        ensureInitialized();
        EventListener2 dataReportService = this.dataStore;
        if (dataReportService != null) {
            dataReportService.handler.report(event);
        }
    }

    private void ensureInitialized() {
        if (dataStore == null) {
            dataStore = ModuleLoader.getClient( com.shield.strings.codec.TextDecoder.decode(new byte[]{}, 248));
        }
    }

    public void setCurrentToken(String token) {
        if (!enabled) {
            return;
        }
        ensureInitialized();
        // Empty and repeated tokens are ignored. currentToken changes only when a client exists,
        // so a token that arrives while the client is null is applied on a later call.
        boolean shouldSkip = TextUtils.isEmpty(token) || token.equals(this.currentToken);
        if (!shouldSkip && this.dataStore != null) {
            this.currentToken = token;
            dataStore.handler.updateToken(token);
        }
    }

    public static String getToken() {
        // When the cache is empty, it is refilled from the session id the observer saved, and that
        // result is cached even if it is empty too.
        if (TextUtils.isEmpty(cachedToken)) {
            cachedToken = SettingsStore.getInstance().getSessionId();
        }
        return cachedToken;
    }

    public Map<String, String> encryptData(String url, byte[] payload) {
        if (!enabled) {
            return new HashMap<>();
        }
        ensureInitialized();
        EventListener2 dataReportService = this.dataStore;
        if (dataReportService == null) {
            return new HashMap<>();
        }
        // Returns whatever sign produces for the URL and payload. The empty maps above are new
        // objects on each call.
        return dataReportService.handler.sign(url, payload);
    }

    public static void setConfig(TypeHolder observer) {
        settings = observer;
        getOrCreateInstance(true);
    }

    /**
     * When a device id is needed and settings exist, the id is resolved from them. Without
     * settings, create true uses a fixed string from TextDecoder, and create false returns null.
     * When no id is needed, null is passed. In every case, an existing instance is returned
     * unchanged.
     */
    public static SecTokenManager getOrCreateInstance(boolean create) {
        boolean needsDeviceId = AdSdkManager.get().shouldProvideDeviceId();
        if (needsDeviceId) {
            if (settings != null) {
                if (instance == null) {
                    return createInstance(DeviceIdHelper.resolveDeviceId(settings));
                }
                return instance;
            }
            if (create) {
                return createInstance(com.shield.strings.codec.TextDecoder.decode(new byte[]{}, 81));
            }
            return null;
        }
        return createInstance(null);
    }
}

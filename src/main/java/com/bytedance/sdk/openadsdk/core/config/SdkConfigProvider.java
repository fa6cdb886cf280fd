/*
 * A lazily created singleton that sends one configuration request per process and doubles as a
 * small string store. preload or initInBackground queues runInit on ThreadPool, and initIfNeeded
 * passes buildRequestJson's output through the inherited sendRequest only once. getString and
 * putString send one specially matched key, compared ignoring case, to SettingsStore's account id,
 * and send every other key to SharedPrefs under getConfigName.
 */
package com.bytedance.sdk.openadsdk.core.config;

import app.codec.strings.runtime.text.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.openadsdk.ats.SharedPrefs;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache3.SettingsStore;
import com.bytedance.sdk.openadsdk.core.pitaya.AbstractAdRequester;
import com.bytedance.sdk.openadsdk.core.pitaya.EventData;
import com.bytedance.sdk.openadsdk.core.pitaya.EventStore;
import com.bytedance.sdk.openadsdk.core.pitaya.PitayaHelper;
import com.guard.strings.codec.TextDecoder;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class SdkConfigProvider extends AbstractAdRequester implements EventStore {
    private static volatile SdkConfigProvider instance;
    /**
     * Set to true by the first initIfNeeded call and never cleared here, so sendRequest runs at
     * most once per instance.
     */
    private AtomicBoolean initStarted = new AtomicBoolean(false);

    private SdkConfigProvider() {
    }

    public static void preload() {
        getInstance().initInBackground();
    }

    /**
     * Double-checked locking: the volatile field makes a thread that skips the lock see a fully
     * built instance.
     */
    public static SdkConfigProvider getInstance() {
        if (instance == null) {
            synchronized (SdkConfigProvider.class) {
                if (instance == null) {
                    instance = new SdkConfigProvider();
                }
            }
        }
        return instance;
    }

    public static void runInit(SdkConfigProvider provider) {
        provider.initIfNeeded();
    }

    private void initIfNeeded() {
        try {
            // getAndSet returns the old value, so only the caller that flips false to true sends;
            // concurrent preload calls cannot send twice. The flag is set before sending, so a
            // failed request is not retried.
            if (this.initStarted != null && !this.initStarted.getAndSet(true)) {
                this.sendRequest(SdkContext.getContext());
            }
        } catch (Throwable e) {
            // Every Throwable is swallowed so a failure cannot escape into the pool thread.
            e.getMessage();
        }
    }

    public void initInBackground() {
        // Returns at once; the request is sent on a ThreadPool thread.
        ThreadPool.execute(new NamedRunnable(TextDecoder.decode(new byte[]{}, 184)) {
            @Override
            public void run() {
                SdkConfigProvider.runInit(SdkConfigProvider.this);
            }
        });
    }

    @Override
    public JSONObject buildRequestJson(Context context) {
        // The body is a fixed string field, an integer field of 2 and an empty nested object; a
        // JSON error returns the partly filled object, never null.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, 68), StringDecoder.decode(new byte[]{}, 42));
            jSONObject.put(TextDecoder.decode(new byte[]{}, 91), 2);
            JSONObject jSONObject2 = new JSONObject();
            jSONObject.put(TextDecoder.decode(new byte[]{}, 62), jSONObject2);
        } catch (Exception e) {
            e.getMessage();
        }
        return jSONObject;
    }

    @Override
    public void onResult(int type, EventData data) {
        // Only in debug mode: each declared field of the payload is made accessible and read, and
        // any reflection error ends the loop silently.
        if (AdSdkManager.getInstance().isDebugEnabled()) {
            try {
                // 通过反射访问事件数据的所有字段
                Field[] fields = data.getData().getClass().getDeclaredFields();
                for (int i = 0; i < fields.length; i++) {
                    fields[i].setAccessible(true);
                    fields[i].get(data.getData());
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public boolean isEnabled() {
        return PitayaHelper.isPitayaEnabled();
    }

    @Override
    public String getConfigName() {
        return TextDecoder.decode(new byte[]{}, 173);
    }

    @Override
    public String getString(String key) {
        // A null or empty key returns "", the same value a missing prefs entry gives.
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        if (TextDecoder.decode(new byte[]{}, 52).equalsIgnoreCase(key)) {
            return SettingsStore.getInstance().getAccountId();
        }
        return SharedPrefs.get(this.getConfigName()).getString(key, "");
    }

    @Override
    public void putString(String key, String value) {
        // A null or empty key is ignored, so nothing is written.
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (TextDecoder.decode(new byte[]{}, 228).equalsIgnoreCase(key)) {
            SettingsStore.getInstance().setAccountId(value);
            return;
        }
        SharedPrefs.get(this.getConfigName()).putString(key, value);
    }
}

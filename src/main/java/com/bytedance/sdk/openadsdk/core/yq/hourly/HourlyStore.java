/*
 * Writes event values to a named preference store and reads back the value kept under a key built
 * from the current hour of day. recordEvent stores the time string under the event name itself,
 * while getCount ignores its argument and looks up getHourKey(). A read therefore finds data only
 * if it was recorded under a name equal to the current hour key. As an AbstractAdRequester it
 * always reports itself enabled, ignores results and returns no request JSON; one shared instance
 * comes from getInstance.
 */
package com.bytedance.sdk.openadsdk.core.yq.hourly;

import android.content.Context;

import app.support.strings.codec.impl.StringDecoder;
import app.util3.AppUtils;
import com.bytedance.sdk.component.storage.prefs.PreferenceStore;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.ats.SharedPrefs;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.pitaya.AbstractAdRequester;
import com.bytedance.sdk.openadsdk.core.pitaya.EventData;
import com.bytedance.sdk.openadsdk.core.pitaya.EventStore;
import com.alvotec.strings.alt.AltStringDecoder;

import java.util.Calendar;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class HourlyStore extends AbstractAdRequester implements EventStore {

    private HourlyStore() {}

    private AtomicBoolean enabled = new AtomicBoolean(false);

    private static volatile HourlyStore instance = null;

    public static HourlyStore getInstance() {
        if (instance == null) {
            synchronized (HourlyStore.class) {
                if (instance == null) {
                    instance = new HourlyStore();
                }
            }
        }
        return instance;
    }

    /**
     * Combines a fixed prefix, the local hour of day (0 to 23) and a suffix that depends on the
     * debug flag, so the key changes each hour; for example, from 14:00 to 14:59 the hour part is
     * 14.
     */
    public static String getHourKey() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        String suffix = LogUtils.isDebug(SdkContext.getContext())
                ? StringDecoder.decode(new byte[0], 107)
                : AltStringDecoder.decode(new byte[] {
                                                  121
                                          },
                                          53);
        return AppUtils.appendIntStrBuild(new StringBuilder(AltStringDecoder.decode(new byte[] {
                                                                                            -95, -2
                                                                                    },
                                                                                    202)),
                                          hour,
                                          suffix);
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void onResult(int brush, EventData brzAdEventModel) {}

    @Override
    public String getStoreName() {
        return StringDecoder.decode(new byte[0], 225);
    }

    @Override
    public String getCount(String eventName) {
        String key = getHourKey();
        // Returns "" when nothing is stored under this hour's key, for example right after the
        // hour changes.
        return SharedPrefs.getStore(getStoreName()).getString(key, "");
    }

    @Override
    public void recordEvent(String eventName, String time) {
        PreferenceStore store = SharedPrefs.getStore(getStoreName());
        // Overwrites any earlier value for the same name; nothing is counted here.
        store.putString(eventName, time);
    }

    @Override
    public JSONObject buildRequestJson(Context context) {
        return null;
    }
}

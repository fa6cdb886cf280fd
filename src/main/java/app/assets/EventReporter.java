/*
 * Sends analytics events through AdGlobalConfig.adTracker and does nothing when no tracker is set.
 * reportEvent puts the event name into the caller's map and tracks it under one fixed event name.
 * reportFlag builds a fresh map holding the key and 1 or 0 from ServiceHelper.isEnabled.
 */
package app.assets;

import android.content.Context;

import app.codec.StringCodec;
import app.ads.sdk.common.global.AdGlobalConfig;
import com.ads.ServiceHelper;
import com.text.codec.core.StringDecoder;

import java.util.HashMap;

public class EventReporter {

    public static void reportEvent(Context context, String eventName, HashMap<String, String> data) {
        if (AdGlobalConfig.adTracker != null) {
            // This writes into the caller's map, so the caller sees the added entry afterwards; a
            // null map throws NullPointerException.
            data.put(StringCodec.decode(new byte[]{}, 148), eventName);
            AdGlobalConfig.adTracker.trackEvent(context, StringCodec.decode(new byte[]{}, 159), data);
        }
    }

    public static void reportFlag(Context context, String key) {
        // The flag is evaluated even when no tracker is set.
        int reporting = ServiceHelper.isEnabled(key) ? 1 : 0;
        if (AdGlobalConfig.adTracker != null) {
            HashMap<String, String> reportData = new HashMap<>();
            reportData.put(StringCodec.decode(new byte[]{}, 55), key);
            // The flag is sent as the string "1" or "0".
            reportData.put(StringDecoder.decode(new byte[] {}, 226), reporting + "");
            AdGlobalConfig.adTracker.trackEvent(context, StringCodec.decode(new byte[]{}, 47), reportData);
        }
    }

}

/*
 * Clears a stored daily counter once a full day has passed since the stored reset time, and hands
 * ad response payloads to the global ad config. resetDailyCounter keeps its state in the MMKV
 * key-value store, where a saved timestamp and a counter live under decoded keys. saveAdResponse
 * pulls a nested JSON object out of the raw response, tags it with the ad code and forwards it.
 * Before forwarding, it registers one shared callback on AdGlobalConfig, and that callback only
 * logs ad messages.
 */
package ad.box.util;

import app.ads.sdk.common.global.AdGlobalConfig;
import app.callbacks.AdCallback;
import app.assets.Logger2;
import app.assets.MmkvStore;
import app.text.build.core.impl.StringAppender;
import app.text.decode.core.impl.TextDecoder;

import android.text.TextUtils;

import com.guard.strings.decode.StringDecoder;

import org.json.JSONObject;

/**
 * 通用工具类
 */
public class BoxAdUtil {
    private static String tag = "BoxAdUtil";
    ///////////////////////////////////////广告数据处理////////////////////////////////////
    /**
     * 按天重置计数
     */
    public static void resetDailyCounter() {
        // A missing timestamp reads as 0, so the first call always resets.
        long dateTime = MmkvStore.getLong2(TextDecoder.decode(new byte[]{}, 138), 0);
        long systemCurrentMillis = System.currentTimeMillis();
        // The window is 24*60*60*1000L = 86,400,000 ms. With a stored time of 1,000 ms, the reset
        // fires at any current time of 86,401,000 ms or later.
        if (systemCurrentMillis >= dateTime + 24 * 60 * 60 * 1000L) {//一天时间
            //重置计数
            MmkvStore.putInt3(TextDecoder.decode(new byte[]{}, 223), 0);
            //写入当前时间
            MmkvStore.putLong3(StringDecoder.decode(new byte[]{}, 79), systemCurrentMillis);
        }
    }


    private static AdCallback adListener;

    /**
     * Only onAdMessage does anything; the other events are received and ignored.
     */
    private static void registerListener() {
        adListener = new AdCallback() {
            @Override
            public void onAdLoad() {
            }

            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdError(int errorCode) {
            }

            @Override
            public void onAdClose() {
            }

            @Override
            public void onAdSkip() {
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdMessage(String message) {
                Logger2.logDebugChecked(getTag(), TextDecoder.decode(new byte[]{}, 163) + message);
            }
        };
        // This dereferences AdGlobalConfig.instance, so callers must check it for null first, as
        // saveAdResponse does.
        AdGlobalConfig.instance.setAdCallback(adListener);
    }

    public static String getTag() {
        return tag;
    }

    //处理广告返回数据
    public static void saveAdResponse(String adCode, String adInfo) {
        // Null is rejected before logging, but an empty string is logged and then dropped at the
        // isEmpty check.
        if (adInfo == null) {
            Logger2.logDebugChecked(tag, TextDecoder.decode(new byte[]{}, 12));
            return;
        }
        StringBuilder builder = new StringBuilder();
        StringAppender.appendDecoded(new byte[]{}, 78, builder, adCode);
        Logger2.logDebugChecked(tag, builder.append(StringDecoder.decode(new byte[]{}, 90)).append(adInfo).toString());
        if (TextUtils.isEmpty(adInfo)) {
            return;
        }
        try {
            //解析广告返回数据
            JSONObject argument = new JSONObject(adInfo);
            // A missing field yields the decoded fallback instead of throwing.
            String adData = argument.optString(TextDecoder.decode(new byte[]{}, 118), TextDecoder.decode(new byte[]{}, 72));
            if (!adData.equals(StringDecoder.decode(new byte[]{}, 36))) {
                // Malformed nested JSON throws here and falls into the catch, which logs it and
                // forwards nothing.
                JSONObject adJson = new JSONObject(adData);
                adJson.put(TextDecoder.decode(new byte[]{}, 89), adCode);//加入广告代码
                if (null == AdGlobalConfig.instance) {
                    Logger2.logDebugChecked(tag, TextDecoder.decode(new byte[]{}, 154));
                    return;
                }
                // adListener is static, so the callback is created and registered at most once per
                // process.
                if (adListener == null) {
                    registerListener();
                }
                Logger2.logDebugChecked(tag, StringDecoder.decode(new byte[]{}, 71) + adJson);
                AdGlobalConfig.instance.loadAdData(adJson.toString());
            }
        } catch (Exception e) {
            Logger2.logDebug(tag, TextDecoder.decode(new byte[]{}, 175) + e);
        }
    }
}

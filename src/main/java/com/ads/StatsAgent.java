/*
 * Adapts the app's AnalyticsPlugin interface onto the MobclickAgent, UMGameAgent and UMConfigure
 * calls, mostly passing arguments through unchanged. applicationOnCreate pre-initializes with a
 * manifest meta-data value and a device id, and init does the full SDK setup once. The pause,
 * resume and destroy callbacks are dropped until init has run, while event and game calls forward
 * regardless. Every event overload ends in the map-based one. That overload adds base parameters,
 * rewrites one key for one label, and picks the plain or object event call.
 */
package com.ads;

import app.analytics.core.AnalyticsPlugin;
import app.assets.AndroidUtils;
import app.assets.Logger2;
import app.codec.StringDecoder;
import app.text.DecodedAppender;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.text.codec.impl.TextDecoder;
import com.client.analytics.AnalyticsHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
import com.cytezo.DeviceInfo;

import java.util.HashMap;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class StatsAgent extends AnalyticsPlugin {
    public static final String TAG = TextDecoder.decode(new byte[]{}, 27);
    /**
     * Set by init and read by the pause, resume and destroy callbacks; nothing here resets it.
     */
    private boolean inited = false;

    @Override
    public void setDebugMode(boolean enabled) {
    }

    @Override
    public void setOpenGLContext(GL10 gl) {
    }

    @Override
    public void applicationAttachBaseContext(Application context) {
    }

    @Override
    public void applicationOnCreate(Application context) {
        UMConfigure.preInit(context, AndroidUtils.getMetaDataValue(context, StringDecoder.decode(new byte[]{}, 254)), DeviceInfo.getDeviceId());
    }

    @Override
    public boolean init(Context context) {
        // Only the first call reaches initSdk; later calls return true without initializing again.
        if (!this.inited) {
            AnalyticsHelper.initSdk(context);
        }
        this.inited = true;
        return true;
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(Activity activity) {
    }

    @Override
    public void setPlayerLevel(int level) {
        UMGameAgent.setPlayerLevel(level);
    }

    @Override
    public void startLevel(String level) {
        UMGameAgent.startLevel(level);
    }

    @Override
    public void finishLevel(String level, String map) {
        // The map argument is accepted but not passed on; only the level reaches finishLevel here
        // and failLevel below.
        UMGameAgent.finishLevel(level);
    }

    @Override
    public void failLevel(String level, String map) {
        UMGameAgent.failLevel(level);
    }

    @Override
    public void buy(String name, int amount, double price) {
        UMGameAgent.buy(name, amount, price);
    }

    @Override
    public void use(String name, int amount, double price) {
        UMGameAgent.use(name, amount, price);
    }

    @Override
    public void bonus(String name, int amount, double price, int trigger) {
        UMGameAgent.bonus(name, amount, price, trigger);
    }

    @Override
    public void bonus(double coin, int trigger) {
        UMGameAgent.bonus(coin, trigger);
    }

    @Override
    public void pay(double coin, double cash, int source) {
        // The source id is remapped by convertPayType before it reaches the SDK, so source 5 is
        // sent as 25.
        UMGameAgent.pay(coin, cash, convertPayType(source));
    }

    @Override
    public void pay(double coin, String item, int amount, double price, int source) {
        UMGameAgent.pay(coin, item, amount, price, convertPayType(source));
    }

    @Override
    public void eventValue(Context context, String name, HashMap<String, String> map, int du) {
        MobclickAgent.onEventValue(context, name, map, du);
    }

    @Override
    public void event(Context context, String label, String key) {
        // Wraps the single pair in a map keyed by the label and delegates, so this overload shares
        // the logging and rewrite path below.
        HashMap<String, String> map = new HashMap<>();
        map.put(label, key);
        event(context, label, map);
    }

    @Override
    public void event(Context context, String label) {
        event(context, label, (HashMap<String, String>) null);
    }

    @Override
    public void event(Context context, String label, HashMap<String, String> map) {
        // From here on, mmap is what gets logged, rewritten and sent, not the caller's map.
        HashMap<String, Object> mmap = AnalyticsHelper.buildBaseParams(map);
        String tag = StringDecoder.decode(new byte[]{}, 136);
        StringBuilder builder = new StringBuilder();
        DecodedAppender.append(new byte[]{}, 10, builder, label);
        Logger2.logDebugMessage(tag, builder.append(StringDecoder.decode(new byte[]{}, 4)).append(mmap).toString());
        // The rewrite applies only for one specific label, and only when the checked key is
        // present in the built parameters.
        if (TextUtils.equals(label, TextDecoder.decode(new byte[]{}, 249)) && mmap.containsKey(StringDecoder.decode(new byte[]{}, 45))) {
            // Replace the string value with its integer form under another key.
            try {
                // If the value is not a String or not a decimal integer, the throw comes after the
                // remove, so the old entry is gone, no new one is added, and the event is still
                // sent.
                String keyName = (String) mmap.get(StringDecoder.decode(new byte[]{}, 76));
                mmap.remove(StringDecoder.decode(new byte[]{}, 63));
                mmap.put(StringDecoder.decode(new byte[]{}, 101), Integer.parseInt(keyName));
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        // The sanitized label becomes the event id sent; the raw label is used only for logging
        // and for the rewrite check.
        String field = AnalyticsHelper.sanitize(label);
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 162), StringDecoder.decode(new byte[]{}, 199) + field);
        // An empty parameter map uses the plain onEvent call; otherwise the parameters travel with
        // onEventObject.
        if (mmap.size() == 0) {
            MobclickAgent.onEvent(context, field);
        } else {
            MobclickAgent.onEventObject(context, field, mmap);
        }
    }

    @Override
    public void profileSignIn(String puid) {
        MobclickAgent.onProfileSignIn(puid);
    }

    @Override
    public void profileSignIn(String provider, String puid) {
        MobclickAgent.onProfileSignIn(provider, puid);
    }

    @Override
    public void profileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    @Override
    public void onPause(Activity context) {
        if (!this.inited) {
            return;
        }
        MobclickAgent.onPause(context);
    }

    @Override
    public void onPageStart(String s) {
        MobclickAgent.onPageStart(s);
    }

    @Override
    public void onPageEnd(String s) {
        MobclickAgent.onPageEnd(s);
    }

    @Override
    public void onResume(Activity context) {
        if (!this.inited) {
            return;
        }
        MobclickAgent.onResume(context);
    }

    @Override
    public void onDestroy(Activity context) {
        if (!this.inited) {
            return;
        }
        // Activity destroy is forwarded as onKillProcess rather than as a per-activity call.
        MobclickAgent.onKillProcess(context);
    }

    @Override
    public void setFirstLaunchEvent(Context context, List<String> list) {
        MobclickAgent.setFirstLaunchEvent(context, list);
    }

    // Maps source ids 1..29 to 21..49 and 100..149 to 50..99; anything else becomes 1.
    private static int convertPayType(int in) {
        // Worked values: 7 gives 27, 120 gives 70, and 150 or 0 give 1. Both mapped ranges land
        // within 21..99, so the final check only ever passes the default 1 through.
        int out = 1;
        if (in >= 1 && in <= 29) {
            out = in + 20;
        } else if (in >= 100 && in < 150) {
            out = (in + 50) - 100;
        }
        return (out <= 0 || out >= 100) ? 1 : out;
    }

    public static String[] getTestDeviceInfo(Context context) {
        // Slot 0 holds the device id and slot 1 the MAC. Both stay null for a null context.
        // Because the exception is swallowed, a throw leaves every slot after the failing lookup
        // null.
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            } catch (Exception e) {
            }
        }
        return deviceInfo;
    }

}

// Stand-in for the Umeng analytics SDK's MobclickAgent (not served by Maven Central): only the calls the
// app's analytics adapters make; it reports nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.List;
import java.util.Map;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static void setPageCollectionMode(PageMode mode) { }

    public static void onEvent(Context context, String eventId) { }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) { }

    public static void onEventValue(Context context, String eventId, Map<String, String> params, int value) { }

    public static void onKillProcess(Context context) { }

    public static void onPageStart(String page) { }

    public static void onPageEnd(String page) { }

    public static void onResume(Context context) { }

    public static void onPause(Context context) { }

    public static void onProfileSignIn(String userId) { }

    public static void onProfileSignIn(String provider, String userId) { }

    public static void onProfileSignOff() { }

    public static void setFirstLaunchEvent(Context context, List<String> eventIds) { }
}

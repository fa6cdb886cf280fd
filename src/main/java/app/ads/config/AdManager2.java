/*
 * Coordinates the app's ads as a single shared instance. It opens, loads and closes ads through
 * NativeBridge2 and the shared AdManager, then passes each ad event on to registered
 * AdParamCallback listeners, SplashController slot renderers and AdInteractionListener. Opening an
 * ad by slot id first passes gates (device risk level, config exclusions, an optional
 * AdGlobalConfig policy); when no ad comes back, a fetched config response is saved instead.
 * applicationOnCreate loads an activity block list from assets and registers lifecycle callbacks
 * that count visible activities. When that count drops to zero a pending awaken is marked, which
 * openGameAwaken later consumes to show an ad once 15 seconds have passed since init.
 */
package app.ads.config;

import app.ads.core.config.AdManager;
import sdk.analytics.tracker.AdPolicy;

import ad.box.util.BoxAdUtil;
import ad.box.util.BoxCoverLoader;
import ad.box.util.RemoteConfigManager;

import app.activity.tracker.ActivityTracker;

import app.ads.bridge.AdBridge;
import app.ads.nativead2.NativeAdHandle;
import app.ads.sdk.common.global.AdGlobalConfig;
import app.assets.AssetLoader;
import app.assets.Base64Strings;
import app.assets.ThreadUtils;
import app.config2.ConfigStore;
import app.image.base.SingletonBase;
import app.ads.base.common.ui.ViewUtil;

import com.ads.NativeBridge2;
import com.cytezo.DeviceInfo;
import com.mykj.mjqlzs.R;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import static app.assets.Logger2.logDebugChecked;
import static app.assets.Logger2.logDebugMessage;
import static com.alvotec.StringDecoder.decode;
import static core.cipher.TextCipher.decrypt;
import static core.text.DecodedStrings.appendDecodedBool;
import static core.text.DecodedStrings.appendDecodedBoolBuild;
import static core.text.DecodedStrings.appendDecodedStrBuild;
import static core.text.DecodedStrings.appendDecodedStrVoid;
import static core.text.DecodedStrings.appendDecodedString;
import static core.text.DecodedStrings.appendDecodedStringBuild;
import static core.text.DecodedStrings.appendDecodedText;
import static core.text.DecodedStrings.buildDecodedText;
import static core.text.DecodedStrings.newBuilderWithString;

/**
 * 广告管理器，负责广告加载、展示、回调分发等核心调度。
 * 单例模式，继承 SingletonBase。
 */
public class AdManager2 extends SingletonBase {

    /** 标记是否由外部启动触发（用于游戏唤醒逻辑） */
    private static boolean fromOut;

    /** 广告参数回调列表（用于通知广告状态变化、原生广告加载完成等） */
    private List<AdParamCallback> paramCallbacks = new CopyOnWriteArrayList<>();

    /** 初始化结果监听器 */
    private AdapterListener initListener;

    /** 广告槽位渲染器列表，用于将广告视图绑定到槽位 */
    private final List<SplashController> renders = new CopyOnWriteArrayList<>();

    /** 初始状态映射：key 为广告平台或标识，value 为是否初始化成功 */
    private HashMap<String, Boolean> initState = new HashMap<>();

    /** 开屏广告回调列表 */
    private List<CoolSplashCallback> splashCallbacks = new CopyOnWriteArrayList<>();

    /** 当前已启动且未被屏蔽的 Activity 数量（用于判断前台/后台） */
    private int activeCount = 0;

    /** init() 之后超过 15 秒置为 true，此后才允许展示唤醒广告 */
    private boolean awakenTriggered = false;

    /** init() 时记录的时间戳（毫秒），用于唤醒逻辑中判断时间间隔 */
    private long startTime = 0;

    /** 是否需要在下次唤醒时展示广告 */
    private boolean awakenPending = false;

    /** 当前显示的弹窗广告数量 */
    private int dialogAdCount = 0;

    /** onShow 中添加到 Activity 上的浮层视图 */
    private View overlayView;

    /** 是否处于图标弹窗状态（为 true 时退到后台不标记唤醒） */
    private boolean iconDialog;

    // 屏蔽列表（名字/关键字）
    private JSONArray blockedNames = null;

    // 读取配置并解析出 Activity 屏蔽列表
    private void loadConfig(Context context) {
        // The asset path is built from two bridge-fetched text pieces joined by a decoded
        // separator, and the asset text is logged before any check runs.
        StringBuilder urlBuilder = newBuilderWithString(AdBridge.getBridge().fetchText(decode(new byte[]{}, 72)));
        StringBuilder pathBuilder = newBuilderWithString(appendDecodedText(new byte[]{63}, 130, urlBuilder));
        pathBuilder.append(AdBridge.getBridge().fetchText(decrypt(new byte[]{}, 57)));
        String content = AssetLoader.readAssetText(context, pathBuilder.toString());
        StringBuilder logBuilder = new StringBuilder();
        String configText = appendDecodedStrBuild(new byte[]{}, 60, logBuilder, content);
        logDebugMessage(decrypt(new byte[]{}, 111), configText);
        try {
            // With no asset text the block list stays null, which makes isNameAllowed accept every
            // activity name.
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // The asset content is Base64-wrapped JSON and is decoded before parsing.
            String decoded = Base64Strings.decode(content);

            String TAG = decrypt(new byte[]{}, 1);
            String str4 = decrypt(new byte[]{}, 31);
            logDebugMessage(TAG, str4 + decoded);
            JSONObject jsonObject = new JSONObject(decoded);
            // The block list is only replaced when the checked key is present. A JSONException is
            // printed and leaves blockedNames as it was, so a malformed file behaves like a
            // missing one.
            if (jsonObject.has(decode(new byte[]{}, 7))) {
                blockedNames = jsonObject.getJSONArray(decrypt(new byte[]{}, 121));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取单例实例。
     *
     * @return AdManager2 实例
     */
    public static AdManager2 getInstance() {
        // SingletonBase keys the single instance by class, so every caller shares the same
        // callback lists, counters and block list.
        return (AdManager2) SingletonBase.getInstance(AdManager2.class);
    }

    /**
     * 将冷启动开屏结果分发给开屏回调。
     */
    public void coldSplashOpenResult(int type, int time) {
        // Every registered splash callback receives the same event. Type codes map 0 to open, 1 to
        // ad shown, 3 to countdown with time passed through, and 2 to error; any other value is
        // ignored. Example: coldSplashOpenResult(3, 5) calls onSplashCountdown(5) on each
        // callback.
        if (splashCallbacks != null) {
            for (CoolSplashCallback item : splashCallbacks) {
                switch (type) {
                    case 0:
                        item.onSplashOpen();
                        break;
                    case 1:
                        item.onAdShow();
                        break;
                    case 3:
                        item.onSplashCountdown(time);
                        break;
                    case 2:
                        item.onSplashError();
                        break;
                }
            }
        }
    }

    /**
     * 判断指定的 Activity 名称是否不在屏蔽名单中。
     *
     * @param name 完整 Activity 类名
     * @return true 表示允许，需排除屏蔽名单
     */
    private boolean isNameAllowed(String name) {
        StringBuilder builder = new StringBuilder();
        String cleanName = appendDecodedStringBuild(new byte[]{}, 217, builder, name);
        logDebugMessage(decode(new byte[]{}, 194), cleanName);
        // A null or empty name, or a block list that was never loaded, counts as allowed.
        if (TextUtils.isEmpty(name) || blockedNames == null)
            return true;
        // Matching ignores case and works both ways: a name is blocked when it contains an entry
        // or an entry contains it. Example: entry "Splash" against "ui.SplashActivity" becomes
        // "splash" inside "ui.splashactivity", so the result is false. Empty entries are skipped,
        // and an unreadable entry is printed while the loop goes on.
        for (int i = 0; i < blockedNames.length(); i++) {
            try {
                name = name.toLowerCase();
                String value = blockedNames.getString(i).toLowerCase();
                if (!TextUtils.isEmpty(value) && (name.contains(value) || value.contains(name))) {
                    return false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Consumes a pending awaken, set when the last allowed activity stopped, and opens the awaken
     * ad if the startup grace period is over and the ad is ready. The pending flag is cleared
     * first, so each return from background gets at most one try, whether or not an ad opens.
     */
    public void openGameAwaken() {
        String openAwakenAd = decrypt(new byte[]{}, 171) + awakenPending;
        logDebugMessage(decode(new byte[]{}, 111), openAwakenAd);
        if (awakenPending) {
            awakenPending = false;
            if (!awakenTriggered) {
                // If init() was never called, the first awaken attempt starts the clock here
                // instead, so no awaken ad can show on that attempt.
                if (startTime == 0) {
                    startTime = System.currentTimeMillis();
                }
                // awakenTriggered latches true once 15 seconds have passed since startTime.
                // Example: init at 0 ms and a return at 10 000 ms gives 10 000 < 15 000, so
                // nothing opens; a return at 20 000 ms sets the latch for good. A startTime later
                // than now, from the clock moving back, also sets it.
                if (System.currentTimeMillis() - startTime >= 15 * 1000 || startTime > System.currentTimeMillis()) {
                    awakenTriggered = true;
                }
            }
            String str6 = decrypt(new byte[]{}, 166) + awakenTriggered;
            logDebugMessage(decode(new byte[]{}, 197), str6);
            String openIsGame = decode(new byte[]{}, 8) + fromOut;
            logDebugMessage(decode(new byte[]{}, 251), openIsGame);
            // The slot id defaults to one decoded value and switches to another when setIsFromOut
            // marked the launch as coming from outside.
            String AwakenAdType = decode(new byte[]{}, 178);
            if (fromOut) {
                AwakenAdType = decrypt(new byte[]{}, 50);
            }
            StringBuilder builder = new StringBuilder();
            String str9 = appendDecodedStrBuild(new byte[]{}, 109, builder, AwakenAdType);
            logDebugChecked(decrypt(new byte[]{}, 119), str9);
            // Opening needs the latch, a ready ad for the chosen slot and the native awaken check.
            // After opening, loadAllAD asks the native side to load ads for all slots.
            if (awakenTriggered && isADReady(AwakenAdType)) {
                boolean adBeOpenInLevel = NativeBridge2.isAwakenReady();
                if (adBeOpenInLevel) {
                    openAD(AwakenAdType);
                    loadAllAD();
                }
            }
            // fromOut is reset after every consumed pending awaken, so an external launch affects
            // only the next attempt.
            fromOut = false;
        }
    }


    /**
     * 检查广告是否可播放。
     *
     * @param sid 广告 ID
     * @return true 表示广告已加载可播放
     */
    public boolean isADReady(String sid) {
        // A device risk level of 0 makes readiness false before the native side is asked.
        // openAD(String, ...) applies the same gate.
        if (DeviceInfo.getRiskLevel() == 0) {
            logDebugMessage(decode(new byte[]{}, 147),
                    decrypt(new byte[]{}, 230));
            return false;
        }
        return NativeBridge2.checkAdReady(sid);
    }

    private void retryOpenAd(AdRequest request) {
        // Runs only for requests whose platform equals one decoded value and whose type differs
        // from another; all others return at once.
        if (!TextUtils.equals(request.getPlatform(), decrypt(new byte[]{}, 176)) || TextUtils.equals(request.getType(), decode(new byte[]{}, 240))) {
            return;
        }
        final String sid = request.getContent();
        logDebugMessage(decode(new byte[]{}, 154) + request.getRequestCode(), decode(new byte[]{}, 51) + sid);
        // The retry slot id is the clicked content with a decoded suffix appended, unless it
        // already contains a decoded marker. A sid S without the marker becomes S plus the suffix,
        // while an empty sid stays empty.
        StringBuilder buffer = new StringBuilder(sid);
        if (!TextUtils.isEmpty(sid) && !sid.contains(decrypt(new byte[]{}, 98))) {
            buffer.append(decode(new byte[]{}, 153));
        }
        final String result = buffer.toString();
        logDebugMessage(decode(new byte[]{}, 35) + request.getRequestCode(), decode(new byte[]{}, 89) + result);
        // When the derived slot is ready, the original slot is closed first and the derived one
        // opens 1.5 s later, so the close is under way before the new ad shows. Otherwise only a
        // log line is written.
        if (isADReady(result)) {
            StringBuilder logBuilder = new StringBuilder();
            appendDecodedStrVoid(new byte[]{}, 201, logBuilder, sid);
            logDebugMessage(decode(new byte[]{}, 46) + request.getRequestCode(), logBuilder.append(decode(new byte[]{}, 95)).toString());
            closeAD(sid);
            ThreadUtils.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    logDebugMessage(decode(new byte[]{}, 152) + request.getRequestCode(),
                            decode(new byte[]{}, 225) + result + decode(new byte[]{}, 84));
                    openAD(result);
                }
            }, 1500);
        } else {
            StringBuilder logBuilder = new StringBuilder();
            appendDecodedStrVoid(new byte[]{}, 82, logBuilder, result);
            logDebugMessage(decrypt(new byte[]{}, 59) + request.getRequestCode(), logBuilder.append(decrypt(new byte[]{}, 240)).toString());
        }
    }

    public HashMap getInitState() {
        // Returns the live map filled by setADInitState, so callers see later updates.
        return initState;
    }

    public AdRequest getReadyParam(String sid) {
        // Queries the native side with all numeric arguments set to zero; a null or empty reply
        // yields null.
        String config = NativeBridge2.requestAdInfo(sid, 0, 0, 0, 0, 0);
        if (config == null || config.length() <= 0) {
            return null;
        }
        // The reply is parsed twice: once into a flat string map kept as extras, and once by
        // AdManager into a request. Extras are attached only when a request was built.
        HashMap<String, String> extras = RemoteConfigManager.parseJsonToMap(config);
        AdRequest request = AdManager.getShared().getAdByConfig(config);
        if (request != null) {
            request.setExtras(extras);
        }
        return request;
    }

    public void init() {
        // Recording the time here starts the 15 second grace period that openGameAwaken checks.
        startTime = System.currentTimeMillis();
        NativeBridge2.init();
    }

    public boolean isADLimit(String sid) {
        return NativeBridge2.isAdLimited(sid);
    }

    public boolean isAdBeOpenInLevel(String sid, int level) {
        return NativeBridge2.isAdOpenInLevel(sid, level);
    }

    public boolean isDialogADShowing() {
        // dialogAdCount rises in onShow and falls in changeStatus on CLOSED, so this stays true
        // while a dialog ad counted by those paths is still up.
        return dialogAdCount > 0;
    }

    public int loadAD(String sid) {
        // Returns the native load result for a valid slot id. When the native side rejects the id,
        // it returns -1 without trying to load.
        if (NativeBridge2.isValidAd(sid)) {
            return NativeBridge2.loadAdById(sid);
        }
        logDebugMessage(decode(new byte[]{}, 144), decrypt(new byte[]{}, 85));
        return -1;
    }

    public int loadAD(String sid, int level, int userId) {
        // Same as loadAD(String), with level and user id passed through to the native load.
        if (NativeBridge2.isValidAd(sid)) {
            return NativeBridge2.loadAdWithParams(sid, level, userId);
        }
        logDebugMessage(decode(new byte[]{}, 43), decrypt(new byte[]{}, 145));
        return -1;
    }

    public void loadAllAD() {
        NativeBridge2.loadAllAds();
    }

    public void onADReward(AdRequest request) {
        String type = request.getType();
        // For two ad types, a reward marks ConfigStore ready and detaches the overlay that onShow
        // may have added.
        if (type.equals(decrypt(new byte[]{}, 28)) || type.equals(decrypt(new byte[]{}, 238))) {
            ConfigStore.setReady(true);
            ViewUtil.removeFromParent(overlayView);
        }
    }

    public void onClicked(AdRequest request) {
        // A null request is ignored; otherwise the click is reported natively before any listener
        // runs.
        if (request == null) {
            return;
        }
        NativeBridge2.reportClick(request.getAdId());
        if (paramCallbacks.size() > 0) {
            for (AdParamCallback callback : paramCallbacks) {
                callback.onAdClicked(request);
            }
        }

        // Only the first render whose ad view matches the request is hidden.
        for (SplashController render : renders) {
            if (render != null && request.isForSlot(render.getAdView())) {
                render.notifyHide();
                break;
            }
        }

        // After the dismiss notice, retryOpenAd may close this slot and open a derived one.
        AdInteractionListener.obtain().notifyAdDismissed(request);
        retryOpenAd(request);
    }

    public void onDiscard(AdRequest request) {
        // Every callback is told the request was discarded, using the DISCARDED status code.
        for (AdParamCallback callback : paramCallbacks) {
            callback.onStatusChanged(request, AdRequest.DISCARDED);
        }
    }


    public void addADParamCallback(AdParamCallback callback) {
        paramCallbacks.add(callback);
    }

    private void addSplashCallback(CoolSplashCallback callback) {
        splashCallbacks.add(callback);
    }

    /**
     * Passes a finished load to renders after a 10 ms delay. Every render whose ad code equals
     * requestCode receives the request, not only the first; AdInteractionListener then hears the
     * load type.
     */
    public void onLoadEnd(final int requestCode, final String type, final AdRequest successRequest) {
        ThreadUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                // The loop holds the lock on renders, and the copy-on-write list also lets it walk
                // a snapshot if renders are added or removed meanwhile.
                synchronized (renders) {
                    for (SplashController render : renders) {
                        if (render != null && render.getAdCode() == requestCode) {
                            render.onViewAvailable(successRequest);
                        }
                    }
                }
                AdInteractionListener.obtain().onLoadComplete(type);
            }
        }, 10);
    }

    public void onLoadFail(AdRequest request, ReportData reportData) {
        // Only the first render whose view matches the failed request gets the error; the global
        // listener is told afterwards.
        for (SplashController render : renders) {
            if (render != null && request.isForSlot(render.getAdView())) {
                render.reportLoadError(reportData);
                break;
            }
        }
        AdInteractionListener.obtain().notifyAdFailed(request, reportData);
    }

    public void onNativeLoaded(AdRequest request) {
        // The cover image load sits inside the callback loop. It is therefore requested once per
        // registered callback and not at all when none is registered, and callbacks receive the
        // request even when it is null.
        if (paramCallbacks.size() > 0) {
            for (AdParamCallback callback : paramCallbacks) {
                callback.onNativeLoaded2(request);
                if (request != null) {
                    BoxCoverLoader.loadCoverImage(request);
                }
            }
        }
    }

    public void onRemoveFloatView(String adKey) {
        // The onShow overlay is removed only for two decoded keys; other keys leave it in place.
        if (adKey.equals(decode(new byte[]{}, 57)) || adKey.equals(decode(new byte[]{}, 152))) {
            ViewUtil.removeFromParent(overlayView);
        }
    }

    public void onShow(AdRequest request) {
        // The global listener is notified before any render; the first matching render is then
        // marked shown.
        AdInteractionListener.obtain().reportAdClosed(request);
        for (SplashController render : renders) {
            if (render != null && request.isForSlot(render.getAdView())) {
                render.notifyShown();
                break;
            }
        }
        // Counts dialog ads so that isDialogADShowing and the background check in
        // onActivityStopped know one is up; changeStatus lowers the count on CLOSED.
        if (request != null && request.isDialog()) {
            dialogAdCount++;
        }

        // For two ad types that carry a non-empty value under a decoded param key, a full-screen
        // overlay layout is added over the current activity. Its text comes from a request param.
        if (request != null && !TextUtils.isEmpty(request.getParam(decode(new byte[]{}, 14)))) {
            String type = request.getType();
            if (type.equals(decrypt(new byte[]{}, 112)) || type.equals(decrypt(new byte[]{}, 60))) {
                // The activity comes from getActivity's reflection lookup, with ActivityTracker as
                // fallback; with neither available, no overlay is added.
                Activity activity = getActivity();
                if (activity == null) {
                    activity = ActivityTracker.getInstance().getCurrentActivity();
                }
                String updateStr = decrypt(new byte[]{}, 125) + activity;
                logDebugMessage(decode(new byte[]{}, 208), updateStr);
                if (activity == null) {
                    return;
                }
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                LayoutInflater inflater = activity.getLayoutInflater();
                // The inflated view is kept in overlayView so that onADReward and
                // onRemoveFloatView can detach it later.
                overlayView = inflater.inflate(R.layout.i5h, null);
                TextView textView = (TextView) overlayView.findViewById(R.id.kxi);
                activity.addContentView(overlayView, layoutParams);
                textView.setText(request.getParam(decrypt(new byte[]{}, 112)));
            }
        }
    }

    /**
     * Opens a request that is already built. The four numbers are stored as string params under
     * four decoded keys, then AdManager opens the request with a listener it creates for it.
     * Returns false only for a null request.
     */
    public boolean openAD(AdRequest request, int d1, int d2, int d3, int d4) {
        logDebugMessage(decrypt(new byte[]{}, 123), decrypt(new byte[]{}, 209));
        if (request == null) {
            logDebugMessage(decrypt(new byte[]{}, 140), decode(new byte[]{}, 171));
            return false;
        }
        String str11 = decrypt(new byte[]{}, 252) + request;
        logDebugMessage(decrypt(new byte[]{}, 60), str11);
        String sb = String.valueOf(d1);
        request.putParam(decode(new byte[]{}, 64), sb);
        String sb2 = String.valueOf(d2);
        request.putParam(decrypt(new byte[]{}, 244), sb2);
        String sb3 = String.valueOf(d3);
        request.putParam(decode(new byte[]{}, 158), sb3);
        String sb4 = String.valueOf(d4);
        request.putParam(decrypt(new byte[]{}, 168), sb4);
        AdManager.getShared().openAd(request, AdManager.getShared().createAdListener(request));
        return true;
    }


    public boolean openAD(String sid) {
        // Opens a slot id with all four numbers zero.
        return openAD(sid, 0, 0, 0, 0);
    }

    public boolean openAD(String sid, int d, int d1, int d2) {
        // Maps three numbers onto four, with the second forced to zero: openAD(sid, 5, 6, 7) calls
        // openAD(sid, 5, 0, 6, 7).
        return openAD(sid, d, 0, d1, d2);
    }

    public boolean openAD(String sid, int d1, int d2, int d3, int d4) {
        StringBuilder builder = new StringBuilder();
        String str21 = appendDecodedStrBuild(new byte[]{}, 136, builder, sid);
        logDebugMessage(decrypt(new byte[]{}, 51), str21);
        // The gate checks run in order, and each returns false before any ad request is made. A
        // risk level of 0 blocks all slots; a non-zero int config blocks two specific slot ids.
        if (DeviceInfo.getRiskLevel() == 0) {
            String str2 = decode(new byte[]{}, 11);
            String str3 = decode(new byte[]{}, 48);
            logDebugMessage(str2, str3);
            return false;
        }
        if (DeviceInfo.getIntConfig() != 0) {
            if (TextUtils.equals(sid, decode(new byte[]{}, 43)) || TextUtils.equals(sid, decrypt(new byte[]{}, 105))) {
                String str2 = decrypt(new byte[]{}, 163);
                String str3 = decode(new byte[]{}, 120);
                logDebugMessage(str2, str3);
                return false;
            }
        }
        // Slot ids containing a decoded marker are opened directly by the native side and count as
        // success, with no request or policy step.
        if (sid.contains(decode(new byte[]{}, 194))) {
            NativeBridge2.openInnerAd(sid);
            StringBuilder builderInner = new StringBuilder();
            String strInner = appendDecodedStrBuild(new byte[]{}, 150, builderInner, sid);
            logDebugMessage(decode(new byte[]{}, 54), strInner);
            return true;
        }

        // Without a policy, custom_data stays null and the plain native request is used below.
        // With a policy, it turns a native payload and its own per-slot decision into a custom
        // JSON payload.
        AdPolicy policy = AdGlobalConfig.policy;

        boolean adex_flag = false;
        boolean in_exp4 = false;
        org.json.JSONObject custom_data = null;

        if (policy != null) {
            boolean baseDecision = policy.isEnabledFor(sid);
            String requestPayloadJson = NativeBridge2.buildAdPayload(sid);
            custom_data = AdGlobalConfig.policy.buildPayload(requestPayloadJson, baseDecision);
            String customDataStr = custom_data != null ? custom_data.toString() : "";
            logDebugChecked(decrypt(new byte[]{}, 197), customDataStr);
            // adex_flag comes from the native side, given the payload text. in_exp4 comes from
            // checkPolicy when the payload has an empty value under a decoded key, and from the
            // policy default otherwise. Both are logged, and below they are combined with AND to
            // pick one payload field.
            adex_flag = NativeBridge2.checkAdPolicy(sid, customDataStr);
            if (custom_data != null && TextUtils.isEmpty(custom_data.optString(decode(new byte[]{}, 238), ""))) {
                in_exp4 = AdGlobalConfig.policy.checkPolicy(baseDecision, sid, requestPayloadJson);
            }
            else {
                in_exp4 = AdGlobalConfig.policy.isDefault();
            }
            StringBuilder decisionBuilder = new StringBuilder();
            appendDecodedBool(new byte[]{}, 58, decisionBuilder, adex_flag);
            String decisionLog = appendDecodedBoolBuild(new byte[]{}, 167, decisionBuilder, in_exp4);
            logDebugChecked(decode(new byte[]{}, 32), decisionLog);
        }
        // 发送请求（有自定义 payload 用 requestAdJson，否则原生 requestAdInfo）
        String json;
        // Any exception while building or sending the request turns the reply into an empty
        // string, which falls through to the config-save path and returns false.
        try {
            if (custom_data == null) {
                json = NativeBridge2.requestAdInfo(sid, d1, d2, d3, d4, 0);
            } else {
                // Before being sent as JSON text, the custom payload receives the slot id and the
                // four numbers under decoded keys.
                custom_data.put(decrypt(new byte[]{56, 74, 47, 117, 105, 118, 97, 104, 51, 66, 108, 51, 101, 105, 88, 90, 10}, 188), sid);
                custom_data.put(decrypt(new byte[]{}, 44), d1);
                custom_data.put(decode(new byte[]{}, 251), d2);
                custom_data.put(decrypt(new byte[]{}, 97), d3);
                custom_data.put(decode(new byte[]{}, 30), d4);
                // One specific slot id always gets a fixed field value. Other ids get one of two
                // values, the first only when adex_flag and in_exp4 are both true.
                if (sid.equals(decode(new byte[]{21, 113, 24, 74, 47, 98, 23, -29, -69, -28, -119, 127, 66, 124}, 139))) {
                    custom_data.put(decode(new byte[]{}, 137), decrypt(new byte[]{}, 212));
                } else {
                    custom_data.put(decode(new byte[]{}, 91),
                            adex_flag && in_exp4 ? decrypt(new byte[]{}, 34) : decode(new byte[]{}, 254));
                }
                json = NativeBridge2.requestAdJson(custom_data.toString());
            }
        } catch (Exception e) {
            json = "";
        }
        if (json != null && json.length() > 0) {
            // Only the first ad in the parsed list is used, and the raw reply is stored on it as a
            // param.
            List<AdRequest> ads = AdManager.getShared().getAdList(json);
            AdRequest ad = null;
            if (ads != null && !ads.isEmpty()) {
                ad = ads.get(0);
                if (ad != null) {
                    ad.putParam(decrypt(new byte[]{}, 240), json);
                }
            }
            if (ad != null) {
                logDebugMessage(decode(new byte[]{}, 99), decode(new byte[]{}, 158) + ad.getAdId());

                AdRequest finalAd = ad;

                // For two ad types or one slot id, any open ad in this slot is closed first and
                // the four numbers are written onto the ad.
                if (decrypt(new byte[]{}, 172).equals(finalAd.getType()) || decrypt(new byte[]{}, 33).equals(finalAd.getType()) ||
                        sid.equals(decrypt(new byte[]{}, 8))) {
                    closeAD(sid);
                    Log.i(decrypt(new byte[]{}, 213), decode(new byte[]{}, 234));
                    String str31 = "" + d1;
                    finalAd.putParam(decode(new byte[]{}, 64), str31);
                    String str32 = "" + d2;
                    finalAd.putParam(decode(new byte[]{}, 19), str32);
                    String str33 = "" + d3;
                    finalAd.putParam(decode(new byte[]{}, 1), str33);
                    String str34 = "" + d4;
                    finalAd.putParam(decrypt(new byte[]{}, 149), str34);
                }
                // prepare runs before the platform-specific params, so for the matching platform
                // those four params are added after preparation.
                finalAd.prepare();
                if (finalAd.getPlatform().equalsIgnoreCase(decrypt(new byte[]{}, 71))) {
                    String str7 = String.valueOf(d1);
                    finalAd.putParam(decode(new byte[]{}, 94), str7);
                    String str8 = String.valueOf(d2);
                    finalAd.putParam(decode(new byte[]{}, 70), str8);
                    String str9 = String.valueOf(d3);
                    finalAd.putParam(decrypt(new byte[]{}, 200), str9);
                    String str10 = String.valueOf(d4);
                    finalAd.putParam(decode(new byte[]{}, 61), str10);

                }
                // Success ends here: the ad is opened with a listener created for it, and true is
                // returned.
                AdManager.getShared().openAd(finalAd, AdManager.getShared().createAdListener(finalAd));
                return true;
            }
        }
        // When no usable ad came back, a config for the slot is fetched and saved through
        // BoxAdUtil. The method still returns false whether or not anything was saved.
        String cJson = NativeBridge2.fetchAdConfig(sid);
        if (!TextUtils.isEmpty(cJson)) {
            String logTag = decrypt(new byte[]{}, 136);
            try {
                String configParam = decode(new byte[]{}, 49) + cJson;
                logDebugChecked(logTag, configParam);
                BoxAdUtil.saveAdResponse(sid, cJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        StringBuilder failText = new StringBuilder();
        appendDecodedString(new byte[]{}, 33, failText, sid);
        String text = buildDecodedText(new byte[]{}, 243, failText);
        logDebugMessage(decrypt(new byte[]{}, 124), text);
        return false;
    }

    /**
     * Opens through a host supplied by the caller. Slot ids containing a decoded marker close all
     * native ads and return true without opening anything.
     */
    public boolean openAD(String sid, int d1, int d2, int d3, int d4, final ActivityHost activityHost) {
        StringBuilder openAdBuilder = new StringBuilder();
        String str20 = appendDecodedStringBuild(new byte[]{}, 165, openAdBuilder, sid);
        logDebugMessage(decode(new byte[]{}, 164), str20);
        if (sid.contains(decode(new byte[]{}, 24))) {
            NativeBridge2.closeAllAds();
            String str21 = decode(new byte[]{}, 121);
            String str22 = decrypt(new byte[]{}, 3);
            logDebugMessage(str21, str22);
            return true;
        }
        String json = NativeBridge2.requestAdInfo(sid, d1, d2, d3, d4, 0);
        if (json != null && json.length() > 0) {
            // Unlike the policy path, getAdByConfig turns the reply into one request directly, and
            // setSource records the slot id on it after prepare.
            AdRequest ad = AdManager.getShared().getAdByConfig(json);
            if (ad != null) {
                String loadText = decode(new byte[]{}, 124) + ad;
                logDebugMessage(decode(new byte[]{}, 146), loadText);
                if (decode(new byte[]{}, 47).equals(ad.getType()) || decode(new byte[]{}, 102).equals(ad.getType()) ||
                        sid.equals(decrypt(new byte[]{}, 83))) {
                    closeAD(sid);
                    Log.i(decrypt(new byte[]{}, 15), decrypt(new byte[]{}, 195));
                    String str25 = "" + d1;
                    ad.putParam(decrypt(new byte[]{}, 155), str25);
                    String str26 = "" + d2;
                    ad.putParam(decode(new byte[]{}, 26), str26);
                    String str27 = "" + d3;
                    ad.putParam(decode(new byte[]{}, 93), str27);
                    String str28 = "" + d4;
                    ad.putParam(decrypt(new byte[]{}, 82), str28);
                }
                ad.prepare();
                ad.setSource(sid);
                if (ad.getPlatform().equalsIgnoreCase(decode(new byte[]{}, 114))) {
                    String str29 = String.valueOf(d1);
                    ad.putParam(decode(new byte[]{}, 203), str29);
                    String str30 = String.valueOf(d2);
                    ad.putParam(decode(new byte[]{}, 244), str30);
                    String str31 = String.valueOf(d3);
                    ad.putParam(decrypt(new byte[]{}, 114), str31);
                    String str32 = String.valueOf(d4);
                    ad.putParam(decrypt(new byte[]{}, 227), str32);

                }
                // The caller's host, rather than a created listener, is handed to AdManager.
                AdManager.getShared().openAd(ad, activityHost);
                return true;
            }
        }
        String conJson = NativeBridge2.fetchAdConfig(sid);
        if (!TextUtils.isEmpty(conJson)) {
            String logTag = decrypt(new byte[]{}, 7);
            try {
                String str17 = decode(new byte[]{}, 175) + conJson;
                logDebugChecked(logTag, str17);
                // The fetched config is parsed once, so text that is not a JSON object throws, is
                // printed and is not saved.
                new JSONObject(conJson);
                BoxAdUtil.saveAdResponse(sid, conJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        StringBuilder logBuilder = new StringBuilder();
        appendDecodedStrVoid(new byte[]{}, 167, logBuilder, sid);
        String str18 = buildDecodedText(new byte[]{}, 243, logBuilder);
        logDebugMessage(decode(new byte[]{}, 182), str18);
        return false;
    }

    public boolean openAD(String sid, ActivityHost activityHost) {
        // Opens through the given host with all four numbers zero.
        return openAD(sid, 0, 0, 0, 0, activityHost);
    }


    public void openFail(AdRequest request, ReportData reportData) {
        // The failure is reported natively with code 1 before anything else, even when the request
        // has no content.
        AdSettings status = AdSettings.FAILED;
        NativeBridge2.reportAdResult(request.getAdId(), 1);
        // A request with empty content stops here, so listeners, renders and callbacks hear
        // nothing about it.
        if (TextUtils.isEmpty(request.getContent())) {
            return;
        }
        AdInteractionListener.obtain().failAd(request, reportData);
        for (SplashController render : renders) {
            if (render != null && request.isForSlot(render.getAdView())) {
                render.reportShowError(reportData);
                break;
            }
        }
        // Every callback gets the FAILED status together with the failure data.
        for (AdParamCallback callback : paramCallbacks) {
            callback.onAdLoadResult(request, status, reportData);
        }
    }


    public void openResultNative(AdRequest request, int adStatus) {
    }

    public void openSuccess(AdRequest request) {
        // Reports code 0 natively, then notifies the global listener, the first matching render
        // and every callback, the callbacks with null failure data.
        AdSettings status = AdSettings.SUCCEEDED;
        NativeBridge2.reportAdResult(request.getAdId(), 0);
        AdInteractionListener.obtain().rewardAd(request);
        for (SplashController render : renders) {
            if (render != null && request.isForSlot(render.getAdView())) {
                render.notifyExpose();
                break;
            }
        }
        for (AdParamCallback callback : paramCallbacks) {
            callback.onAdLoadResult(request, status, null);
        }
        String type = request.getType();
        // For two ad types, ConfigStore is reset after a successful open, the counterpart of
        // setReady in onADReward.
        if (type.equals(decrypt(new byte[]{}, 44)) || type.equals(decrypt(new byte[]{}, 200))) {
            ConfigStore.reset();
        }
    }


    public void removeADParamCallback(AdParamCallback callback) {
        paramCallbacks.remove(callback);
    }

    public void addRender(SplashController render) {
        renders.add(render);
    }

    public void removeRender(SplashController render) {
        renders.remove(render);
    }

    public void setADInitListener(AdapterListener listener) {
        // A listener set after some adapters have finished gets their stored results replayed at
        // once, in HashMap iteration order, before it is kept for later results. Passing null just
        // clears the stored listener.
        if (listener != null && initState.size() > 0) {
            for (Map.Entry<String, Boolean> entry : initState.entrySet()) {
                listener.onResult(entry.getValue(), entry.getKey());
            }
        }
        initListener = listener;
    }

    public void setADInitState(boolean result, String sid) {
        // A repeated id overwrites its earlier result, and the current listener, if any, is told
        // each time.
        initState.put(sid, result);
        if (initListener != null) {
            initListener.onResult(result, sid);
        }
    }

    public void setADParamCallback(AdParamCallback callback) {
        // Adds to the list rather than replacing; setSingleADParamCallback is the replacing form.
        addADParamCallback(callback);
    }

    public void setCoolSplashCallback(CoolSplashCallback cb) {
        addSplashCallback(cb);
    }

    public void setIconDialog(boolean iconDialog) {
        this.iconDialog = iconDialog;
    }

    public void setIsFromOut(boolean fromOut) {
        // Static, so it holds across the singleton; openGameAwaken reads it to pick the slot and
        // resets it after use.
        AdManager2.fromOut = fromOut;
    }

    public void setSingleADParamCallback(AdParamCallback callback) {
        // Clears all earlier callbacks, so the given one becomes the only registered callback.
        if (paramCallbacks != null) {
            paramCallbacks.clear();
        }
        addADParamCallback(callback);
    }

    public void showMsgAD(NativeAdHandle actionType, String ingameParam) {
        logDebugMessage(decode(new byte[]{}, 70), decode(new byte[]{}, 131));
        // A handle without a request is logged and ignored.
        if (actionType == null || actionType.getRequest() == null) {
            logDebugMessage(decode(new byte[]{}, 101), decrypt(new byte[]{}, 95));
            return;
        }
        AdRequest request = actionType.getRequest();
        String logRequest = decrypt(new byte[]{}, 137) + request;
        logDebugMessage(decode(new byte[]{}, 48), logRequest);
        request.putParam(decode(new byte[]{}, 177), ingameParam);
        // The host looks up the activity, the container and the view binding through the shared
        // AdManager each time it is asked, so they reflect the state at show time.
        ActivityHost host = new ActivityHost() {
            @Override
            public Activity getActivity() {
                return AdManager.getShared().getCurrentActivity();
            }

            public ViewGroup getContainer() {
                return AdManager.getShared().findAdContainer(decode(new byte[]{}, 103));
            }

            @Override
            public void bindView(View v, String event) {
                AdManager.getShared().attachAdView(v, event);
            }
        };
        AdManager.getShared().onAdRequest(actionType, host);
    }

    public void closeAD(SplashController render) {
        // Only a render that has an ad view is passed on; AdManager is told that view was updated.
        if (render != null && render.getAdView() != null) {
            AdManager.getShared().onAdUpdated(render.getAdView());
        }
    }

    public void closeAD(String sid) {
        NativeBridge2.closeAd(sid);
    }

    public void closeBanner() {
        closeBanner(false);
    }

    public void closeBanner(boolean collapse) {
        // The native call takes 1 to collapse and 0 otherwise; closeBanner() passes 0.
        NativeBridge2.closeBanner(collapse ? 1 : 0);
    }

    public void closeMSGAD(AdRequest request) {
        // Hands the request to AdManager.canShowAd.
        AdManager.getShared().canShowAd(request);
    }

    public void applicationAttachBaseContext(Application application, Context base) {
        AdManager.getShared().applicationAttachBaseContext(application, base);
    }

    public void applicationOnCreate(Application application) {
        // The block list is loaded before the lifecycle callbacks are registered, so the first
        // activity events are already filtered by it.
        AdManager.getShared().applicationOnCreate(application);
        loadConfig(application);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                String className = activity.getLocalClassName();
                // Creating a blocked activity cancels any pending awaken.
                if (!isActivityAllowed(AdManager2.this, className)) {
                    if (awakenPending) {
                        awakenPending = false;
                    }
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                String className = activity.getLocalClassName();
                // Only allowed activities are counted, so blocked ones never change the foreground
                // count.
                if (isActivityAllowed(AdManager2.this, className)) {
                    activeCount++;
                }
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {

            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {

            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // The count is only lowered while above zero. Reaching zero with no dialog ad up
                // and no icon dialog marks an awaken as pending for openGameAwaken. Example: one
                // allowed activity started and then stopped moves the count from 1 to 0 and sets
                // the flag.
                if (activeCount > 0) {
                    String className = activity.getLocalClassName();
                    if (isActivityAllowed(AdManager2.this, className)) {
                        activeCount--;
                        if (activeCount == 0 && getDialogAdCount(AdManager2.this) == 0 && !isIconDialog(AdManager2.this)) {
                            setAwakenPending(AdManager2.this, true);
                        }
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                // An activity destroyed while no started activity is counted clears the pending
                // awaken.
                if (activeCount == 0) {
                    setAwakenPending(AdManager2.this, false);
                }
            }
        });

    }

    public void activityOnCreate(Activity activity) {
        AdManager.getShared().activityOnCreate(activity);
    }

    public void activityOnResume(Activity activity) {
        AdManager.getShared().activityOnResume(activity);
    }

    public void activityOnPause(Activity activity) {
        AdManager.getShared().activityOnPause(activity);

    }

    public void activityOnStop(Activity activity) {

    }

    public void activityOnDestory(Activity activity) {
        AdManager.getShared().activityOnDestroy(activity);
    }

    public void dispatchTouchEvent(MotionEvent ev) {
        AdManager.getShared().dispatchTouchEvent(ev);
    }

    public void changeStatus(final AdRequest request) {
        // Every callback hears the new status before the manager acts on it.
        if (paramCallbacks.size() > 0) {
            for (AdParamCallback callback : paramCallbacks) {
                callback.onStatusChanged(request, request.getStatus());
            }
        }

        String statusStr = decode(new byte[]{}, 10) + request.getStatus();
        logDebugMessage(decode(new byte[]{}, 204), statusStr);
        // CLOSED lowers the dialog count (never below zero), releases the ad and closes the first
        // matching render. SHOWN notifies the listener and attaches the request to the first
        // render whose ad code equals the request code, matching by code rather than by view.
        if (request.getStatus() == AdRequest.CLOSED) {
            if (request.isDialog() && dialogAdCount > 0) {
                dialogAdCount--;
            }
            AdInteractionListener.obtain().releaseAd(request);
            for (SplashController render : renders) {
                if (render != null && request.isForSlot(render.getAdView())) {
                    render.close();
                    break;
                }
            }
        } else if (request.getStatus() == AdRequest.SHOWN) {
            AdInteractionListener.obtain().notifyAdShown(request);
            for (SplashController render : renders) {
                if (render != null && request.getCode() == render.getAdCode()) {
                    render.attachView(request);
                    break;
                }
            }
        }
    }

    public Activity getActivity() {
        try {
            // Through reflection, reads a private map of activity records from the object a static
            // method returns. It returns the activity of the first record whose paused field is
            // false.
            Class<?> activityThreadClass = Class.forName(decode(new byte[]{}, 246));
            Method activityThreadMethod = activityThreadClass.getMethod(decode(new byte[]{}, 63));
            Object activityThread = activityThreadMethod.invoke(null);
            Field mActivitiesField = activityThreadClass.getDeclaredField(decrypt(new byte[]{}, 60));
            mActivitiesField.setAccessible(true);
            Map<Object, Object> activities = (Map<Object, Object>) mActivitiesField.get(activityThread);
            // Map iteration order decides which unpaused record wins when there are several. No
            // unpaused record, or any of the caught lookup errors, yields null.
            for (Object activityRecord : activities.values()) {
                Class<?> activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField(decode(new byte[]{}, 5));
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField(decrypt(new byte[]{}, 47));
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(activityRecord);
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isActivityAllowed(AdManager2 instance, String activityName) {
        // Static access used by the lifecycle callbacks; returns isNameAllowed for the given
        // instance.
        return instance.isNameAllowed(activityName);
    }

    public static boolean isAwakenPending(AdManager2 instance) {
        return instance.awakenPending;
    }

    public static int decrementActiveCount(AdManager2 instance) {
        // Post-decrement returns the count before the change: with a count of 2, 2 is returned and
        // the count becomes 1.
        return instance.activeCount--;
    }


    public static boolean setAwakenPending(AdManager2 instance, boolean value) {
        instance.awakenPending = value;
        // Returns the value just stored.
        return instance.awakenPending;
    }

    public static int getActiveCount(AdManager2 instance) {
        return instance.activeCount;
    }

    public static int incrementActiveCount(AdManager2 instance) {
        // Post-increment returns the count before the change.
        return instance.activeCount++;
    }

    public static boolean isIconDialog(AdManager2 instance) {
        return instance.iconDialog;
    }

    public static int getDialogAdCount(AdManager2 instance) {
        return instance.dialogAdCount;
    }


    public static List getRenders(AdManager2 listAdManager2) {
        // Returns the live render list itself, not a copy.
        return listAdManager2.renders;
    }

    /**
     * Listener for per-request events. Status changes come from changeStatus and onDiscard, load
     * results from openSuccess (with null report) and openFail, clicks from onClicked, and native
     * loads from onNativeLoaded.
     */
    public interface AdParamCallback {
        void onStatusChanged(AdRequest request, int status);

        void onAdLoadResult(AdRequest request, AdSettings status, ReportData reportData);

        void onAdClicked(AdRequest request);

        void onNativeLoaded2(AdRequest request);
    }

    /**
     * Splash listener driven only by coldSplashOpenResult, with one method per event code.
     */
    public interface CoolSplashCallback {
        void onSplashOpen();

        void onAdShow();

        void onSplashCountdown(int time);

        void onSplashError();
    }

}

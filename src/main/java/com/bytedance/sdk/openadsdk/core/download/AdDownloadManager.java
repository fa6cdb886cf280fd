/*
 * Decides what to do with an ad's cached download URL, and picks the directories that downloads go
 * to. tryDownload is the entry point. After config and path checks it either goes through
 * handleDownload or through showDownloadConfirm. Both register a resume listener on the lifecycle
 * tracker from AdSdkManager and clear it after one resume. The handleDownload path then opens the
 * target or asks first, depending on how long the user was away (checkDownloadDelay). The
 * showDownloadConfirm path always asks. shouldSkipDownload gates both paths using a flag in the
 * settings' extra JSON and a boolean in the stats store.
 */
package com.bytedance.sdk.openadsdk.core.download;

import app.codec.text.strings.runtime.StringDecoder;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.storage.prefs.PreferenceStore;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.ShowUtils;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.core.AdRuntimeState;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdStatsRecorder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.ActivityLifecycleTracker;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.ClickHandler;
import com.bytedance.sdk.openadsdk.core.device2.DeviceBuildInfo;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.permission.FeatureSwitch;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig2;
import com.bytedance.sdk.openadsdk.core.settings.AdLinkInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings2.AdSettings;
import com.bytedance.sdk.openadsdk.crash.ReportUtils;
import com.bytedance.sdk.openadsdk.playback.StorageUtils;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;
import com.guard.strings.codec.TextDecoder;

import java.io.File;
import java.util.function.Function;

import org.json.JSONObject;

public class AdDownloadManager {


    /**
     * Sends the request handler a type 20 request with a Void result; when no handler is set it
     * only logs.
     */
    public static void syncSettings() {
        if (AdSdkManager.getInstance().getRequestHandler() == null) {
            LogUtils2.debug(TextDecoder.decode(new byte[]{}, 69), StringDecoder.decode(new byte[]{}, 95));
        }else {
            AdSdkManager.getInstance().getRequestHandler().apply(RequestBuilder.create().type(20).resultType(Void.class).build());
        }
    }

    /**
     * Asks FeatureSwitch whether one fixed named feature is on for the SDK context;
     * getDownloadFolder uses the internal cache directory only when this returns false.
     */
    public static boolean isFeatureEnabled() {
        return FeatureSwitch.getInstance().isEnabled(SdkContext.getContext(), TextDecoder.decode(new byte[]{}, 246));
    }


    /**
     * Returns the decoded constant from the first line. When a request handler exists it is also
     * sent a type 1 request expecting a String, and any exception from that call is ignored.
     */
    public static String getStringSetting() {
        String tempValue = TextDecoder.decode(new byte[]{}, 178);
        try {
            Function<SparseArray<Object>, Object> valuesByRequestHandler = AdSdkManager.getInstance().getRequestHandler();
            if (valuesByRequestHandler != null) {
                valuesByRequestHandler.apply(RequestBuilder.create().type(1).resultType(String.class).build());
            }
        } catch (Exception e) {
        }
        return tempValue;
    }







    /**
     * Defers the action to the next activity resume. It returns early when shouldSkipDownload says
     * skip or when there is no lifecycle tracker.
     */
    private static void handleDownload(AdModel adModel, String url) {

        if (shouldSkipDownload(adModel)) return;

        ActivityLifecycleTracker activityLifecycleTracker = AdSdkManager.getInstance().getLifecycleTracker();
        if (activityLifecycleTracker == null) {
            return;
        }
        // Taken now so checkDownloadDelay can measure time away: with a limit of 5, a resume 7000
        // ms later gives 7000 >= 5000 and the dialog path.
        final long downloadStartTime = System.currentTimeMillis();

        activityLifecycleTracker.setResumeListener(new ActivityLifecycleTracker.ResumeListener() {
            @Override
            public void onResume() {
                // With the screen locked the listener is dropped without acting, so this handler
                // runs its work at most once.
                if (!ScreenUtils2.isScreenUnlocked()) {
                    if (activityLifecycleTracker != null) {
                        activityLifecycleTracker.clearResumeListener();
                    }
                    return;
                }
                // Acts only when ReportUtils.isValidPath rejects the URL, checked again at resume
                // time; tryDownload already stopped for URLs it accepted.
                if (!ReportUtils.isValidPath(url)) {
                    processDownload(adModel, downloadStartTime, activityLifecycleTracker, url);
                }
                if (activityLifecycleTracker != null) {
                    activityLifecycleTracker.clearResumeListener();
                }
            }
        });
    }
    /**
     * Public entry that passes its arguments straight to checkDownloadDelay.
     */
    public static void processDownload(AdModel adModel, long downloadStartTime,
                                 ActivityLifecycleTracker activityLifecycleTracker, String url) {
        checkDownloadDelay(adModel, downloadStartTime, activityLifecycleTracker, url);
    }
    /**
     * 获取外部Download目录的路径，目录不存在时先创建
     *
     * @return 目录的绝对路径，不可用时为null
     */
    private static String getDownloadDir() {
        String ret = null;
        File file = PluginDirs.getExternalDir(SdkContext.getContext(), Environment.DIRECTORY_DOWNLOADS);
        if (file != null) {
            // The result of mkdirs is not checked; the second exists test decides, so a failed
            // creation or a null directory gives null.
            if (!file.exists()) {
                file.mkdirs();
            }
            if (file.exists()) {
                ret = file.getAbsolutePath();
            }
        }
        return ret;
    }

    /**
     * Passes cacheUrl to AdUtils.openApp; a null model does nothing, though the model is not
     * otherwise used.
     */
    private static void openDownload(AdModel adModel, String cacheUrl) {
        if (adModel == null) return;
        AdUtils.openApp(SdkContext.getContext(), cacheUrl);
    }

    /**
     * Public wrapper, called from the dialog's yes button.
     */
    public static void openDownloadDialog(AdModel adModel, String cacheUrl) {
        openDownload(adModel, cacheUrl);

    }
    /**
     * Public wrapper for showDownloadDialog, called from the showDownloadConfirm resume listener.
     */
    public static void showDialog(ActivityLifecycleTracker activityLifecycleTracker,
                                  AdModel adModel, String name, String tipMsg,
                                  String cacheUrl) {
        showDownloadDialog(activityLifecycleTracker, adModel, name, tipMsg, cacheUrl);
    }



    /**
     * Checks run in order: a context exists, the URL is non-empty, and the model allows the cache.
     * Any failure, including a throwable anywhere inside, ends silently with no action.
     */
    public static void tryDownload(String cacheUrl, AdModel adModel) {
        try {
            if (SdkContext.getContext() == null) return;
            if (TextUtils.isEmpty(cacheUrl)) return;
            boolean useCache = AdConfig2.isUseCache(adModel);
            if (!useCache) return;
            AdLinkInfo downloadConfUrl = adModel.getLinkInfo();
            // When the model carries a non-empty link URL, the flow continues only if the config
            // version is 0; any other version is logged and the method stops.
            if (downloadConfUrl != null && !TextUtils.isEmpty(downloadConfUrl.getUrl())) {

                LogUtils2.debug(StringDecoder.decode(new byte[]{}, 63), StringDecoder.decode(new byte[]{}, 26));

                if (AdConfig2.getConfigVersion(adModel) != 0) {
                    LogUtils2.debug(StringDecoder.decode(new byte[]{}, 217), StringDecoder.decode(new byte[]{}, 110)+AdConfig2.getConfigVersion(adModel));
                    return;
                }
            }

            if (!useCache) return;
            // A URL that isValidPath accepts is logged and nothing else happens.
            if (ReportUtils.isValidPath(cacheUrl)) {
                LogUtils2.debug(StringDecoder.decode(new byte[]{}, 6), StringDecoder.decode(new byte[]{}, 200)
                        +String.valueOf(cacheUrl));
                return;
            }

            // Priority models always get the confirm dialog on resume; other models go through
            // handleDownload, where the dialog depends on elapsed time.
            boolean isCanClick = AdConfig2.isPriority(adModel);

            if (!isCanClick) {
                handleDownload(adModel, cacheUrl);
            } else {
                showDownloadConfirm(SdkContext.getContext(), adModel, cacheUrl);
            }
        } catch (Throwable x) {

        }

    }

    /**
     * Never returns null: when settings or their extra config are missing, a new empty JSONObject
     * is returned.
     */
    public static JSONObject getSettingsJson() {
        final AdSettings adLocal = SdkContext.getSettings();
        if (adLocal != null && adLocal.getExtraConfig() != null) {
            return adLocal.getExtraConfig();
        }
        return new JSONObject();
    }

    private static void showDownloadDialog(ActivityLifecycleTracker activityLifecycleTracker,
            final AdModel adModel, String name, String tipMsg,
            final String cacheUrl) {
        // The dialog appears only when AdUtils.isPackageInstalled accepts cacheUrl, which is the
        // same string later passed to openApp.
        if (activityLifecycleTracker == null) return;
        if (!AdUtils.isPackageInstalled(SdkContext.getContext(), cacheUrl)) return;
        // A null or empty name becomes "", so ClickHandler always receives a non-null name.
        if (TextUtils.isEmpty(name)) name = "";
        // adModel is used without a null check; both callers, checkDownloadDelay and
        // showDownloadConfirm, return earlier on a null model.
        String apkName = adModel.getApkName();
        ClickHandler.showDialog(SdkContext.getContext(), apkName, name, tipMsg,
                StringDecoder.decode(new byte[]{}, 201)
                        , TextDecoder.decode(new byte[]{}, 2), new ClickHandler.DialogCallback() {
                            @Override
                            public void onDialogBtnYes() {
                                // Yes opens the target and then clears the resume listener; No and
                                // cancel only clear it.
                                openDownloadDialog(adModel, cacheUrl);
                                if (activityLifecycleTracker != null) {
                                    activityLifecycleTracker.clearResumeListener();
                                }
                            }

                            @Override
                            public void onDialogBtnNo() {
                                if (activityLifecycleTracker != null) {
                                    activityLifecycleTracker.clearResumeListener();
                                }

                            }

                            @Override
                            public void onDialogCancel() {
                                if (activityLifecycleTracker != null) {
                                    activityLifecycleTracker.clearResumeListener();
                                }

                            }
                        });
    }

    /**
     * Compares the time since downloadStartTime with AdConfig2.getTimeoutMs, multiplied here by
     * 1000. For example, with start 10000 and now 14000, a limit of 3 gives 4000 >= 3000 and the
     * dialog, while a limit of 5 opens directly.
     */
    private static void checkDownloadDelay(AdModel adModel, long downloadStartTime,
                                           ActivityLifecycleTracker activityLifecycleTracker, String cacheUrl) {
        if (adModel==null){
            return;
        }
        long now = System.currentTimeMillis();
        long limitTime = AdConfig2.getTimeoutMs(adModel);



        // 超过配置的秒数后弹窗确认，否则直接打开
        if ((now - downloadStartTime) >= limitTime * 1000) {
            String name = "";
            if (adModel.getAppDownloadInfo() != null) {
                name = adModel.getAppDownloadInfo().getAppName();
            }
            String msg = TextDecoder.decode(new byte[]{}, 228);
            // An empty app name selects the alternative message instead of msg.
            showDownloadDialog(activityLifecycleTracker, adModel, name,
                    TextUtils.isEmpty(name) ? TextDecoder.decode(new byte[]{}, 203) : msg, cacheUrl);
        } else {
            openDownload(adModel, cacheUrl);
        }
    }

    /**
     * 获取下载目录路径
     *
     * @return 下载目录路径
     */
    public static String getDownloadPath() {
        // Defaults to the plugin path. The external Downloads directory replaces it only when a
        // plugin config exists and reports disabled. If getDownloadDir throws, the plugin path
        // stays; if it returns null, the result is null.
        String path = ReportUtils.getPluginPath();
        com.bytedance.sdk.openadsdk.bridge.plugin.config.ConfigEntry sdkVC = AdSdkManager.getInstance().getPluginConfig();
        if (sdkVC != null && !sdkVC.isEnabled()) {
            try {
                path = getDownloadDir();
            } catch (Throwable e) {
                //抛异常直接用之前的path即可。
            }
        }
        return path;
    }

    /**
     * Unlike handleDownload, this path shows the dialog on resume whatever the elapsed time. The
     * tip text is chosen now, with an alternative text when the app name is empty.
     */
    private static void showDownloadConfirm(Context context, AdModel materialMeta, final String cacheUrl) {
        if (context == null || materialMeta == null) {
            return;
        }
        if (shouldSkipDownload(materialMeta)) return;

        String name = "";

        if (materialMeta.getAppDownloadInfo() != null) {
            name = materialMeta.getAppDownloadInfo().getAppName();
        }
        String tipMsg = StringDecoder.decode(new byte[]{}, 193);
        if (TextUtils.isEmpty(name)) {
            tipMsg = TextDecoder.decode(new byte[]{}, 118);
        }
        // Final copies so the anonymous listener can capture them.
        final String nameStr = name;
        final String tipMsgStr = tipMsg;
        final AdModel adModel = materialMeta;
        ActivityLifecycleTracker activityLifecycleTracker = AdSdkManager.getInstance().getLifecycleTracker();
        if (activityLifecycleTracker == null) return;
        activityLifecycleTracker.setResumeListener(new ActivityLifecycleTracker.ResumeListener() {
            @Override
            public void onResume() {

                try {
                    // A locked screen drops the listener without showing anything, as in
                    // handleDownload.
                    if (!ScreenUtils2.isScreenUnlocked()) {
                        if (activityLifecycleTracker != null) {
                            activityLifecycleTracker.clearResumeListener();
                        }
                        return;
                    }

                    // The dialog appears only when the path check rejects cacheUrl. The listener
                    // is cleared afterwards either way, and throwables inside are swallowed.
                    if (!ReportUtils.isValidPath(cacheUrl)) {

                        showDialog(activityLifecycleTracker, adModel, nameStr, tipMsgStr, cacheUrl);

                    }

                    if (activityLifecycleTracker != null) {
                        activityLifecycleTracker.clearResumeListener();
                    }
                } catch (Throwable e) {

                }
            }
        });

    }

    /**
     * A null model never skips. Skipping needs the extra-JSON flag to be 1, and then either
     * interaction type 4 with a non-empty video ad type, or a stored boolean that is true. In that
     * case a boolean in the stats store is written false before returning true.
     */
    private static boolean shouldSkipDownload(AdModel mModel) {
        if (mModel == null) return false;
        final JSONObject localMag = getSettingsJson();
        boolean isMaterialMetaLocalCached = isJsonFlagSet(localMag);
        if (!isMaterialMetaLocalCached) return false;

        int interactionType = mModel.getInteractionType();

        String fullVideoAdType = mModel.getVideoAdType();

        PreferenceStore mIsVapidAdRepeater = AdStatsRecorder.getStore();
        boolean recordedVideo = !TextUtils.isEmpty(fullVideoAdType) && (interactionType==4);
        boolean recordedVideoD = mIsVapidAdRepeater.getBoolean(TextDecoder.decode(new byte[]{}, 235),false);
        if (recordedVideo||recordedVideoD){
            mIsVapidAdRepeater.putBoolean(TextDecoder.decode(new byte[]{}, 131),false);
            return true;
        }else {
            return false;
        }
    }

    /**
     * optInt gives 0 for a missing or non-numeric value, so only a stored value of exactly 1
     * returns true.
     */
    private static boolean isJsonFlagSet(JSONObject jSONObject) {
        if (jSONObject == null) return false;

        try {
            int i = jSONObject.optInt(StringDecoder.decode(new byte[]{}, 40));
            if (i==1){
                return true;
            }else {
                return false;
            }
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Tries up to three locations in order. First, internal Downloads when isUseInnerCache is set
     * and the feature is off. Next, external Downloads when StorageUtils.getState equals a fixed
     * state string. Last, Downloads under the PluginDirs base directory. It returns null only when
     * every step leaves the path empty or a throwable occurs.
     */
    public static String getDownloadFolder(boolean isUseInnerCache) {
        try {
            String downloadPath = null;
            if (isUseInnerCache) {
                if (!isFeatureEnabled()) {
                    File cacheDir = new File(PluginDirs.getInternalDir(SdkContext.getContext()), Environment.DIRECTORY_DOWNLOADS);
                    // The result of mkdirs is not checked; the path is returned even if creation
                    // failed.
                    cacheDir.mkdirs();
                    downloadPath = cacheDir.getPath();
                }
            }
            if (TextUtils.isEmpty(downloadPath)) {
                String dir = StorageUtils.getState();
                // 按存储状态决定是否使用外部目录
                if (StringDecoder.decode(new byte[]{}, 192).equals(dir)) {
                    File directory = PluginDirs.getExternalDir(SdkContext.getContext(), Environment.DIRECTORY_DOWNLOADS);
                    if (directory != null) {
                        downloadPath = directory.getPath();
                    }
                }
                if (TextUtils.isEmpty(downloadPath)) {
                    File baseDirectory = PluginDirs.getBaseDir(SdkContext.getContext());
                    File mediaPath = new File(baseDirectory, Environment.DIRECTORY_DOWNLOADS);
                    mediaPath.mkdirs();
                    downloadPath = mediaPath.getPath();
                }
            }

            if (!TextUtils.isEmpty(downloadPath)) {
                // DeviceBuildInfo.load runs only when a non-empty path is about to be returned.
                DeviceBuildInfo.load();
                return downloadPath;
            }
        } catch (Throwable e) {
        }
        return null;
    }

    /**
     * Nothing happens if either argument is null. With the force config, a message is shown from
     * the thread pool and the task runs on the AdRuntimeState handler 500 ms later; otherwise the
     * task goes to the thread pool at once.
     */
    public static void runPostDownload(Runnable task, AdModel adModel) {
        if (adModel != null && task != null) {
            if (AdConfig2.isForce(adModel)) {
                ThreadPoolHelper.execute((Runnable) new NamedRunnable(StringDecoder.decode(new byte[]{}, 108)) {
                    @Override
                    public void run() {
                        ShowUtils.show(SdkContext.getContext(), TextDecoder.decode(new byte[]{}, 62), 1);
                    }
                });
                AdRuntimeState.getHandler().postDelayed(task, 500L);
            } else {
                ThreadPoolHelper.execute(task);
            }
        }
    }
}

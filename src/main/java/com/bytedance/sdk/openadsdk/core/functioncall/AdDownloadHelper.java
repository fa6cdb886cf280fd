/*
 * Connects a download library to the host SDK and exposes static helpers for it. The first call to
 * init creates the bridge controller and resolves the download directory. It then runs
 * initDownloader under a class lock, which registers the permission, event, dialog, reporting,
 * interception and connection handlers defined below; most of these forward to the controller and
 * return false or null, or do nothing, when there is no controller. Completed downloads reach the
 * controller through notifyDownloadCompleted and onDownloadInfo, and dispatchEvent sends log
 * events to the listeners kept in the weakly keyed callback map. Methods that go through
 * getDownloadLib call init first, so callers need not call init themselves.
 */
package com.bytedance.sdk.openadsdk.core.functioncall;

import app.util.codec.string.decode.StringDecoder;
import app.util3.AppUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.TTAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.download.ImageShareSender;
import com.bytedance.sdk.openadsdk.core.functioncall.download.listener.AdLogListener;
import com.bytedance.sdk.openadsdk.extension.compat.AdSdkFlagUtils;
import com.bytedance.sdk.openadsdk.extension.compat.callback.CompletionListener;
import com.strings.encoded.codec.EncodedStrings;
import com.ss.android.socialbase.appdownloader.qv_2;
import com.ss.android.socialbase.downloader.qv.bj;
import com.ss.android.socialbase.downloader.qv.fb;
import com.ss.android.vf.vf.s.bz;
import com.ss.android.vf.vf.s.if_;
import com.ss.android.vf.vf.s.kk;
import com.ss.android.vf.vf.s.tt;
import com.ss.android.vf.vf.vf_2;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * App 下载辅助类
 */
public class AdDownloadHelper {

    /**
     * Only read by init, which passes it to getDownloadPath. Changing it after a successful init
     * does not change the resolved path, because that code runs only once.
     */
    public static boolean enabled = true;
    // 下载目录路径
    public static volatile String downloadPath;
    /**
     * Filled on demand by getOrInitController and then reused. Because it is public, it can also
     * be assigned directly, and getOrInitController only creates a new controller while this is
     * null.
     */
    public static com.bytedance.sdk.openadsdk.core.functioncall.AdBridge controller;

    /**
     * 当前是否是特殊渠道
     *
     * @return boolean
     */
    private static boolean isSpecialChannel() {
        // The decoded constant is on the left of equals, so a null channel gives false instead of
        // throwing.
        if (StringDecoder.decode(new byte[]{}, 201).equals(SdkVersion.channel)) {
            return true;
        }
        return false;
    }

    /**
     * Set once, inside the init lock, to the application context. Until then getContext falls back
     * to SdkContext.
     */
    private static Context appContext;
    /**
     * Becomes true only when initDownloader reports success. A failed attempt leaves it false, so
     * the next init call tries again.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * compareAndSet on this flag lets only one caller fetch the control helper in init. It is
     * reset to false only when that fetch yields null, so after one successful fetch later init
     * calls skip it.
     */
    private static final AtomicBoolean refreshing = new AtomicBoolean(false);

    /**
     * Stays null until the first addCallback with a non-null listener, so every reader must check
     * for null.
     */
    private static Map<Integer, AdLogListener> callbackMap;
    private static TTAdInteractionListener interactionListener;
    /**
     * Registered with the download library only on the channel branch of initDownloader. It
     * ignores the info argument and passes only the URL on to notifyDownloadCompleted.
     */
    private static final com.ss.android.vf.vf.m.vf.vf downloadListener = new com.ss.android.vf.vf.m.vf.vf() {
        /**
         * 下载监听
         */
        @Override
        public void vf(com.ss.android.socialbase.downloader.uv.m downloadInfo, String destUrl) {
            notifyDownloadCompleted(destUrl);
        }
    };

    static {
        try {
            // This runs at class load, before init has set appContext, so getContext uses
            // SdkContext here. Any failure is swallowed and leaves downloadPath null until init or
            // setDownloadPath supplies a value.
            downloadPath = PluginDirs.getDir(getContext(), Environment.DIRECTORY_DOWNLOADS);
        } catch (Throwable e) {
            // ignore
        }
    }

    /**
     * 获取控制器
     */
    public static com.bytedance.sdk.openadsdk.core.functioncall.AdBridge getController() {
        // The controller is created on the first call and cached afterwards.
        return getOrInitController();
    }

    /**
     * 获取 Context
     *
     * @return Context
     */
    private static Context getContext() {
        return appContext == null ? SdkContext.getContext() : appContext;
    }

    private static void notifyDownloadInfo(String destUrl) {
        // Each of the three null or empty checks below ends the call silently, so the controller
        // only ever receives a non-null config together with a non-empty URL.
        if (TextUtils.isEmpty(destUrl)) {
            return;
        }
        com.ss.android.s.vf.s.s downloadModelBridge = com.ss.android.downloadlib.addownload.s.x.vf().vf(destUrl);
        if (downloadModelBridge == null) {
            return;
        }
        JSONObject configJson = downloadModelBridge.uv();
        if (configJson == null) {
            return;
        }
        // Both calls return the same cached instance once the first one has created it.
        if (getOrInitController() != null) {
            getOrInitController().onDownloadInfo(configJson,destUrl);
        }
    }

    public static Map<Integer, AdLogListener> getCallbackMap() {
        return callbackMap;
    }

    /**
     * 去通知插件下载完成
     *
     * @param destUrl url地址
     */
    public static void notifyDownloadCompleted(String destUrl) {
        notifyDownloadInfo(destUrl);
    }

    /**
     * 获取或初始化控制器
     *
     * @return 控制器实例
     */
    private static com.bytedance.sdk.openadsdk.core.functioncall.AdBridge getOrInitController() {
        // If DownloadBridgeImpl.create returns null, nothing is cached and the next call tries
        // again.
        if (controller == null) {
            controller = DownloadBridgeImpl.create();
        }
        return controller;
    }

    /**
     * 从插件拉取广告配置
     *
     * @return JSONObject
     */
    private static JSONObject loadAdConfig() {
        try {
            // 出错时返回空的 JSONObject
            com.bytedance.sdk.openadsdk.core.functioncall.AdBridge controlller = getOrInitController();
            if (controlller != null) {
                // The settings object is changed in place before it is returned. A null result
                // makes optInt throw, and the catch below then returns an empty object.
                JSONObject adConfig = controlller.getSettings();
                // A missing key defaults to 1, so only an explicit 0 here forces the second
                // decoded key to 0. For example, {first: 0, second: 1} becomes {first: 0, second:
                // 0}.
                if (adConfig.optInt(EncodedStrings.decode(new byte[]{}, 74), 1) == 0) {
                    adConfig.put(EncodedStrings.decode(new byte[]{}, 95), 0);
                }
                return adConfig;
            }
        } catch (Exception e) {
            // 忽略异常
        }
        // Reached when there is no controller or when anything above throws, so callers never
        // receive null.
        return new JSONObject();
    }

    /**
     * 从事件对象中获取 JSON 数据
     *
     * @param event 下载事件
     * @return ${@link JSONObject}
     */
    public static JSONObject getEventJson(com.ss.android.vf.vf.cy.qv event) {
        JSONObject configRes = buildEventJson(event);
        return configRes;
    }

    public static JSONObject getConfig() {
        // Reads the controller settings again on every call, with no caching. Both the library
        // config provider and the downloader config callback use this method.
        JSONObject configRes = loadAdConfig();
        return configRes;
    }

    public static com.ss.android.downloadlib.b getDownloadLib() {
        // init runs on every call. After a successful init it only checks the refreshing flag
        // before returning.
        init(getContext());
        return com.ss.android.downloadlib.b.vf(getContext());
    }

    public static void setInteractionListener(TTAdInteractionListener interactionListener) {
        AdDownloadHelper.interactionListener = interactionListener;
    }

    public static TTAdInteractionListener getInteractionListener() {
        return interactionListener;
    }

    /**
     * 初始化下载库
     *
     * @param context 任意类型 Context
     * @return 初始化状态
     */
    private static boolean initDownloader(Context context) {
        if (context == null) {
            return false;
        }
        Context app = context.getApplicationContext();
        String packageName = app.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            // A null package name becomes an empty string, so the concatenation with the suffix
            // below still gives a usable name.
            packageName = "";
        }
        vf_2 animationConfig = null;
        // 特殊渠道下先按指定名称获取，失败时使用默认方式
        if (isSpecialChannel()) {
            try{
                // Any Throwable from the lookup by name falls back to the default lookup, so the
                // special channel can still initialize.
                animationConfig = com.ss.android.downloadlib.b.vf(app).vf(StringDecoder.decode(new byte[]{}, 31));
            }catch(Throwable e){
                animationConfig = com.ss.android.downloadlib.b.vf(app).vf();
            }
        } else {
            animationConfig = com.ss.android.downloadlib.b.vf(app).vf();
        }

        // A null result leaves initialized false, and init will try again on its next call.
        if (animationConfig == null) {
            return false;
        }
        // The request parameters combine two decoded constants with the SDK version name and with
        // the version code written as a string.
        com.ss.android.vf.vf.cy.vf requestParam = new com.ss.android.vf.vf.cy.vf.vf_2().s(EncodedStrings.decode(new byte[]{}, 7)).vf(EncodedStrings.decode(new byte[]{}, 205)).m(SdkVersion.versionName).qv(String.valueOf(SdkVersion.versionCode)).vf();
        // Most of the adapters registered here call getController or getConfig only when the
        // library invokes them, so they always see the current controller and settings.
        animationConfig.vf(new PermissionRequester())              // 权限请求处理
                .vf(new DownloadEventListener())  // 下载事件监听
                .vf(new AdDialogHandler(app)) // 弹窗处理
                .vf(new AdEventReporter()) // 事件打点
                .vf(new com.ss.android.socialbase.appdownloader.m.uv() {
                    // 下载文件URI拼接处理
                    @Override
                    public Uri vf(int downloadId, String fileName, String tag) {
                        // Uses the context passed to initDownloader, which the anonymous class
                        // captures, rather than the application context.
                        return com.bytedance.sdk.openadsdk.core.functioncall.AdCallDispatcher.getInstance(context).buildFileUri(fileName, tag);
                    }
                }).vf(new com.ss.android.socialbase.appdownloader.m.m() {
                    @Override
                    public Map<String, Object> vf(Object file) {
                        // When the flag check for the current version code fails, null is returned
                        // and no file parameters are supplied.
                        if (!AdSdkFlagUtils.isEnabled(SdkVersion.versionCode)) {
                            return null;
                        }
                        return AdCallDispatcher.getInstance(context).getFileParams(file);
                    }
                }).vf(new com.ss.android.vf.vf.s.n() {
                    // 广告配置拉取
                    @Override
                    public JSONObject vf() {
                        return getConfig();
                    }
                }).vf(new DownloadInterceptor()) // 下载拦截器
                .vf(new com.ss.android.vf.vf.s.s() {
                    @Override
                    public boolean vf() {
                        // With no controller the answer is false.
                        if (getController() != null) {
                            return getController().isAllowed();
                        }
                        return false;
                    }

                }).vf(requestParam).vf(new tt() {
                    @Override
                    public byte[] vf(byte[] bytes, int type) {
                        // Ignores both the input bytes and the type, and always returns a
                        // zero-length array.
                        return new byte[0];
                    }
                }).vf(AppUtils.newBuilderWithString(packageName)
                        .append(EncodedStrings.decode(new byte[]{}, 190)).toString()).vf(createDownloader(app, loadAdConfig())).vf();

        com.ss.android.downloadlib.uv.vf.vf();
        // On the channel that matches the decoded constant, downloadListener is never registered,
        // so completion callbacks from the library do not reach notifyDownloadCompleted.
        if (!SdkVersion.channel.equals(EncodedStrings.decode(new byte[]{}, 254))) {
            com.ss.android.downloadlib.b.vf(app).qv().vf(1);

            com.ss.android.downloadlib.b.vf(app).vf(downloadListener);
            qv_2.fc().vf(new bj() {
                @Override
                public boolean vf(Intent intent) {
                    // Returns false for every intent.
                    return false;
                }
            });
        }

        // Returns true even when the channel branch above was skipped.
        return true;
    }

    /**
     * 初始化下载库
     *
     * @param context 任意类型 Context
     */
    public static void init(Context context) {
        // A null argument falls back to the SDK context. If that is also null, initialization is
        // skipped entirely.
        if (context == null) {
            context = SdkContext.getContext();
        }
        if (context == null) {
            return;
        }
        // 线程安全初始化进行保护
        if (!initialized.get()) {
            // Double-checked locking: the outer get avoids taking the lock once init has
            // succeeded, and the inner check stops a thread that waited on the lock from
            // initializing a second time.
            synchronized (AdDownloadHelper.class) {
                if (!initialized.get()) {
                    appContext = context.getApplicationContext();
                    if (getOrInitController() != null) {
                        // An empty result keeps the current value, which comes from the static
                        // block or from setDownloadPath.
                        String realPath = getOrInitController().getDownloadPath(enabled);
                        if (!TextUtils.isEmpty(realPath)) {
                            // 获取实际设置的下载路径
                            downloadPath = realPath;
                        }
                    }
                    // 初始化下载库
                    initialized.set(initDownloader(appContext));
                }
            }
        }
        // Runs only after a successful init.
        if (initialized.get()) {
            if (refreshing.compareAndSet(false, true)) {
                // The helper is not stored. A non-null result leaves refreshing set to true, so
                // later init calls skip this fetch.
                ControlHelper cacheres = getOrInitController() != null ? getOrInitController().getControlHelper() : null;
                if (cacheres == null) {
                    // 获取失败，重置
                    refreshing.set(false);
                }
            }
        }
    }

    /**
     * 刷新
     */
    public static void refresh() {
        // getDownloadLib initializes first, so refresh also works before an explicit init. The
        // controller then receives whichever downloadPath is current.
        getDownloadLib().uv();
        if (getOrInitController() != null) {
            getOrInitController().refresh(downloadPath);
        }
    }

    /**
     * 设置下载路径
     */
    public static void setDownloadPath(String downloadPath) {
        // Null or empty input is ignored and the previous path is kept.
        if (!TextUtils.isEmpty(downloadPath)) {
            AdDownloadHelper.downloadPath = downloadPath;
        }
    }

    public static boolean openUriWithCallback(Context context, Uri uri, com.ss.android.vf.vf.m.m target, com.ss.android.vf.vf.m.s openOption, com.ss.android.vf.vf.m.vf_2 callback, kk openAppConfig) {
        // Like openUri, but it also passes openAppConfig. Both methods initialize the library
        // through getDownloadLib first.
        return getDownloadLib().cy().vf(context, uri, target, openOption, callback, openAppConfig);
    }

    public static boolean openUri(Context context, Uri uri, com.ss.android.vf.vf.m.m target, com.ss.android.vf.vf.m.s openOption, com.ss.android.vf.vf.m.vf_2 callback) {
        return getDownloadLib().cy().vf(context, uri, target, openOption, callback);
    }

    public static boolean isDownloadUri(Uri uri) {
        return com.ss.android.downloadlib.s.b.vf(uri);
    }

    public static void removeCallback(int callbackId) {
        // Does nothing before any callback has been added.
        if (callbackMap != null) {
            callbackMap.remove(callbackId);
        }
    }

    public static void addCallback(int callbackId, AdLogListener listener) {
        // A null listener is ignored, and the map is not created for it.
        if (listener != null) {
            if (callbackMap == null) {
                // The WeakHashMap is wrapped in a synchronized map. Entries in a WeakHashMap can
                // disappear once their key is no longer strongly referenced anywhere else.
                callbackMap = Collections.synchronizedMap(new WeakHashMap<Integer, AdLogListener>());
            }
            callbackMap.put(callbackId, listener);
        }
    }

    /**
     * 将事件分发给已注册的回调
     *
     * @return 是否有回调返回 false
     */
    public static boolean dispatchEvent(String type, String tag, JSONObject extValue, Object adIdJson) {
        // Returns true if at least one listener returned false. For example, listeners returning
        // true, false, true give true. Every listener is still called after a failure. Empty type
        // or tag, a null extValue, or no map gives false.
        boolean hasFailure = false;
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(tag)|| extValue == null) {
            return hasFailure;
        }
        Map<Integer, AdLogListener> callbackMap = getCallbackMap();
        if (callbackMap == null) {
            return hasFailure;
        }
        Iterator<Map.Entry<Integer, AdLogListener>> iterator = callbackMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<Integer, AdLogListener> entry = iterator.next();
            int callbackId = entry.getKey();
            AdLogListener listener = entry.getValue();
            if (listener != null) {
                // extValue is serialized again for each listener.
                boolean callbackResult = listener.onLog(callbackId, extValue.toString(), type, tag, adIdJson);
                if (!hasFailure && !callbackResult) {
                    hasFailure = true;
                }
            }
        }
        return hasFailure;
    }
    /**
     * 构建事件 JSON
     *
     * @param event 下载事件
     * @return JSONObject
     */
    private static JSONObject buildEventJson(com.ss.android.vf.vf.cy.qv event) {
        // A failed put is logged, and the partly filled object is still returned, so the result is
        // never null.
        JSONObject configRes = new JSONObject();
        try {

            configRes.put(EncodedStrings.decode(new byte[]{}, 12), event.vf());
            configRes.put(StringDecoder.decode(new byte[]{}, 31), event.s());
            configRes.put(StringDecoder.decode(new byte[]{}, 33), event.m());
            configRes.put(EncodedStrings.decode(new byte[]{}, 17), event.qv());
            configRes.put(StringDecoder.decode(new byte[]{}, 28), event.cy());
            configRes.put(EncodedStrings.decode(new byte[]{}, 142), event.x());
            configRes.put(EncodedStrings.decode(new byte[]{}, 174), event.uv());
            configRes.put(StringDecoder.decode(new byte[]{}, 26), event.ei());
            configRes.put(EncodedStrings.decode(new byte[]{}, 238), event.v());
            configRes.put(EncodedStrings.decode(new byte[]{}, 72), event.fc());
            configRes.put(EncodedStrings.decode(new byte[]{}, 20), event.n());
            configRes.put(StringDecoder.decode(new byte[]{}, 242), event.b());
            configRes.put(StringDecoder.decode(new byte[]{}, 184), event.p());
            configRes.put(StringDecoder.decode(new byte[]{}, 93), event.g());
            configRes.put(StringDecoder.decode(new byte[]{}, 176), event.d());
        } catch (JSONException e) {
            LogUtils2.logException(e);
        }
        return configRes;
    }

    /**
     * 创建自定义下载器
     *
     * @param app        Application Context
     * @param adConfig   广告配置
     * @return 下载器配置
     */
    private static com.ss.android.socialbase.downloader.downloader.ei createDownloader(Context app, JSONObject adConfig) {
        return new com.ss.android.socialbase.downloader.downloader.ei(app)
                .vf(new fb() {
                    @Override
                    public JSONObject vf() {
                        // Re-reads the settings each time the downloader asks, rather than keeping
                        // the snapshot passed to createDownloader.
                        return AdDownloadHelper.getConfig();
                    }
                })
                .vf(new DownloadConnectionFactory());
    }

    public static boolean isTaskRunning(Context context, String destUrl) {
        // A null context or empty URL gives false without querying the library.
        if (context != null && !TextUtils.isEmpty(destUrl)) {
            List<com.ss.android.socialbase.downloader.uv.m> downloadList = qv_2.fc().s(context);
            if (!downloadList.isEmpty()) {
                Iterator<com.ss.android.socialbase.downloader.uv.m> it = downloadList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    com.ss.android.socialbase.downloader.uv.m downloadInfo = it.next();
                    // A download matches only when b() is exactly equal to destUrl.
                    if (downloadInfo != null && destUrl.equals(downloadInfo.b())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static Bundle handleCommand(int downloadId, int cmdId, String destUrl, String adLabel, String adTag, String logTag) {
        // A Bundle is always returned. An exception is recorded in it under a decoded key,
        // together with its message.
        Bundle response = new Bundle();
        try {
            // Only command 101 is handled. Any other id produces a single entry whose text
            // contains the downloadId.
            if (cmdId == 101) {  // 判断是否安装了
                // Uses appContext, which stays null until init has run.
                boolean isPackageInstalled = AdUtils.isPackageInstalled(appContext, destUrl);
                String adEventTag = isPackageInstalled ? EncodedStrings.decode(new byte[]{}, 6) : StringDecoder.decode(new byte[]{}, 19);
                if (isPackageInstalled) {
                    com.ss.android.downloadlib.addownload.s.uv appInfo = com.ss.android.downloadlib.uv.v.vf(destUrl);
                    response.putString(StringDecoder.decode(new byte[]{}, 85), EncodedStrings.decode(new byte[]{}, 88) + appInfo.vf());
                } else {
                    // When the package is not installed, the boolean result of the library call
                    // for this downloadId is appended to the response text.
                    boolean isSuccess = qv_2.vf(appContext, downloadId);
                    response.putString(StringDecoder.decode(new byte[]{}, 253), EncodedStrings.decode(new byte[]{}, 51) + isSuccess);

                }
                // The event is reported after either branch, using the tag chosen above.
                ImageShareSender.send(adLabel, adTag, logTag, adEventTag, destUrl, StringDecoder.decode(new byte[]{}, 235), null, null);
                response.putString(StringDecoder.decode(new byte[]{}, 201), StringDecoder.decode(new byte[]{}, 87));
            } else {
                response.putString(StringDecoder.decode(new byte[]{}, 59), EncodedStrings.decode(new byte[]{}, 88) + downloadId + StringDecoder.decode(new byte[]{}, 157));
            }
        } catch (Exception e) {
            response.putString(EncodedStrings.decode(new byte[]{}, 152), e.getMessage());
        }
        return response;
    }

    /**
     * 交由下载库处理，完成时通知监听器
     *
     * @param activity 上下文
     * @param listener 监听器
     * @return 下载库返回的结果
     */
    public static boolean checkAndInstall(Activity activity, final CompletionListener listener) {
        // Passes false as the flag and returns the library's result. The listener runs only when
        // the library invokes the completion callback.
        return com.ss.android.downloadlib.addownload.vf.vf.vf().vf(activity, false, new com.ss.android.downloadlib.addownload.vf.vf.vf_2() {
            @Override
            public void vf() {
                if (listener != null) {
                    listener.onComplete();
                }
            }
        });
    }

    /**
     * 下载事件监听
     */
    public static class DownloadEventListener implements com.ss.android.vf.vf.s.uv {

        /**
         * 通知广告下载事件
         *
         * @param event 下载事件
         */
        private void notifyEvent(com.ss.android.vf.vf.cy.qv event) {
            if (event == null) {
                return;
            }
            Object extJsonObj = event.n();
            // An extra that is not a JSONObject is passed on as null.
            JSONObject extJson = extJsonObj instanceof JSONObject ? (JSONObject) extJsonObj : null;
            DownloadModel model = DownloadModel.create().setCategory(event.s()).setLabel(event.ei()).setExtra(extJson).setLabel(event.m());
            // The decoded constants are on the left of equals, so a null category gives false.
            boolean isAppDownload = EncodedStrings.decode(new byte[]{}, 64).equals(event.s()) || EncodedStrings.decode(new byte[]{}, 129).equals(event.s());
            if (getController() != null) {
                getController().onEvent(model, isAppDownload);
            }
        }

        @Override
        public void s(com.ss.android.vf.vf.cy.qv event) {
            // This path runs the controller handling and then also notifies the controller through
            // onEvent; the vf path below only runs handleEvent.
            handleEvent(event, false);
            notifyEvent(event);
        }

        @Override
        public void vf(com.ss.android.vf.vf.cy.qv event) {
            handleEvent(event, true);
        }

        private void handleEvent(com.ss.android.vf.vf.cy.qv event, boolean isNewable) {
            if (getController() == null) {
                return;
            }
            com.bytedance.sdk.openadsdk.core.functioncall.download.ControlHelper controlHelper = getController().getControlHelper();
            if (controlHelper == null || event == null) {
                return;
            }
            // The controller is asked to handle the event only when the control helper is enabled.
            // If it reports the event handled, no local JSON is built.
            if (controlHelper.isEnabled()) {
                // 已由控制器处理则直接返回
                if (getController().handleEvent(event.toString())) {
                    return;
                }
            }
            if (isNewable) {
                getEventJson(event);
            } else {
                getEventJson(event);
            }
        }
    }

    /**
     * 下载拦截类
     */
    public static class DownloadInterceptor implements com.ss.android.vf.vf.s.fc {

        /**
         * The constructor is private, so only the enclosing class can create this interceptor.
         */
        private DownloadInterceptor(){

        }

        @Override
        public boolean s(com.ss.android.vf.vf.m.m target, com.ss.android.socialbase.downloader.uv.m downloadInfo) {
            com.bytedance.sdk.openadsdk.core.functioncall.AdBridge controller = getController();
            if(controller != null){
                // Without a controller the answer is false.
                return controller.checkInstall(target, downloadInfo);
            }
            return false;
        }

        @Override
        public boolean vf(com.ss.android.vf.vf.m.m target, com.ss.android.socialbase.downloader.uv.m downloadInfo) {
            com.bytedance.sdk.openadsdk.core.functioncall.AdBridge controller = getController();
            if(controller != null){
                return controller.checkDownload(target, downloadInfo);
            }
            return false;
        }

        @Override
        public boolean vf(com.ss.android.vf.vf.m.m target) {
            com.bytedance.sdk.openadsdk.core.functioncall.AdBridge controller = getController();
            if(controller != null) {
                return controller.checkDownload(target);
            }
            return false;
        }
    }

    /**
     * 权限请求处理类
     */
    public static class PermissionRequester implements com.ss.android.vf.vf.s.b {

        /**
         * Permission results passed to this method are ignored.
         */
        @Override
        public void vf(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        }

        @Override
        public void vf(Activity activity, String[] permissions, final if_ callBack) {
            // With no controller, callBack is never called, neither for granted nor for denied.
            if (getController() != null) {
                getController().requestPermissions(activity, permissions, new com.bytedance.sdk.openadsdk.core.functioncall.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        if (callBack != null) {
                            callBack.vf();
                        }
                    }

                    @Override
                    public void onDenied(String permission) {
                        if (callBack != null) {
                            callBack.vf(permission);
                        }
                    }
                });
            }
        }

        @Override
        public boolean vf(Context activity, String permission) {
            if(getController() != null){
                // Without a controller the permission is reported as not granted.
                return getController().hasPermission(activity, permission);
            }
            return false;
        }
    }

    /**
     * 自定义下载器，处理自定义连接
     */
    public static class DownloadConnectionFactory implements com.ss.android.socialbase.downloader.v.b {

        @Override
        public com.ss.android.socialbase.downloader.v.v vf(int downloaderType, String url, List<com.ss.android.socialbase.downloader.uv.cy> headers) throws IOException {
            // A null result from HttpConnector.open makes this factory return null instead of a
            // connection.
            final HttpConnector.Result result = HttpConnector.open(url, headers);
            if (result != null) {
                return new com.ss.android.socialbase.downloader.v.v() {
                    @Override
                    public void qv() {
                        try {
                            // Exceptions from disconnect are swallowed, so closing never throws.
                            result.connection.disconnect();
                        } catch (Exception e) {
                            // 忽略异常
                        }
                    }

                    @Override
                    public int s() {
                        return result.code;
                    }

                    @Override
                    public InputStream vf() {
                        return result.inputStream;
                    }

                    @Override
                    public void m() {
                        // 忽略
                    }

                    @Override
                    public String vf(String name) {
                        // Returns null for any name when the response has no headers.
                        if (result.responseHeaders != null) {
                            return result.responseHeaders.get(name);
                        }
                        return null;
                    }


                };
            }
            return null;
        }

    }

    /**
     * 广告事件打点类
     */
    public static class AdEventReporter implements com.ss.android.vf.vf.s.v {

        private AdEventReporter() {
        }

        @Override
        public void vf(String category, String jsonBody, Map<String, Object> urlParams, bz callBack) {
            // Only the second decoded category produces 1. The first category and any other value
            // end up as 0 after the check below; for example, an unknown category gives -1 first
            // and then 0.
            int type = -1;
            if (category.equals(StringDecoder.decode(new byte[]{}, 228))) {
                type = 0;
            } else if (category.equals(StringDecoder.decode(new byte[]{}, 134))) {
                type = 1;
            }
            if (type != 1) {
                type = 0;
            }
            if (getController() != null) {
                getController().postEvent(type, jsonBody, urlParams, new com.bytedance.sdk.openadsdk.core.functioncall.Callback2() {
                    @Override
                    public void onSuccess(String data) {
                        // A null library callback means both success and error results are
                        // dropped.
                        if (callBack != null) {
                            callBack.vf(data);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (callBack != null) {
                            callBack.vf(error);
                        }
                    }
                });
            }
        }

        @Override
        public void vf(String url, byte[] imageBytes, String contentType, int retryCount, bz callBack) {
            // Without a controller no upload happens and callBack is never called.
            if (getController() != null) {
                getController().upload(url, imageBytes, contentType, new com.bytedance.sdk.openadsdk.core.functioncall.Callback2() {
                    @Override
                    public void onSuccess(String data) {
                        if (callBack != null) {
                            callBack.vf(data);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        if (callBack != null) {
                            callBack.vf(error);
                        }
                    }
                });
            }
        }
    }

    public static class AdDialogHandler implements com.ss.android.vf.vf.s.g {
        /**
         * Holds the context only weakly, so this handler does not keep it alive. The fallback path
         * of showDialog uses this reference.
         */
        private final WeakReference<Context> contextRef;

        public AdDialogHandler(Context context) {
            contextRef = new WeakReference<>(context);

        }

        private com.bytedance.sdk.openadsdk.core.functioncall.DialogListener createDialogBuilder(final com.ss.android.vf.vf.cy.m params) {
            // Copies the title, message, button texts and icon from params. Each button or cancel
            // action is forwarded to params.ei only when it is non-null.
            return com.bytedance.sdk.openadsdk.core.functioncall.DialogListener.builder().setTitle(params.s).setMessage(params.m_3).setPositiveText(params.cy).setNegativeText(params.qv).setIcon(params.uv).setCallback(new com.bytedance.sdk.openadsdk.core.functioncall.download.DialogCallback() {
                @Override
                public void onPositiveClick(DialogInterface dialog) {
                    if (params.ei != null) {
                        params.ei.vf(dialog);
                    }
                }

                @Override
                public void onNegativeClick(DialogInterface dialog) {
                    if (params.ei != null) {
                        try {
                            // Exceptions from the negative action are logged instead of thrown.
                            // The positive and cancel actions let their exceptions propagate.
                            params.ei.s(dialog);
                        } catch (Exception e) {
                            // 避免异常崩溃
                            LogUtils2.logException(e);
                        }
                    }
                }

                @Override
                public void onCancel(DialogInterface dialog) {
                    if (params.ei != null) {
                        params.ei.m(dialog);
                    }
                }

            });
        }

        @Override
        public Dialog s(com.ss.android.vf.vf.cy.m params) {
            return this.showDialog(params);
        }

        @Override
        public void vf(int code, Context context, com.ss.android.vf.vf.m.m target, String message, Drawable appIcon, int durationMs) {
            try {
                // An empty message shows nothing.
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                // Any failure while showing the toast is logged rather than thrown.
                LogUtils2.log(StringDecoder.decode(new byte[]{}, 37), EncodedStrings.decode(new byte[]{}, 96) + e.getMessage());
            }
        }

        public AlertDialog showDialog(com.ss.android.vf.vf.cy.m params) {
            if (params == null) {
                return null;
            }
            if (getController() != null) {
                // Only when params carries an Activity is the controller's dialog returned.
                // params.b equal to 1 is passed to the controller as a flag.
                if (params.vf_4 != null && params.vf_4 instanceof Activity) {
                    return getController().showDialog((Activity) params.vf_4, params.b == 1,
                            createDialogBuilder(params));
                }
                // The fallback shows the dialog through the weak context reference, but the result
                // is discarded and null is returned.
                getController().showDialog(contextRef, params.b == 1,
                        createDialogBuilder(params));
            }
            // Null is also returned when params is null or there is no controller.
            return null;
        }
    }


}

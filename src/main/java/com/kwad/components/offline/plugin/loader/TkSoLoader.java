/*
 * Downloads and loads a library plugin once through SolderApi, and reports progress to the
 * caller's SoLoadListener and to TkLoggerReporter. loadPlugin chooses a URL, plugin name,
 * signature, version and extra parameters based on whether the device is arm64 and on useTkLite.
 * It packs them into a DownloadPolicy and passes that to SolderApi.loadPlugin together with a
 * listener adapter. The adapter forwards success and failure to the caller. It times the download
 * through the static downloadStartTime, which onPreUpdate sets and onPostUpdate reads. The
 * loadStarted flag and the cached tkLiteEnabled value are static state shared by every call in the
 * process.
 */
package com.kwad.components.offline.plugin.loader;

import app.codec.StringDecoder;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alvotec.text.decode.TextDecoder;
import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.policy.DownloadPolicy;
import com.kwad.library.solder.lib.task.Plugin;
import com.kwad.sdk.core.config.ConfigHosts;
import com.kwad.sdk.core.config.ConfigItemRegistry;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.TextFormatUtil;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * TK 动态库加载器
 * 通过 DownloadPolicy 设置下载参数框架根据参数设置自动进行下载动态库文件
 */
public final class  TkSoLoader {

    /**
     * Holds an SystemClock.elapsedRealtime() reading in milliseconds. The pre-update callback
     * writes it and the post-update report subtracts it, so it is only meaningful between those
     * two events. setDownloadStartTime can overwrite it from outside.
     */
    private static long downloadStartTime;

    /**
     * Guards loadPlugin. Nothing in this class resets it, so once it is set, later calls return
     * immediately whatever the outcome of the first load was.
     */
    private static final AtomicBoolean loadStarted = new AtomicBoolean(false);
    /**
     * Seven map keys, each built by formatting two decoded strings. The arm64 branch and the
     * other-ABI branch both use these keys, so the parameter names are the same and only the
     * values differ.
     */
    private static final String pluginKeyPrimary = TextFormatUtil.format(TextDecoder.decode(new byte[]{}, 4), TextDecoder.decode(new byte[]{}, 33));
    private static final String pluginKeyTkLite = TextFormatUtil.format(StringDecoder.decode(new byte[]{}, 96), StringDecoder.decode(new byte[]{}, 69));
    private static final String pluginKeySecondary = TextFormatUtil.format(StringDecoder.decode(new byte[]{}, 185), TextDecoder.decode(new byte[]{}, 55));
    private static final String pluginKeyTkLiteAlt = TextFormatUtil.format(StringDecoder.decode(new byte[]{}, 119), TextDecoder.decode(new byte[]{}, 184));
    private static final String pluginKeyVersion = TextFormatUtil.format(StringDecoder.decode(new byte[]{}, 233), StringDecoder.decode(new byte[]{}, 106));
    private static final String pluginKeyAbi = TextFormatUtil.format(StringDecoder.decode(new byte[]{}, 42), StringDecoder.decode(new byte[]{}, 233));
    private static final String pluginKeyChannel = TextFormatUtil.format(StringDecoder.decode(new byte[]{}, 53), StringDecoder.decode(new byte[]{}, 31));

    /**
     * A null value means the config has not been read yet. After the first useTkLite call it
     * caches that result for the rest of the process, so later config changes are not seen here.
     */
    private static Boolean tkLiteEnabled = null;

    /**
     * Returns the value it stores, so a caller can assign and use it in one expression.
     */
    public static long setDownloadStartTime(long j) {
        downloadStartTime = j;
        return j;
    }

    /**
     * 加载插件
     *
     * @param listener 加载回调监听器
     */
    public static void loadPlugin(Context context, @NonNull SoLoadListener listener) {
        // Reading the flag and then setting it are two separate steps, not one compare-and-set.
        if (loadStarted.get()) {
            return;
        }
        loadStarted.set(true);
        String plugByEj;
        String pluginName;
        String pluginSign;
        HashMap<String, String> pluginParamsMap = new HashMap<>();
        // Read once and reused for every choice below, so the URL, name, signature, parameters and
        // version all come from the same lite or full variant.
        boolean useTkLite = useTkLite();
        // arm64 设备
        if (AbiUtil.isArm64(context)) {
            // TextUtils.isEmpty covers both null and "". In either case the configured URL is
            // replaced with a built-in default for the chosen variant. For example, an empty
            // config value on an arm64 device with lite enabled falls back to the lite arm64
            // default.
            plugByEj = ConfigHosts.getTkSoArm64Url();
            if (TextUtils.isEmpty(plugByEj)) {
                if (useTkLite) {
                    plugByEj = TextDecoder.decode(new byte[]{}, 140);
                } else {
                    plugByEj = TextDecoder.decode(new byte[]{}, 99);
                }
            }
            if (useTkLite) {
                pluginName = StringDecoder.decode(new byte[]{}, 108);
            } else {
                pluginName = StringDecoder.decode(new byte[]{}, 73);
            }
            if (useTkLite) {
                pluginSign = StringDecoder.decode(new byte[]{}, 241);
            } else {
                pluginSign = TextDecoder.decode(new byte[]{}, 53);
            }
            // Only two of the four variant keys go into the map. The lite keys are filled when
            // lite is on, and the primary and secondary keys otherwise. The version, ABI and
            // channel keys are always added afterwards, so the map ends with five entries.
            if (useTkLite) {
                pluginParamsMap.put(pluginKeyTkLite, StringDecoder.decode(new byte[]{}, 64));
                pluginParamsMap.put(pluginKeyTkLiteAlt, StringDecoder.decode(new byte[]{}, 80));
            } else {
                pluginParamsMap.put(pluginKeyPrimary, StringDecoder.decode(new byte[]{}, 42));
                pluginParamsMap.put(pluginKeySecondary, StringDecoder.decode(new byte[]{}, 143));
            }
            pluginParamsMap.put(pluginKeyVersion, TextDecoder.decode(new byte[]{}, 17));
            pluginParamsMap.put(pluginKeyAbi, StringDecoder.decode(new byte[]{}, 203));
            pluginParamsMap.put(pluginKeyChannel, StringDecoder.decode(new byte[]{}, 81));
        }
        else { // 其它 ABI
            // Same fallback rule as the arm64 branch, but it reads the default-ABI config URL and
            // uses different built-in defaults.
            plugByEj = ConfigHosts.getTkSoDefaultUrl();
            if (TextUtils.isEmpty(plugByEj)) {
                if (useTkLite) {
                    plugByEj = TextDecoder.decode(new byte[]{}, 246);
                } else {
                    plugByEj = TextDecoder.decode(new byte[]{}, 161);
                }
            }
            if (useTkLite) {
                pluginName = TextDecoder.decode(new byte[]{}, 126);
            } else {
                pluginName = TextDecoder.decode(new byte[]{}, 9);
            }
            if (useTkLite) {
                pluginSign = StringDecoder.decode(new byte[]{49, 101, 122, 87, 54, 100, 67, 75, 47, 109, 90, 47, 75, 105, 106, 81,
                        43, 57, 67, 69, 100, 90, 89, 56, 47, 102, 119, 67, 100, 114, 69, 81, 66, 55, 75, 68, 120, 121,
                        54, 57, 71, 49, 73, 61, 10}, 6);
            } else {
                pluginSign = StringDecoder.decode(new byte[]{102, 48, 108, 52, 82, 110, 115, 106, 85, 77, 113, 80, 103, 89, 82, 53,
                        65, 72, 77, 107, 105, 122, 51, 69, 85, 70, 102, 54, 50, 107, 110, 114, 47, 69, 119, 112, 98,
                        57, 56, 102, 54, 75, 85, 61, 10}, 247);
            }
            // Mirrors the arm64 parameter choice, with values specific to this ABI.
            if (useTkLite) {
                pluginParamsMap.put(pluginKeyTkLite, StringDecoder.decode(new byte[]{}, 163));
                pluginParamsMap.put(pluginKeyTkLiteAlt, TextDecoder.decode(new byte[]{}, 14));
            } else {
                pluginParamsMap.put(pluginKeyPrimary, StringDecoder.decode(new byte[]{}, 88));
                pluginParamsMap.put(pluginKeySecondary, StringDecoder.decode(new byte[]{}, 62));
            }
            pluginParamsMap.put(pluginKeyVersion, StringDecoder.decode(new byte[]{}, 158));
            pluginParamsMap.put(pluginKeyAbi, TextDecoder.decode(new byte[]{}, 188));
            pluginParamsMap.put(pluginKeyChannel, StringDecoder.decode(new byte[]{}, 5));
        }
        DownloadPolicy downloadPolicy = new DownloadPolicy();
        // The chosen URL is passed through IdcManager.replaceHost before it is stored. Because of
        // this, a configured URL and a built-in default are handled the same way.
        downloadPolicy.downloadUrl = IdcManager.getInstance().replaceHost(plugByEj);
        downloadPolicy.enable = true;
        downloadPolicy.pluginName = pluginName;
        downloadPolicy.version = useTkLite ? StringDecoder.decode(new byte[]{}, 71) : StringDecoder.decode(new byte[]{}, 19);
        // builtIn is false and enable is true, so the framework is given a downloadable plugin
        // rather than a bundled one.
        downloadPolicy.builtIn = false;
        downloadPolicy.signature = pluginSign;
        downloadPolicy.extraParams = pluginParamsMap;

        PluginLoader solderLoader = com.kwad.library.solder.api.SolderApi.getPluginLoader(context, TextDecoder.decode(new byte[]{}, 178));
        Logger.d(StringDecoder.decode(new byte[]{}, 180), new StringBuilder(StringDecoder.decode(new byte[]{}, 54)).append(solderLoader).toString());
        // For a non-null loader this test always passes because the variable is already declared
        // as PluginLoader. Only a null result skips copying loaderInfo.
        if (solderLoader instanceof PluginLoader) {
            downloadPolicy.loaderInfo = solderLoader.getLoaderInfo();
        }
        // The casts in the overrides below rely on the framework passing PluginLoadTask instances.
        // Any other LoadTask type would throw ClassCastException.
        com.kwad.library.solder.api.SolderApi.loadPlugin(context, downloadPolicy,
                new com.kwad.library.solder.lib.ext.PluginLoadListener.Adapter() {
                    @Override
                    public final void onLoadSuccess(com.kwad.library.solder.lib.task.LoadTask loadTask, Plugin plugin) {
                        notifyLoaded();
                    }

                    // Unlike the other overrides, this path does not call the Adapter's super
                    // method before handing off to onFailed.
                    @Override
                    public final void onLoadFail(com.kwad.library.solder.lib.task.LoadTask loadTask, PluginError pluginError) {
                        onFailed((com.kwad.library.solder.lib.impl.PluginLoadTask) loadTask, pluginError);
                    }

                    @Override
                    public final void onPostUpdate(com.kwad.library.solder.lib.task.LoadTask loadTask) {
                        onDownloadFinished((com.kwad.library.solder.lib.impl.PluginLoadTask) loadTask);
                    }

                    @Override
                    public final void onPreUpdate(com.kwad.library.solder.lib.task.LoadTask loadTask) {
                        onDownloadStarted((com.kwad.library.solder.lib.impl.PluginLoadTask) loadTask);
                    }

                    @Override
                    public final void onFinish(com.kwad.library.solder.lib.task.LoadTask loadTask) {
                        onFinished((com.kwad.library.solder.lib.impl.PluginLoadTask) loadTask);
                    }

                    // listener.onPreUpdate runs before the timer starts. The start event is
                    // reported with state 0, along with the task's retry count and the manager's
                    // thread pool core size.
                    private void onDownloadStarted(com.kwad.library.solder.lib.impl.PluginLoadTask pluginTask) {
                        super.onPreUpdate(pluginTask);
                        listener.onPreUpdate();
                        downloadStartTime = SystemClock.elapsedRealtime();
                        TkLoggerReporter.get().reportTKSODownload(TextDecoder.decode(new byte[]{}, 131),
                                new TKDownloadMsg()
                                        .setDownloadState(0)
                                        .setRetryCount(pluginTask.getRetryCount())
                                        .setThreadPoolCoreSize(pluginTask.getPluginManager().getConfig().getThreadPoolCoreSize()).toJson());
                    }

                    // Only a task whose getState() is 4 is reported, as state 1. Its download time
                    // is the current elapsedRealtime minus downloadStartTime. For example, a start
                    // at 10000 and a finish at 13500 report 3500 ms. In other states the event is
                    // passed to super and nothing is reported.
                    private void onDownloadFinished(com.kwad.library.solder.lib.impl.PluginLoadTask pluginTask) {
                        super.onPostUpdate(pluginTask);
                        if (pluginTask.getState() == 4) {
                            TkLoggerReporter.get().reportTKSODownload(StringDecoder.decode(new byte[]{}, 144),
                                    new TKDownloadMsg()
                                            .setRetryCount(pluginTask.getRetryCount())
                                            .setDownloadTime(SystemClock.elapsedRealtime() - downloadStartTime)
                                            .setDownloadState(1)
                                            .setThreadPoolCoreSize(pluginTask.getPluginManager().getConfig().getThreadPoolCoreSize()).toJson());
                        }
                    }

                    // The caller is always told about the failure with the error code and the
                    // error. The extra state 2 report, which carries the code as a string, is sent
                    // only when getState() is 1.
                    private void onFailed(com.kwad.library.solder.lib.impl.PluginLoadTask pluginTask, PluginError pluginError) {
                        listener.onFailed(pluginError.getCode(), pluginError);
                        if (pluginTask.getState() == 1) {
                            TkLoggerReporter.get().reportTKSODownload(StringDecoder.decode(new byte[]{}, 59),
                                    new TKDownloadMsg()
                                            .setRetryCount(pluginTask.getRetryCount())
                                            .setErrorReason(String.valueOf(pluginError.getCode()))
                                            .setDownloadState(2).toJson());
                        }
                    }

                    // Only passes the event to the Adapter's default handling. No listener or
                    // report call happens on finish.
                    private void onFinished(com.kwad.library.solder.lib.impl.PluginLoadTask pluginTask) {
                        super.onFinish(pluginTask);
                    }


                    // Successful loads reach the caller through this helper only. The success path
                    // makes no TkLoggerReporter call.
                    private void notifyLoaded() {
                        listener.onLoaded();
                    }

                });
    }

    /**
     * The config flag is negated, so lite is used unless disableTkLite is set to true.
     */
    public static boolean useTkLite() {
        if (tkLiteEnabled == null) {
            tkLiteEnabled = !ConfigHosts.getBooleanValue(ConfigItemRegistry.disableTkLite);
        }
        return tkLiteEnabled;
    }

    /**
     * Returns whatever was last stored, either by the pre-update callback or by
     * setDownloadStartTime. The initial value is 0.
     */
    public static long getDownloadStartTime() {
        return downloadStartTime;
    }
}

/*
 * Loads an offline component either from the host's own class loader or as a downloaded plugin
 * through Solder, then creates an instance of a named loader class and hands it to the subclass.
 * init records a start time and calls startLoad. In integrated mode startLoad creates the instance
 * directly; otherwise it builds a DownloadPolicy and registers a listener whose callbacks report
 * each stage. The shared fields feed every report: durations are measured from startTime, and
 * statusText, set in the download and install callbacks, goes with later reports and decides the
 * remote flag. Disabled components are removed instead of loaded.
 */
package com.kwad.components.core.offline.plugin;

import app.codec.StringDecoder;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alvotec.text.util.TextDecoder;
import com.kwad.components.core.CoreConfig;
import com.kwad.components.core.offline.stats.PluginReporter;
import com.kwad.components.core.offline.stats.StageReporter;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.library.plugin.DexPlugin;
import com.kwad.library.solder.api.Solder;
import com.kwad.library.solder.lib.SolderManager;
import com.kwad.library.solder.lib.config.DownloadPolicy;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.PluginListener2;
import com.kwad.library.solder.lib.model.Plugin;
import com.kwad.library.solder.lib.model.PluginRequest;
import com.kwad.library.solder.lib.task.LoadTask;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.service.ServiceProvider;

/**
 * Subclasses supply the plugin identity, download location, loader class name and stats key
 * through the abstract getters, and receive the created component in onPluginReady.
 */
public abstract class PluginLoader<T extends IOfflineCompo<?>> {
    /**
     * Elapsed-realtime timestamp taken in init when enabled; it stays 0 otherwise, so getDuration
     * then returns the whole uptime.
     */
    private long startTime;
    /**
     * Stays empty until onDownloadEnd or onInstallEnd assigns it; later reports carry whatever
     * value was written last.
     */
    private String statusText = "";

    public abstract String getHostUrl();

    public abstract String getLoaderClassName();

    public abstract String getPluginHash();

    public abstract String getPluginId();

    public abstract String getPluginPath();

    public abstract String getPluginVersion();

    public abstract String getStatsKey();

    public abstract String getTag();

    public abstract boolean isEnabled();

    /**
     * Called with remote false in integrated mode; on the listener path remote is derived from
     * statusText. It runs inside instantiatePlugin's try block, so anything it throws is reported
     * as a 4005 error.
     */
    public abstract void onPluginReady(Context context, boolean remote, T pluginLoader);

    private void startLoad(Context context) {
        // The compo ships with the host, so it is loaded from our own class loader.
        if (CoreConfig.integratedMode) {
            Logger.d(getTag(), TextDecoder.decode(new byte[]{}, 230));
            // getClass() returns the concrete subclass, so the loader class is resolved through
            // the loader that loaded that subclass.
            instantiatePlugin(context, false, getClass().getClassLoader());
            return;
        }
        // Built before the listener is registered; a missing path, id, version or host URL is
        // reported, but loading still goes ahead with the policy as built.
        DownloadPolicy config = buildPluginConfig();
        Logger.d(getTag(), new StringBuilder(TextDecoder.decode(new byte[]{}, 129)).append(config).toString());
        Solder.loadPlugin(context, config, new PluginListener2() {
            // Set when the download ends and read in onLoadStart to time the gap until loading
            // begins; if onDownloadEnd did not run first, it is still 0 and the gap equals the
            // whole uptime.
            public long loadStart;

            // Each public callback casts the generic request to LoadTask (and the plugin to
            // DexPlugin) and forwards to a private overload, which calls the parent handler first
            // and then logs and reports.
            @Override
            public final void onStart(PluginRequest request) {
                onStart((LoadTask) request);
            }

            @Override
            public final void onLoadEnd(PluginRequest request, Plugin plugin) {
                onLoadEnd((LoadTask) request, (DexPlugin) plugin);
            }

            @Override
            public final void onLoadError(PluginRequest request, PluginError error) {
                onLoadError((LoadTask) request, error);
            }

            @Override
            public final void onInstallStart(PluginRequest request) {
                onInstallStart((LoadTask) request);
            }

            @Override
            public final void onInstallEnd(PluginRequest request) {
                onInstallEnd((LoadTask) request);
            }

            @Override
            public final void onLoadStart(PluginRequest request) {
                onLoadStart((LoadTask) request);
            }

            @Override
            public final void onDownloadEnd(PluginRequest request) {
                onDownloadEnd((LoadTask) request);
            }

            private void onStart(LoadTask task) {
                super.onStart(task);
                Logger.d(PluginLoader.this.getTag(), StringDecoder.decode(new byte[]{}, 80));
                PluginReporter.reportStart(PluginLoader.this.getStatsKey(), PluginLoader.this.elapsedOf(PluginLoader.this), PluginLoader.this.getStatusText(PluginLoader.this));
            }

            private void onLoadEnd(LoadTask task, DexPlugin plugin) {
                super.onLoadEnd(task, plugin);
                Logger.d(PluginLoader.this.getTag(), TextDecoder.decode(new byte[]{}, 118));
                PluginReporter.reportLoadEnd(PluginLoader.this.getStatsKey(), PluginLoader.this.elapsedOf(PluginLoader.this), PluginLoader.this.getStatusText(PluginLoader.this));
                // remote is false only when the current statusText equals the decoded constant, so
                // its value depends on whether onDownloadEnd or onInstallEnd wrote statusText
                // last. The loader class is resolved through the plugin's own class loader.
                PluginLoader.loadPluginWith(PluginLoader.this, context, !StringDecoder.decode(new byte[]{}, 217).equals(PluginLoader.this.getStatusText(PluginLoader.this)), plugin.getClassLoader());
            }

            private void onLoadError(LoadTask task, PluginError error) {
                super.onLoadError(task, error);
                // Only tasks in state 1 get the extra stage report; every error still goes through
                // reportError below, with the error message appended.
                if (task.getState() == 1) {
                    StageReporter.reportStageError(PluginLoader.this.getStatsKey(), PluginLoader.this.elapsedOf(PluginLoader.this), error.getCode(), PluginLoader.this.getStatusText(PluginLoader.this), error.getMessage());
                }
                PluginReporter.reportError(PluginLoader.this.getStatsKey(), PluginLoader.this.elapsedOf(PluginLoader.this), error.getCode(), new StringBuilder(StringDecoder.decode(new byte[]{}, 150)).append(error.getMessage()).toString(), PluginLoader.this.getStatusText(PluginLoader.this));
                Logger.d(PluginLoader.this.getTag(), new StringBuilder(StringDecoder.decode(new byte[]{}, 15)).append(error).toString());
            }

            private void onDownloadEnd(LoadTask task) {
                super.onDownloadEnd(task);
                this.loadStart = SystemClock.elapsedRealtime();
                // Upgrades and first downloads tag statusText differently, and reportDownloadEnd
                // below already sees the new value.
                PluginLoader.setStatusText(PluginLoader.this, task.isUpgrade() ? TextDecoder.decode(new byte[]{}, 0) : TextDecoder.decode(new byte[]{}, 62));
                Logger.d(PluginLoader.this.getTag(), StringDecoder.decode(new byte[]{}, 61));
                StageReporter.reportDownloadEnd(PluginLoader.this.getStatsKey(), PluginLoader.this.elapsedOf(PluginLoader.this), PluginLoader.this.getStatusText(PluginLoader.this));
            }

            private void onInstallStart(LoadTask task) {
                super.onInstallStart(task);
                Logger.d(PluginLoader.this.getTag(), TextDecoder.decode(new byte[]{}, 255));
                PluginReporter.reportInstallStart(PluginLoader.this.getStatsKey(), PluginLoader.this.elapsedOf(PluginLoader.this), PluginLoader.this.getStatusText(PluginLoader.this));
            }

            private void onInstallEnd(LoadTask task) {
                super.onInstallEnd(task);
                Logger.d(PluginLoader.this.getTag(), TextDecoder.decode(new byte[]{}, 89));
                // Overwrites the value set in onDownloadEnd, so when install ends later, the
                // load-end report and the remote decision see this value.
                PluginLoader.setStatusText(PluginLoader.this, TextDecoder.decode(new byte[]{}, 174));
                // Install end reports the version code from the task's manager config instead of
                // statusText.
                PluginReporter.reportInstallEnd(PluginLoader.this.getStatsKey(), PluginLoader.this.elapsedOf(PluginLoader.this), task.getManager().getConfig().getVersionCode());
            }

            private void onLoadStart(LoadTask task) {
                super.onLoadStart(task);
                Logger.d(PluginLoader.this.getTag(), TextDecoder.decode(new byte[]{}, 165));
                // Example: the download ended at 5,000 ms of elapsed time and loading starts at
                // 5,120 ms, so 120 ms is reported alongside the overall duration.
                long elapsedRealtime = SystemClock.elapsedRealtime() - this.loadStart;
                StageReporter.reportLoadStart(PluginLoader.this.getStatsKey(), PluginLoader.this.elapsedOf(PluginLoader.this), elapsedRealtime, PluginLoader.this.getStatusText(PluginLoader.this));
            }
        });
    }

    /**
     * These static accessors let the anonymous listener read the duration and read or write
     * statusText; setStatusText returns the value it stored.
     */
    public static long elapsedOf(PluginLoader pluginLoader) {
        return pluginLoader.getDuration();
    }

    public static String getStatusText(PluginLoader pluginLoader) {
        return pluginLoader.statusText;
    }

    public static String setStatusText(PluginLoader pluginLoader, String str) {
        pluginLoader.statusText = str;
        return str;
    }

    /**
     * Example: init at 10,000 ms and a report at 10,250 ms give 250.
     */
    private long getDuration() {
        return SystemClock.elapsedRealtime() - this.startTime;
    }

    private DownloadPolicy buildPluginConfig() {
        DownloadPolicy policy = new DownloadPolicy();
        policy.pluginId = getPluginId();
        policy.enable = true;
        policy.forceUpdate = false;
        // The host URL is passed through IdcManager before it is used as the download URL.
        policy.downloadUrl = IdcManager.getInstance().resolveUrl(getHostUrl());
        policy.version = getPluginVersion();
        policy.pluginPath = getPluginPath();
        policy.pluginHash = getPluginHash();
        policy.checkHash = true;
        // Reported with code 6001 and the current statusText; the policy is returned either way.
        if (TextUtils.isEmpty(getPluginPath()) || TextUtils.isEmpty(getPluginId()) || TextUtils.isEmpty(getPluginVersion()) || TextUtils.isEmpty(getHostUrl())) {
            PluginReporter.reportError(getStatsKey(), getDuration(), 6001, TextDecoder.decode(new byte[]{}, 122), this.statusText);
        }
        return policy;
    }

    private void reportLoadStart() {
        Logger.d(getTag(), new StringBuilder(TextDecoder.decode(new byte[]{}, 253)).append(getDuration()).toString());
        PluginReporter.reportInstantiate(getStatsKey(), getDuration());
    }

    /**
     * Reports code 5001 with the caller's integer appended to the message; the duration is
     * measured from init's startTime.
     */
    public final void reportErrorCode(int i) {
        Logger.d(getTag(), new StringBuilder(TextDecoder.decode(new byte[]{}, 50)).append(getDuration()).toString());
        PluginReporter.reportError(getStatsKey(), getDuration(), 5001, new StringBuilder(TextDecoder.decode(new byte[]{}, 153)).append(i).toString(), this.statusText);
    }

    /**
     * Any throwable on the enabled path, including one from building the policy or calling
     * loadPlugin, goes to reportSdkCaughtException instead of propagating.
     */
    public final void init(Context context) {
        try {
            if (isEnabled()) {
                // Must come before reportInit and startLoad so that every later duration is
                // measured from this point.
                this.startTime = SystemClock.elapsedRealtime();
                PluginReporter.reportInit(getStatsKey(), getDuration());
                Logger.d(getTag(), StringDecoder.decode(new byte[]{}, 155));
                startLoad(context);
                return;
            }
            // Removal failures, and the log call before them, are swallowed here, so they never
            // reach the outer exception report.
            try {
                Logger.d(getTag(), StringDecoder.decode(new byte[]{}, 28));
                Solder.removePlugin(context, getPluginId());
            } catch (Throwable unused) {
            }
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    /**
     * The version code comes from the SolderManager singleton's config, not from this loader's
     * getPluginVersion.
     */
    public final void reportVersion() {
        Logger.d(getTag(), new StringBuilder(TextDecoder.decode(new byte[]{}, 164)).append(getDuration()).toString());
        PluginReporter.reportVersion(getStatsKey(), getDuration(), SolderManager.getInstance().getConfig().getVersionCode());
    }

    /**
     * Static bridge that lets the listener call the private instantiatePlugin on the outer
     * instance.
     */
    public static void loadPluginWith(PluginLoader pluginLoader, Context context, boolean remote, ClassLoader classLoader) {
        pluginLoader.instantiatePlugin(context, remote, classLoader);
    }

    private void instantiatePlugin(Context context, boolean remote, ClassLoader classLoader) {
        reportLoadStart();
        String loaderClassName = getLoaderClassName();
        try {
            // The class needs an accessible no-argument constructor; the cast to T is unchecked,
            // so only the IOfflineCompo check happens here.
            IOfflineCompo compo = (IOfflineCompo) classLoader.loadClass(loaderClassName).newInstance();
            Logger.d(getTag(), new StringBuilder(StringDecoder.decode(new byte[]{}, 154)).append(compo.getClass().getName()).append(StringDecoder.decode(new byte[]{}, 223)).append(remote).append(TextDecoder.decode(new byte[]{}, 149)).append(classLoader).toString());
            onPluginReady(context, remote, (T) compo);
        } catch (Throwable throwable) {
            // Class lookup, construction, the cast and onPluginReady all fall into this report
            // with code 4005, and the loader class name is logged with the throwable.
            PluginReporter.reportError(getStatsKey(), getDuration(), 4005, StringDecoder.decode(new byte[]{}, 215), this.statusText);
            Logger.e(getTag(), new StringBuilder(TextDecoder.decode(new byte[]{}, 15)).append(loaderClassName).toString(), throwable);
        }
    }
}

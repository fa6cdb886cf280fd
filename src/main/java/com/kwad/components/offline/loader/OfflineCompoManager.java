/*
 * Loads the offline TK component as a plugin and, once the plugin is handed over, initializes it
 * and registers a TkComponent wrapper in ComponentCenter. It then sets the initialized flag,
 * notifies load listeners and reports load timing. initOfflineCompo stamps the static start time
 * before calling the inherited init, so the timings measured in initTkCompo count from that stamp.
 * A single shared instance holds the listener list and the flag. Listeners added after a
 * successful init get an immediate callback instead of waiting.
 */
package com.kwad.components.offline.loader;

import app.codec.strings.primary.StringDecoder;

import android.content.Context;
import android.os.SystemClock;

import com.alvotec.strings.secondary.SecondaryStringDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.api.tk.TkComponent;
import com.kwad.components.core.offline.api.tk.TkLoadListener;
import com.kwad.components.core.offline.plugin.PluginInitializer;
import com.kwad.components.core.offline.plugin.PluginLoader;
import com.kwad.components.core.request.TaskExecutor;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.tk.ITkOfflineCompo;
import com.kwad.components.offline.api.tk.TkLoggerReporter;
import com.kwad.components.offline.api.tk.model.report.TKDownloadMsg;
import com.kwad.library.solder.lib.SolderManager;
import com.kwad.sdk.SdkInitInfo;
import com.kwad.sdk.components.ComponentCenter;
import com.kwad.sdk.core.switches.SwitchManager;
import com.kwad.sdk.service.ServiceProvider;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OfflineCompoManager extends PluginLoader {
    /**
     * Copy-on-write lets notifyListeners iterate while addListener or removeListener run on other
     * threads, without a ConcurrentModificationException.
     */
    private final List<TkLoadListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Set to true only in the success callback; addListener reads it to decide whether to call
     * back immediately.
     */
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    /**
     * Written by initOfflineCompo and subtracted in initTkCompo; if initOfflineCompo never ran it
     * stays zero, and the difference becomes the whole elapsed realtime.
     */
    private static long initStartTime;

    // Lazily created singleton instance.
    public static final class SingletonHolder {
        /**
         * Built when the holder class is first initialized, which the JVM does once and under a
         * lock, so every caller gets the same instance.
         */
        private static final OfflineCompoManager instance = new OfflineCompoManager((byte) 0);

        public static OfflineCompoManager getInstance() {
            return instance;
        }
    }

    /* synthetic */ public OfflineCompoManager(byte b) {
        this();
    }

    /**
     * Static forwarders like this one let the anonymous InitCallBack reach this instance's
     * members.
     */
    public static AtomicBoolean getInitializedFlag(OfflineCompoManager offlineCompoManager) {
        return offlineCompoManager.initialized;
    }

    @InvokeBy(invokerClass = PluginInitializer.class, methodId = "initOC")
    public static void initOfflineCompo(Context context) {
        // Stamped before init so the offline load time covers the whole plugin load.
        initStartTime = SystemClock.elapsedRealtime();
        getInstance().init(context);
    }

    public static void callReportVersion(OfflineCompoManager offlineCompoManager) {
        offlineCompoManager.reportVersion();
    }

    public static OfflineCompoManager getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public final String getTag() {
        return SecondaryStringDecoder.decode(new byte[]{}, 238);
    }

    @Override
    public final boolean isEnabled() {
        return SwitchManager.isAllowed();
    }

    @Override
    public final String getStatsKey() {
        return StringDecoder.decode(new byte[]{}, 94);
    }

    @Override
    public final String getPluginId() {
        return StringDecoder.decode(new byte[]{}, 102);
    }

    @Override
    public final String getPluginVersion() {
        return StringDecoder.decode(new byte[]{}, 11);
    }

    @Override
    public final String getHostUrl() {
        return StringDecoder.decode(new byte[]{}, 210);
    }

    @Override
    public final String getPluginPath() {
        return SecondaryStringDecoder.decode(new byte[]{}, 58);
    }

    @Override
    public final String getPluginHash() {
        return SecondaryStringDecoder.decode(new byte[]{}, 2);
    }

    @Override
    public final String getLoaderClassName() {
        return SecondaryStringDecoder.decode(new byte[]{}, 191);
    }

    private OfflineCompoManager() {
    }

    @Override
    public final void onPluginReady(Context context, boolean z, IOfflineCompo iOfflineCompo) {
        // Assumes the plugin supplies an ITkOfflineCompo; any other type makes this cast throw
        // ClassCastException.
        initTkCompo(context, z, (ITkOfflineCompo) iOfflineCompo);
    }

    public final void removeListener(TkLoadListener listener) {
        if (listener == null) {
            return;
        }
        this.listeners.remove(listener);
    }

    public static void callReportErrorCode(OfflineCompoManager offlineCompoManager, int i) {
        offlineCompoManager.reportErrorCode(i);
    }

    /**
     * Each callback is guarded separately, so one throwing listener is reported and the remaining
     * listeners still run.
     */
    private void notifyListeners(int soSource, int offlineSource, long soLoadTime, long offlineLoadTime) {
        for (TkLoadListener listener : this.listeners) {
            try {
                listener.onTkLoaded(soSource, offlineSource, soLoadTime, offlineLoadTime);
            } catch (Throwable th) {
                ServiceProvider.reportSdkCaughtException(th);
            }
        }
    }

    public static void callNotifyListeners(OfflineCompoManager offlineCompoManager, int soSource, int offlineSource, long soLoadTime, long offlineLoadTime) {
        offlineCompoManager.notifyListeners(soSource, offlineSource, soLoadTime, offlineLoadTime);
    }

    private void initTkCompo(final Context context, final boolean offline, final ITkOfflineCompo compo) {
        // Marks the start of component init; the so-load time is measured from here.
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        // Time from initOfflineCompo up to plugin readiness, passed on as the offline load time.
        final long elapsedRealtime2 = SystemClock.elapsedRealtime() - initStartTime;
        compo.init(context, new RewardIconPresenter(), new InitCallBack() {
            @Override
            public final void onSuccess(boolean z) {
                try {
                    TkComponentImpl component = new TkComponentImpl(compo);
                    ComponentCenter.register(TkComponent.class, component);
                    getInitializedFlag(OfflineCompoManager.this).set(true);
                    // The TK offline source is 2 when the plugin arrived with the offline flag
                    // set, else 1. The so source is 2 when the callback reports true, else 1. For
                    // example, offline=true and z=false give offline source 2 and so source 1.
                    int offlineSourceTK = 1;
                    int offlineSourceSoTK = z ? 2 : 1;
                    if (offline)  {
                        offlineSourceTK = 2;
                    }
                    // The so-load time is read here and read again for the report below, so the
                    // two values can differ slightly.
                    callNotifyListeners(OfflineCompoManager.this, offlineSourceSoTK, offlineSourceTK, SystemClock.elapsedRealtime() - elapsedRealtime, elapsedRealtime2);
                    TkLoggerReporter.get().reportTKSOLoad(StringDecoder.decode(new byte[]{}, 182),
                            new TKDownloadMsg()
                                    .setDownloadState(3)
                                    .setOfflineLoadTime(elapsedRealtime2)
                                    .setSoLoadTime(SystemClock.elapsedRealtime() - elapsedRealtime)
                                    .setInitSdkTimeConsuming(SystemClock.elapsedRealtime() - SdkInitInfo.getInstance().getInitStartTime())
                                    .setThreadPoolCoreSize(SolderManager.getInstance().getConfig().getThreadPoolCoreSize())
                                    .setOfflineSource(offlineSourceTK)
                                    .setSoSource(offlineSourceSoTK)
                                    .toJson());
                    callReportVersion(OfflineCompoManager.this);
                    // Remaining post-load work runs on the shared executor rather than on the init
                    // callback's thread.
                    TaskExecutor.execute(new PostLoadTask(this, component));
                } catch (Throwable th) {
                    ServiceProvider.reportSdkCaughtException(th);
                }
            }

            @Override
            public final void onError(int i) {
                // On error only the code is reported; the flag stays false and listeners are not
                // called.
                callReportErrorCode(OfflineCompoManager.this, i);
            }
        });
    }

    public final void addListener(TkLoadListener listener) {
        if (listener == null) {
            return;
        }
        try {
            // A listener added after a successful init is called at once with both sources 1 and
            // zero times, because the real notification has already happened.
            if (this.initialized.get()) {
                listener.onTkLoaded(1, 1, 0L, 0L);
            }
            // Added even after the immediate callback, so it stays registered until removeListener
            // is called.
            this.listeners.add(listener);
        } catch (Throwable th) {
            ServiceProvider.reportSdkCaughtException(th);
        }
    }
}

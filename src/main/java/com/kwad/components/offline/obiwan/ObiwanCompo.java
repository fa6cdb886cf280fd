/*
 * Loads an offline plugin through PluginLoader and, once the plugin finishes its own init, wires
 * it into the SDK. The static initOC is the entry point: it calls the inherited init on the single
 * instance, and the onPluginReady override receives the loaded compo, casts it and starts its init
 * with an ObiwanInitConfig and a callback. On success the callback registers an ObiwanAdapter in
 * ComponentCenter, installs an ObiwanLogger on SdkLogger, reports the version, and subscribes to
 * config updates so the logger and adapter follow later changes. On error it reports the plugin's
 * error code instead.
 */
package com.kwad.components.offline.obiwan;

import app.codec.strings.decoder.primary.StringDecoder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.alvotec.text.decoder.TextDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.api.obiwan.ObiwanComponent;
import com.kwad.components.core.offline.loader.OfflineCompoInitInvoker;
import com.kwad.components.core.offline.plugin.PluginLoader;
import com.kwad.components.core.request.ConfigRequestManager;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.obiwan.IObiwanOfflineCompo;
import com.kwad.sdk.components.ComponentCenter;
import com.kwad.sdk.core.config.ConfigHosts;
import com.kwad.sdk.core.config.ConfigItemRegistry;
import com.kwad.sdk.core.log.SdkLogger;
import com.kwad.sdk.core.response.model.SdkConfigData;
import com.kwad.sdk.service.ServiceProvider;

public final class ObiwanCompo extends PluginLoader {

    /**
     * Holder idiom: INSTANCE is created when ObiwanHolder is first initialized, which happens on
     * the first getInstance call, and the JVM runs class initialization once, so only one
     * ObiwanCompo exists without explicit locking.
     */
    public static final class ObiwanHolder {
        private static final ObiwanCompo INSTANCE = new ObiwanCompo();

        public static ObiwanCompo getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Entry point named by the annotation for OfflineCompoInitInvoker; it forwards the context to
     * the inherited init of the single instance.
     */
    @InvokeBy(invokerClass = OfflineCompoInitInvoker.class, methodId = "initOC")
    public static void initOC(Context context) {
        getInstance().init(context);
    }

    private static ObiwanCompo getInstance() {
        return ObiwanHolder.getInstance();
    }

    /**
     * Private so the holder's INSTANCE is the only object of this class.
     */
    private ObiwanCompo() {}

    @Override
    public final void onPluginReady(Context context, boolean isFormAssets, IOfflineCompo offlineCompo) {
        // The cast requires the loaded compo to implement IObiwanOfflineCompo; any other type
        // throws ClassCastException here, before the plugin's init is called.
        initObiwan(context, (IObiwanOfflineCompo) offlineCompo);
    }

    private static void onInitSuccess(ObiwanCompo obiwanCompo) {
        obiwanCompo.reportVersion();
    }

    private static void onInitError(ObiwanCompo obiwanCompo, int errorCode) {
        obiwanCompo.reportErrorCode(errorCode);
    }

    private void initObiwan(Context context, final IObiwanOfflineCompo obiwanOfflineCompo) {
        obiwanOfflineCompo.init(context, new ObiwanInitConfig(), new InitCallBack() {
            @Override
            public final void onSuccess(boolean isFormAssets) {
                try {
                    // One adapter is shared by the component registration, the first logger and
                    // the config listener, so later config updates reach the same registered
                    // instance.
                    final ObiwanAdapter obiwanAdapter = new ObiwanAdapter(obiwanOfflineCompo);
                    ComponentCenter.register(ObiwanComponent.class, obiwanAdapter);
                    SdkLogger.setLogger(new ObiwanLogger(obiwanAdapter.getLog()));
                    // The version is reported only after registration and logger setup finish; if
                    // either throws, the catch below reports the exception and no config listener
                    // is added.
                    onInitSuccess(ObiwanCompo.this);
                    // Both callbacks route to updateConfigs, so a changed config and a refreshed
                    // config are handled the same way.
                    ConfigRequestManager.addConfigListener(new ConfigRequestManager.ConfigListener() {
                        @Override
                        public final void onConfigChanged(@NonNull SdkConfigData config) {
                            updateConfigs();
                        }

                        @Override
                        public final void onConfigRefreshed() {
                            updateConfigs();
                        }

                        // The logger stays attached only while obiwan is switched on
                        private void updateConfigs() {
                            // A new ObiwanLogger over the adapter's log is built on each update
                            // while the flag is on; passing null when it is off removes the
                            // logger.
                            SdkLogger.setLogger(ConfigHosts.getBooleanValue(ConfigItemRegistry.obiwanEnabled) ?
                                    new ObiwanLogger(obiwanAdapter.getLog()) : null);
                            // The adapter refreshes its own settings after the logger choice, on
                            // every config event whatever the flag's value.
                            obiwanAdapter.updateConfigs();
                        }
                    });
                } catch (Throwable e) {
                    // Catching Throwable keeps a failure in this setup from escaping into the
                    // plugin's callback; the exception is only reported.
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }

            @Override
            public final void onError(int code) {
                // On failure nothing is registered and the logger stays as it was; only the
                // plugin's error code is reported.
                onInitError(ObiwanCompo.this, code);
            }
        });
    }

    @Override
    public final String getTag() {
        // This getter and the identity getters below each return the result of a decoder call on a
        // byte array and an integer key.
        return TextDecoder.decode(new byte[]{}, 114);
    }

    @Override
    public final boolean isEnabled() {
        // The flag is read at each call, so a config update changes the answer without re-creating
        // this loader.
        return ConfigHosts.getBooleanValue(ConfigItemRegistry.obiwanEnabled);
    }

    @Override
    public final String getStatsKey() {
        return TextDecoder.decode(new byte[]{}, 80);
    }

    @Override
    public final String getPluginId() {
        return TextDecoder.decode(new byte[]{}, 98);
    }

    @Override
    public final String getPluginVersion() {
        return StringDecoder.decode(new byte[]{}, 56);
    }

    @Override
    public final String getHostUrl() {
        return StringDecoder.decode(new byte[]{}, 101);
    }

    @Override
    public final String getPluginPath() {
        return StringDecoder.decode(new byte[]{}, 45);
    }

    @Override
    public final String getPluginHash() {
        return TextDecoder.decode(new byte[]{}, 63);
    }

    @Override
    public final String getLoaderClassName() {
        return TextDecoder.decode(new byte[]{}, 176);
    }
}

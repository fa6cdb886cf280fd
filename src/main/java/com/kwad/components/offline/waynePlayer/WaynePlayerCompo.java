/*
 * Loads the player offline plugin through PluginLoader and registers it with the SDK once the
 * plugin has initialized. The static initOC calls the inherited init on the single instance; the
 * onPluginReady override casts the loaded compo and starts its init with a WaynePlayerInitConfig
 * and a callback. On success a WaynePlayerAdapter is registered in ComponentCenter and the version
 * is reported; on error the plugin's code is reported. isEnabled combines a minimum platform level
 * with an on/off flag, both read from config.
 */
package com.kwad.components.offline.waynePlayer;

import app.codec.strings.decoder.primary.StringDecoder;

import android.content.Context;
import android.os.Build;

import com.alvotec.text.decoder.TextDecoder;
import com.ksad.annotation.invoker.InvokeBy;
import com.kwad.components.core.offline.api.waynePlayer.WaynePlayerComponent;
import com.kwad.components.core.offline.loader.OfflineCompoInitInvoker;
import com.kwad.components.core.offline.plugin.PluginLoader;
import com.kwad.components.offline.api.IOfflineCompo;
import com.kwad.components.offline.api.InitCallBack;
import com.kwad.components.offline.api.adWaynePlayer.IAdWaynePlayerOfflineCompo;
import com.kwad.sdk.components.ComponentCenter;
import com.kwad.sdk.core.config.ConfigHosts;
import com.kwad.sdk.core.config.ConfigItemRegistry;
import com.kwad.sdk.service.ServiceProvider;

public final class WaynePlayerCompo extends PluginLoader {

    /**
     * Holder idiom: INSTANCE is built when WaynePlayerHolder is first initialized, and the JVM
     * runs that once, so there is a single instance without explicit locking.
     */
    public static final class WaynePlayerHolder {
        private static final WaynePlayerCompo INSTANCE = new WaynePlayerCompo();

        public static WaynePlayerCompo getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Entry point named by the annotation for OfflineCompoInitInvoker; it forwards the context to
     * the inherited init.
     */
    @InvokeBy(invokerClass = OfflineCompoInitInvoker.class, methodId = "initOC")
    public static void initOC(Context context) {
        getInstance().init(context);
    }

    private static WaynePlayerCompo getInstance() {
        return WaynePlayerHolder.getInstance();
    }

    private WaynePlayerCompo() {}

    @Override
    public final void onPluginReady(Context context, boolean isFormAssets, IOfflineCompo offlineCompo) {
        // The compo must implement IAdWaynePlayerOfflineCompo, otherwise the cast throws
        // ClassCastException and the player's init never runs.
        initPlayer(context, (IAdWaynePlayerOfflineCompo) offlineCompo);
    }

    private static void onInitSuccess(WaynePlayerCompo waynePlayerCompo) {
        waynePlayerCompo.reportVersion();
    }

    private static void onInitError(WaynePlayerCompo waynePlayerCompo, int errorCode) {
        waynePlayerCompo.reportErrorCode(errorCode);
    }

    private void initPlayer(Context context, final IAdWaynePlayerOfflineCompo waynePlayer) {
        waynePlayer.init(context, new WaynePlayerInitConfig(), new InitCallBack() {
            @Override
            public final void onSuccess(boolean isFormAssets) {
                try {
                    // Registration comes before the version report, so a throw while building or
                    // registering the adapter skips the report and is only passed to
                    // reportSdkCaughtException.
                    ComponentCenter.register(WaynePlayerComponent.class, new WaynePlayerAdapter(waynePlayer));
                    onInitSuccess(WaynePlayerCompo.this);
                } catch (Throwable e) {
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }

            @Override
            public final void onError(int code) {
                // On failure no adapter is registered; only the error code is reported.
                onInitError(WaynePlayerCompo.this, code);
            }
        });
    }

    @Override
    public final String getTag() {
        // This getter and the identity getters below each return the result of a decoder call on a
        // byte array and an integer key.
        return StringDecoder.decode(new byte[]{}, 23);
    }

    @Override
    public final boolean isEnabled() {
        // Enabled only from the configured minimum SDK level upwards
        return ConfigHosts.getIntValue(ConfigItemRegistry.waynePlayerMinSdk) <= Build.VERSION.SDK_INT &&
                ConfigHosts.getBooleanValue(ConfigItemRegistry.waynePlayerEnabled);
    }

    @Override
    public final String getStatsKey() {
        return StringDecoder.decode(new byte[]{}, 216);
    }

    @Override
    public final String getPluginId() {
        return TextDecoder.decode(new byte[]{}, 235);
    }

    @Override
    public final String getPluginVersion() {
        return TextDecoder.decode(new byte[]{}, 106);
    }

    @Override
    public final String getHostUrl() {
        return TextDecoder.decode(new byte[]{}, 231);
    }

    @Override
    public final String getPluginPath() {
        return StringDecoder.decode(new byte[]{}, 105);
    }

    @Override
    public final String getPluginHash() {
        return StringDecoder.decode(new byte[]{}, 102);
    }

    @Override
    public final String getLoaderClassName() {
        return StringDecoder.decode(new byte[]{}, 179);
    }
}

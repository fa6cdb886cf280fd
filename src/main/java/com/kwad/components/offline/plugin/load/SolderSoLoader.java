/*
 * Loads a native-library plugin through Solder once per process and reports the outcome to a
 * SoLoadListener. loadLibraries picks names and a sixteen-entry configuration map according to the
 * device ABI, reads the version of any already installed copy of the plugin, fills a
 * DownloadPolicy and hands it to Solder.loadPlugin. An anonymous SimplePluginListener forwards
 * Solder's load success or failure to the caller's listener. A static flag shared by all calls
 * makes each call after the first return at once.
 */
package com.kwad.components.offline.plugin.load;

import strings.runtime.codec.primary.decoder.PrimaryStringDecoder;

import android.content.Context;

import androidx.annotation.NonNull;

import com.kwad.components.offline.api.core.soloader.SoLoadListener;
import com.kwad.library.plugin.PluginLoader;
import com.kwad.library.solder.api.Solder;
import com.kwad.library.solder.lib.config.DownloadPolicy;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.ext.listener.SimplePluginListener;
import com.kwad.library.solder.lib.task.LoadTask;
import com.kwad.library.solder.lib.task.Plugin2;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.idc.IdcManager;
import com.kwad.sdk.utils.AbiUtil;
import com.kwad.sdk.utils.FormatUtils;
import com.strings.codec.secondary.SecondaryStringDecoder;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Static-only holder whose single entry point is loadLibraries; the key fields below are computed
 * once when the class initialises.
 */
public final class SolderSoLoader {

    /**
     * Set by the first loadLibraries call and never cleared, so once it is set each later call
     * returns without touching its listener, including after a failed load.
     */
    private static final AtomicBoolean loadStarted = new AtomicBoolean(false);

    /**
     * Map keys for soConfigs, each joined by FormatUtils.format from two decoded parts; both ABI
     * branches fill the same sixteen key fields, so only the values differ between devices.
     */
    private static final String keyFirst = FormatUtils.format(PrimaryStringDecoder.decode(new byte[]{}, 243),
            SecondaryStringDecoder.decode(new byte[]{}, 153));

    private static final String keySecond = FormatUtils.format(SecondaryStringDecoder.decode(new byte[]{}, 14),
            SecondaryStringDecoder.decode(new byte[]{}, 191));

    private static final String keyThird = FormatUtils.format(SecondaryStringDecoder.decode(new byte[]{}, 237),
            SecondaryStringDecoder.decode(new byte[]{}, 237));

    private static final String keyFourth = FormatUtils.format(SecondaryStringDecoder.decode(new byte[]{}, 172),
            PrimaryStringDecoder.decode(new byte[]{}, 226));

    private static final String keyFifth = FormatUtils.format(SecondaryStringDecoder.decode(new byte[]{}, 67),
            PrimaryStringDecoder.decode(new byte[]{}, 218));

    private static final String keySixth = FormatUtils.format(PrimaryStringDecoder.decode(new byte[]{}, 5),
            PrimaryStringDecoder.decode(new byte[]{}, 235));

    private static final String keySeventh = FormatUtils.format(PrimaryStringDecoder.decode(new byte[]{}, 249),
            PrimaryStringDecoder.decode(new byte[]{}, 196));

    private static final String keyEighth = FormatUtils.format(SecondaryStringDecoder.decode(new byte[]{}, 242),
            SecondaryStringDecoder.decode(new byte[]{}, 10));

    private static final String keyNinth = FormatUtils.format(PrimaryStringDecoder.decode(new byte[]{}, 70),
            PrimaryStringDecoder.decode(new byte[]{}, 167));

    private static final String keyTenth = FormatUtils.format(SecondaryStringDecoder.decode(new byte[]{}, 186),
            SecondaryStringDecoder.decode(new byte[]{}, 41));

    private static final String keyEleventh = FormatUtils.format(SecondaryStringDecoder.decode(new byte[]{}, 71),
            PrimaryStringDecoder.decode(new byte[]{}, 15));

    private static final String keyTwelfth = FormatUtils.format(SecondaryStringDecoder.decode(new byte[]{}, 16),
            PrimaryStringDecoder.decode(new byte[]{}, 246));

    private static final String keyThirteenth = FormatUtils.format(PrimaryStringDecoder.decode(new byte[]{}, 189),
            PrimaryStringDecoder.decode(new byte[]{}, 12));

    private static final String keyFourteenth = FormatUtils.format(PrimaryStringDecoder.decode(new byte[]{}, 159),
            PrimaryStringDecoder.decode(new byte[]{}, 145));

    private static final String keyFifteenth = FormatUtils.format(SecondaryStringDecoder.decode(new byte[]{}, 189),
            PrimaryStringDecoder.decode(new byte[]{}, 252));

    private static final String keySixteenth = FormatUtils.format(PrimaryStringDecoder.decode(new byte[]{}, 150),
            SecondaryStringDecoder.decode(new byte[]{}, 124));

    /**
     * Builds the plugin's download policy and starts the Solder load; soLoadListener hears
     * onLoaded or onFailed only from the call that set the flag, and the Context serves ABI
     * detection, the installed-plugin lookup and the load itself.
     */
    public static void loadLibraries(final Context context, @NonNull final SoLoadListener soLoadListener) {
        // Only the first call starts loading.
        if (loadStarted.get()) {
            return;
        }
        // Set before any other work, so an exception thrown later in this method still leaves the
        // flag set and blocks any retry.
        loadStarted.set(true);
        // Receives sixteen entries whose values depend on the ABI branch taken below, then becomes
        // downloadPolicy.soConfigs.
        final HashMap<String, String> configMap = new HashMap<>();
        // These three are final and assigned in each branch, so the compiler checks that neither
        // branch leaves one unset.
        final String main_package_name;
        final String offline_plugin_name;
        final String c_package_name;
        // Entries differ between 64-bit and 32-bit ARM.
        if (AbiUtil.isArm64(context)) {
            c_package_name = PrimaryStringDecoder.decode(new byte[]{}, 224);
            offline_plugin_name = PrimaryStringDecoder.decode(new byte[]{}, 179);
            main_package_name = SecondaryStringDecoder.decode(new byte[]{}, 26);
            configMap.put(keySecond, PrimaryStringDecoder.decode(new byte[]{}, 195));
            configMap.put(keyThird, PrimaryStringDecoder.decode(new byte[]{}, 27));
            configMap.put(keyFourth, SecondaryStringDecoder.decode(new byte[]{}, 127));
            configMap.put(keyFirst, PrimaryStringDecoder.decode(new byte[]{}, 124));
            configMap.put(keyFifth, PrimaryStringDecoder.decode(new byte[]{}, 86));
            configMap.put(keySixth, SecondaryStringDecoder.decode(new byte[]{}, 74));
            configMap.put(keySeventh, PrimaryStringDecoder.decode(new byte[]{}, 173));
            configMap.put(keyEighth, PrimaryStringDecoder.decode(new byte[]{}, 18));
            configMap.put(keyNinth, SecondaryStringDecoder.decode(new byte[]{}, 109));
            configMap.put(keyTenth, PrimaryStringDecoder.decode(new byte[]{}, 60));
            configMap.put(keyEleventh, PrimaryStringDecoder.decode(new byte[]{}, 137));
            configMap.put(keyTwelfth, SecondaryStringDecoder.decode(new byte[]{}, 9));
            configMap.put(keyThirteenth, PrimaryStringDecoder.decode(new byte[]{}, 140));
            configMap.put(keyFourteenth, SecondaryStringDecoder.decode(new byte[]{}, 86));
            configMap.put(keyFifteenth, SecondaryStringDecoder.decode(new byte[]{}, 173));
            configMap.put(keySixteenth, PrimaryStringDecoder.decode(new byte[]{}, 123));
        } else {
            c_package_name = PrimaryStringDecoder.decode(new byte[]{}, 234);
            offline_plugin_name = PrimaryStringDecoder.decode(new byte[]{}, 224);
            main_package_name = PrimaryStringDecoder.decode(new byte[]{}, 238);
            configMap.put(keySecond, PrimaryStringDecoder.decode(new byte[]{}, 219));
            configMap.put(keyThird, SecondaryStringDecoder.decode(new byte[]{}, 228));
            configMap.put(keyFourth, PrimaryStringDecoder.decode(new byte[]{}, 87));
            configMap.put(keyFirst, PrimaryStringDecoder.decode(new byte[]{}, 210));
            configMap.put(keyFifth, PrimaryStringDecoder.decode(new byte[]{}, 162));
            configMap.put(keySixth, SecondaryStringDecoder.decode(new byte[]{}, 48));
            configMap.put(keySeventh, PrimaryStringDecoder.decode(new byte[]{}, 105));
            configMap.put(keyEighth, PrimaryStringDecoder.decode(new byte[]{}, 185));
            configMap.put(keyNinth, SecondaryStringDecoder.decode(new byte[]{}, 36));
            configMap.put(keyTenth, PrimaryStringDecoder.decode(new byte[]{}, 159));
            configMap.put(keyEleventh, PrimaryStringDecoder.decode(new byte[]{}, 0));
            configMap.put(keyTwelfth, SecondaryStringDecoder.decode(new byte[]{}, 184));
            configMap.put(keyThirteenth, SecondaryStringDecoder.decode(new byte[]{}, 113));
            configMap.put(keyFourteenth, PrimaryStringDecoder.decode(new byte[]{}, 167));
            configMap.put(keyFifteenth, SecondaryStringDecoder.decode(new byte[]{}, 230));
            configMap.put(keySixteenth, PrimaryStringDecoder.decode(new byte[]{}, 83));
        }
        // Collects everything Solder needs for this load; its fields are filled in the steps that
        // follow.
        final DownloadPolicy downloadPolicy = new DownloadPolicy();
        // Looks up an already installed copy of the plugin so its version can be sent along with
        // the policy.
        PluginLoader loader = Solder.getInstalledPlugin(context, SecondaryStringDecoder.decode(new byte[]{}, 41));
        Logger2.d(PrimaryStringDecoder.decode(new byte[]{}, 254), PrimaryStringDecoder.decode(new byte[]{}, 17) + loader);
        // instanceof is false for null, so when no copy is installed installedVersion keeps
        // whatever value DownloadPolicy gives it.
        if (loader instanceof PluginLoader) {
            downloadPolicy.installedVersion = loader.getVersion();
        }
        // The ABI-specific package name is passed through IdcManager's convertUrl and the result
        // is used as the download address.
        downloadPolicy.downloadUrl = IdcManager.getInstance().convertUrl(c_package_name);
        // enable and isSoPlugin are set to true, while pluginName, packageName and soConfigs come
        // from the branch above; version is one fixed decoded value shared by both ABIs.
        downloadPolicy.enable = true;
        downloadPolicy.pluginName = offline_plugin_name;
        downloadPolicy.version = PrimaryStringDecoder.decode(new byte[]{}, 86);
        downloadPolicy.soConfigs = configMap;
        downloadPolicy.packageName = main_package_name;
        downloadPolicy.isSoPlugin = true;
        // Hands the finished policy to Solder; this listener is the only path by which the result
        // reaches soLoadListener, and callbacks not overridden keep SimplePluginListener's
        // behaviour.
        Solder.loadPlugin(context, downloadPolicy, new SimplePluginListener() {
            @Override
            public final void onPostLoad(LoadTask loadTask, Plugin2 plugin) {
                // A successful load maps to onLoaded, which takes no arguments, so the loaded
                // plugin object is not passed on.
                notifyLoaded();
            }

            @Override
            public final void onFail(LoadTask loadTask, PluginError pluginError) {
                // Every Solder failure reaching this callback is reported to the caller through
                // notifyFailed.
                notifyFailed(pluginError);
            }

            private void notifyFailed(PluginError pluginError) {
                // The error's code is passed alongside the error itself, so a caller can branch on
                // the code without inspecting the PluginError.
                soLoadListener.onFailed(pluginError.getCode(), pluginError);
            }

            private void notifyLoaded() {
                // Kept in a separate helper so both outcomes reach soLoadListener through one
                // small method each.
                soLoadListener.onLoaded();
            }
        });
    }
}

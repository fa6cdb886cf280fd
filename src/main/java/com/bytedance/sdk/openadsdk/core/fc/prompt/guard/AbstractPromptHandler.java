/*
 * Gates a prompt behind a subclass check: `showIfAllowed` wraps `checkCondition` with null,
 * enabled and connectivity checks, and records a shown prompt in `PluginInstaller`'s static flags.
 * `shouldPrompt` separately decides, from the ad's configured mode, the current network type and
 * the package size, whether a prompt is wanted. The context, ad model and enabled flag must be set
 * first, which `DownloadPromptController.initHandler` does.
 */
package com.bytedance.sdk.openadsdk.core.fc.prompt.guard;

import app.text.codec.util.decoder.StringDecoder;

import android.content.Context;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ShowUtils;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig2;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AppDownloadInfo;

public abstract class AbstractPromptHandler {
    public Context context;
    public AdModel adModel;
    public boolean enabled = true;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setAdModel(AdModel adModel) {
        this.adModel = adModel;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Read by `DownloadPromptController.buildBaseJson` for its event payloads; it defaults to 0.
     */
    public int networkType;

    public int getNetworkType() {
        return networkType;
    }


    /**
     * Returns true with no check when the ad model or context is missing, and false when disabled.
     * Otherwise it returns the subclass result. The message shown at network type 0 does not stop
     * the check, and any error while showing it is swallowed.
     */
    public boolean showIfAllowed() {
        if (adModel == null || context == null) {
            return true;
        }
        if (!enabled) {
            return false;
        }
        if (LogUtils.getNetworkType(context) == 0) {
            try {
                ShowUtils.show(context, ContextUtils.resolve(context, StringDecoder.decode(new byte[]{}, 187)), 0);
            } catch (Throwable t) {}
        }
        boolean allowed = checkCondition();
        // Both static flags are set only when the check passes and are not cleared here.
        if (allowed) {
            PluginInstaller.promptShown = true;
            PluginInstaller.promptActive = true;
        }
        return allowed;
    }

    /**
     * The mode from `AdConfig2.getInterval` picks the rule: 3 always prompts, 0 never does, 2
     * prompts unless the network type is 4, and -1 prompts unless the config matches the network.
     * Any other mode also needs the package to be larger than the cache size limit.
     */
    public boolean shouldPrompt() {
        int netType = LogUtils.getNetworkType(context);
        if (adModel == null) {
            return false;
        }
        int mobile = AdConfig2.getInterval(adModel);
        switch (mobile) {
            case 2:
                if (netType == 4) {
                    return false;
                }
                break;
            case 3:
                return true;
            case 0:
                return false;
            case -1:
                if (AdSdkManager.getConfig().isNetworkMatched(netType)) {
                    return false;
                }
                break;
            default:
                if (AdSdkManager.getConfig().isNetworkMatched(netType)) {
                    return false;
                }
                AppDownloadInfo info = adModel.getAppDownloadInfo();
                // falls back to 100 MB when the size is unknown
                long size = info != null && info.getSize() > 0 ? info.getSize() : 100 * (1024 * 1024);
                long limitBytes = AdConfig2.getCacheSize(adModel);
                if (size <= limitBytes) {
                    return false;
                }
        }
        return true;
    }

    public abstract boolean checkCondition();
}

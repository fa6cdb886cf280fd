/*
 * Runs once to read a web view's user agent, clean it with AdUtils.sanitize, keep it in AdUtils
 * and save it to the settings store. An exception at any step is swallowed, which leaves later
 * steps undone.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import app.codec.runtime.text.util.StringDecoder;

import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache3.SettingsStore;

public final class UserAgentTask implements Runnable {

    @Override
    public void run() {
        try {
            SSWebView webView = new SSWebView(SdkContext.getContext());
            AdUtils.setUserAgent(AdUtils.sanitize(webView.getUserAgentString()));
            // The value stored is the one read back from AdUtils, so the settings store holds the
            // sanitized user agent.
            SettingsStore.getInstance().putString(StringDecoder.decode(new byte[]{}, 110), AdUtils.getUserAgent());
        } catch (Exception ignored) {
        }

    }

}

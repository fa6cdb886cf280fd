/*
 * Opens an ad's link URL as an external activity, then reports the outcome. Callers set a tag with
 * setUrl and call open. The launch runs 50 ms later on a shared handler, and the tag goes with
 * every report it sends.
 */
package com.bytedance.sdk.openadsdk.core.live.deeplink;

import text.codec.runtime.strings.impl.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.IntentUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.AdRuntimeState;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.StatsReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.alvotec.strings.impl.TextDecoder;

import java.util.HashMap;

public class DeepLinkOpener {
    /**
     * Tag passed to every report from open; it starts as an empty string, not null.
     */
    private String url = "";

    /**
     * The inner Runnable calls this with DeepLinkOpener.this, so the tag is read when the task
     * runs, not when open is called.
     */
    public static String getUrl(DeepLinkOpener DeepLinkOpener) {
        return DeepLinkOpener.url;
    }

    public DeepLinkOpener setUrl(String url) {
        this.url = url;
        return this;
    }

    public void open(Context context, AdModel model) {
        // Without a model, link info or a non-empty link URL, nothing is scheduled and nothing is
        // reported.
        if (model != null && model.getLinkInfo() != null) {
            if (TextUtils.isEmpty(model.getLinkInfo().getUrl())) {
                return;
            }
            // The launch and its reports run 50 ms later on the handler from AdRuntimeState, off
            // the caller's stack.
            AdRuntimeState.getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        Intent intent = new Intent(TextDecoder.decode(new byte[]{}, 105));
                        intent.setData(Uri.parse(model.getLinkInfo().getUrl()));
                        // Needed because context may not be an Activity, and Android refuses such
                        // starts without a new task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The boolean result picks which of two event labels the branch below
                        // sends.
                        boolean open = IntentUtils.startActivity(context, intent, null, TextUtils.equals(StringDecoder.decode(new byte[]{}, 11), TextDecoder.decode(new byte[]{}, 142)));
                        if (open) {
                            AdEventReporter.reportError(model, getUrl(DeepLinkOpener.this), TextDecoder.decode(new byte[]{}, 126), null);
                        } else {
                            AdEventReporter.reportError(model, getUrl(DeepLinkOpener.this), TextDecoder.decode(new byte[]{}, 251), null);
                        }
                        HashMap<String, Object> extraParams = new HashMap<String, Object>();
                        extraParams.put(TextDecoder.decode(new byte[]{}, 7), TextDecoder.decode(new byte[]{}, 209));
                        AdEventReporter.putCommonParams(model, getUrl(DeepLinkOpener.this), TextDecoder.decode(new byte[]{}, 106), extraParams);
                        StatsReporter.getInstance().reportAsync(model, getUrl(DeepLinkOpener.this), false);
                    } catch (Throwable e) {
                        LogUtils2.logError(e);
                    }
                }
            }, 50);
        }
    }

}

/*
 * Opens the landing page's deep link through an implicit intent and reports events around the
 * attempt, extending BaseClick for the model, tag, context and click state. openDeepLink returns
 * true only when the activity start completes without throwing. On an empty link or a thrown error
 * it reports failure, then sends a fallback event gated by the shared clickState and flags, and
 * returns false. isAppAd selects which event names are sent at each step.
 */
package com.bytedance.sdk.openadsdk.core.fc.click;

import app.codec.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.ActivityStarter;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.StatsReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdLinkInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.alvotec.strings.text.TextDecoder;

import java.util.HashMap;
import java.util.Map;

public class DeepLinkClick extends BaseClick {

    public DeepLinkClick(Context context, AdModel adModel, String tag, boolean isAppAd) {
        super(context, adModel, tag, isAppAd);
    }

    @Override
    public boolean openDeepLink() {
        // Without landing page info, nothing is reported and the method returns false.
        if (this.adModel.getLandingPageInfo() != null) {
            String deepLink = this.adModel.getLandingPageInfo().getDeepLinkUrl();
            if (!TextUtils.isEmpty(deepLink)) {
                // The static param key on AdLinkInfo is cleared before each new launch attempt.
                AdLinkInfo.setParamKey(null);
                Uri deepLinkUri = Uri.parse(deepLink);
                Intent deepLinkIntent = new Intent(TextDecoder.decode(new byte[]{}, 250));
                deepLinkIntent.setData(deepLinkUri);
                AdUtils.addIntentFlags(deepLinkIntent);
                if (this.isAppAd) {
                    // This event is sent before the launch, so it is recorded for app ads even if
                    // the launch later throws.
                    AdEventReporter.sendEventMap(this.adModel, this.tag, StringDecoder.decode(new byte[]{}, 71), buildEventExtra(deepLink));
                }
                try {
                    Context currentContext = getContext();
                    // Starting an activity from a non-Activity context needs the new-task flag,
                    // 268435456 (Intent.FLAG_ACTIVITY_NEW_TASK).
                    if (!(currentContext instanceof Activity)) {
                        deepLinkIntent.addFlags(268435456);
                    }
                    // Common params are added only when isEventHandled says this tag and model
                    // have not handled the event yet, which avoids duplicate reports.
                    if (!isEventHandled(this.tag, TextDecoder.decode(new byte[]{}, 124), this.adModel)) {
                        Map<String, Object> clickExt = new HashMap<>();
                        clickExt.put(StringDecoder.decode(new byte[]{}, 24), TextDecoder.decode(new byte[]{}, 177));
                        AdEventReporter.putCommonParams(this.adModel, this.tag, TextDecoder.decode(new byte[]{}, 149), clickExt);
                    }
                    AdUtils.tryOpenDeepLink(this.isAppAd, this.adModel, this.tag);
                    ActivityStarter.startActivity(currentContext, deepLinkIntent, TextUtils.equals(StringDecoder.decode(new byte[]{}, 244), TextDecoder.decode(new byte[]{}, 137)));
                    // Stats are reported only after startActivity has returned without throwing.
                    StatsReporter.getInstance().reportAsync(this.adModel, this.tag, this.isAppAd);
                    if (this.isAppAd) {
                        AdEventReporter.sendBlankEvent(this.adModel, this.tag, TextDecoder.decode(new byte[]{}, 159));
                        AdEventReporter.reportError(this.adModel, this.tag, StringDecoder.decode(new byte[]{}, 2), null);
                    } else {
                        AdEventReporter.reportError(this.adModel, this.tag, StringDecoder.decode(new byte[]{}, 150), null);
                    }
                    return true;
                } catch (Throwable th) {
                    AdEventReporter.sendBlankEvent(this.adModel, this.tag, StringDecoder.decode(new byte[]{}, 235));
                    if (this.isAppAd) {
                        AdEventReporter.sendBlankEvent(this.adModel, this.tag, StringDecoder.decode(new byte[]{}, 92));
                        reportFailure(this.adModel, this.tag, TextDecoder.decode(new byte[]{}, 185), th);
                    } else {
                        reportFailure(this.adModel, this.tag, StringDecoder.decode(new byte[]{}, 117), th);
                    }
                }
            }
            // Reached when the link is empty or the launch threw; states 3 and 4 skip the
            // fallback. It fires once per instance unless forceFallback is set: the first pass
            // reports and sets fallbackReported, and a later pass with forceFallback false is
            // skipped.
            if (!(this.clickState.get() == 4 || this.clickState.get() == 3)) {
                if (!this.fallbackReported || this.forceFallback.get()) {
                    this.fallbackReported = true;
                    if (!isEventHandled(this.tag, TextDecoder.decode(new byte[]{}, 227), this.adModel)) {
                        AdEventReporter.putCommonParams(this.adModel, this.tag, StringDecoder.decode(new byte[]{}, 179), null);
                    }
                }
            }
        }
        // False tells the caller the deep link was not opened.
        return false;
    }
}

/*
 * Receives click, creative-click and show events for one registered feed ad and passes them back
 * to the app's request and tracking code. NativeAdBinder creates it with itself and the list of
 * click views, so every handler reaches the AdRequest through binder.loadCallback.request and the
 * reporting object through binder.adData. Both click handlers follow the same steps: tag the first
 * click view, report one of two event pairs through the action handler depending on whether it is
 * valid, then release the handler. The show handler records the impression, may set a download
 * flag, and asks the global monitor, when one exists, whether to report the show.
 */
package ad.express;

import android.view.View;

import app.assets.Logger2;
import app.strings.StringPool;
import sdk.analytics.tracker.AdMonitor;
import app.ads.sdk.common.global.AdGlobalConfig;

import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.text.codec.StringDecoder;
import app.ads.config.AdRequest;

import java.util.List;

public class AdInteractionCallback implements TTNativeAd.AdInteractionListener {
    public final NativeAdBinder binder;
    /**
     * Same list that NativeAdBinder gave the SDK as click views; only its first element is read
     * here, and the click handlers call size() on it without a null check, so it must not be null.
     */
    public final List views;

    public AdInteractionCallback(NativeAdBinder binder0, List list) {
        binder = binder0;
        views = list;
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringPool.decode(new byte[]{}, 1) + binder.loadCallback.request.getAdType() + StringPool.decode(new byte[]{}, 89));

        // An empty list skips tagging, and a null first element is skipped too.
        if (views.size() != 0) {
            View fv = (View) views.get(0);
            if (fv != null) {
                fv.setTag(StringPool.decode(new byte[]{}, 252));
            }
        }

        // Without an action handler nothing is reported; only a log line is written.
        if (binder.adData.getActionHandler() != null) {
            if (binder.adData.getActionHandler().isValid()) {

                binder.adData.getActionHandler().report(StringDecoder.decode(new byte[]{}, 149), StringPool.decode(new byte[]{}, 39));

                Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringPool.decode(new byte[]{}, 252));

            } else {
                binder.adData.getActionHandler().report(StringDecoder.decode(new byte[]{}, 244), StringDecoder.decode(new byte[]{}, 222));
                Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringPool.decode(new byte[]{}, 237));
            }

            // Release follows whichever report was sent, so the valid and invalid outcomes end the
            // same way.
            binder.adData.getActionHandler().release();

        } else {
            Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 107));
        }
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {

        // Repeats onAdClicked step for step, differing only in the tag value, the reported event
        // pairs and the log texts.
        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 80) + binder.loadCallback.request.getAdType() + StringPool.decode(new byte[]{}, 99));

        if (views.size() != 0) {
            View va = (View) views.get(0);
            if (va != null) {
                va.setTag(StringPool.decode(new byte[]{}, 30));
            }
        }

        if (binder.adData.getActionHandler() != null) {
            if (binder.adData.getActionHandler().isValid()) {
                binder.adData.getActionHandler().report(StringDecoder.decode(new byte[]{}, 247), StringPool.decode(new byte[]{}, 206));

                Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringPool.decode(new byte[]{}, 116));

            } else {
                binder.adData.getActionHandler().report(StringDecoder.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 250));
                Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 140));
            }
            binder.adData.getActionHandler().release();

        } else {

            Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 173));

        }

    }

    @Override
    public void onAdShow(TTNativeAd ad) {

        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringPool.decode(new byte[]{}, 22) + binder.loadCallback.request.getAdType() + StringDecoder.decode(new byte[]{}, 91));

        // The download flag is set only when getType() is non-null and the lower-cased getAdType()
        // contains a fixed marker.
        if (binder.loadCallback.request.getType() != null && binder.loadCallback.request.getAdType().toLowerCase().contains(StringDecoder.decode(new byte[]{}, 215))) {
            binder.loadCallback.request.setDownloadFlag();
        }

        // The show is recorded and sent to tracking before any monitor check, so it is counted
        // even when the monitor later refuses.
        binder.loadCallback.request.recordShow();
        Inspent.tjShowEvent(binder.loadCallback.request);
        if (views != null && views.size() > 0) {
            Logger2.logDebugMessage(HeadlineAdAdapter.TAG, views.get(0) + StringDecoder.decode(new byte[]{}, 137) + (AdGlobalConfig.monitor != null));
        }
        // Show result is false when there is no global monitor and true when the monitor allows
        // this ad id and style; when the monitor refuses, setShowResult is not called at all.
        if (AdGlobalConfig.monitor != null) {
            AdMonitor monitor = AdGlobalConfig.monitor;
            AdRequest request = binder.loadCallback.request;
            if (monitor.isAllowed(request.getAdId(), request.getStyle(), false, false, false)) {
                Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringPool.decode(new byte[]{}, 171));
                // reportShow needs a view, so with no click views the monitor report is skipped
                // but the result is still set to true.
                if (views.size() > 0) {
                    AdGlobalConfig.monitor.reportShow((View) views.get(0), binder.loadCallback.request.getRequestId(), request.getAdId(), request.getAdType());
                }

                binder.loadCallback.request.setShowResult(true);
            }
        } else {
            binder.loadCallback.request.setShowResult(false);
        }
    }
}

/*
 * Handles the result of an express splash ad load for one AdRequest. Errors are logged and
 * reported. On success the request is marked loaded, a tracking event is sent, and an optional
 * extra is copied from the ad. The first ad becomes the bidding candidate: a registered callback
 * notifies a win, or on a loss reports a price to the ad and drops the request from the
 * controller's expressAds cache.
 */
package ad.express;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ads.headline.HeadlineAdAdapter;
import com.support.text.codec.StringDecoder;
import ad.box.util.RemoteConfigManager;
import app.ads.config.AdRequest;
import app.assets.AdLogUtil;
import app.util3.AppUtils;

import java.util.List;

public class SplashAdLoadListener implements TTAdNative.NativeExpressAdListener {
	public final AdViewCache adController;
	public final AdRequest splashAd;

	public SplashAdLoadListener(AdViewCache controller, AdRequest ad) {
		adController = controller;
		splashAd = ad;
	}

	@Override
	public void onError(int code, String message) {
		// Builds a log line from the code and message, then reports the error with the code turned
		// into a string.
		StringBuilder builder = new StringBuilder();
		AppUtils.appendDecodedIntVoid(new byte[]{}, 176, builder, code);
		AdLogUtil.Logger2.logDebugMessage(HeadlineAdAdapter.TAG, builder.append(StringDecoder.decode(new byte[]{}, 173)).append(message).toString());
		splashAd.reportError("" + (code), (message));
	}

	@Override
	public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
		// Marked loaded before the list is checked, so an empty result still counts as loaded and
		// is then reported as an error below.
		splashAd.markLoaded();

		// Only the first ad is used. It is null for an empty list, so the tracking below still
		// runs.
		TTNativeExpressAd ad = ads.isEmpty() ? null : ads.get(0);
		if (this.splashAd.isBidding()) {
			// In bidding mode the tracked value comes from the ad's media extras; string
			// concatenation turns a missing value into "null".
			Inspent.tjEvent(this.splashAd, (ad == null || ad.getMediaExtraInfo() == null ? null : ad.getMediaExtraInfo().get((app.codec.StringDecoder.decode(new byte[]{}, 13)))) + "");
		} else {
			Inspent.tjEvent(this.splashAd, this.splashAd.getAdId() + "");
		}

		if (ad != null && ad.getMediaExtraInfo() != null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get((app.codec.StringDecoder.decode(new byte[]{}, 40))))) {
			this.splashAd.setExtra((app.codec.StringDecoder.decode(new byte[]{}, 173)), (String) ad.getMediaExtraInfo().get((app.codec.StringDecoder.decode(new byte[]{}, 55))));
		}

		if ((ads.size()) == 0) {
			splashAd.reportError("", ((app.codec.StringDecoder.decode(new byte[]{}, 6))));
			return;
		}
		final TTNativeExpressAd winAd = ads.get(0);
		// Registered before the price check, so the callback exists even when the request is
		// reported as an error below.
		this.splashAd.registerCallback(new AdRequest.AdRequestCallback() {
			@Override
			public void onWin() {
				AdLogUtil.Logger2.logDebugChecked(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 196));
				splashAd.notifyWin();
			}

			@Override
			public void onFail() {
				AdLogUtil.Logger2.logDebugChecked(HeadlineAdAdapter.TAG, (app.codec.StringDecoder.decode(new byte[]{}, 41)));
				// The loss price comes from RemoteConfigManager.randomUpperRange applied to an
				// Integer read from the media extras.
				winAd.loss((double) RemoteConfigManager.randomUpperRange((Integer) winAd.getMediaExtraInfo().get((StringDecoder.decode(new byte[]{}, 21)))), (app.codec.StringDecoder.decode(new byte[]{}, 140)), null);
				adController.expressAds.remove(splashAd.getAdKey());
			}
		});
		if (winAd.getMediaExtraInfo() == null || winAd.getMediaExtraInfo().get((StringDecoder.decode(new byte[]{}, 206))) == null) {
			splashAd.reportError("", ((StringDecoder.decode(new byte[]{}, 251))));
			return;
		}
		// Reached only after the null check above passes. The price is read as an Integer, then a
		// second tracking event is sent with the ad id.
		this.splashAd.setPrice((Integer) winAd.getMediaExtraInfo().get((StringDecoder.decode(new byte[]{}, 36))));
		Inspent.tjEvent(this.splashAd, this.splashAd.getAdId() + "");
	}
}

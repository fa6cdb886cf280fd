/*
 * Starts a single-ad feed load through the ad SDK for an AdRequest and hands the result to a
 * FeedLoadCallback. Before loading it may set a prime rit and a load sequence on the slot, driven
 * by a JSON property in the request's extras. Its fields are state shared across loads: codeId and
 * loadCount persist between calls, and feedAds holds loaded ads by request id for
 * FeedLoadCallback, NativeAdBinder and FeedAdCloseListener.
 */
package ad.express;

import android.text.TextUtils;
import android.util.SparseArray;

import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.ads.common.util.helper.ScreenInfo;
import app.assets.IntPair;
import app.assets.Logger2;
import app.strings.StringPool;

import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.text.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdLoader extends BaseAd {

    /**
     * Set from the first request that enables the prime option and reused as the prime rit for
     * every later load, even when later requests carry other code ids.
     */
    public String codeId;
    public int loadCount;
    /**
     * Loaded ads keyed by request id: filled on load, read when a bidding ad is registered, and
     * cleared on close.
     */
    public SparseArray<TTFeedAd> feedAds = new SparseArray<>();
    public int maxCount;

    public void loadFeedAd(AdRequest request) {
        IntPair pair = ScreenInfo.getScreenSize(AdManager.getInstance().getApplication());
        maxCount = pair.getFirst();
        int second = pair.getSecond();
        // keep the smaller of the two values
        if (maxCount > second) {
            maxCount = second;
        }

        // Preloads exactly one ad with deep links allowed; FeedLoadCallback reads only the first
        // ad returned.
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(request.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setAdLoadType(TTAdLoadType.PRELOAD);

        String clientBiddingProperty = request.getAdExtra(StringDecoder.decode(new byte[]{}, 9));
        if (!TextUtils.isEmpty(clientBiddingProperty)) {
            try {
                JSONObject propertyObject = new JSONObject(clientBiddingProperty);
                // getInt throws when the prime code is missing or not numeric; that lands in the
                // outer catch, and the ad loads without a prime rit.
                int primeCode = propertyObject.getInt(StringDecoder.decode(new byte[]{}, 224));

                int loadTime = 0;
                try {
                    // A missing load interval leaves loadTime at 0, which applies the prime rit on
                    // every load.
                    loadTime = propertyObject.getInt(StringPool.decode(new byte[]{}, 49));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // With loadTime 3, the first two bidding loads only raise loadCount; the third
                // reaches 3, applies the prime rit and resets loadCount to 0. Non-bidding loads,
                // or loadTime 0, short-circuit before the increment, so they apply it without
                // counting.
                if (primeCode == 1) {
                    if (codeId == null) {
                        codeId = request.getCodeId();
                    }

                    // the prime rit is only applied once every loadTime bidding requests
                    if (loadTime == 0 || !request.isBidding() || (loadCount = loadCount + 1) >= loadTime) {
                        if (request.isBidding()) {
                            Logger2.logDebugMessage(HeadlineAdAdapter.TAG, request.getAdTag() + StringDecoder.decode(new byte[]{}, 125) + loadTime);
                        }

                        adSlotBuilder.setPrimeRit(codeId);
                        // The load-sequence extra must be a decimal integer string; otherwise
                        // Integer.valueOf throws NumberFormatException, which the surrounding
                        // catch does not handle because it only catches JSONException.
                        adSlotBuilder.setAdloadSeq(Integer.valueOf(request.getAdExtra(StringDecoder.decode(new byte[]{}, 30))));
                        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 22) +
                                codeId +
                                StringDecoder.decode(new byte[]{}, 32)
                                + request.getAdExtra(StringPool.decode(new byte[]{}, 114)));

                        // Reset so the next interval starts counting from zero.
                        loadCount = 0;
                    }

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        AdSlot adSlot = adSlotBuilder.build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(AdManager.getInstance().getApplication());
        // A new callback per load ties the result to this request and to this loader's shared map.
        ttAdNative.loadFeedAd(adSlot, new FeedLoadCallback(this, request));
    }

}

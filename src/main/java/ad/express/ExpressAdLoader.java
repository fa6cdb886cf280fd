/*
 * Builds an express-ad slot from an AdRequest and starts an asynchronous native express load,
 * whose results go to a NativeLoadListener. The loader keeps state across calls. loadedAds holds
 * loaded ads by request key for the listener classes to use. primeRit records the first code id
 * seen while the JSON parameter enables the feature. loadAttempts counts bidding loads between
 * prime-slot requests. These counters carry over only when loadAd is called repeatedly on the same
 * instance.
 */
package ad.express;

import android.text.TextUtils;
import android.util.SparseArray;

import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.shared.text.codec.StringDecoder;

import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import ad.box.util.ScreenWidthHelper;
import app.assets.Logger2;
import app.assets.IntPair;
import app.ads.common.util.helper.ScreenInfo;
import app.strings.codec.table.impl.TableDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressAdLoader extends BaseAd {
    /**
     * Filled by NativeLoadListener; read or cleared by BiddingCallback, CloseListener and
     * ViewRegister, all keyed by request key.
     */
    public SparseArray<TTNativeExpressAd> loadedAds = new SparseArray<>();

    /**
     * Captured once from the first qualifying request and never reset here, so later requests with
     * other code ids reuse it.
     */
    public String primeRit;

    public int loadAttempts;

    public int screenShortSide;

    public void loadAd(AdRequest adRequest) {
        IntPair screenSize = ScreenInfo.getScreenSize(AdManager.getInstance().getApplication());
        // Keeps the smaller screen dimension: 1080x2340 and 2340x1080 both give 1080.
        screenShortSide = screenSize.getFirst();
        int screenHeight = screenSize.getSecond();
        int width = screenShortSide;
        if (width > screenHeight) {
            screenShortSide = screenHeight;
        }


        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adRequest.getCodeId())
                .setSupportDeepLink(true)
                .setAdLoadType(com.bytedance.sdk.openadsdk.TTAdLoadType.PRELOAD)
                .setAdCount(1);
        // If the JSON parameter is absent or empty, all prime-slot logic is skipped. If it fails
        // to parse or lacks the first key, the outer catch logs the error and the slot is built
        // without a prime rit.
        String paramOrDefault= adRequest.getParam(TableDecoder.decode(new byte[]{}, 53));
        if (!TextUtils.isEmpty(paramOrDefault)) {
            try {
                JSONObject jSONObject = new JSONObject(paramOrDefault);
                int open = jSONObject.getInt(TableDecoder.decode(new byte[]{}, 11));
                int supplierCount = 0;
                // The second key is optional. When it is missing, supplierCount stays 0, which
                // sends every request down the prime-slot branch.
                try {
                    supplierCount = jSONObject.getInt(TableDecoder.decode(new byte[]{}, 212));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (open == 1) {
                    if (primeRit == null) {
                        primeRit = adRequest.getCodeId();
                    }
                    // Bidding loads are counted until the limit is reached; then the prime slot is requested
                    int attempts = loadAttempts;
                    // With supplierCount 3, bidding calls store loadAttempts as 1, then 2. The
                    // third call computes 3, which is not below 3, so it sets the prime slot and
                    // resets the counter to 0. Non-bidding requests always take the prime branch.
                    if (supplierCount != 0 && adRequest.isBidding() && (attempts = attempts + 1) < supplierCount) {
                        loadAttempts = attempts;
                    } else {
                        if (adRequest.isBidding()) {
                            Logger2.logDebugMessage(HeadlineAdAdapter.TAG, adRequest.getAdName() + StringDecoder.decode(new byte[]{}, 70) + supplierCount);
                        }
                        builder.setPrimeRit(primeRit);
                        // This parameter must hold a decimal integer. Otherwise Integer.valueOf
                        // throws NumberFormatException, which the JSONException handler does not
                        // catch.
                        builder.setAdloadSeq(Integer.valueOf(adRequest.getParam(TableDecoder.decode(new byte[]{}, 58))));
                        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, TableDecoder.decode(new byte[]{}, 178) + primeRit + TableDecoder.decode(new byte[]{}, 60) + adRequest.getParam(TableDecoder.decode(new byte[]{}, 101)));
                        loadAttempts = 0;
                    }
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        // The extra must be present and numeric. A value of 0 falls back to the screen width, and
        // the height is passed as 0.
        int acceptedWidth = Integer.valueOf(adRequest.getExtras().get(TableDecoder.decode(new byte[]{}, 39)));
        builder.setExpressViewAcceptedSize(acceptedWidth == 0 ? ScreenWidthHelper.getScreenWidth() : acceptedWidth, 0.0F);
        AdSlot build = builder.build();
        TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(AdManager.getInstance().getApplication());
        // Each load gets its own listener bound to this loader and request, which is how results
        // find the shared ad map.
        createAdNative.loadNativeExpressAd(build, new NativeLoadListener(this, adRequest));
    }
}

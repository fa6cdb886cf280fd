/*
 * Builds a full-screen video ad request from an AdRequest and passes it to the SDK, with a
 * FullScreenLoadListener that later stores cached ads in this loader's adCache. The accepted image
 * size comes from the application's screen size. When the request's extra JSON sets the prime mode
 * to 1, the first code id seen becomes placementId and is attached with a load sequence. Bidding
 * requests only get these settings once loadRetryCount reaches the configured retry limit, and the
 * counter then resets. Fields persist between calls, so the counter and placementId only take
 * effect when the same loader instance is reused.
 */
package ad.express;

import android.text.TextUtils;
import android.util.SparseArray;

import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.ads.common.util.helper.ScreenInfo;
import app.assets.IntPair;
import app.assets.Logger2;
import app.codec.bytes.ByteStringDecoder;
import app.activity.tracker.ActivityTracker;
import com.ads.headline.HeadlineAdAdapter;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.strings.codec.core.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全屏广告加载
 */
public class FullScreenAdLoader extends BaseAd {

    /**
     * Filled by the listener once an ad is cached, keyed by request id; a later ad with the same
     * id replaces the earlier one.
     */
    public SparseArray<TTFullScreenVideoAd> adCache = new SparseArray<>();

    public int adWidth;
    public int adHeight;
    public String placementId;
    /**
     * Counts bidding loads that skipped the prime settings; reset to 0 whenever they are attached.
     */
    public int loadRetryCount;

    @Override
    public void loadAd(final AdRequest request) {


        ActivityTracker.getInstance().getCurrentActivity();
        // Screen size is read from the Application context and used below as the accepted image
        // size.
        IntPair windowSize = ScreenInfo.getScreenSize(AdManager.getInstance().getApplication());
        adWidth = windowSize.getFirst();
        adHeight = windowSize.getSecond();

        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, ByteStringDecoder.decode(new byte[]{}, 123) + request.getRequestId());

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(request.getCodeId())
                .setSupportDeepLink(true)
                .setAdCount(1) // 请求广告数量
                .setImageAcceptedSize(adWidth, adHeight) // 期望图片的大小
                .setExpressViewAcceptedSize(500.0F, 500.0F) // 期望模板广告view的size
                .setUserID(ByteStringDecoder.decode(new byte[]{}, 154)) // 用户id
                .setMediaExtra(ByteStringDecoder.decode(new byte[]{}, 3)) // 附加参数
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .setOrientation(2); // 表示请求的模板广告的屏幕方向
        // 从请求的扩展参数中读取 JSON 配置
        String extraJson = request.getExtra(ByteStringDecoder.decode(new byte[]{}, 218));
        if (!TextUtils.isEmpty(extraJson)) {
            try {
                JSONObject jsonObject = new JSONObject(extraJson);
                // getInt throws JSONException if the key is missing or not numeric; the outer
                // catch then skips all prime handling, but the ad still loads.
                int primeRitMode = jsonObject.getInt(StringDecoder.decode(new byte[]{}, 124));
                int maxRetries = 0;
                try {
                    // A missing retry limit leaves maxRetries at 0, which attaches the prime
                    // settings at once.
                    maxRetries = jsonObject.getInt(ByteStringDecoder.decode(new byte[]{}, 189));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (primeRitMode == 1) {
                    if (placementId == null) {
                        placementId = request.getCodeId();
                    }
                    // Non-bidding requests always attach. With maxRetries 3 and bidding, counts 0
                    // and 1 only increment, because 1 and 2 are below 3; at count 2, 3 >= 3
                    // attaches and resets, so settings go out on every third bidding load.
                    if (maxRetries == 0 || !request.isBidding() || loadRetryCount + 1 >= maxRetries) {

                        if (request.isBidding()) {
                            Logger2.logDebugMessage(HeadlineAdAdapter.TAG, request.getAdName() + StringDecoder.decode(new byte[]{}, 205) + maxRetries);
                        }

                        builder.setPrimeRit(placementId);
                        // The request must carry a numeric load-sequence extra here; otherwise
                        // Integer.valueOf throws NumberFormatException, which the JSONException
                        // handler does not catch, so loadAd exits before the SDK call.
                        builder.setAdloadSeq(Integer.valueOf(request.getExtra(ByteStringDecoder.decode(new byte[]{}, 181))));
                        Logger2.logDebugMessage(HeadlineAdAdapter.TAG,
                                ByteStringDecoder.decode(new byte[]{}, 254) + placementId + StringDecoder.decode(new byte[]{}, 182)
                                        + request.getExtra(StringDecoder.decode(new byte[]{}, 213)));
                        loadRetryCount = 0;
                    } else {
                        loadRetryCount = loadRetryCount + 1;
                    }


                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        AdSlot adSlot = builder.build();
        // The listener receives this loader, so cached results land in this instance's adCache.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(AdManager.getInstance().getApplication());
        adNative.loadFullScreenVideoAd(adSlot, new FullScreenLoadListener(this, request));
    }

}

/*
 * Loads rewarded video ads through the TTAdSdk native loader and passes each stage back to the
 * AdRequest that asked for it. loadRewardVideo builds an AdSlot from the request, the screen size,
 * the orientation and optional concurrent-bidding data. It then registers a listener whose
 * callbacks report load, cache, show, click and reward events to the request. Loaded ads are kept
 * in adCache by request id, so a later bidding loss can look up the ad's price and report it. The
 * screen size, primeRit and the retry counter live on the instance and carry over between calls,
 * so results depend on earlier calls to the same loader.
 */
package ad.express;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ads.headline.HeadlineAdAdapter;
import com.cytezo.DeviceInfo;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.Inspent;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.util.text.codec.StringDecoder;

import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.assets.IntPair;
import app.assets.Logger2;
import app.ads.common.util.helper.ScreenInfo;
import app.config3.NoticeDialog;
import ad.box.util.RemoteConfigManager;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoLoader extends BaseAd{
    public boolean hasPreloaded = false;
    public int imageWidth,imageHeight;
    /**
     * Loaded ads keyed by request id; entries are added in onRewardVideoAdLoad and removed only by
     * a bidding loss in onFail.
     */
    public final SparseArray<TTRewardVideoAd> adCache = new SparseArray<TTRewardVideoAd>();
    /**
     * Code id of the first request seen with request type 1; once set, it is reused as the prime
     * rit for every later bid request on this loader.
     */
    public String primeRit;
    /**
     * Count of consecutive retry calls since the last bid call; it is reset to 0 whenever a bid
     * call sets the prime rit.
     */
    public int retryCount;
    /**
     * Number of loadRewardVideo calls; only the value 1 triggers the screen-size capture and the
     * delayed reload.
     */
    public int initCount = 0;

    /**
     * Must run on a thread with a Looper, because the first call creates a Handler bound to the
     * calling thread; that first call returns at once, and the real load happens on the delayed
     * second call.
     */
    public void loadRewardVideo(final AdRequest request) {
        //首次调用先获取窗口尺寸，延迟2秒后再加载
        initCount++;
        if (initCount == 1) {
            IntPair intPair = ScreenInfo.getScreenSize(AdManager.getShared().getApplication());
            imageWidth = intPair.getFirst();
            imageHeight = intPair.getSecond();
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The re-entry sees initCount 2, so it skips this block and builds the slot
                    // with the sizes just stored.
                    loadRewardVideo(request);
                }
            }, 2000);
            return;
        }

        // Vertical is the default; only an orientation value of 0 from NoticeDialog switches to
        // horizontal.
        int orientation = TTAdConstant.VERTICAL;
        if (NoticeDialog.getInstance().getOrientation() == 0) {
            orientation = TTAdConstant.HORIZONTAL;
        }

        // The media extra carries the placement id and source name as JSON; a JSONException only
        // drops the remaining key, and the slot is still built with whatever was put.
        JSONObject extObj = new JSONObject();
        String firstKey = StringDecoder.decode(new byte[]{},0x90);
        try {
            extObj.put(firstKey, request.getPlacementId());
            String secondKey = app.codec.StringDecoder.decode(new byte[]{}, 0x8E);
            extObj.put(secondKey, request.getSourceName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{},0x1C) + extObj.toString());

        //激励视频广告位
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(request.getCodeId())
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500) //期望模板广告view的size,单位dp
                .setImageAcceptedSize(imageWidth,imageHeight)
                .setUserID(DeviceInfo.getOrCreateId2())
                .setMediaExtra(extObj.toString())
                .setOrientation(orientation)
                .setAdLoadType(TTAdLoadType.PRELOAD);//推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略

        //concurrent bidding需要
        String mCsjConcurrentBiddingData = request.getExtra(app.codec.StringDecoder.decode(new byte[]{}, 0xC7));

        // Without concurrent bidding data, the slot is sent as a plain preload with no prime rit
        // or load sequence.
        if (!TextUtils.isEmpty(mCsjConcurrentBiddingData)) {
            try {
                JSONObject mCsjConcurrentBiddingDataJson = new JSONObject(mCsjConcurrentBiddingData);
                // The request type is required: if it is missing, getInt throws and the outer
                // catch skips all prime-rit handling.
                int requestType = mCsjConcurrentBiddingDataJson.getInt(app.codec.StringDecoder.decode(new byte[]{},0x0F));

                // The retry count is optional and stays 0 when absent, which sends a type-1
                // request straight to the bid branch.
                int retryNum = 0;
                try {
                    retryNum = mCsjConcurrentBiddingDataJson.getInt(StringDecoder.decode(new byte[]{},  0x07));
                } catch (JSONException e){
                    e.printStackTrace();
                }

                if(requestType == 1){
                    if(primeRit == null){
                        primeRit = request.getCodeId();
                    }
                    // Example with retryNum 3 on a bidding request: the first call raises
                    // retryCount to 1 (0+1<3) and the second raises it to 2 (1+1<3). The third
                    // call fails 2+1<3 and falls to the bid branch. Retry calls leave the builder
                    // without a prime rit.
                    if (retryNum != 0 && request.isBidding() && retryCount + 1 < retryNum) {//retry
                        retryCount++;
                    } else { //bid请求
                        if(request.isBidding()){
                            Logger2.logDebugMessage(HeadlineAdAdapter.TAG, request.getSourceName() + StringDecoder.decode(new byte[]{},0xFB) + retryNum);
                        }
                        // The load sequence is parsed as an integer from a request extra and
                        // attached together with the stored prime rit.
                        builder.setPrimeRit(primeRit).setAdloadSeq(Integer.valueOf(request.getExtra(StringDecoder.decode(new byte[]{}, 0x6F))));
                        Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{},0x1B) + primeRit + app.codec.StringDecoder.decode(new byte[]{},0xEE) + request.getExtra(app.codec.StringDecoder.decode(new byte[]{},0xD0)));
                        // Resetting here starts the next retry cycle from zero.
                        retryCount = 0;
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        AdSlot mAdSlot = builder.build();
        // A new native loader is created on each call from the application context.
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(AdManager.getShared().getApplication());
        mTTAdNative.loadRewardVideoAd(mAdSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Logger2.logDebug(HeadlineAdAdapter.TAG, app.codec.StringDecoder.decode(new byte[]{},0x9B) + message);
                // The numeric SDK error code is forwarded as a string along with the message.
                request.onLoadFailed(String.valueOf(code),message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                Logger2.logDebugMessage(HeadlineAdAdapter.TAG, app.codec.StringDecoder.decode(new byte[]{},0x89) + request.getRequestId());

                // Copies one value from the ad's media extra info into the request extras only
                // when that value is a non-empty string.
                if (ad.getMediaExtraInfo()!=null && !TextUtils.isEmpty((String) ad.getMediaExtraInfo().get(app.codec.StringDecoder.decode(new byte[]{},0x2B)))) {
                    String impressionData = (String) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 0xC6));
                    request.putExtra(app.codec.StringDecoder.decode(new byte[]{},0xB7), impressionData);
                }
                request.onLoaded();
                if (request.isBidding()) {
                    // Bidding requests report a value read from the ad's media extra info,
                    // converted to text, which becomes "null" when the info or the value is
                    // absent; other requests report their own report value.
                    Inspent.tjEvent(request, (ad.getMediaExtraInfo() == null ? null : ad.getMediaExtraInfo().get(app.codec.StringDecoder.decode(new byte[]{},0xDD))) + "");
                } else {//非bid请求
                    Inspent.tjEvent(request, request.getReportValue() + "");
                }
                // Stored before the listeners are attached, so onFail can find the ad by request
                // id.
                adCache.put(request.getRequestId(), ad);
                // Show and click go to the request; either video completion or a positive reward
                // verification alone marks the request rewarded.
                ad.setRewardPlayAgainInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Logger2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{},0xA5));
                        request.onAdShown();
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger2.logDebug(HeadlineAdAdapter.TAG, app.codec.StringDecoder.decode(new byte[]{},0x6D));
                        request.onAdClicked();
                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {
                        Logger2.logDebug(HeadlineAdAdapter.TAG, app.codec.StringDecoder.decode(new byte[]{},0x82));
                        request.setRewarded(true);
                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        Logger2.logDebug(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{},0x4B));
                        if (rewardVerify) {
                            request.setRewarded(true);
                        }
                    }

                    @Override
                    public void onSkippedVideo() {

                    }

                    @Override
                    public void onRewardArrived(boolean b, int rewardType, Bundle extraInfo) {

                    }
                });
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(final TTRewardVideoAd ad) {
                Logger2.logDebugMessage(HeadlineAdAdapter.TAG,StringDecoder.decode(new byte[]{},  0x66) );
                if (request.isBidding()) { //bidding请求
                    // The callback is registered before the price check, so it is in place even
                    // when the load is failed below.
                    request.setBiddingCallback(new AdRequest.AdRequestCallback() {
                        @Override
                        public void onWin() {
                            request.onAdReady();
                        }

                        @Override
                        public void onFail() {
                            //如果竞价失败type为loss，则需要调用该方法
                            if (adCache.get(request.getRequestId()) != null) {
                                final Integer price = (Integer) adCache.get(request.getRequestId()).getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 0xD4));
                                ((TTRewardVideoAd) adCache.get(request.getRequestId())).loss((double) RemoteConfigManager.randomUpperRange(price), app.codec.StringDecoder.decode(new byte[]{}, 0xC4), null);
                            }
                            // Removal runs whether or not an ad was found, so a repeated onFail
                            // finds nothing and reports no second loss.
                            adCache.remove(request.getRequestId());
                        }
                    });
                    // A bidding ad with no price in its media extra info cannot take part, so the
                    // load is reported as failed and no bid price is set.
                    if (ad.getMediaExtraInfo()==null || ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 0xD5))==null) {
                        request.onLoadFailed("",app.codec.StringDecoder.decode(new byte[]{},0xBB));
                        return;
                    }
                    // The price is cast to Integer and becomes the request's bid price; readiness
                    // then waits for onWin.
                    request.setBidPrice((Integer) ad.getMediaExtraInfo().get(StringDecoder.decode(new byte[]{}, 0x48)));
                } else { //非bidding请求
                    // Non-bidding ads are ready as soon as the video is cached.
                    request.onAdReady();

                }
            }
        });

    }
}

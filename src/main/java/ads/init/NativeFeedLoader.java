/*
 * Turns a Baidu native feed response into a NativeAdData for one AdRequest slot. onNativeLoad
 * takes the first response and records its price. It then stores the response in the holder's
 * nativeResponses under the slot's ad key and builds text, images, an optional video view and an
 * optional shake layout into the ad data. Bidding slots get a request callback and a bid price, so
 * showing waits for onWin; other slots show at once. The register-view listener runs when the host
 * binds views: it removes the stored response, records the show and reports a winning price, then
 * routes exposure and click events back to the slot.
 */
package ads.init;

import app.assets.Logger2;
import app.ads.nativead2.ViewBinder;
import app.ads.nativead2.NativeAdHandle;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.baidu.mobads.sdk.internal.Inspent;
import com.prirofen.BaiduAdapter;
import com.mykj.mjqlzs.R;
import com.common.text.codec.StringDecoder;

import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.ads.nativead2.NativeAdData;
import app.assets.BitmapUtils;
import ad.box.util.RemoteConfigManager;
import app.ads.core.config.AdManager;
import app.util3.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class NativeFeedLoader implements BaiduNativeManager.FeedAdListener {

    /**
     * Holds the loaded response under the slot's ad key until registerAd removes it; the same
     * collection is handed to reportBiddingFailure.
     */
    public final NativeAdHolder holder;
    /**
     * Slot this loader serves; every result, failure and event below is reported back to it.
     */
    public final AdRequest adSlot;

    public NativeFeedLoader(NativeAdHolder holder, AdRequest adSlot) {
        this.holder = holder;
        this.adSlot = adSlot;
    }

    @Override
    public void onNativeLoad(final List<NativeResponse> nativeResponses) {
        // The timeout is cancelled before the empty check, so a null or empty list stops the timer
        // and returns without any reportFail.
        adSlot.cancelTimeout();
        if (nativeResponses == null || nativeResponses.size() <= 0 || nativeResponses.get(0) == null) {
            return;
        }
        // Only the first response is used; further entries in the list are ignored.
        final NativeResponse nrAd = nativeResponses.get(0);
        // Bidding slots record the response's own ECPM level, or only log when it is empty; other
        // slots record the slot's configured price as a string.
        if (adSlot.isBidding()) {
            if (TextUtils.isEmpty(nrAd.getECPMLevel())) {
                Logger2.logDebug(BaiduAdapter.TAG, ads.support.text.codec.impl.StringDecoder.decode(new byte[]{}, 101));
            } else {
                Inspent.tjEvent(adSlot, nrAd.getECPMLevel());
            }
        } else {
            Inspent.tjEvent(adSlot, adSlot.getPrice() + "");
        }

        // Stored before the ad data is built, so the response is already in the holder even if no
        // media view results and reportFail is called later.
        holder.nativeResponses.put(adSlot.getAdKey(), nrAd);

        final NativeAdData adData = new NativeAdData(AdManager.getShared().getApplication(), adSlot);
        adData.setDesc(nrAd.getDesc());
        adData.setTitle(nrAd.getTitle());
        adData.setIconUrl(nrAd.getIconUrl());
        // Asks for an 80 by 80 shake view; null means the shake wrapper below is skipped, which
        // the following log records.
        final View shakeView = nrAd.renderShakeView(80,80,new ShakeViewListener());
        Logger2.logDebugMessage(BaiduAdapter.TAG,ads.support.text.codec.impl.StringDecoder.decode(new byte[]{}, 21)+ (shakeView == null));
        // The Baidu logo drawable is scaled to 30 by 30 for the ad's logo bitmap.
        adData.setLogoBitmap(BitmapUtils.scaleBitmap(BitmapFactory.decodeResource(AdManager.getShared().getApplication().getResources(), R.drawable.baidu_logo),30, 30));

        final ArrayList<String> images = new ArrayList<>();
        // A single image URL counts only when longer than five characters, and it sets its own
        // render type.
        if (nrAd.getImageUrl() != null && nrAd.getImageUrl().length() > 5) {
             Logger2.logDebugMessage(BaiduAdapter.TAG, ads.support.text.codec.impl.StringDecoder.decode(new byte[]{}, 101));
            images.add(nrAd.getImageUrl());
            adData.setRenderType(ads.support.text.codec.impl.StringDecoder.decode(new byte[]{}, 112));
        }
        // Multi-picture URLs replace the single image entirely, with the render type chosen by
        // whether exactly one URL is present. Example: a main image plus three multi-pic URLs
        // leaves only the three multi-pic URLs.
        if (nrAd.getMultiPicUrls() != null && nrAd.getMultiPicUrls().size() > 0) {
            images.clear();
            for (String multiPicUrl : nrAd.getMultiPicUrls()) {
                images.add(multiPicUrl);
            }
            Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 141));
            adData.setRenderType(nrAd.getMultiPicUrls().size() == 1 ? ads.support.text.codec.impl.StringDecoder.decode(new byte[]{}, 198) : StringDecoder.decode(new byte[]{}, 164));
        }
        // The list may be empty when neither source gave a usable URL.
        adData.addImageList(images);

        // A video URL adds an XNativeView as the media view, and its render type overrides any
        // image type set above.
        if (!TextUtils.isEmpty(nrAd.getVideoUrl())) {
            Logger2.logDebugMessage(BaiduAdapter.TAG,ads.support.text.codec.impl.StringDecoder.decode(new byte[]{}, 23) +this.adSlot.getSoundState());
            XNativeView nativeView = new XNativeView(AdManager.getShared().getApplication());
            nativeView.setNativeItem(nrAd);
            nativeView.render();

            // Sound is on only when the slot's sound state equals one specific constant; any other
            // value mutes. A null sound state would throw here.
            if (this.adSlot.getSoundState().equals(StringDecoder.decode(new byte[]{}, 60))) {
                nativeView.setVideoMute(false);
            } else {
                nativeView.setVideoMute(true);
            }
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            adData.setMediaView(nativeView);
            adData.setRenderType(ads.support.text.codec.impl.StringDecoder.decode(new byte[]{}, 30));

            // Re-renders on attach and pauses on detach, so playback follows the view's window
            // attachment.
            nativeView.addOnAttachStateChangeListener(new VideoAttachListener(nativeView));
            nativeView.setNativeVideoListener(new NativeVideoListener());
        }

        // With a shake view, the media is wrapped in an inflated layout: the existing media or a
        // fallback image goes into one container, and the shake view goes into another.
        if (shakeView != null) {
            View baseView = LayoutInflater.from(AdManager.getShared().getCurrentActivity()).inflate(R.layout.qzn, null);
            RelativeLayout shakeLayout = (RelativeLayout) baseView.findViewById(R.id.g6g);
            View linearLayout = baseView.findViewById(R.id.yyx);
            // 3*80 gives a 240 by 240 size, centered in its parent.
            RelativeLayout.LayoutParams relativeParamsRule = AppUtils.createRelativeParamsRule(3*80, 3*80, RelativeLayout.CENTER_IN_PARENT);
            //create top view
            View imageView = adData.getMediaView();
            // Without a video view, one image is chosen at random from the list, or the main image
            // URL is used when the list is empty. Example: with three images, nextInt(3) returns
            // 0, 1 or 2.
            if (imageView == null) {//if all view is null ,get one image for show
                String url = null;
                List<String> imageList0 = adData.getImageList();
                if(imageList0!=null && !imageList0.isEmpty()){
                    Random random = new Random();
                    int randomIndex = random.nextInt(imageList0.size());
                    Logger2.logDebugMessage(BaiduAdapter.TAG,ads.support.text.codec.impl.StringDecoder.decode(new byte[]{}, 210) + imageList0.size()+ StringDecoder.decode(new byte[]{}, 52) +randomIndex);
                    url = imageList0.get(randomIndex);
                }else{
                    url = adData.getMainImageUrl();
                }
                AdImageView adImageView = new AdImageView(AdManager.getShared().getApplication());
                adImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                adImageView.setImageUrl(url);
                imageView=adImageView;
            }

            shakeLayout.addView(imageView);
            ((RelativeLayout) linearLayout).addView(shakeView, relativeParamsRule);
            // The wrapper replaces the media view, so the video or image now shows inside
            // baseView.
            adData.setMediaView(baseView);
        }

        // Button text is one of two strings, chosen by whether the ad needs an app download.
        adData.setButtonText(nrAd.isNeedDownloadApp() ? StringDecoder.decode(new byte[]{}, 1) : StringDecoder.decode(new byte[]{}, 33));
        // Runs when the host binds the ad views; this is where the response leaves the holder and
        // the show is recorded.
        adData.setRegisterViewListener(new NativeAdHandle.RegisterViewListener() {
            @Override
            public void registerAd(ViewBinder viewBinder, final List<View> clickViews, FrameLayout.LayoutParams layoutParams) {
                final View adChoicesView = viewBinder.getAdChoicesView();
                holder.nativeResponses.remove(adSlot.getAdKey());
                Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 59)+ adSlot.getAdKey());
                Inspent.tjShowEvent(adSlot);

                // A winning price is reported only for bidding slots that have an ECPM level,
                // after passing it through RemoteConfigManager.randomLowerRange. parseInt throws
                // NumberFormatException if the level is not an integer.
                if(adSlot.isBidding()&&nrAd!=null&&!TextUtils.isEmpty(nrAd.getECPMLevel())){
                    int i = Integer.parseInt(nrAd.getECPMLevel());
                    i= RemoteConfigManager.randomLowerRange(i);
                    nrAd.biddingSuccess(
                            AdBase.buildParams(StringDecoder.decode(new byte[]{}, 87),true,i),null);
                }
                // The same clickViews list is passed both as click views and as creative views.
                nrAd.registerViewForInteraction(adChoicesView, clickViews, clickViews, new NativeResponse.AdInteractionListener() {

                    @Override
                    public void onADExposed() {
                        Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 145));
                        // Exposure and click reports are posted to the ad-choices view, so they
                        // run on the UI thread after the SDK callback returns.
                        adChoicesView.post(new Runnable() {
                            @Override
                            public void run() {
                                adSlot.reportExposure();
                            }
                        });
                    }

                    @Override
                    public void onAdClick() {
                        adChoicesView.post(new Runnable() {
                            @Override
                            public void run() {
                                adSlot.reportClick();
                            }
                        });
                        Logger2.logDebugMessage(BaiduAdapter.TAG, ads.support.text.codec.impl.StringDecoder.decode(new byte[]{}, 20));
                    }

                    @Override
                    public void onADStatusChanged() {
                        Logger2.logDebugMessage(BaiduAdapter.TAG, ads.support.text.codec.impl.StringDecoder.decode(new byte[]{}, 32));
                    }

                    @Override
                    public void onAdUnionClick() {
                        // A union click is reported to the slot as an ordinary click.
                        adChoicesView.post(new Runnable() {
                            @Override
                            public void run() {
                                adSlot.reportClick();
                            }
                        });
                        Logger2.logDebugMessage(BaiduAdapter.TAG, ads.support.text.codec.impl.StringDecoder.decode(new byte[]{}, 193));
                    }

                    @Override
                    public void onADExposureFailed(int reason) {

                    }
                });
                // The close callback is set only after views are registered, so an ad that was
                // never bound has none.
                adSlot.setCloseCallback(new CloseListener());
            }
        });
        // Without a media view the ad is reported as failed even when text and images exist; for
        // example, an image-only response with no video and no shake view ends here.
        if (adData.getMediaView() != null) {
            if (this.adSlot.isBidding()) {
                // Bidding defers showing to the auction result: onWin shows this ad data, and
                // onFail passes the stored responses to the holder.
                adSlot.setRequestCallback(new AdRequest.AdRequestCallback() {
                    @Override
                    public void onFail() {
                        holder.reportBiddingFailure(holder.nativeResponses, adSlot);
                    }

                    @Override
                    public void onWin() {
                        adSlot.showAd(adData);
                    }
                });
                // The bid price is the integer ECPM level, which can throw on non-numeric text. An
                // empty level reports failure, while the request callback set above stays in
                // place.
                if (!TextUtils.isEmpty(nrAd.getECPMLevel())) {
                    int bidPrice = Integer.parseInt(nrAd.getECPMLevel());
                    adSlot.setBidPrice(bidPrice);
                } else {
                    adSlot.reportFail("", StringDecoder.decode(new byte[]{}, 13));
                }
            } else {
                // Non-bidding slots show immediately once a media view exists.
                adSlot.showAd(adData);
            }
            Logger2.logDebugMessage(BaiduAdapter.TAG, ads.support.text.codec.impl.StringDecoder.decode(new byte[]{}, 13));
        } else {
            adSlot.reportFail("", ads.support.text.codec.impl.StringDecoder.decode(new byte[]{}, 184));
            Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 174));
        }
    }

    @Override
    public void onNativeFail(int reason, String message, NativeResponse response) {
        // The numeric reason is turned into a string and passed to the slot with the SDK message;
        // onNoAd below reports the same way.
        adSlot.reportFail(reason + "", message);
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 114) +message);
    }

    @Override
    public void onNoAd(int reason, String message, NativeResponse response) {
        adSlot.reportFail(reason + "", message);
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 200) +message);
    }

    @Override
    public void onVideoDownloadSuccess() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 133));
    }

    @Override
    public void onVideoDownloadFailed() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, ads.support.text.codec.impl.StringDecoder.decode(new byte[]{}, 168));
    }

    @Override
    public void onLpClosed() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, ads.support.text.codec.impl.StringDecoder.decode(new byte[]{}, 209));
    }
}

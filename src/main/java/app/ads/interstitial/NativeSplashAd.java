/*
 * Shows a full-screen splash overlay for a native ad. loadAd inflates the overlay onto the current
 * activity, starts a countdown and requests one ad. The ad's image is then fetched as a bitmap and
 * bound into the overlay. handleResult reports the outcome and ends in dismiss, which clears
 * rootView so a late image callback binds nothing. Each lifecycle event goes to the attached
 * AdRequest if one is set; otherwise it goes to the static AdRequest.logEvent with the ad id.
 */
package app.ads.interstitial;

import app.assets.Logger2;
import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.codec.StringDecoder;
import app.image.loader.BitmapLoader;
import app.util3.AppUtils;
import app.ads.base.common.ui.ViewUtil;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telvirix.sdk.CircleProgressView;
import com.alvotec.text.TextDecoder;
import com.mykj.mjqlzs.R;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeSplashAd {
   /**
    * Written by the constructor, so it holds whichever instance was created most recently.
    */
   private static NativeSplashAd instance;
   private LinearLayout rootView;
   private RelativeLayout splashBg;
   private ImageView horizontalImage;
   private ImageView verticalImage;
   private CircleProgressView countDownView;
   private AdRequest adRequest = null ;
   private String adId;
   /**
    * Set by the SDK exposure callback; decides whether tapping the countdown counts as a
    * successful show.
    */
   private boolean exposed = false;
   /**
    * Orientation captured in initView; bindAd uses it to pick which of the two image views
    * receives the bitmap.
    */
   private boolean isHorizontal;
   public boolean loading = false;


   public NativeSplashAd() {
      instance = this;
   }

   /**
    * The result of new is discarded because the constructor itself stores the object in instance.
    */
   public static NativeSplashAd getInstance() {
      if( instance == null ) {
         new NativeSplashAd();
      }
      return instance;
   }

   /**
    * The SDK is initialised and the overlay inflated before the ad request, because the callbacks
    * write into countDownView and rootView. id is the placement id given to the SDK and kept in
    * adId for event logging.
    */
   public void loadAd(String id, String appId, String content) {
      loading = true;
      Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 204), TextDecoder.decode(new byte[]{}, 39));
      AdSdkInitializer.initAdSdk(appId);
      Activity activity = AdManager.getInstance().getCurrentActivity();
      initView(activity);

      adId = id;
      NativeUnifiedAD nativeADDataRef = new NativeUnifiedAD(AdManager.getInstance().getApplication(), id, new NativeADUnifiedListener() {
         @Override
         public void onADLoaded(List<NativeUnifiedADData> list) {
            Logger2.logDebugChecked(TextDecoder.decode(new byte[]{}, 15), TextDecoder.decode(new byte[]{}, 98));
            // A null or empty list, or a null first entry, is treated as no fill and closes the
            // overlay.
            if (list == null || list.size() <= 0 || list.get(0) == null) {
               handleResult(false);
               return;
            }
            AdRequest.logEvent(TextDecoder.decode(new byte[]{}, 123), AdRequest.AdEvent.LOAD, id);
            NativeUnifiedADData data = list.get(0);

            // The single image URL is preferred. If it is absent, the first entry of the image
            // list is used. An empty list or a null first entry fails the load.
            String url = null;
            if (data.getImgUrl() != null) {
               url = data.getImgUrl();
            } else if (data.getImgList().size() <= 0 || data.getImgList().get(0) == null) {
               Logger2.logDebugMessage(StringDecoder.decode(new byte[]{}, 38), TextDecoder.decode(new byte[]{}, 70));
               handleResult(false);
               return;
            } else {
               url = data.getImgList().get(0);
            }

            BitmapLoader loader = new BitmapLoader();
            loader.loadPreview(AdManager.getInstance().getApplication(), url, new BitmapLoader.LoadCallback() {

               @Override
               public void onLoadFail(String url, String cause) {
                  Logger2.logDebug(TextDecoder.decode(new byte[]{}, 206), TextDecoder.decode(new byte[]{}, 91));
                  handleResult(false);
               }

               @Override
               public void onLoadSuccess(String url, Bitmap bitmap) {
                  Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 210), TextDecoder.decode(new byte[]{}, 160));
                  if(adRequest != null) {
                     adRequest.onImageLoaded();
                  } else {
                     AdRequest.logEvent(TextDecoder.decode(new byte[]{}, 230), AdRequest.AdEvent.IMAGE_LOADED, id);
                  }
                  // bindAd does nothing if the overlay was already dismissed, for example when the
                  // countdown ran out before the image arrived.
                  bindAd(data, bitmap);
               }
            });
         }

         @Override
         public void onNoAD(AdError adError) {
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 234) + adError.getErrorCode() + TextDecoder.decode(new byte[]{}, 225) + adError.getErrorMsg());
            if (adRequest != null) {
               // The integer error code becomes a string by appending it to a builder.
               adRequest.onNoAd(AppUtils.newBuilderWithString("").append(adError.getErrorCode()).toString(), adError.getErrorMsg());
            } else {
               AdRequest.logEvent(StringDecoder.decode(new byte[]{}, 59), AdRequest.AdEvent.LOAD_FAIL, id);
            }
            handleResult(false);
         }
      });
      // Requests exactly one ad, matching the use of index 0 above.
      nativeADDataRef.loadData(1);

      // The countdown already runs during loading, so a slow load ends through onFinish with a
      // success result.
      countDownView.startCountDown();
      countDownView.bringToFront();
   }

   private void initView(Activity activity) {
      // Anything ViewUtil does not report as portrait is treated as horizontal.
      isHorizontal = !ViewUtil.isPortrait(activity);
      LayoutInflater inflater = activity.getLayoutInflater();
      LinearLayout rootLayout = (LinearLayout)inflater.inflate(R.layout.gdt_native_rendere_splash_vertical, null);
      this.rootView = rootLayout;
      // The overlay sits on top of the activity's existing content and fills the window; dismiss
      // removes it.
      activity.addContentView(rootLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

      this.splashBg = (RelativeLayout)rootLayout.findViewById(R.id.tt_native_splash_bg);
      // 跳过还有几秒倒计时
      this.countDownView = (CircleProgressView)rootLayout.findViewById(R.id.w20);

      this.verticalImage = (ImageView)rootLayout.findViewById(R.id.bbm);
      this.horizontalImage = (ImageView)rootLayout.findViewById(R.id.b1j);

      countDownView.setCountDownTimerListener(new CircleProgressView.CountDownListener() {
         @Override
         public void onFinish() {
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 218), TextDecoder.decode(new byte[]{}, 249));
            // Countdown expiry is reported as success whether or not an ad was bound.
            handleResult(true);
         }

         @Override
         public void onCancel() {
            // A cancelled countdown only logs; it neither reports a result nor dismisses.
            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 8), TextDecoder.decode(new byte[]{}, 95));
         }
      });

      setupClickListener();
   }

   private void setupClickListener() {
      countDownView.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View v) {
            // Tapping the countdown reports success only if exposure was already signalled,
            // otherwise failure. Either way the overlay closes.
            handleResult(exposed);
         }
      });
   }

   private void bindAd(NativeUnifiedADData data, Bitmap bitmap) {
      if (rootView == null) {
         return;
      }

      // Restarting here gives the ad a full countdown after its image appears, instead of the time
      // left over from loading.
      countDownView.startCountDown();
      countDownView.bringToFront();
      String msg = TextDecoder.decode(new byte[]{}, 56) + isHorizontal;
      Logger2.logDebugMessage(TextDecoder.decode(new byte[]{}, 222), msg);
      ImageView image;
      if(isHorizontal) {
         image = this.horizontalImage;
      } else {
         image = this.verticalImage;
      }
      image.setImageBitmap(bitmap);
      // Hides the background layout once the image is in place.
      splashBg.setVisibility(View.INVISIBLE);

      // These views are handed to the SDK as clickable regions. Both image views are included,
      // whichever one shows the bitmap.
      final List<View> clickView = new ArrayList<View>();
      NativeAdContainer container = (NativeAdContainer)rootView.findViewById(R.id.nzv);
      clickView.add(container);
      clickView.add(horizontalImage);
      clickView.add(verticalImage);
      RelativeLayout bottomLayout = (RelativeLayout)rootView.findViewById(R.id.rls);
      clickView.add(bottomLayout);

      if(adRequest != null) {
         adRequest.removeAdView();
      }

      Activity activity = AdManager.getInstance().getCurrentActivity();
      data.bindAdToView(activity, container, null, clickView);

      data.setNativeAdEventListener(new NativeADEventListener() {
         @Override
         public void onADError(AdError adError) {
            if(adRequest != null) {
               adRequest.onError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
            }
         }

         @Override
         public void onADStatusChanged() {
         }

         @Override
         public void onADExposed() {
            // Set before reporting, so a later tap on the countdown counts as success.
            exposed = true;
            if (adRequest != null) {
               adRequest.onExpose();
            } else {
               AdRequest.logEvent(StringDecoder.decode(new byte[]{}, 95), AdRequest.AdEvent.EXPOSE, adId);
            }
         }

         @Override
         public void onADClicked() {
            if(adRequest != null) {
               adRequest.onClick();
            } else {
               AdRequest.logEvent(StringDecoder.decode(new byte[]{}, 215), AdRequest.AdEvent.CLICK, adId);
            }
         }
      });
   }

   public void dismiss() {
      loading = false;
      ViewUtil.removeFromParent(rootView);
      // Nulled after removal so a bitmap arriving later makes bindAd return early.
      rootView = null;
   }

   private void handleResult(boolean success) {
      if (adRequest != null) {
         if (success) {
            adRequest.onShowSuccess();
            // exposed is reset only on this path, a success with an AdRequest attached. Otherwise
            // it keeps its value into the next loadAd.
            exposed = false;
         } else {
            adRequest.onError("", "");
         }
         // onFinish follows both the success and the error report.
         adRequest.onFinish();
      }

      dismiss();
   }

}

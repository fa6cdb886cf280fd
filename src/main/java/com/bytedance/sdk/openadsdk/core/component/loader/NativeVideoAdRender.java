/*
 * Renders one native video ad and relays its playback events. The constructor builds an
 * AdRenderController, sets that controller's auto-play and audio flags from a network-dependent
 * policy, and registers this renderer as its listener. getAdView chooses what to show: an
 * EcMallWebView when BlockChecker allows it, a NativeVideoTsView that is built now and started at
 * once, a LazeLayout that builds the video view later through createView, or an UpieImageView. The
 * video view is held by a weak reference shared with the controller, and its callbacks are
 * forwarded to videoCallback and drive a countdown. getTimer lazily builds one VideoTimer that
 * turns elapsed real time and playback positions into PlayStats reports, and onDestroy releases
 * the views before the base teardown.
 */
package com.bytedance.sdk.openadsdk.core.component.loader;

import app.codec.StringDecoder;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.app.strings.codec.StringCipher;
import com.bykv.vk.openvk.component.video.api.model.DownloadRequest;
import com.bykv.vk.openvk.component.video.api.model.DownloadTask2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.analytics.counter.VideoEventReporter;
import com.bytedance.sdk.openadsdk.analytics.model.PlayStats;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.download.intercept.WebInterceptCallback;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.NetworkStateChecker;
import com.bytedance.sdk.openadsdk.core.device2.ScreenUtils2;
import com.bytedance.sdk.openadsdk.core.live.EcMallWebView;
import com.bytedance.sdk.openadsdk.core.live.guard.BlockChecker;
import com.bytedance.sdk.openadsdk.core.logging2.CrashLogger;
import com.bytedance.sdk.openadsdk.core.multipro.model.StateInfo;
import com.bytedance.sdk.openadsdk.core.reporting.AdRenderController;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdCreative;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdRequestConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdVideoInfo;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeDrawVideoTsView;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.creative.AdCheckUtils;
import com.bytedance.sdk.openadsdk.render.core.BaseRenderer;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.interact.data.model.InteractionInfo;
import com.bytedance.sdk.openadsdk.mediation.MediationNativeManagerDefault;
import com.bytedance.sdk.openadsdk.mediation.ad.bridge.MediationAdHolder;
import com.bytedance.sdk.openadsdk.mediation.manager.bridge.MediationManager;
import com.bytedance.sdk.openadsdk.playback.PlaybackHelper;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;
import com.bytedance.sdk.openadsdk.res.layout.LayoutFactory;
import com.bytedance.sdk.openadsdk.res.layout.LazeLayout;
import com.bytedance.sdk.openadsdk.upie.image.lottie.UpieImageView;
import com.bytedance.sdk.openadsdk.view.event.JsonEventSender;
import com.bytedance.sdk.openadsdk.view.event.ViewActionSender;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the click, load and interaction listener for the video views it creates, exposes play
 * state through StateInfo.Stateful, and acts as both view provider and factory for LazeLayout.
 */
public class NativeVideoAdRender extends BaseRenderer implements com.bykv.vk.openvk.component.video.api.renderer.listener.VideoAdClickListener, com.bykv.vk.openvk.component.video.api.renderer.listener.VideoAdLoadListener, com.bykv.vk.openvk.component.video.api.player.VideoAdInteractionListener, StateInfo.Stateful, LazeLayout.ViewProvider<NativeVideoTsView>, LayoutFactory {
   /**
    * Play type taken from AdUtils.getPlayType in the constructor; it feeds the auto-play policy
    * lookup, the quiet-mode lookup and the crash logger.
    */
   private int adType;
   /**
    * Scene code given at construction; scene 5 changes how auto-play is chosen and scene 9 selects
    * position id 6 for the web view.
    */
   public int scene;
   /**
    * Built on the first getTimer call that passes the AdModel.isEnabled check, then returned
    * unchanged by later calls.
    */
   private com.bytedance.sdk.openadsdk.bridge.video.nativead.timer.VideoTimer videoTimer;
   public AdRequest materialMeta;
   /**
    * Filled by the status callback installed in createVideoTsView and returned by getState.
    */
   public StateInfo videoStatusHolder;
   /**
    * Set true the first time the timer's getVideoUrl returns a URL; isValid reports it, and
    * nothing here resets it.
    */
   private boolean autoStarted;

   private AdModel adModel;
   /**
    * Created only in getAdView when the thread pool is busy and the setting is enabled; onDestroy
    * releases it.
    */
   private LazeLayout lazeLayout = null;
   /**
    * Volatile and weak, so the renderer does not keep a detached view alive; each
    * createNativeVideoView call replaces it, and the same reference object is handed to the
    * controller.
    */
   private volatile WeakReference<NativeVideoTsView> videoViewRef = null;
   /**
    * Weak cache of the EcMall web view, so repeated getAdView calls reuse one web view while it is
    * still reachable.
    */
   private WeakReference<View> webViewRef = null;
   /**
    * Cached width and height pair, filled lazily by getVideoWidth or getVideoHeight; a null result
    * is not kept, so the next call looks it up again.
    */
   private int[] videoSize = null;

   private com.bytedance.sdk.openadsdk.bridge.video.nativead.callback.VideoCallback videoCallback;
   private com.bytedance.sdk.openadsdk.bridge.video.nativead.callback.CountdownCallback countdownCallback;

   /**
    * Last whole-second value passed to countdownCallback; it starts at 0, and updateCountdown
    * compares new values against it.
    */
   private volatile int lastSecondsLeft;
   /**
    * Once true, neither updateCountdown nor onResume sends any more countdown values.
    */
   private volatile boolean countdownFinished;

   /**
    * The same object the base class holds, kept here already cast to AdRenderController.
    */
   private AdRenderController controller;

   /**
    * Instance field initializers run after super() and before the rest of this body, so
    * clickListener is already built when it is passed to setActionSender below.
    */
   public NativeVideoAdRender(Context context, AdModel adModel, int scene, AdRequest request) {
      super(new AdRenderController(context, adModel, scene, request, true));
      this.controller = (AdRenderController)this.getBaseController();
      this.controller.getInteractionHolder().setRenderListener(this);
      this.scene = scene;
      this.materialMeta = request;
      this.videoStatusHolder = new StateInfo();
      this.adModel = adModel;
      this.adType = AdUtils.getPlayType(adModel);
      // The controller must already exist here, because the policy writes its audio and auto-play
      // flags.
      this.applyAutoPlayPolicy(this.adType);
      this.controller.setActionSender(this.clickListener);
   }

   @Override
   public void onPause() {
      if (this.videoCallback != null) {
         this.videoCallback.onPause(this);
      }

   }

   /**
    * If a countdown is still running when the host resumes, it is ended at once: the callback gets
    * 0 and the countdown is marked finished.
    */
   @Override
   public void onResume() {
      if (this.videoCallback != null) {
         this.videoCallback.onResume(this);
      }

      if (this.isCountdownEnabled()) {
         if (!this.countdownFinished) {
            this.countdownCallback.onCountdown(0);
            this.countdownFinished = true;
         }
      }
   }

   /**
    * Routes JSON click events to the controller; the call is ignored if no controller exists.
    */
   @Override
   public void setClickListener(JsonEventSender eventSender) {
      if (this.controller != null) {
         this.controller.setJsonEventSender(eventSender);
      }

   }

   @Override
   public void setVideoCallback(com.bytedance.sdk.openadsdk.bridge.video.nativead.callback.VideoCallback videoCallback) {
      this.videoCallback = videoCallback;
   }

   @Override
   public void setCountdownCallback(com.bytedance.sdk.openadsdk.bridge.video.nativead.callback.CountdownCallback callback) {
      this.countdownCallback = callback;
   }

   @Override
   public void onVideoError(int errorCode, int extraCode) {
      if (this.videoCallback != null) {
         this.videoCallback.onVideoError(errorCode, extraCode);
      }

   }

   /**
    * The video callback sees each progress tick before the countdown is updated from the same
    * values.
    */
   @Override
   public void onProgressUpdate(long duration, long total) {
      if (this.videoCallback != null) {
         this.videoCallback.onProgressUpdate(duration, total);
      }

      this.updateCountdown(duration, total);
   }

   /**
    * Maps countdown style 1 to a 15000 ms cap and style 2 to a 30000 ms cap. isCountdownEnabled
    * lets only those two styles reach this code.
    */
   private void updateCountdown(long duration, long total) {
      if (this.isCountdownEnabled()) {
         if (!this.countdownFinished) {
            int type = this.controller.getAdModel().getCountdownStyle();
            long limit = 0L;
            if (type == 1) {
               limit = 15000L;
            } else if (type == 2) {
               limit = 30000L;
            }

            // When the video is no longer than the cap, the remaining video time is counted;
            // otherwise the time left to the cap is. Style 1 with total 60000 and position 4200
            // gives (15000-4200)/1000 = 10; with total 12000 it gives (12000-4200)/1000 = 7.
            // Integer division truncates.
            int secondsLeft = total <= limit ? (int)((total - duration) / 1000L) : (int)((limit - duration) / 1000L);
            // Once the position passes the cap, the difference goes negative and is clamped here.
            if (secondsLeft < 0) {
               secondsLeft = 0;
            }

            // The callback fires only when the whole-second value changes, so it gets at most one
            // call per second; reaching 0 latches countdownFinished.
            if (secondsLeft != this.lastSecondsLeft) {
               this.lastSecondsLeft = secondsLeft;
               if (this.lastSecondsLeft == 0) {
                  this.countdownFinished = true;
               }

               this.countdownCallback.onCountdown(this.lastSecondsLeft);
            }
         }
      }
   }

   /**
    * Needs both a model and a countdown callback, which lets the callers invoke countdownCallback
    * without a null check of their own.
    */
   private boolean isCountdownEnabled() {
      if (this.controller.getAdModel() != null && this.countdownCallback != null) {
         int type = this.controller.getAdModel().getCountdownStyle();
         return type == 1 || type == 2;
      } else {
         return false;
      }
   }

   /**
    * Returns the cached web view while it is reachable; otherwise it builds a new one and caches
    * it weakly.
    */
   private View getEcMallWebView() {
      if (this.webViewRef != null) {
         View ecMallWebView = (View)this.webViewRef.get();
         if (ecMallWebView != null) {
            return ecMallWebView;
         }
      }

      // Scene 9 uses position id 6; every other scene uses 1.
      int posId = this.scene == 9 ? 6 : 1;
      SSWebView webView = new EcMallWebView(this.controller.getContext(), this.controller.getAdModel(), posId);
      webView.setMaterialMeta(NetworkStateChecker.buildMaterialMeta(this.adModel));
      this.webViewRef = new WeakReference<>(webView);
      return webView;
   }

   /**
    * Receives adType from the constructor. The outcomes by policy are: 3 mutes and disables
    * auto-play; 1 on Wi-Fi mutes and enables auto-play; 2 on 4G, Wi-Fi or 5G mutes and enables
    * auto-play, and does nothing otherwise; 4 turns audio on and leaves auto-play as it was; 5 on
    * Wi-Fi or 5G enables auto-play and leaves audio as it was.
    */
   private void applyAutoPlayPolicy(int accountId) {
      int policy = SdkContext.getInstance().getAutoPlayPolicy(accountId);
      if (3 == policy) {
         this.controller.setAudioEnabled(false);
         this.controller.setAutoPlayEnabled(false);
         return;
      } else if (1 == policy && LogUtils.isWifi(this.controller.getContext())) {
         this.controller.setAudioEnabled(false);
      } else if (2 == policy) {
         if (!LogUtils.is4G(this.controller.getContext()) && !LogUtils.isWifi(this.controller.getContext()) && !LogUtils.is5G(this.controller.getContext())) {
            return;
         }

         this.controller.setAudioEnabled(false);
      } else {
         if (4 == policy) {
            this.controller.setAudioEnabled(true);
            return;
         }

         // Reached by policy 1 without Wi-Fi and by every value other than 1 to 4. It returns
         // without changes unless the policy is 5 on Wi-Fi or 5G.
         if (5 != policy || !LogUtils.isWifi(this.controller.getContext()) && !LogUtils.is5G(this.controller.getContext())) {
            return;
         }
      }

      // Reached only by policy 1 on Wi-Fi, policy 2 on a 4G, Wi-Fi or 5G connection, and policy 5
      // on Wi-Fi or 5G.
      this.controller.setAutoPlayEnabled(true);
   }

   /**
    * Both sendClick and sendShow call onAdClick on the current video view while it is still
    * reachable; sendComplete does nothing.
    */
   private ViewActionSender clickListener = new ViewActionSender(null) {
      @Override
      public void sendClick(View view, InteractionInfo viewInfo) {
         if (NativeVideoAdRender.this.videoViewRef != null && NativeVideoAdRender.this.videoViewRef.get() != null) {
            ((NativeVideoTsView)NativeVideoAdRender.this.videoViewRef.get()).onAdClick();
         }

      }

      @Override
      public void sendShow(View view, InteractionInfo viewInfo) {
         if (NativeVideoAdRender.this.videoViewRef != null && NativeVideoAdRender.this.videoViewRef.get() != null) {
            ((NativeVideoTsView)NativeVideoAdRender.this.videoViewRef.get()).onAdClick();
         }

      }

      @Override
      public void sendComplete(InteractionInfo viewInfo) {
      }
   };

   /**
    * Binds the host views first. With a mediation holder, it then puts the timer image into the
    * holder's click view and moves the ad view into the holder's container. Any Throwable is
    * logged and not rethrown.
    */
   @Override
   public void registerViews(Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> extraViews, ViewActionSender actionSender, MediationAdHolder mediationHolder) {
      try {
         this.bindViews(container, null, clickViews, creativeViews, extraViews, null, actionSender);
         if (mediationHolder != null) {
            View clickView = container.findViewById(mediationHolder.getClickViewId());
            if (clickView != null && this.getTimerImage() != null) {
               // 0 is View.VISIBLE, so a hidden click view is shown once an image exists for it.
               clickView.setVisibility(0);
               if (clickView instanceof ViewGroup) {
                  ((ViewGroup)clickView).removeAllViews();
                  ImageView imageView = new ImageView(container.getContext());
                  imageView.setImageBitmap(this.getTimerImage());
                  imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                  ViewGroup.LayoutParams params = clickView.getLayoutParams();
                  params.width = ScreenUtils2.dpToPx(container.getContext(), 38.0F);
                  params.height = ScreenUtils2.dpToPx(container.getContext(), 38.0F);
                  clickView.setLayoutParams(params);
                  ((ViewGroup)clickView).addView(imageView, -1, -1);
               } else if (clickView instanceof ImageView) {
                  ((ImageView)clickView).setImageBitmap(this.getTimerImage());
               }

            }

            FrameLayout containerView = (FrameLayout)container.findViewById(mediationHolder.getContainerId());
            if (containerView != null) {
               View adView = this.getAdView();
               // If no ad view can be produced, the method stops here and the container keeps its
               // current children.
               if (adView == null) {
                  return;
               }

               // A view can have only one parent, and addView throws if the view is still attached
               // elsewhere, so it is detached first.
               ScreenUtils2.removeFromParent(adView);
               containerView.removeAllViews();
               containerView.addView(adView, -1, -1);
            }

         }
      } catch (Throwable t) {
         LogUtils2.e(t);
      }
   }

   public int getVideoScene() {
      return this.scene;
   }

   /**
    * Starts from the controller's map. Only ad style 166 with live metrics enabled adds the weight
    * and minimum interval entries, creating a map if the controller returned null; otherwise the
    * controller's map, possibly null, is returned as is.
    */
   @Override
   public Map<String, Object> getMediaExtra() {
      Map<String, Object> extra = this.controller.getMediaExtra();
      if (this.controller.getAdModel() == null) {
         return extra;
      } else if (this.controller.getAdModel().getAdStyle() != 166) {
         return extra;
      } else {
         if (LiveMetricsHelper.isLiveEnabled(this.controller.getAdModel())) {
            int width = AdRequestConfig.getWeight(this.controller.getAdModel());
            int inteval = AdRequestConfig.getMinInterval(this.controller.getAdModel());
            if (extra == null) {
               extra = new HashMap<>();
            }

            extra.put(StringCipher.decode(new byte[]{}, 216), width);
            extra.put(StringCipher.decode(new byte[]{}, 255), inteval);
         }

         return extra;
      }
   }

   /**
    * The flag selects the draw variant. Each call replaces videoViewRef, so clicks, release and
    * getVideoView use only the newest view, and the controller gets the new reference before
    * prepareView runs.
    */
   public NativeVideoTsView createNativeVideoView(boolean inRenderCloseVideoDrawer) {
      NativeVideoTsView interactiveAdVideoView;
      if (inRenderCloseVideoDrawer) {
         interactiveAdVideoView = new NativeDrawVideoTsView(this.controller.getContext(), this.controller.getAdModel());
      } else {
         interactiveAdVideoView = new NativeVideoTsView(this.controller.getContext(), this.controller.getAdModel(), false, false, AdUtils.getTypeName(this.scene), false, false);
      }

      this.videoViewRef = new WeakReference<>(interactiveAdVideoView);
      this.controller.setVideoRef(this.videoViewRef);
      this.controller.prepareView();
      return interactiveAdVideoView;
   }

   /**
    * Builds the non-draw view, wires this renderer in as its click, load and interaction listener,
    * and routes creative clicks to the controller's interaction holder.
    */
   public NativeVideoTsView createVideoTsView(Context context) {
      NativeVideoTsView videoTsView = this.createNativeVideoView(false);
      videoTsView.setVideoAdClickListenerTTNativeAd(this);
      videoTsView.setAdCreativeClickListener(new NativeVideoTsView.CreativeClickListener() {
         @Override
         public void onClick(View view, int type) {
            if (NativeVideoAdRender.this.controller.getInteractionHolder() != null) {
               NativeVideoAdRender.this.controller.getInteractionHolder().onClick(view, type);
            }

         }
      });
      // The last play position is reset to -1 each time a new view is built here.
      AdSdkManager.getInstance().setLastPlayPosition(-1L);
      videoTsView.setControllerStatusCallBack(new NativeVideoTsView.ControllerStatusCallback() {
         @Override
         public void onStatusChanged(boolean isPlayComplete, long playPosition, long totalPlayDuration, long duration, boolean isCompleted, boolean isFillNative) {
            StateInfo controllerStatusHolder = NativeVideoAdRender.this.videoStatusHolder;
            if (controllerStatusHolder != null) {
               controllerStatusHolder.success = isPlayComplete;
               controllerStatusHolder.duration = playPosition;
               controllerStatusHolder.endTime = totalPlayDuration;
               controllerStatusHolder.startTime = duration;
               controllerStatusHolder.clicked = isCompleted;
               controllerStatusHolder.finished = isFillNative;
            }

         }
      });
      videoTsView.setVideoAdLoadListener(this);
      videoTsView.setVideoAdInteractionListener(this);
      // In scene 5, while the controller's auto-play decision is pending, the request's own flag
      // decides; every other case uses the controller's flag.
      if (5 == this.scene) {
         videoTsView.setIsAutoPlay(this.controller.isAutoPlayPending() ? this.materialMeta.isAutoPlayAllowed() : this.controller.isAutoPlay());
      } else {
         videoTsView.setIsAutoPlay(this.controller.isAutoPlay());
      }

      videoTsView.setIsQuiet(SdkContext.getInstance().isQuietMode(this.adType));
      WebInterceptCallback webCallback = this.controller.getInteractionHolder().getWebInterceptCallback();
      // The web intercept callback, if there is one, also reports to this renderer.
      if (webCallback != null) {
         webCallback.setRenderListener(this);
      }

      return videoTsView;
   }

   /**
    * Starts the given view from position 0; a null view is ignored.
    */
   public void startPlayback(NativeVideoTsView view) {
      if (view != null) {
         view.play(0L, true, false);
      }

   }

   /**
    * Called through LazeLayout to build the video view on demand.
    */
   @Override
   public View createView(Context context) {
      return this.createVideoTsView(context);
   }

   /**
    * Returns null when there is no model or context. Otherwise the branches are: the EcMall web
    * view if BlockChecker allows it; for video ads, the existing view, a LazeLayout or a newly
    * started view; for Upie ads, an image view. Any other case falls through to the lazeLayout
    * return.
    */
   @Override
   public View getAdView() {
      NativeVideoTsView target = null;
      AdModel model = this.controller.getAdModel();
      if (model != null && this.controller.getContext() != null) {
         if (BlockChecker.isNotDisabled(this.controller.getAdModel())) {
            return this.getEcMallWebView();
         } else {
            Context context = this.controller.getContext();
            if (this.isVideoAd()) {
               // While the thread pool is busy and the setting is on, a still-reachable view is
               // reused; otherwise building is deferred to a LazeLayout that calls back into
               // createView.
               if (ThreadPoolHelper.isBusy() && SdkContext.getInstance().getSettings().isEnabled()) {
                  if (this.videoViewRef != null) {
                     target = (NativeVideoTsView)this.videoViewRef.get();
                     if (target != null) {
                        return target;
                     }
                  }

                  this.lazeLayout = new LazeLayout<>(context, this, this);
               } else {
                  // A failure while building is swallowed, so target stays null and null is
                  // returned without starting playback.
                  try {
                     target = this.createVideoTsView(context);
                  } catch (Throwable ignored) {
                  }

                  if (target != null) {
                     this.startPlayback(target);
                  }

                  return target;
               }
            } else {
               AdModel am = this.controller.getAdModel();
               if (context != null && am != null && AdCheckUtils.isUpieAd(this.controller.getAdModel())) {
                  return new UpieImageView(context, AdCheckUtils.getUpieImage(am), null);
               }
            }

            // Reached only by the deferred video path and by non-video ads that are not Upie ads.
            // The returned lazeLayout stays null unless the busy path created one, in this call or
            // an earlier one.
            CrashLogger.getInstance().setDeviceInfo(this.controller.getAdModel()).setErrorLevel(this.scene).setErrorCount(this.adType);
            return this.lazeLayout;
         }
      } else {
         return null;
      }
   }

   /**
    * Each call returns a new default manager instance.
    */
   @Override
   public MediationManager getMediationManager() {
      return new MediationNativeManagerDefault();
   }

   @Override
   public void onVideoPause() {
      if (this.videoCallback != null) {
         this.videoCallback.onVideoPause(this);
      }

   }

   @Override
   public void onVideoContinue() {
      if (this.videoCallback != null) {
         this.videoCallback.onVideoContinue(this);
      }

   }

   @Override
   public void onVideoPlayStart() {
      if (this.videoCallback != null) {
         this.videoCallback.onVideoPlayStart(this);
      }

   }

   @Override
   public StateInfo getState() {
      return this.videoStatusHolder;
   }

   /**
    * False until the timer's getVideoUrl has returned a URL once.
    */
   @Override
   public boolean isValid() {
      return this.autoStarted;
   }

   public NativeVideoTsView getVideoView() {
      if (this.videoViewRef != null) {
         return this.videoViewRef.get();
      }

      return null;
   }

   /**
    * A Upie ad with render type 5 or 15 takes the first creative's width. Otherwise the cached
    * size is used, with 1280 when no size exists or the lookup throws; a null lookup is retried on
    * the next call.
    */
   @Override
   public int getVideoWidth() {
      if (this.controller != null) {
         AdModel adModel = this.controller.getAdModel();
         int style = this.controller.getRenderType();
         if (AdCheckUtils.isUpieAd(adModel) && (style == 5 || style == 15)) {
            return ((AdCreative)adModel.getCreatives().get(0)).getWidth();
         }
      }

      int width = 1280;

      try {
         if (this.videoSize == null) {
            this.videoSize = this.getVideoSize();
         }

         return this.videoSize != null && this.videoSize.length >= 2 ? this.videoSize[0] : width;
      } catch (Throwable e) {
         LogUtils2.e(StringCipher.decode(new byte[]{}, 212), StringDecoder.decode(new byte[]{}, 168), e);
         return width;
      }
   }

   /**
    * Mirrors getVideoWidth, using element 1 of the cached pair and a 720 default.
    */
   @Override
   public int getVideoHeight() {
      if (this.controller != null) {
         AdModel adModel = this.controller.getAdModel();
         int style = this.controller.getRenderType();
         if (AdCheckUtils.isUpieAd(adModel) && (style == 5 || style == 15)) {
            return ((AdCreative)adModel.getCreatives().get(0)).getHeight();
         }
      }

      int height = 720;

      try {
         if (this.videoSize == null) {
            this.videoSize = this.getVideoSize();
         }

         return this.videoSize != null && this.videoSize.length >= 2 ? this.videoSize[1] : height;
      } catch (Throwable e) {
         LogUtils2.e(StringCipher.decode(new byte[]{}, 82), StringCipher.decode(new byte[]{}, 107), e);
         return height;
      }
   }

   /**
    * Sources are checked in this order: the style-166 config when enabled, which returns the count
    * first and the delay second; the cover metadata when play mode and render type are both 1;
    * then the video metadata; and finally null.
    */
   private int[] getVideoSize() {
      if (this.controller.getAdModel() != null) {
         if (this.controller.getAdModel().getAdStyle() == 166 && AdRequestConfig.checkEnabled(this.controller.getAdModel())) {
            int countTime = AdRequestConfig.getDelay(this.controller.getAdModel());
            int buttonPosition = AdRequestConfig.getCount(this.controller.getAdModel());
            return new int[]{buttonPosition, countTime};
         }

         if (this.controller.getAdModel().getPlayMode() == 1 && this.controller.getAdModel().getRenderType() == 1 && AdVideoInfo.getCoverMeta(this.controller.getAdModel()) != null) {
            return AdVideoInfo.getCoverMeta(this.controller.getAdModel()).getDimensions();
         }

         if (AdVideoInfo.getOrCreateVideoMeta(this.controller.getAdModel()) != null) {
            return AdVideoInfo.getOrCreateVideoMeta(this.controller.getAdModel()).getDimensions();
         }
      }

      return null;
   }

   public boolean isVideoAd() {
      return AdModel.isSpecialType(this.controller.getAdModel());
   }

   /**
    * Releases the video view if it is still reachable, then the lazy layout, before the base
    * teardown; both references stay set afterwards.
    */
   @Override
   public void onDestroy() {
      if (this.videoViewRef != null) {
         NativeVideoTsView videoView = (NativeVideoTsView)this.videoViewRef.get();
         if (videoView != null) {
            videoView.release();
         }
      }

      if (this.lazeLayout != null) {
         this.lazeLayout.release();
      }

      super.onDestroy();
   }

   /**
    * Returns 0 when PlaybackHelper blocks the model. The timer multiplies this value by 1000 to
    * get milliseconds.
    */
   @Override
   public double getVideoDuration() {
      return PlaybackHelper.isBlocked(this.controller.getAdModel()) ? (double)0.0F : AdVideoInfo.getVideoDuration(this.controller.getAdModel());
   }

   public int getAdType() {
      return this.adType;
   }

   /**
    * Returns null when the model is not enabled; otherwise one timer is built lazily and the same
    * one is returned on every call.
    */
   @Override
   public com.bytedance.sdk.openadsdk.bridge.video.nativead.timer.VideoTimer getTimer() {
      if (!AdModel.isEnabled(this.controller.getAdModel())) {
         return null;
      } else {
         if (this.videoTimer == null) {
            this.videoTimer = new com.bytedance.sdk.openadsdk.bridge.video.nativead.timer.VideoTimer() {
               // A value of 0 means no baseline yet. Each callback that needs one sets it on first
               // use, and onStart always resets it.
               private long startTime = 0L;

               @Override
               public void onTick() {
                  if (this.startTime == 0L) {
                     this.startTime = SystemClock.elapsedRealtime();
                  }

                  // The cast truncates before multiplying, so a duration of 12.7 becomes 12000 ms.
                  long duration = (long)NativeVideoAdRender.this.getVideoDuration() * 1000L;
                  // Subtracts the full duration from the real time elapsed since startTime; a
                  // negative result is clamped to 0.
                  long playedTime = SystemClock.elapsedRealtime() - this.startTime - duration;
                  playedTime = playedTime < 0L ? 0L : playedTime;
                  PlayStats.Builder builder = new PlayStats.Builder();
                  builder.setPosition(duration);
                  builder.setDuration(duration);
                  builder.setPlayedTime(playedTime);
                  builder.setMode(0);
                  builder.setFinished(true);
                  VideoEventReporter.reportPlayPause(NativeVideoAdRender.this, builder);
               }

               @Override
               public void onFinish() {
                  // Sends a counted event first. Then, only if video metadata exists, it registers
                  // a video session built with the model, the request's retry interval and status
                  // -1.
                  AdEventReporter.sendCountedEvent(NativeVideoAdRender.this.controller.getAdModel(), AdUtils.getAdTypeName(NativeVideoAdRender.this.controller.getAdModel()), StringCipher.decode(new byte[]{}, 141), 0L, 0, null);
                  if (AdVideoInfo.getOrCreateVideoMeta(NativeVideoAdRender.this.controller.getAdModel()) != null) {
                     DownloadTask2 videoModel = AdVideoInfo.buildVideoRequest(4, NativeVideoAdRender.this.controller.getAdModel());
                     videoModel.put(StringDecoder.decode(new byte[]{}, 102), NativeVideoAdRender.this.controller.getAdModel());
                     AdRequest materialMeta = NativeVideoAdRender.this.controller.getAdModel().getAdRequest();
                     // Falls back to 0 when the model has no AdRequest.
                     videoModel.put(StringDecoder.decode(new byte[]{}, 233), materialMeta != null ? materialMeta.getRetryInterval() : 0);
                     videoModel.setStatus(-1);
                     VideoEventReporter.registerVideoSession(NativeVideoAdRender.this.controller.getAdModel(), NativeVideoAdRender.this, videoModel, true);
                  }

               }

               @Override
               public void onStart() {
                  // Unlike the other callbacks, this one resets the baseline unconditionally.
                  this.startTime = SystemClock.elapsedRealtime();
                  PlayStats.Builder builder = new PlayStats.Builder();
                  builder.setStarted(true);
                  builder.setFinished(true);
                  VideoEventReporter.reportVideoStatus(NativeVideoAdRender.this, builder);
               }

               @Override
               public String getVideoUrl() {
                  // Only video type 1 with metadata yields a URL, and the first such call sets
                  // autoStarted.
                  if (NativeVideoAdRender.this.controller.getAdModel() != null && NativeVideoAdRender.this.controller.getAdModel().getVideoType() == 1 && AdVideoInfo.getOrCreateVideoMeta(NativeVideoAdRender.this.controller.getAdModel()) != null) {
                     if (!NativeVideoAdRender.this.autoStarted) {
                        NativeVideoAdRender.this.autoStarted = true;
                     }

                     return AdVideoInfo.getVideoUrl(NativeVideoAdRender.this.controller.getAdModel());
                  } else {
                     return null;
                  }
               }

               @Override
               public void onPause(long position) {
                  if (this.startTime == 0L) {
                     this.startTime = SystemClock.elapsedRealtime();
                  }

                  // For example, with a baseline at 10000 ms, the current time at 25000 ms and
                  // position 12000, the result is 15000 - 12000 = 3000. A position larger than the
                  // elapsed time is clamped to 0.
                  long playedTime = SystemClock.elapsedRealtime() - this.startTime - position;
                  playedTime = playedTime < 0L ? 0L : playedTime;
                  PlayStats.Builder builder = new PlayStats.Builder();
                  builder.setPosition(position);
                  builder.setDuration((long)NativeVideoAdRender.this.getVideoDuration() * 1000L);
                  builder.setPlayedTime(playedTime);
                  builder.setFinished(true);
                  VideoEventReporter.reportPlayResume(NativeVideoAdRender.this, builder);
               }

               @Override
               public void onStop(long position) {
                  if (this.startTime == 0L) {
                     this.startTime = SystemClock.elapsedRealtime();
                  }

                  // Same arithmetic as onPause, reported as the end of playback with -1 as the
                  // extra argument.
                  long playedTime = SystemClock.elapsedRealtime() - this.startTime - position;
                  playedTime = playedTime < 0L ? 0L : playedTime;
                  PlayStats.Builder builder = new PlayStats.Builder();
                  builder.setPosition(position);
                  builder.setDuration((long)NativeVideoAdRender.this.getVideoDuration() * 1000L);
                  builder.setPlayedTime(playedTime);
                  builder.setFinished(true);
                  VideoEventReporter.reportVideoEnd(NativeVideoAdRender.this, builder, -1);
               }

               @Override
               public void onSkip(long position) {
                  if (this.startTime == 0L) {
                     this.startTime = SystemClock.elapsedRealtime();
                  }

                  // Same arithmetic as onPause, with the truncated duration in milliseconds and
                  // state and mode both set to 0.
                  long duration = (long)NativeVideoAdRender.this.getVideoDuration() * 1000L;
                  long playedTime = SystemClock.elapsedRealtime() - this.startTime - position;
                  playedTime = playedTime < 0L ? 0L : playedTime;
                  PlayStats.Builder builder = new PlayStats.Builder();
                  builder.setPosition(position);
                  builder.setDuration(duration);
                  builder.setPlayedTime(playedTime);
                  builder.setState(0);
                  builder.setMode(0);
                  builder.setFinished(true);
                  VideoEventReporter.reportVideoExtras(NativeVideoAdRender.this, builder, null, -1);
               }

               @Override
               public void onError(int errorCode, int extraCode) {
                  // Carries the request id, both error codes and a constant 1, and adds the URL
                  // and file hash only when video metadata exists.
                  Map<String, Object> trackMap = new HashMap<>();
                  trackMap.put(StringCipher.decode(new byte[]{}, 107), NativeVideoAdRender.this.controller.getAdModel().getRequestId());
                  trackMap.put(StringDecoder.decode(new byte[]{}, 18), errorCode);
                  trackMap.put(StringCipher.decode(new byte[]{}, 151), extraCode);
                  trackMap.put(StringCipher.decode(new byte[]{}, 244), 1);
                  DownloadRequest curVideoModel = AdVideoInfo.getOrCreateVideoMeta(NativeVideoAdRender.this.controller.getAdModel());
                  if (curVideoModel != null) {
                     trackMap.put(StringCipher.decode(new byte[]{}, 168), curVideoModel.getUrl());
                     trackMap.put(StringCipher.decode(new byte[]{}, 58), curVideoModel.getFileHash());
                  }

                  AdEventReporter.sendTrackMap(NativeVideoAdRender.this.controller.getAdModel(), AdUtils.getAdTypeName(NativeVideoAdRender.this.controller.getAdModel()), StringCipher.decode(new byte[]{}, 181), trackMap);
               }

               // curTime becomes the milliseconds since the baseline. isStart is true only when no
               // time has passed, which includes the call that sets the baseline itself.
               @Override
               public void onProgress(long position, int conversionTime, int time) {
                  long curTime = SystemClock.elapsedRealtime();
                  if (this.startTime == 0L) {
                     this.startTime = curTime;
                  }

                  curTime -= this.startTime;
                  long duration = (long)NativeVideoAdRender.this.getVideoDuration() * 1000L;
                  long playedTime = curTime - position;
                  playedTime = playedTime < 0L ? 0L : playedTime;
                  boolean isStart = curTime == 0L;
                  PlayStats.Builder builder = new PlayStats.Builder();
                  builder.setPlayedTime(playedTime);
                  builder.setDuration(duration);
                  builder.setPosition(position);
                  builder.setIndex(conversionTime);
                  builder.setCount(time);
                  builder.setFinished(true);
                  VideoEventReporter.reportVideoDetails(NativeVideoAdRender.this, builder, StringDecoder.decode(new byte[]{}, 215), isStart ? 1 : 0, false);
               }
            };
         }

         return this.videoTimer;
      }
   }

}

/*
 * Base link of the click-handling chain that loads or prompts for an ad through a dispatcher
 * function. handle checks that every required field is set and then calls tryLoad. tryLoad runs
 * loadAd, which may stop early on a dispatcher veto, hand off to a prompt or the next link, or
 * schedule requestLoad. requestLoad sends either a result notice (request type 16) or a callback
 * with a load strategy (request type 17). Subclasses decide which ad types use the tracked status
 * path, and build the report callback and load strategy. The flowType field selects how
 * loadWithFlow behaves.
 */
package com.bytedance.sdk.openadsdk.core.interaction.handler;

import app.codec.strings.decode.primary.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.ContextUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ShowUtils;
import com.bytedance.sdk.openadsdk.bridge.RequestBuilder;
import com.bytedance.sdk.openadsdk.bridge.compat.AdSdkFlagUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.device2.ParamMap;
import com.bytedance.sdk.openadsdk.core.download.AdDownloadManager;
import com.bytedance.sdk.openadsdk.core.fc.click.AdClickUtils;
import com.bytedance.sdk.openadsdk.core.download.click.callback.ActionCallback;
import com.bytedance.sdk.openadsdk.core.fc.prompt.guard.AbstractPromptHandler;
import com.bytedance.sdk.openadsdk.core.fc.prompt.guard.DefaultAdInteraction;
import com.bytedance.sdk.openadsdk.core.fc.prompt.guard.DefaultHandlerConfig;
import com.bytedance.sdk.openadsdk.core.fc.prompt.guard.DownloadPromptController;
import com.bytedance.sdk.openadsdk.core.fc.prompt.guard.LandingAdInteraction;
import com.bytedance.sdk.openadsdk.core.download.request.LoadStrategy;
import com.bytedance.sdk.openadsdk.core.download.request.ReportCallback;
import com.bytedance.sdk.openadsdk.core.interaction.link.chain.LinkInterceptor;
import com.bytedance.sdk.openadsdk.core.settings3.SettingsManager;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig2;
import com.bytedance.sdk.openadsdk.core.settings.AdDetail;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;
import com.alvotec.strings.secondary.SecondaryStringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * 点击处理链路的抽象基类
 *
 */
public abstract class AdLoader implements LinkInterceptor {

  public AdModel adInfo;

  public Context context;

  /**
   * Receives requests built by RequestBuilder with a type number (6, 16 or 17 in this class) and
   * returns the typed result; every caller checks it for null first.
   */
  public Function<SparseArray<Object>, Object> dispatcher;

  public boolean paused;

  public DownloadPromptController loader;

  public com.ss.android.ad.event.model.EventTracker tracker;

  public String codeId;

  public String requestId;

  private AdConfig2 adConfig;

  private LinkInterceptor nextHandler;

  /**
   * When true, createFetcher picks LandingAdInteraction for types that are not allowed.
   */
  public volatile boolean requesting = false;

  /**
   * Passed to updateStatus at the start of each loadAd, then cleared once requestLoad finishes or
   * loadAsync has scheduled its work.
   */
  private volatile boolean loading;

  /**
   * 1 shows a toast only, 2 refetches ad details in the background, and any other value loads
   * directly; see loadWithFlow.
   */
  private int flowType = 0;

  public AdLoader() {
    dispatcher = AdSdkManager.get().getDispatcher();
  }

  /**
   * Each early return leaves no request pending; the callback path continues either through
   * loadWithCache or through loadAsync, never both.
   */
  private void loadAd(Map<String, Object> extras) {
    int adType = getAdType(extras);
    updateStatus(loading, adType);
    if (context == null) {
      return;
    }
    if (TextUtils.isEmpty(codeId)) {
      return;
    }
    // shouldBlock returns true to let loading proceed; false means the dispatcher vetoed the load
    // and a toast was posted.
    if (!shouldBlock(extras)) {
      return;
    }
    AbstractPromptHandler fetcher = createFetcher(adType);
    loader.initHandler(fetcher, adInfo);

    // Request data holds the code id plus two values copied from the caller's extras under
    // different keys.
    Map<String, Object> data = new ParamMap<String, Object>()
        .with(SecondaryStringDecoder.decode(new byte[]{}, 66),
            codeId).toMap();
    data.put(StringDecoder.decode(new byte[]{}, 47),
        extras.get(StringDecoder.decode(new byte[]{}, 1)));
    data.put(SecondaryStringDecoder.decode(new byte[]{}, 102),
        extras.get( StringDecoder.decode(new byte[]{}, 11)));
    ReportCallback callback = buildCallback(data);
    if (callback == null) {
      return;
    }
    // A true result means the next link or the prompt took over, so the asynchronous load must not
    // start as well.
    if (loadWithCache(null, callback, data)) {
      return;
    }
    // Marks loading for allowed types before the background request is scheduled.
    updateStatus(true, adType);
    loadAsync(data, callback);
  }

  public abstract boolean isAllowedType(int adType);

  public abstract ReportCallback buildCallback(Map<String, Object> data);

  /**
   * Once the user's choice arrives, a change may reopen the cached prompt path; otherwise the load
   * falls back to a null-callback requestLoad, which only sends the result notice.
   */
  private ReportCallback createCallback(final AdDetail info, final Map<String, Object> extras) {
    return new ReportCallback() {

      @Override
      public void onResult(boolean changed) {
        if (changed && loadWithCache(info, null, extras)) {
          return;
        }
        requestLoad(null, extras);
      }

      @Override
      public void onCancel() {

      }
    };
  }

  /**
   * 获取广告类型
   */
  public static int getAdType(Map<String, Object> params) {
    if (params != null) {
      Object adType = params.get(StringDecoder.decode(new byte[]{}, 236));
      if (adType instanceof Integer) {
        return (int) adType;
      }
    }
    return 0;
  }

  /**
   * 判断使用实现方案
   */
  public AbstractPromptHandler createFetcher(int adType) {
    if (isAllowedType(adType)) {
      return new DefaultHandlerConfig();
    }
    return requesting
        ? new LandingAdInteraction()
        : new DefaultAdInteraction();
  }

  public abstract void applyResult(boolean status, int adType);

  /**
   * Writes the resolved ad type back into the same map under a second key before dispatching type
   * 16; with null data the request is still sent, carrying null.
   */
  private void notifyResult(Map<String, Object> data) {
    if (dispatcher == null) {
      return;
    }
    int adType = getAdType(data);
    if (data != null) {
      data.put(SecondaryStringDecoder.decode(new byte[]{}, 116),
          adType);
    }
    dispatcher.apply(RequestBuilder.create().type(16)
        .returnType(Void.class)
        .param(0, data).build());
  }

  /**
   * 更新状态
   */
  public void updateStatus(boolean actualResult, int adType) {
    if (SdkVersion.versionCode < 5400) {
      return;
    }
    if (!isAllowedType(adType)) {
      return;
    }
    applyResult(actualResult, adType);
  }

  /**
   * Loading continues without asking the dispatcher when the dispatcher is missing, when the
   * config delay equals 1, or when the config is enabled. Otherwise a type-6 query with the ad
   * type and code id vetoes the load only if it returns Boolean true.
   */
  private boolean shouldBlock(Map<String, Object> data) {
    if (dispatcher == null) {
      return true;
    }
    if (adConfig != null && adConfig.getDelayMs() == 1) {
      return true;
    }
    if (adConfig != null && adConfig.isEnabled()) {
      return true;
    }
    ParamMap<String, Object> param = new ParamMap<String, Object>()
        .with(StringDecoder.decode(new byte[]{}, 172),
            getAdType(data))
        .with(StringDecoder.decode(new byte[]{}, 248),
            codeId);
    Object result = dispatcher.apply(RequestBuilder.create().type(6)
        .returnType(Boolean.class)
        .param(0, param).build());
    if (result == null || !(boolean) result) {
      return true;
    }
    ThreadPoolHelper.post(new Runnable() {
      @Override
      public void run() {
        ShowUtils.showToast(context, StringDecoder.decode(new byte[]{}, 162),
            0);
      }
    });
    return false;
  }

  /**
   * A disabled ad or an empty code id returns false, so the click is not consumed. With no network
   * (type 0) a toast is attempted, any exception from it is ignored, and the click still counts as
   * handled.
   */
  public boolean tryLoad(Map<String, Object> extras) {
    if (adInfo.isDisabled()) {
      return false;
    }
    if (TextUtils.isEmpty(codeId)) {
      return false;
    }
    if (LogUtils.getNetworkType(context) == 0) {
      try {
        ShowUtils.showToast(context, ContextUtils.getString(context,
            SecondaryStringDecoder.decode(new byte[]{}, 70)), 0);
      } catch (Exception ignored) {
      }
      return true;
    }
    loadAd(extras);
    return true;
  }

  @Override
  public boolean handle(Map<String, Object> extras) {
    if (!isReady()) {
      return false;
    }
    return tryLoad(extras);
  }

  /**
   * adInfo, context, dispatcher, codeId, requestId and loader must all be set before handle can do
   * anything.
   */
  public boolean isReady() {
    if (adInfo == null) {
      return false;
    }
    if (context == null) {
      return false;
    }
    if (dispatcher == null) {
      return false;
    }
    if (TextUtils.isEmpty(codeId)) {
      return false;
    }
    if (TextUtils.isEmpty(requestId)) {
      return false;
    }
    return loader != null;
  }

  public void setPaused(boolean drawPaused) {
    paused = drawPaused;
  }

  public abstract LoadStrategy createLoadStrategy(Map<String, Object> extras,
      ParamMap<String, Object> params);

  /**
   * The load strategy is built from the params map after it already holds the callback, ad type
   * and extras, then added to it before the type-17 request is sent.
   */
  private void sendCallback(ReportCallback callback, Map<String, Object> extras) {
    if (dispatcher == null) {
      return;
    }
    ParamMap<String, Object> params = new ParamMap<String, Object>()
        .with(SecondaryStringDecoder.decode(new byte[]{}, 47), null)
        .with(StringDecoder.decode(new byte[]{}, 6),
            AdSdkFlagUtils.wrap(callback))
        .with(SecondaryStringDecoder.decode(new byte[]{}, 42),
            getAdType(extras))
        .withAll(extras);
    params.put(StringDecoder.decode(new byte[]{}, 213),
        AdSdkFlagUtils.wrap(createLoadStrategy(extras, params)));
    dispatcher.apply(RequestBuilder.create().type(17)
        .returnType(Void.class)
        .param(0, params).build());
  }

  public void setRequesting(boolean requesting) {
    this.requesting = requesting;
  }

  public void setTracker(com.ss.android.ad.event.model.EventTracker tracker) {
    this.tracker = tracker;
  }

  public void setAdConfig(AdConfig2 config) {
    this.adConfig = config;
  }

  public void setFlowType(int flowType) {
    this.flowType = flowType;
  }

  public void setNextHandler(LinkInterceptor nextHandler) {
    this.nextHandler = nextHandler;
  }

  /**
   * The request runs through AdDownloadManager with the ad, while loading is cleared right after
   * scheduling rather than after the runnable runs.
   */
  private void loadAsync(Map<String, Object> extras, ReportCallback callback) {
    AdDownloadManager.runPostDownload(new Runnable() {
      @Override
      public void run() {
        requestLoad(callback, extras);
      }
    }, adInfo);
    loading = false;
  }

  /**
   * A null callback means only the result notice is needed; any Throwable from either dispatch is
   * swallowed.
   */
  public void requestLoad(ReportCallback callback, Map<String, Object> extras) {
    try {
      if (callback == null) {
        notifyResult(extras);
        loading = false;
        return;
      }
      sendCallback(callback, extras);
      loading = false;
    } catch (Throwable t) {
    }
  }

  /**
   * Returns false only when the loader decides not to show a prompt, so the caller goes on to
   * load. Otherwise the next link is tried first with a fresh empty map. If it does not handle the
   * click, the prompt is shown, and its action either marks loading and loads asynchronously
   * (allowed types) or requests immediately. The method returns true without waiting for that
   * action.
   */
  public boolean loadWithCache(final AdDetail info, final ReportCallback callback,
      final Map<String, Object> extras) {
    boolean reentry = SettingsManager.getBooleanFlag(extras);
    final int adType = getAdType(extras);
    if (!loader.shouldShow(reentry)) {
      return false;
    }
    if (nextHandler != null && nextHandler.handle(new HashMap<String, Object>())) {
      return true;
    }
    loader.prepareAndShow(info, requestId, codeId, new ActionCallback() {
      @Override
      public void onAction() {
        if (isAllowedType(adType)) {
          updateStatus(true, adType);
          loadAsync(extras, callback);
          return;
        }
        requestLoad(callback, extras);
      }
    });
    return true;
  }

  /**
   * Type 2 fetches details on a pool thread; a null or invalid result ends with a toast, and a
   * valid one is passed to the prompt path only when showPopUp is set. Other values skip the fetch
   * and pass null details.
   */
  public void loadWithFlow(Map<String, Object> extras, boolean showPopUp) {
    // 1: 直接提示
    if (flowType == 1) {
      AdClickUtils.showToast(SdkContext.getContext());
      return;
    }
    // 2: 在后台重新获取广告详情
    if (flowType == 2) {
      ThreadPool.execute(new NamedRunnable(SecondaryStringDecoder.decode(new byte[]{}, 71)) {
        @Override
        public void run() {
          AdDetail detail = SdkContext.getNetworkClient().fetchDetail(adInfo, codeId);
          if (detail == null || !detail.isValid()) {
            AdClickUtils.showToast(SdkContext.getContext());
            return;
          }
          if (showPopUp) {
            loadFromCache(detail, extras);
            return;
          }
          requestLoad(null, extras);
        }
      });
      return;
    }
    // 其他: 正常流程
    if (showPopUp) {
      loadFromCache(null, extras);
      return;
    }
    requestLoad(null, extras);
  }

  /**
   * Sends a callback through the type-17 request whose onResult later decides between the cached
   * prompt and a plain result notice; info may be null.
   */
  private void loadFromCache(AdDetail info, Map<String, Object> extras) {
    ReportCallback callback = createCallback(info, extras);
    requestLoad(callback, extras);
  }
}

/*
 * Shows a toast from the ad's download payload, sends the download info as JSON through
 * SdkContext.load, and turns the reply into integer events and ClickListener calls. show starts
 * the toast and the request without waiting for either, and posts the CompleteListener 500 ms
 * later whether or not the request has finished. A failed or empty reply reports event 4, tells
 * the listener it failed, and repeats the request once, guarded by retryPending. A successful
 * reply is parsed as JSON and processed only when it holds a particular key.
 */
package com.bytedance.sdk.openadsdk.core.deeplink;

import app.codec.text.strings.util.TextDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.request.DownloadResult;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.ShowUtils;
import com.bytedance.sdk.openadsdk.core.AdLoader;
import com.bytedance.sdk.openadsdk.core.AdRuntimeState;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdDownloadInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;
import com.text.codec.core.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class ClickHandler {
  private ClickListener clickListener;
  private String eventTag;
  /**
   * Starts true and is cleared by the first loadOnce, so each handler repeats its request at most
   * once.
   */
  private final AtomicBoolean retryPending = new AtomicBoolean(true);
  private final AdModel adModel;
  private final Context context;

  public ClickHandler(AdModel model, Context context) {
    this.adModel = model;
    this.context = context;
  }

  public ClickHandler setEventTag(String tag) {
    this.eventTag = tag;
    return this;
  }

  public void setListener(ClickListener listener) {
    this.clickListener = listener;
  }

  /**
   * False when the model or its download info is null; otherwise the decision is left to
   * checkDownloadable with the given network flag.
   */
  public static boolean isReady(AdModel model, boolean networkLevel) {
    AdDownloadInfo info = model != null ? model.getAdDownloadInfo() : null;
    return info != null && info.checkDownloadable(networkLevel);
  }

  /**
   * Always returns 1. The callback runs on the AdRuntimeState handler after 500 ms, so it does not
   * signal that the request or toast has completed.
   */
  public int show(final CompleteListener callback) {
    AdModel m = adModel;
    AdDownloadInfo info = m != null ? m.getAdDownloadInfo() : null;
    showToast(info);
    requestAd(info);
    AdRuntimeState.getHandler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (callback != null) {
          callback.onComplete();
        }
      }
    }, 500L);
    return 1;
  }

  /**
   * Nothing is shown when the info or its payload is empty. The toast is shown from a thread-pool
   * task using the application context, and any error there is only logged.
   */
  private void showToast(AdDownloadInfo adDownloadInfo) {
    if (adDownloadInfo == null || TextUtils.isEmpty(adDownloadInfo.getPayload())) {
      return;
    }
    final String toastPayload = adDownloadInfo.getPayload();
    ThreadPoolHelper.execute(new Runnable() {
      @Override
      public void run() {
        try {
          ShowUtils.showToast(getContext(ClickHandler.this).getApplicationContext(), toastPayload, 0, 17, 0, 0);
        } catch (Throwable e) {
          LogUtils2.logException(e);
        }
      }
    });
  }

  /**
   * An error and an unsuccessful or empty result are handled the same way: event 4 plus a failed
   * onClick, then one repeat through loadFromModel. If the repeat also fails, the listener gets a
   * second failed onClick and no further request is made. Content that does not parse as JSON
   * sends no event and calls no listener.
   */
  private void requestAd(final AdDownloadInfo adInfo) {
    if (adInfo == null) {
      return;
    }
    try {
      final JSONObject json = adInfo.toJson();
      SdkContext.getInstance().load(json, new AdLoader.Callback<DownloadResult>() {
        @Override
        public void onError(int statusCode, String message) {
          reportDismiss();
          loadFromModel(ClickHandler.this, adInfo);
        }

        @Override
        public void onSuccess(DownloadResult result) {
          if (result != null && result.isSuccess() && !TextUtils.isEmpty(result.getContent())) {
            try {
              JSONObject jsonObject = new JSONObject(String.valueOf(result.getContent()));
              parseResponse(jsonObject);
            } catch (Throwable ignore) {}
          } else {
            reportDismiss();
            loadFromModel(ClickHandler.this, adInfo);
          }
        }
      });
    } catch (Throwable t) {
      LogUtils2.logException(t);
    }
  }

  /**
   * These static helpers give the anonymous callbacks access to the handler's private methods and
   * context.
   */
  public static void loadFromModel(ClickHandler clickHandler, AdDownloadInfo adDownloadInfo) {
    clickHandler.loadOnce(adDownloadInfo);
  }

  public static void handleResponse(ClickHandler clickHandler, JSONObject data) {
    clickHandler.parseResponse(data);
  }

  public static void reportFailure(ClickHandler clickHandler) {
    clickHandler.reportDismiss();
  }

  public static Context getContext(ClickHandler clickHandler) {
    return clickHandler.context;
  }

  // Repeats the request at most once.
  private void loadOnce(final AdDownloadInfo adInfo) {
    if (retryPending.getAndSet(false)) {
      requestAd(adInfo);
    }
  }

  /**
   * Replies without the expected key are ignored silently. Any throwable from processResponse,
   * including one thrown by the listener, turns into event 4 and a failed onClick.
   */
  private void parseResponse(JSONObject data) {
    try {
      if (data.has(TextDecoder.decode(new byte[]{}, 81))) {
        processResponse(data);
      }
    } catch (Throwable e) {
      reportDismiss();
    }
  }

  /**
   * The event code depends on the valid flag and on content. Valid with the first constant gives
   * 1, and valid with the second constant gives 2. Invalid gives 3, and valid with any other
   * content sends no event. Separately, valid with a third constant closes through onClose; every
   * other case goes to onClick with the raw content and flag.
   */
  private void processResponse(JSONObject data) {
    boolean valid = data.optBoolean(TextDecoder.decode(new byte[]{}, 240));
    String content = data.optString(TextDecoder.decode(new byte[]{}, 62));
    if (valid && TextDecoder.decode(new byte[]{}, 149).equals(content)) {
      AdEventReporter.sendIntEvent(adModel, eventTag, 1);
    } else if (valid && StringDecoder.decode(new byte[]{}, 101).equals(content)) {
      AdEventReporter.sendIntEvent(adModel, eventTag, 2);
    } else if (!valid) {
      AdEventReporter.sendIntEvent(adModel, eventTag, 3);
    }
    if (clickListener != null) {
      if (valid && StringDecoder.decode(new byte[]{}, 167).equals(content)) {
        clickListener.onClose();
      } else {
        clickListener.onClick(content, valid);
      }
    }
  }

  /**
   * Event 4 is sent even when no listener is set. The listener then receives a fixed string with
   * success false.
   */
  private void reportDismiss() {
    AdEventReporter.sendIntEvent(adModel, eventTag, 4);
    ClickListener listener = clickListener;
    if (listener != null) {
      listener.onClick(TextDecoder.decode(new byte[]{}, 101), false);
    }
  }

  public interface ClickListener {
    void onClick(String result, boolean success);

    void onClose();
  }

  public interface CompleteListener {
    void onComplete();
  }
}

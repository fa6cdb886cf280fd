/*
 * Decides whether an ad click can be served by the live component, as one link in an interceptor
 * chain. The status cached from the ad drives checkStatus, which binds the view and tries to open
 * live. handle then falls back to a plain open with the request id and scene, and after that to
 * the next link. A low byte of zero in the value from tryOpenLive always means the click was
 * handled.
 */
package com.bytedance.sdk.openadsdk.core.interaction.handler;

import app.codec.strings.decode.primary.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.interaction.link.chain.LinkInterceptor;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.alvotec.strings.secondary.SecondaryStringDecoder;

import java.util.HashMap;
import java.util.Map;

public class AdAvailabilityChecker implements LinkInterceptor {

  private Context context;

  private AdModel adInfo;

  /**
   * Cached copy of the ad status, or -1 when there is no ad; setStatus can override it until the
   * next refresh.
   */
  private int status;

  private String requestId;

  private String scene;

  private Map<String, Object> extras;

  private View view;

  private LinkInterceptor nextHandler;

  public AdAvailabilityChecker(AdModel ad, Context context, String requestId,
      String scene) {
    this.adInfo = ad;
    this.context = context;
    this.requestId = requestId;
    this.scene = scene;
    refreshStatus();
  }

  public void setExtras(Map<String, Object> extras) {
    this.extras = extras;
  }

  @Override
  public boolean handle(Map<String, Object> extras) {
    // checkStatus reads the cached value before refreshStatus reloads it, so an override from
    // setStatus affects only one handle call.
    boolean shouldHandle = checkStatus();
    refreshStatus();
    if (shouldHandle) {
      // 已处理，直接返回
      return true;
    }
    // Fallback attempt without the status code; the scene goes in only when it is non-empty,
    // unlike checkStatus, which only checks for null.
    Map<String, Object> data = new HashMap<>(2);
    data.put(SecondaryStringDecoder.decode(new byte[]{}, 59), requestId);
    if (!TextUtils.isEmpty(scene)) {
      data.put(SecondaryStringDecoder.decode(new byte[]{}, 125), scene);
    }
    // 调用直播组件
    int livePriority = LiveManager.getInstance()
        .tryOpenLive(context, adInfo, data);
    if ((livePriority & 0xFF) == 0) {
      return true;
    }
    // 直播组件未处理时交给下一个处理器
    return nextHandler != null && nextHandler.handle(extras);
  }

  private void refreshStatus() {
    if (adInfo != null) {
      status = adInfo.getStatus();
    } else {
      status = -1;
    }
  }

  public void setStatus(int status) {
    this.status = status;
  }

  private boolean checkStatus() {
    // Statuses below 2, including the -1 used for a missing ad, never reach the live component
    // here.
    if (status < 2) {
      return false;
    }
    Map<String, Object> data = new HashMap<>(2);
    // 仅对这些状态码附加错误码
    boolean shouldAppend = isRetryableCode(status);
    if (shouldAppend) {
      data.put(StringDecoder.decode(new byte[]{}, 231), status);
    }
    data.put(SecondaryStringDecoder.decode(new byte[]{}, 43), requestId);

    if (scene != null) {
      data.put(StringDecoder.decode(new byte[]{}, 193), scene);
    }

    if (extras == null) {
      extras = new HashMap<>();
    }

    // 调用直播组件
    LiveManager.getInstance().bindView(this.view, adInfo.getMeta(), data, extras);

    // 调用直播组件
    int livePriority = LiveManager.getInstance()
        .tryOpenLive(context, adInfo, data);

    // Bits 8–15 carry a separate value that is copied into extras when positive; for example
    // 0x0201 stores 2 and returns false, since the low byte is 1.
    if (((livePriority & 0xFF00) >> 8) > 0) {
      extras.put(StringDecoder.decode(new byte[]{}, 158), ((livePriority & 0xFF00) >> 8));
    }

    // 低 8 位为 0 表示已处理
    return (livePriority & 0xFF) == 0;
  }

  public void setView(View view) {
    this.view = view;
  }

  /**
   * 是否可重试的错误码
   */
  public static boolean isRetryableCode(int status) {
    // Only the four consecutive codes 101 to 104 qualify.
    return status == 101 || status == 102 || status == 103 || status == 104;
  }
}

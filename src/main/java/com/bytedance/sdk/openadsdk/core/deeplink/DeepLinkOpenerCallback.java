/*
 * Handles the reply to a secondary deep-link request by passing it to SdkBridgeManager instead of
 * launching an intent. A reply without an id goes through the inherited onError with code 605.
 * Otherwise the opener's current toast is cancelled, and the id, URL, listener, label and
 * auto-open flag are dispatched.
 */
package com.bytedance.sdk.openadsdk.core.deeplink;

import app.codec.text.strings.util.TextDecoder;

import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.core.settings.AdStatusInfo2;
import com.text.codec.core.StringDecoder;

import org.json.JSONObject;

public class DeepLinkOpenerCallback extends DeepLinkOpener.RequestCallback {
  public final DeepLinkOpener mInteractHandler;
  public final DeepLinkOpener.OpenListener listener;

  public DeepLinkOpenerCallback(DeepLinkOpener handler, DeepLinkOpener.OpenListener listener,
                                AdStatusInfo2 adInfo, Toast toast, DeepLinkOpener.OpenListener openListener) {
    // RequestCallback is an inner class, so its constructor has to be called through the opener
    // instance.
    handler.super(listener, adInfo, toast);
    mInteractHandler = handler;
    this.listener = openListener;
  }

  @Override
  public void onSuccess(JSONObject result) {
    // Only the id is required; an empty URL is still dispatched.
    String id = result.optString(StringDecoder.decode(new byte[]{}, 151));
    String url = result.optString(TextDecoder.decode(new byte[]{}, 44));
    if (TextUtils.isEmpty(id)) {
      onError(605, TextDecoder.decode(new byte[]{}, 71));
      return;
    }
    // The toast is read from the opener when the reply arrives, not the one captured at
    // construction.
    Toast toast = DeepLinkOpener.getToast(mInteractHandler);
    if (toast != null) {
      toast.cancel();
    }
    SdkBridgeManager.getInstance().dispatchEvent(DeepLinkOpener.getAdModel(mInteractHandler), id, url, listener,
            DeepLinkOpener.getLabel(mInteractHandler), DeepLinkOpener.isAutoOpen(mInteractHandler));
  }
}

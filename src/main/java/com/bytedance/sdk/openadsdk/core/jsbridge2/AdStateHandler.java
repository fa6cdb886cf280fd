/*
 * Exposes a bridge callback that reports an ad session's state: invoke reads the session through a
 * weak reference and puts its getState value into the reply under a single key.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import app.codec.strings.runtime.impl.StringDecoder;

import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.bridge.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.AdSession;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class AdStateHandler extends ResourceLoader<JSONObject, JSONObject> {
  /**
   * Held weakly so that the handler registered on the ConfigLoader does not by itself keep the
   * session reachable.
   */
  private WeakReference<AdSession> adRef;

  public AdStateHandler(AdSession ad) {
    adRef = new WeakReference<>(ad);
  }

  public static void register(ConfigLoader manager, AdSession ad) {
    manager.addCallback(StringDecoder.decode(new byte[]{}, 164)
        , new AdStateHandler(ad));
  }

  @Override
  public JSONObject invoke(JSONObject params, RequestContext x)
      throws Exception {
    JSONObject result = new JSONObject();
    // Once the session is gone, the reply is an empty object with no state entry, rather than a
    // state of zero.
    if (adRef == null) {
      return result;
    }
    if (adRef.get() == null) {
      return result;
    }

    AdSession ad = adRef.get();

    int state = ad != null ? ad.getState() : 0;

    result.put(StringDecoder.decode(new byte[]{}, 9), state);

    return result;
  }
}

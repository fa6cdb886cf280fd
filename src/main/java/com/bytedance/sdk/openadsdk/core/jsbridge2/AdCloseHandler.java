/*
 * Exposes a bridge callback that closes the ad session given at construction; register adds one
 * instance to the ConfigLoader under a decoded name, and invoke always answers with an empty JSON
 * object.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.bridge.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.alvotec.text.runtime.TextDecoder;

import org.json.JSONObject;

public class AdCloseHandler extends ResourceLoader<JSONObject, JSONObject> {
  private AdSession ad;

  public AdCloseHandler(AdSession ad) {
    this.ad = ad;
  }

  public static void register(ConfigLoader manager, AdSession ad) {

    manager.addCallback(TextDecoder.decode(new byte[]{}, 157), new AdCloseHandler(
        ad));
  }

  @Override
  @Nullable
  public JSONObject invoke(JSONObject params, RequestContext x)
      throws Exception {
    JSONObject result = new JSONObject();
    // A null params object ends the call before the session is touched, so a call without
    // arguments never closes the ad.
    if (params == null) {
      return result;
    }

    if (ad != null) {


      ad.closeAd();
    }

    return result;
  }
}

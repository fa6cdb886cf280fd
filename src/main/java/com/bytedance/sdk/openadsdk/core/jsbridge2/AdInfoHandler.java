/*
 * Answers a bridge request with status flags and basic meta info for an ad. The request may carry
 * its own meta object and link object under decoded keys, and each one that is missing falls back
 * to the AdModel given at registration. The reply holds a validity flag, a deep-link flag from
 * SchemeChecker, a live-state flag, a clickable flag and a nested object with name and
 * description. Any error is logged, and whatever was filled in before it is still returned.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import app.codec.StringDecoder;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.bridge.ResourceLoader;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.live.guard.SchemeChecker;
import com.bytedance.sdk.openadsdk.core.settings.AdLinkInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdMeta;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.alvotec.text.strings.TextDecoder;

import org.json.JSONObject;

/**
 * 广告信息命令
 */
public class AdInfoHandler extends ResourceLoader<JSONObject, JSONObject> {
  /**
   * Fallback model used when the request does not supply its own meta or link data.
   */
  private AdModel adModel;

  public AdInfoHandler(AdModel adModel) {
    this.adModel = adModel;
  }

  public static void register(ConfigLoader configLoader, AdModel adModel) {
    // The handler is built once here, so the fallback model is fixed at registration time.
    configLoader.addCallback(StringDecoder.decode(new byte[]{}, 131), new AdInfoHandler(adModel));
  }

  @Override
  public JSONObject handle(@NonNull JSONObject jsonObject, @NonNull RequestContext requestContext) throws Exception {
    JSONObject result = new JSONObject();
    try {
      AdMeta adMeta = null;
      AdLinkInfo linkInfo = null;
      if (jsonObject != null) {
        adMeta = AdMeta.fromJson(jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 122)));
        JSONObject jsonObject2 = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, 251));
        // A link object is built only when the request actually contains one; otherwise linkInfo
        // stays null so the fallback below can apply.
        if (jsonObject2 != null) {
          linkInfo = new AdLinkInfo(jsonObject2);
        }
      }
      // The registered model's link info is used only when the request gave none.
      if (linkInfo == null && adModel != null) {
        linkInfo = adModel.getLinkInfo();
      }
      if (adMeta == null) {
        //使用默认的
        adMeta = adModel.getAdMeta();
      }
      result.put(StringDecoder.decode(new byte[]{}, 194), adMeta != null && adMeta.isValid());
      result.put(TextDecoder.decode(new byte[]{}, 217), SchemeChecker.isDeepLink(linkInfo));
      // True only when LiveManager reports live state 2; every other state gives false.
      result.put(TextDecoder.decode(new byte[]{}, 164), LiveManager.getInstance().getLiveState() == 2);
      // Clickable needs both the meta flag and click state 2, so clickable meta with click state 1
      // still yields false.
      boolean clickSwitch = adMeta != null && adMeta.isClickable();
      if (clickSwitch) {
        clickSwitch = LiveManager.getInstance().getClickState() == 2;
      }
      result.put(StringDecoder.decode(new byte[]{}, 220), clickSwitch);
      JSONObject metaInfo = new JSONObject();
      // The meta object is added to the reply even when it is empty, so the caller always finds
      // the key.
      if (adMeta != null) {
        metaInfo.put(StringDecoder.decode(new byte[]{}, 55), adMeta.getName());
        metaInfo.put(StringDecoder.decode(new byte[]{}, 236), adMeta.getDesc());
      }
      result.put(TextDecoder.decode(new byte[]{}, 255), metaInfo);
    } catch (Throwable throwable) {
      LogUtils2.logError(StringDecoder.decode(new byte[]{}, 231), TextDecoder.decode(new byte[]{}, 228) + throwable.getMessage());
    }
    return result;
  }
}

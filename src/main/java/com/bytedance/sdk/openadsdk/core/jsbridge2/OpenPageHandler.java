/*
 * Opens another page through TTDelegateActivity using a target and an extra string read from the
 * request. Nothing is opened when the target is empty. The method returns null in every case, and
 * errors are only logged.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import app.codec.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.bridge.ResourceLoader;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.alvotec.text.strings.TextDecoder;

import org.json.JSONObject;

/**
 * 打开下一页面
 */
public class OpenPageHandler extends ResourceLoader<JSONObject, JSONObject> {
  /**
   * Context used to launch the page.
   */
  private Context context;
  private AdModel adModel;

  public OpenPageHandler(Context context, AdModel adModel) {
    this.context = context;
    this.adModel = adModel;
  }

  public static void register(ConfigLoader configLoader, Context context, AdModel adModel) {
    configLoader.addCallback(TextDecoder.decode(new byte[]{}, 252), new OpenPageHandler(context, adModel));
  }

  @Override
  public JSONObject handle(@NonNull JSONObject jsonObject, @NonNull RequestContext requestContext) throws Exception {
    try {
      // optString yields an empty string when the key is absent, which the check below treats as
      // having no target.
      String target = jsonObject.optString(StringDecoder.decode(new byte[]{}, 48));
      String jsonExtra = jsonObject.optString(TextDecoder.decode(new byte[]{}, 156));
      if (!TextUtils.isEmpty(target)) {
        // Ensures a non-null string is passed on as the extra.
        if (TextUtils.isEmpty(jsonExtra)) {
          jsonExtra = "";
        }
        TTDelegateActivity.openPage(context, target, jsonExtra);
      }
    } catch (Throwable throwable) {
      // Errors from reading the input or opening the page are logged and swallowed.
      LogUtils2.logError(TextDecoder.decode(new byte[]{}, 164), StringDecoder.decode(new byte[]{}, 83) + throwable.getMessage());
    }
    return null;
  }
}

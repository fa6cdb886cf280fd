/*
 * Answers a bridge call with a JSON status. When the SDK reports itself available and a web view
 * was supplied, it puts a success code of 0 with a message and applies the SDK web config to that
 * view. Otherwise it puts a code of -1 with a different message.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import app.codec.strings.runtime.impl.StringDecoder;

import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.bridge.ResourceLoader;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.alvotec.text.runtime.TextDecoder;

import org.json.JSONObject;

public class WebViewInfoHandler extends ResourceLoader<JSONObject, JSONObject> {
  private SSWebView webView;
  private String url;

  public WebViewInfoHandler(SSWebView webView, String url) {
    this.webView = webView;
    this.url = url;
  }

  public JSONObject buildResponse() {
    JSONObject result = new JSONObject();
    try {
      final boolean available = AdSdkManager.getInstance().isAvailable(SdkContext.getContext()) &&
          webView != null;
      if (available) {
        result.put(StringDecoder.decode(new byte[]{}, 192), 0);
        result.put(TextDecoder.decode(new byte[]{}, 46),
            StringDecoder.decode(new byte[]{}, 207));
        // applyConfig runs after both puts, so if it throws, the success fields are already in the
        // reply. The Throwable is swallowed and that object is returned as built.
        webView.applyConfig(2, AdSdkManager.getInstance().getWebConfig());
      } else {
        result.put(StringDecoder.decode(new byte[]{}, 163), -1);
        result.put(StringDecoder.decode(new byte[]{}, 114), TextDecoder.decode(new byte[]{}, 43));
      }
    } catch (Throwable ignore) {
    }

    return result;
  }

  public static void register(ConfigLoader manager, SSWebView webView, String url) {
    manager.addCallback(TextDecoder.decode(new byte[]{}, 45), new WebViewInfoHandler(webView, url));
  }

  @Override
  public JSONObject invoke(JSONObject params, RequestContext x) throws Exception {
    JSONObject result = buildResponse();
    return result;
  }
}

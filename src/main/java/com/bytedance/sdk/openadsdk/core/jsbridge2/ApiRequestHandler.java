/*
 * Forwards bridge calls to the ad session's dispatch method. register creates one handler per
 * bridge name, each bound to its own API name, and invoke wraps the incoming params together with
 * that API name in an AdSession.Builder. The value dispatch returns goes back as the bridge reply,
 * and the handler keeps no state beyond its two constructor fields.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import app.codec.strings.runtime.impl.StringDecoder;

import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.bridge.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.alvotec.text.runtime.TextDecoder;

import org.json.JSONObject;

public class ApiRequestHandler extends ResourceLoader<JSONObject, JSONObject> {
  /**
   * Every handler that register creates shares this session, and invoke calls dispatch on it
   * directly, so it must be non-null before any call arrives.
   */
  private AdSession adContext;

  /**
   * Fixed per instance, this is the only value that tells one registered handler's dispatch apart
   * from another's.
   */
  private String apiName;

  public ApiRequestHandler(String apiName, AdSession ad) {
    this.adContext = ad;
    this.apiName = apiName;
  }

  /**
   * Each addCallback pairs one bridge name with a new handler bound to an API name, both produced
   * by decoder calls. All handlers share the same session, so exposing another API takes one more
   * line in this list.
   */
  public static void register(ConfigLoader manager, AdSession ad) {
    manager.addCallback(StringDecoder.decode(new byte[]{}, 184), new ApiRequestHandler(StringDecoder.decode(new byte[]{}, 240), ad));
    manager.addCallback(TextDecoder.decode(new byte[]{}, 137), new ApiRequestHandler(TextDecoder.decode(new byte[]{}, 194), ad));
    manager.addCallback(TextDecoder.decode(new byte[]{}, 159), new ApiRequestHandler(TextDecoder.decode(new byte[]{}, 151), ad));

    manager.addCallback(TextDecoder.decode(new byte[]{}, 87), new ApiRequestHandler(TextDecoder.decode(new byte[]{}, 158), ad));

    manager.addCallback(TextDecoder.decode(new byte[]{}, 206), new ApiRequestHandler(StringDecoder.decode(new byte[]{}, 186), ad));
    manager.addCallback(StringDecoder.decode(new byte[]{}, 205), new ApiRequestHandler(StringDecoder.decode(new byte[]{}, 148), ad));
    manager.addCallback(StringDecoder.decode(new byte[]{}, 186), new ApiRequestHandler(StringDecoder.decode(new byte[]{}, 45)
        , ad));
    manager.addCallback(TextDecoder.decode(new byte[]{}, 53), new ApiRequestHandler(TextDecoder.decode(new byte[]{}, 84), ad));

    manager.addCallback(TextDecoder.decode(new byte[]{}, 249), new ApiRequestHandler(TextDecoder.decode(new byte[]{}, 31), ad));

    manager.addCallback(StringDecoder.decode(new byte[]{}, 15), new ApiRequestHandler(StringDecoder.decode(new byte[]{}, 87), ad));

    manager.addCallback(TextDecoder.decode(new byte[]{}, 163), new ApiRequestHandler(StringDecoder.decode(new byte[]{}, 44), ad));
    manager.addCallback(StringDecoder.decode(new byte[]{}, 37), new ApiRequestHandler(StringDecoder.decode(new byte[]{}, 230), ad));

    manager.addCallback(StringDecoder.decode(new byte[]{}, 64), new ApiRequestHandler(StringDecoder.decode(new byte[]{}, 154), ad));
    manager.addCallback(StringDecoder.decode(new byte[]{}, 90), new ApiRequestHandler(TextDecoder.decode(new byte[]{}, 42), ad));

    manager.addCallback(StringDecoder.decode(new byte[]{}, 174), new ApiRequestHandler(StringDecoder.decode(new byte[]{}, 248), ad));
    manager.addCallback(TextDecoder.decode(new byte[]{}, 175), new ApiRequestHandler(TextDecoder.decode(new byte[]{}, 85), ad));
    manager.addCallback(StringDecoder.decode(new byte[]{}, 174), new ApiRequestHandler(TextDecoder.decode(new byte[]{}, 122), ad));
    manager.addCallback(StringDecoder.decode(new byte[]{}, 226), new ApiRequestHandler(TextDecoder.decode(new byte[]{}, 125), ad));
    manager.addCallback(StringDecoder.decode(new byte[]{}, 241), new ApiRequestHandler(TextDecoder.decode(new byte[]{}, 243), ad));
    manager.addCallback(TextDecoder.decode(new byte[]{}, 195)
        , new ApiRequestHandler(StringDecoder.decode(new byte[]{}, 244), ad));

    manager.addCallback(StringDecoder.decode(new byte[]{}, 144), new ApiRequestHandler(TextDecoder.decode(new byte[]{}, 160), ad));

    manager.addCallback(TextDecoder.decode(new byte[]{}, 135), new ApiRequestHandler(StringDecoder.decode(new byte[]{}, 103), ad));

    manager.addCallback(TextDecoder.decode(new byte[]{}, 169), new ApiRequestHandler(TextDecoder.decode(new byte[]{}, 146), ad));
    manager.addCallback(StringDecoder.decode(new byte[]{}, 213), new ApiRequestHandler(TextDecoder.decode(new byte[]{}, 78), ad));
    manager.addCallback(StringDecoder.decode(new byte[]{}, 184), new ApiRequestHandler(TextDecoder.decode(new byte[]{}, 209), ad));
    manager.addCallback(StringDecoder.decode(new byte[]{}, 191), new ApiRequestHandler(TextDecoder.decode(new byte[]{}, 82), ad));
    manager.addCallback(StringDecoder.decode(new byte[]{}, 112), new ApiRequestHandler(TextDecoder.decode(new byte[]{}, 32), ad));


  }


  @Override
  public JSONObject invoke(JSONObject params, RequestContext x) throws Exception {
    // The builder carries a fixed action from a decoder call, the API name bound at registration,
    // and the caller's params exactly as received, null included.
    AdSession.Builder builder = new AdSession.Builder();
    builder.action = StringDecoder.decode(new byte[]{}, 224);
    builder.apiName = apiName;
    builder.params = params;

    // The argument 3 is passed to dispatch as is, and whatever dispatch returns, null or not,
    // becomes the reply unchanged.
    JSONObject result = adContext.dispatch(builder, 3);

    return result;
  }
}

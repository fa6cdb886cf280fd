/*
 * Runs an asynchronous bridge task that opens a live stream for a given id and sends a result code
 * back to the page. run2 checks the session and the params, then queryLive opens at once when
 * LiveManager reports version 2. On any other version it asks LiveManager to query first, and
 * opens only after the callback yields a status of 1. In queryLive and queryLiveStatus, each
 * failure logs the code and its cause and shows a toast before the result is delivered.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import app.codec.strings.runtime.impl.StringDecoder;

import com.bytedance.sdk.component.bridge.AbstractCall;
import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.ShowUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.live.LiveBridge;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.alvotec.text.runtime.TextDecoder;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveStatusHandler extends AbstractCall<JSONObject, JSONObject> {
  private WeakReference<AdSession> adRef;

  public LiveStatusHandler(AdSession ad) {
    adRef = new WeakReference<>(ad);
  }

  /**
   * A factory is registered instead of a single instance, so the bridge can create a new handler,
   * with its own weak session reference, whenever it calls create.
   */
  public static void register(ConfigLoader manager, AdSession ad) {
    manager.addTaskCallback(StringDecoder.decode(new byte[]{}, 196), new com.bytedance.sdk.component.bridge.TaskCall.CallFactory() {
      @Override
      public AbstractCall create() {
        return new LiveStatusHandler(ad);
      }
    });
  }

  @Override
  public void run2(JSONObject param, RequestContext x)
      throws Exception {
    AdSdkManager.getInstance().prepare();

    // Only onCancel sets this to null. A cancelled task returns without delivering anything,
    // whereas the later checks send back an empty reply.
    if (adRef == null) {
      return;
    }

    AdSession ad = adRef.get();
    if (ad == null) {
      deliverEmpty();
      return;
    }

    if (param == null) {
      deliverEmpty();
      return;
    }

    String liveId = param.optString(StringDecoder.decode(new byte[]{}, 72));
    if (liveId.isEmpty()) {
      deliverEmpty();
      return;
    }

    // A missing flag defaults to false. It is passed only to LiveManager.query, so it has no
    // effect on the version 2 path.
    boolean startDownload = param.optBoolean(TextDecoder.decode(new byte[]{}, 201), false);

    queryLive(liveId, startDownload);
  }

  private void queryLive(final String liveId, boolean startDownload) throws JSONException {
    final JSONObject result = new JSONObject();
    if (2 == LiveManager.getInstance().getVersion()) {
      queryLiveStatus(liveId, result);
    } else {
      int code = LiveManager.getInstance().query(new LiveBridge.Callback() {
        @Override
        public void onResult(Object data) {
          if (data instanceof Map) {
            if (((Map) data).containsKey(StringDecoder.decode(new byte[]{}, 213))) {
              Object statusObject = ((Map) data).get(StringDecoder.decode(new byte[]{}, 99));
              if (statusObject instanceof String) {
                try {

                  // Example: a status of "1" opens the stream and returns without storing its own
                  // code; "3" stores 3, logs, shows the toast and delivers; "abc" throws
                  // NumberFormatException and falls through to the -1 path below.
                  int code = Integer.parseInt((String) statusObject);
                  if (code == 1) {
                    queryLiveStatus(liveId, result);
                    return;
                  }

                  try {
                    result.putOpt(StringDecoder.decode(new byte[]{}, 34), code);
                  } catch (JSONException e) {
                  }
                  dispatchError(code, StringDecoder.decode(new byte[]{}, 172));
                  deliverResult(result);
                  return;
                } catch (NumberFormatException ignore) {

                }
              }
            }
          }

          try {
            result.putOpt(TextDecoder.decode(new byte[]{}, 194), -1);
          } catch (JSONException ignore) {

          }
          dispatchError(-1, StringDecoder.decode(new byte[]{}, 1));
          deliverResult(result);
        }
      }, startDownload);

      // The code returned by query itself is stored here. Anything other than 1 is reported at
      // once; with 1, the reply comes later from the callback.
      result.putOpt(TextDecoder.decode(new byte[]{}, 63), code);

      if (code != 1) {
        dispatchError(code, TextDecoder.decode(new byte[]{}, 141));
        deliverResult(result);
      }
    }
  }

  /**
   * Opens the stream by id and always delivers the result holding the open code; a code other than
   * 1 is also logged and shown as a toast.
   */
  private void queryLiveStatus(String liveId, JSONObject result) {
    int code = LiveManager.getInstance().open(liveId);

    try {
      result.putOpt(TextDecoder.decode(new byte[]{}, 28), code);
    } catch (JSONException ignore) {
    }

    if (code != 1) {
      dispatchError(code, StringDecoder.decode(new byte[]{}, 161));
    }

    deliverResult(result);
  }

  /**
   * Writes the code and cause to the log, then shows a toast built from a decoded string; the code
   * itself is not part of the toast text.
   */
  private void dispatchError(int code, String cause) {
    LogUtils2.log(TextDecoder.decode(new byte[]{}, 60),
        new StringBuilder(TextDecoder.decode(new byte[]{}, 224)).append(code).append(TextDecoder.decode(new byte[]{}, 203))
            .append(cause).toString());
    ShowUtils.show(SdkContext.getContext(), TextDecoder.decode(new byte[]{}, 59), 1);
  }

  @Override
  public void onCancel() {
    adRef = null;
  }

}

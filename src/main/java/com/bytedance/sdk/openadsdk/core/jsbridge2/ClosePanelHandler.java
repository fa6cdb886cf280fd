/*
 * Closes a panel on request from the bridge and reports whether it did so. The panel is held only
 * through a WeakReference, so once it has been collected the call answers false instead of
 * failing.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import app.codec.StringDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.bridge.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.bytedance.sdk.openadsdk.core.ugeno.uv.RenderListener;
import com.alvotec.text.strings.TextDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 关闭Panel
 */
public class ClosePanelHandler extends ResourceLoader<JSONObject, JSONObject> {
  private AdSession videoController;
  /**
   * A weak reference lets the panel be garbage-collected even while this handler stays registered.
   */
  private WeakReference<RenderListener> panelRef;

  public ClosePanelHandler(AdSession videoController, WeakReference<RenderListener> panelRef) {
    this.videoController = videoController;
    this.panelRef = panelRef;
  }

  public static void register(ConfigLoader configLoader, AdSession videoController, WeakReference<RenderListener> panelRef) {
    configLoader.addCallback(TextDecoder.decode(new byte[]{}, 208), new ClosePanelHandler(videoController, panelRef));
  }

  @Override
  public @Nullable JSONObject handle(@NonNull JSONObject jsonObject, @NonNull RequestContext requestContext) throws Exception {
    JSONObject result = new JSONObject();
    // Both the reference and its referent must be present; a collected panel takes the false
    // branch.
    if (panelRef != null && panelRef.get() != null) {
      panelRef.get().close();
      // The success and failure flags are written under separately decoded keys.
      result.put(StringDecoder.decode(new byte[]{}, 113), true);
    } else {
      result.put(StringDecoder.decode(new byte[]{}, 118), false);
    }
    return result;
  }
}

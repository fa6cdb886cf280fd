/*
 * Sets the playback speed on a weakly held session from a numeric field of the request. Values
 * outside the range (0, 3] are ignored, and the reply is always an empty object.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import app.codec.StringDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.component.bridge.ResourceLoader;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.alvotec.text.strings.TextDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Handler for playback speed command.
 */
public class PlaybackSpeedHandler extends ResourceLoader<JSONObject, JSONObject> {
  private WeakReference<AdSession> playerRef;

  public PlaybackSpeedHandler(AdSession session) {
    playerRef = new WeakReference<>(session);

  }

  public static void register(ConfigLoader configLoader, AdSession player) {
    configLoader.addCallback(TextDecoder.decode(new byte[]{}, 50), new PlaybackSpeedHandler(player));
  }

  @Override
  public @Nullable
  JSONObject handle(@NonNull JSONObject jsonObject, @NonNull RequestContext requestContext) throws Exception {
    // When the session has been collected, the input is not read at all.
    if (playerRef == null || playerRef.get() == null) {
      JSONObject result = new JSONObject();
      return result;
    }
    // optDouble returns NaN when the field is missing or not numeric, and NaN fails both
    // comparisons below, so no speed is set.
    float playbackSpeed = (float) jsonObject.optDouble(StringDecoder.decode(new byte[]{}, 246));
    // For example, 1.5 or 3.0 is applied, while 0, a negative value or 3.5 is ignored.
    if (playbackSpeed > 0.0f && playbackSpeed <= 3.0f) {
      playerRef.get().setPlaybackSpeed(playbackSpeed);
    }
    JSONObject result = new JSONObject();
    return result;
  }


}

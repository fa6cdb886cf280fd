/*
 * Starts or pauses playback on a session in response to a bridge command. Registration adds a
 * factory, so each call gets a new handler with a weak reference to the session. Command 1 plays
 * and command 2 pauses. Any other value, including a missing one, does nothing.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge2;

import app.codec.StringDecoder;

import com.bytedance.sdk.component.bridge.AbstractCall;
import com.bytedance.sdk.component.bridge.ConfigLoader;
import com.bytedance.sdk.component.bridge.RequestContext;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AdSession;
import com.alvotec.text.strings.TextDecoder;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 播放控制指令
 */
public class PlayerControlHandler extends AbstractCall<JSONObject, JSONObject> {
  private WeakReference<AdSession> sessionRef;

  public PlayerControlHandler(AdSession session) {
    sessionRef = new WeakReference<>(session);
  }

  public static void register(ConfigLoader configLoader, final AdSession session) {
    configLoader.addTaskCallback(StringDecoder.decode(new byte[]{}, 0), new AbstractCall.CallFactory() {
      @Override
      public AbstractCall create() {
        return new PlayerControlHandler(session);
      }
    });
  }

  @Override
  public void run2(JSONObject jsonObject, RequestContext requestContext) throws Exception {
    // The SDK is initialised before the session is touched.
    AdSdkManager.getInstance().ensureInit();
    // A null reference returns without delivering anything; only a collected session produces an
    // empty answer.
    if (sessionRef == null) {
      return;
    }
    AdSession player = sessionRef.get();
    if (player == null) {
      deliverEmpty();
    } else {
      if (jsonObject == null) {
        return;
      }
      // optInt returns 0 when the field is absent, which matches neither command.
      int cmd = jsonObject.optInt(TextDecoder.decode(new byte[]{}, 206));
      if (cmd == 1) {
        player.play();
      } else {
        if (cmd == 2) {
          player.pause();
        }
      }
    }
  }

  @Override
  public void onCancel() {

  }
}

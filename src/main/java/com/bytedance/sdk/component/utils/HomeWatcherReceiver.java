/*
 * Receives a broadcast and logs its action. When the action equals one decoded value, it reads a
 * reason extra and logs which of three decoded reasons matched. The only use of the listener field
 * is a null check in two of those branches. Any Throwable raised while the intent is handled is
 * caught and logged as an error.
 */
package com.bytedance.sdk.component.utils;

import app.strings.codec.runtime.decoder.ByteStringDecoder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.strings.codec.core.StringDecoder;

public class HomeWatcherReceiver extends BroadcastReceiver {
  private Callback2 listener;

  @Override
  public void onReceive(Context context, Intent intent) {
    // A null intent is dropped before the try, so getAction is never called on null.
    if (intent == null) return;
    try {
      String action = intent.getAction();
      LogUtils2.debug(ByteStringDecoder.decode(new byte[] {89, 103, 49, 105, 67, 108, 65, 76, 101, 114, 84, 57, 53, 55, 66, 98, 10}, 141), StringDecoder.decode(new byte[] {}, 248) + action);
      // Calling equals on the constant keeps a null action from throwing; it simply fails the
      // match.
      if (StringDecoder.decode(new byte[] {}, 78).equals(action)) {
        // A missing extra gives a null reason, which matches none of the branches below.
        String reason = intent.getStringExtra(StringDecoder.decode(new byte[] {}, 3));
        LogUtils2.debug(StringDecoder.decode(new byte[] {72, 39, 72, 32, 122, 33, 80, -98, -41, -51, -102, 113}, 136), ByteStringDecoder.decode(new byte[] {55, 73, 110, 113, 108, 80, 79, 106, 105, 119, 65, 61, 10}, 239) + reason);
        if (StringDecoder.decode(new byte[] {}, 47).equals(reason)) {
          LogUtils2.debug(StringDecoder.decode(new byte[] {-110, -3, -110, -6, -96, -5, -118, 68, 13, 23, 64, -85}, 213), StringDecoder.decode(new byte[] {}, 234));
          if (listener != null) {
            return;
          }
        } else if (StringDecoder.decode(new byte[] {}, 118).equals(reason)) {
          LogUtils2.debug(StringDecoder.decode(new byte[] {-72, -41, -72, -48, -118, -47, -96, 110, 39, 61, 106, -127}, 126), StringDecoder.decode(new byte[] {-14, -99, -15, -101, -77, -3, -99, 83, 0, 31, 13, -4, -37, -4, -5, 76, -89, 90, -127, -60, 99, 7, -43, 119, 52, -60, -1, -8, 25, -49, 116, 123, 8, 79, 100, -83, 70, -64}, 111));
          if (listener != null) {
            return;
          }
        } else if (ByteStringDecoder.decode(new byte[] {}, 122).equals(reason)) {
          // This third reason is only logged, with no listener check.
          LogUtils2.debug(ByteStringDecoder.decode(new byte[] {98, 103, 70, 117, 66, 108, 119, 72, 100, 114, 106, 120, 54, 55, 120, 88, 10}, 43), ByteStringDecoder.decode(new byte[] {}, 20));
        }
      }
    } catch (Throwable e) {
      // Catching Throwable keeps any failure inside onReceive, logging failures included, from
      // leaving this method.
      LogUtils2.error(StringDecoder.decode(new byte[] {}, 103), ByteStringDecoder.decode(new byte[] {}, 134));
    }

  }

  /**
   * Declares no methods, so the receiver has nothing to call on a Callback2.
   */
  public interface Callback2 {
  }
}

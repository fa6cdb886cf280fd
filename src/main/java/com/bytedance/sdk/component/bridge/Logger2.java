/*
 * Static logging gate for the bridge: each logging method does nothing unless
 * setDebugEnabled(true) has been called, and the flag is one static value shared by all callers.
 * rethrowIfDebug turns a reported problem into a thrown exception only in debug mode, and
 * AbstractCall uses it for deliveries that arrive after reset.
 */
package com.bytedance.sdk.component.bridge;

import app.codec.StringDecoder;

import android.util.Log;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.strings.codec.core.ByteStringDecoder;

public class Logger2 {

  private static boolean debugEnabled;

  public static void setDebugEnabled(boolean debugEnabled) {
    Logger2.debugEnabled = debugEnabled;
  }

  public static void logInfo(String msg) {
    if (debugEnabled) {
      LogUtils2.info(StringDecoder.decode(new byte[]{}, 182), msg);
    }
  }

  public static void logError(String msg, Throwable e) {
    if (debugEnabled) {
      LogUtils2.error(ByteStringDecoder.decode(new byte[]{}, 28), msg, e);
      // The full stack trace is also written as a separate warning entry.
      LogUtils2.warn(ByteStringDecoder.decode(new byte[]{}, 92), ByteStringDecoder.decode(new byte[]{}, 95) + Log.getStackTraceString(e));
    }
  }

  public static void logWarning(String msg, Throwable e) {
    if (debugEnabled) {
      LogUtils2.debugWithThrowable(ByteStringDecoder.decode(new byte[]{}, 68), msg, e);
      // As in logError, the stack trace follows as its own debug entry.
      LogUtils2.debug(StringDecoder.decode(new byte[]{}, 56), StringDecoder.decode(new byte[]{}, 93) + Log.getStackTraceString(e));
    }
  }


  public static void rethrowIfDebug(RuntimeException runtimeException) {
    if (debugEnabled) {
      // When debug is off, the exception is discarded and the caller carries on.
      throw runtimeException;
    }
  }


  public static void logDebug(String s) {
    if (debugEnabled) {
      LogUtils2.debug(ByteStringDecoder.decode(new byte[]{}, 244), s);
    }
  }
}

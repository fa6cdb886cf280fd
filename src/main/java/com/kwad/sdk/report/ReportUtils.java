/*
 * Shared helpers for reporting: a single background worker thread, a list emptiness check that
 * accepts null, quiet close and disconnect, the rounded reciprocal used for sample weights, and
 * debug logging. onError and onDropped have empty bodies, so their many call sites have no effect.
 */
package com.kwad.sdk.report;

import app.network.log.AppLog;
import app.util.text.codec.strings.StringDecoder;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReportUtils {

  private static final AtomicInteger mThreadCounter = new AtomicInteger(1);

  /**
   * One core and one maximum thread with an unbounded queue: tasks run one at a time in submission
   * order, and submissions are never rejected for lack of space.
   */
  private static final ExecutorService sExecutor = new ThreadPoolExecutor(1, 1,
      0, TimeUnit.MILLISECONDS,
      new LinkedBlockingQueue<Runnable>(),
      new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
          // Each thread's name is a fixed prefix plus a counter starting at 1. A stack size of 0
          // lets the VM choose its default.
          Thread t = new Thread(Thread.currentThread().getThreadGroup(), r,
              StringDecoder.decode(new byte[]{}, 150) + getThreadCounter().getAndIncrement(),
              0);
          // A new thread inherits daemon status from its creator, so the worker is switched back
          // to non-daemon.
          if (t.isDaemon())
            t.setDaemon(false);
          return t;
        }
      });

  private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

  public static boolean isEmpty(@Nullable List<?> zoo) {
    return zoo == null || zoo.isEmpty();
  }

  public static AtomicInteger getThreadCounter() {
    return mThreadCounter;
  }

  public static void execute(ReportTask task) {
    sExecutor.execute(task);
  }

  public static void closeQuietly(Closeable closeable) {
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    } catch (Throwable t) {
      // ignore
    }
  }

  public static void disconnectQuietly(URLConnection connection) {
    try {
      if (connection instanceof HttpURLConnection) {
        ((HttpURLConnection) connection).disconnect();
      }
    } catch (Throwable t) {
      // ignore
    }
  }

  /**
   * Double.toString makes BigDecimal use the decimal text rather than the binary expansion. A
   * value of 0.2 gives 5, and 0.4 gives 2.5, rounded half up to 3. A value of 0 makes the division
   * throw ArithmeticException.
   */
  public static double reciprocal(double value) {
    return new BigDecimal(Double.toString(1.0))
        .divide(new BigDecimal(Double.toString(value)), 0, RoundingMode.HALF_UP)
        .doubleValue();
  }

  // region -------------------------------------   debug   ------------------------------------------

  public static void logDebug(String tag, String message) {
    // The tag gets a fixed prefix, and the message gets a separator followed by an empty suffix.
    AppLog.logPair(buildTag(tag), buildLogMessage(message));
  }

  private static String buildTag(String tag) {
    return StringDecoder.decode(new byte[]{}, 137) + tag;
  }

  private static String buildLogMessage(String message) {
    StringBuilder sb = new StringBuilder(message);
    sb.append(StringDecoder.decode(new byte[]{}, 44)).append(getEmptySuffix());
    return sb.toString();
  }

  private static String getEmptySuffix() {
    return "";
  }

  public static void onError() {
  }

  public static void onDropped() {
  }
  // endregion -----------------------------------------------------------------------------------------
}

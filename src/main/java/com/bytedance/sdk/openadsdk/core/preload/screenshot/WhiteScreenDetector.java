/*
 * Checks whether what a WebView shows is almost entirely white and reports such cases. A JSON
 * config, set through parse or fromJson, turns the check on. checkWebView draws the WebView's
 * parent into a reduced RGB_565 bitmap on the calling thread. A thread-pool task then hands the
 * bitmap to analyzeBitmap, which scales it down again and counts pure white pixels. If more than
 * 95 percent are white, an event with the ad's identifiers is reported.
 */
package com.bytedance.sdk.openadsdk.core.preload.screenshot;

import app.codec.strings.text.impl.StringDecoder;
import com.decoder.text.strings.TextDecoder;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.trace.ReportSwitch;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;

import org.json.JSONException;
import org.json.JSONObject;

public class WhiteScreenDetector {
  /**
   * The raw config; when it is null the detector is disabled and toString returns an empty string.
   */
  private JSONObject config;

  @Override
  public String toString() {
    if (config == null) {
      return "";
    }
    return config.toString();
  }

  public boolean isEnabled() {
    if (config == null) {
      return false;
    }
    // Needs a positive value under one int key, then a sampling decision from ReportSwitch using a
    // rate read from another key; a missing rate makes optDouble return NaN.
    if (config.optInt(TextDecoder.decode(new byte[]{}, 143)) <= 0) {
      return false;
    }

    float rate = (float)config.optDouble(TextDecoder.decode(new byte[]{}, 189));
    return ReportSwitch.isEnabled(rate, false);
  }

  public static WhiteScreenDetector parse(String jsonStr) {
    // Returns null for empty text or invalid JSON, so callers must handle a missing detector.
    if (TextUtils.isEmpty(jsonStr)) {
      return null;
    }

    try {
      JSONObject jsonObject = new JSONObject(jsonStr);
      return fromJson(jsonObject);
    } catch (JSONException e) {
      // just ignore it
    }
    return null;
  }

  public static WhiteScreenDetector fromJson(JSONObject model) {
    WhiteScreenDetector info = new WhiteScreenDetector();
    info.config = model;
    return info;
  }

  public void checkWebView(final WebView webView, final AdModel model) {
    if (!isEnabled()) {
      return;
    }
    if (webView == null) {
      return;
    }

    try {
      long start_time = System.currentTimeMillis();

      // Below API 28, without a hardware layer, or with no parent view, the method returns without
      // capturing.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        return;
      }
      if (webView.getLayerType() != View.LAYER_TYPE_HARDWARE) {
        return;
      }

      final View view = (View) webView.getParent();
      if (view == null) {
        return;
      }

      // The bitmap is 60 percent of the parent's measured size, so 1080 x 1920 gives 648 x 1152.
      // The canvas is not scaled, so the draw fills it with the parent's top-left region. A zero
      // measured size makes createBitmap throw, and the outer catch absorbs that.
      double scale = 0.6;
      int w = (int) (view.getMeasuredWidth() * scale);
      int h = (int) (view.getMeasuredHeight() * scale);

      if(!hasEnoughMemory(SdkContext.getContext(), w, h)) {
        return;
      }

      Bitmap origin = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
      Canvas canvas = new Canvas(origin);
      view.draw(canvas);

      final Bitmap screenshot = origin;

      long phaseCostTime = System.currentTimeMillis() - start_time;

      ThreadPool.execute(new NamedRunnable("") {
        @Override
        public void run() {
          try {
            long start = System.currentTimeMillis();

            analyzeBitmap(WhiteScreenDetector.this, screenshot, model);

            long end = System.currentTimeMillis();
          } catch (Throwable e) {
            e.getMessage();
          } finally {
            try {
              // On the normal path detectWhiteScreen has already recycled this bitmap, so the
              // check avoids a second recycle; it still frees the bitmap if analysis threw first.
              if (!screenshot.isRecycled()) {
                screenshot.recycle();
              }
            } catch (Throwable err1) {
              // ignore it
            }
          }
        }
      });
    } catch (Throwable error) {
      error.getMessage();
    }
  }

  public static void analyzeBitmap(final WhiteScreenDetector detector, Bitmap bitmap, final AdModel model) throws JSONException {
    detector.detectWhiteScreen(bitmap, model);
  }

  private void detectWhiteScreen(Bitmap bitmap, final AdModel model) throws JSONException {
    float whitePx = 0;
    Matrix scaleMatrix = new Matrix();
    float scale = 0.4f;
    scaleMatrix.setScale(scale, scale);
    // Scales down again to 40 percent with filtering, so 648 x 1152 becomes about 259 x 461. The
    // source is freed at once, so both bitmaps are not kept during the pixel loop.
    Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), scaleMatrix, true);
    try {
      bitmap.recycle();
    } catch (Throwable e1) {
      e1.getMessage();
    }

    float pxCount = scaled.getWidth() * scaled.getHeight();
    for (int x = 0; x < scaled.getWidth(); x++) {
      for (int y = 0; y < scaled.getHeight(); y++) {

        int color = scaled.getPixel(x, y);

        // Only exact opaque white counts; near-white pixels, including ones blended by the
        // filtered scaling, do not.
        if (color == Color.WHITE) {
          whitePx++;
        }
      }
    }

    try {
      scaled.recycle();
    } catch (Throwable e2) {
      e2.getMessage();
    }

    float whitePxPercentage = whitePx / pxCount * 100;
    final float WHITE_THRESHOLD = 95;
    // With 259 x 461 = 119,399 pixels, more than 95 percent means at least 113,430 white pixels.
    // The report carries three ad identifiers, or is an empty object when the model is null.
    if (whitePxPercentage > WHITE_THRESHOLD) {
      JSONObject object = new JSONObject();
      if (model != null) {
        object.put(StringDecoder.decode(new byte[]{}, 170), model.getCreativeId());
        object.put(TextDecoder.decode(new byte[]{}, 144), model.getLogExtra());
        object.put(StringDecoder.decode(new byte[]{}, 236), model.getAdSlotId());
      }
      // 统计打点
      EventReporter.getInstance().reportExtra(object);
    }
  }

  public boolean hasEnoughMemory(Context context, int width, int height) {
    try {
      ActivityManager activityManager = (ActivityManager) context.getSystemService(TextDecoder.decode(new byte[]{}, 107));
      ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
      activityManager.getMemoryInfo(memoryInfo);
      if (memoryInfo.lowMemory) {
        return false;
      }
      // Two bytes per RGB_565 pixel, doubled, so 648 x 1152 needs 2,985,984 bytes before the
      // floors below raise it. On a 4 GiB device the 2 percent floor gives about 85,900,000 bytes.
      long requireMemory = (long) (width * height * 2 * 2.0f);
      // 1. 至少要有50M
      requireMemory = Math.max(requireMemory, 50 * 1024 * 1024);
      // 2. 至少要是所有内存的2%
      requireMemory = Math.max(requireMemory, (long) (0.02 * memoryInfo.totalMem));

      // Available memory must be strictly above the requirement; a low-memory flag or any
      // exception gives false.
      if (memoryInfo.availMem > requireMemory) {
        return true;
      }
    } catch (Exception e) {
    }
    return false;
  }
}

/*
 * Fetches an HTML page whose URL comes from the SDK's extra JSON and keeps it in two static fields
 * shared by every caller. preload tries memory first, then a disk store keyed by the encoded URL,
 * and downloads only when neither gives content for the callback. A successful download updates
 * both fields, runs the callback and writes the page to disk. replaceOnce edits a StringBuilder in
 * place, and WeakRunnable holds a callback without keeping it alive.
 */
package com.bytedance.sdk.openadsdk.core.preload;

import app.codec.strings.text.impl.StringDecoder;
import com.decoder.text.strings.TextDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.cache3.BaseHttpCall;
import com.bytedance.sdk.component.cache3.UrlRequest;
import com.bytedance.sdk.component.request.DownloadResult;
import com.bytedance.sdk.component.request.callback.DownloadCallback;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.FileNameUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.NetworkClient;
import com.bytedance.sdk.openadsdk.core.config.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.settings.ExtraJson;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class HtmlPreloader {
  /**
   * cachedKey names the URL that cachedContent belongs to; it stays empty until the first preload
   * with a nonempty URL.
   */
  public static String cachedKey = "";
  public static String cachedContent = "";

  /**
   * Replaces only the first match, so replacing "b" with "c" in "a-b-b" gives "a-c-b"; a null
   * builder or an empty search string leaves the text unchanged.
   */
  public static void replaceOnce(StringBuilder html, String findVal, String newVal) {
    if (html == null) {
      return;
    }
    if (TextUtils.isEmpty(findVal)) {
      return;
    }

    int pos = html.indexOf(findVal);
    if(pos >= 0) {
      html.replace(pos, pos + findVal.length(), newVal);
    }
  }

  public static class WeakRunnable implements Runnable {
    /**
     * A weak reference, so this wrapper does not keep the runnable alive; if the runnable was null
     * or has been collected, run does nothing.
     */
    private WeakReference<Runnable> ref;

    public WeakRunnable(Runnable callback) {
      if (callback != null) {
        ref = new WeakReference<Runnable>(callback);
      }
    }

    @Override
    public void run() {
      Runnable callback = null;
      if (ref != null) {
        callback = ref.get();
      }
      if (callback != null) {
        callback.run();
      }
    }
  }

  public static void preload(final WeakRunnable callback) {
    ExtraJson exJson = SdkContext.getComponents().getExtraJson();
    final String url = exJson == null ? null : exJson.getName();
    if (TextUtils.isEmpty(url)) {
      return;
    }

    // Only the first URL seen is recorded here; a different URL skips the cache check below and
    // downloads until a download for it succeeds and replaces cachedKey.
    if (TextUtils.isEmpty(cachedKey)) {
      cachedKey = url;
    }

    ThreadPool.execute(new NamedRunnable(TextDecoder.decode(new byte[]{}, 202)) {
      @Override
      public void run() {
        // The cached copy is used only for the URL in cachedKey, compared ignoring case; with a
        // null callback the code falls through to a download even when content is cached.
        if (url != null && url.equalsIgnoreCase(cachedKey)) {
          // 先读取磁盘缓存
          String key = url;
          if (TextUtils.isEmpty(cachedContent)) {
            cachedContent = NetworkClient.newRequest(StringDecoder.decode(new byte[]{}, 130)).getString(FileNameUtils.encodeKey(key), "");
          }
          if (!TextUtils.isEmpty(cachedContent) && callback != null) {
            callback.run();
            return;
          }
        }

        UrlRequest request = AdConfigHolder.getInstance().getNetwork().createRequest();
        request.setUrl(url);
        HashMap<String, String> headers = new HashMap<>();
        headers.put(StringDecoder.decode(new byte[]{}, 137), StringDecoder.decode(new byte[]{}, 121));
        request.setHeaders(headers);

        request.enqueue(new DownloadCallback() {
          @Override
          public void onSuccess(BaseHttpCall call, DownloadResult response) {
            try {
              // The callback runs before the page is written to disk, so a failure while writing
              // is only logged and the in-memory update stays.
              cachedContent = response.getContent();
              cachedKey = url;
              if (callback != null) {
                callback.run();
              }
              NetworkClient.newRequest(TextDecoder.decode(new byte[]{}, 121)).setup();
              NetworkClient.newRequest(TextDecoder.decode(new byte[]{}, 220)).putParam(FileNameUtils.encodeKey(url), cachedContent);
            } catch (Throwable e2) {
              LogUtils2.e(StringDecoder.decode(new byte[]{}, 212), StringDecoder.decode(new byte[]{}, 129), e2);
            }
          }

          @Override
          public void onFailure(BaseHttpCall call, IOException e) {
          }
        });
      }
    });
  }
}

/*
 * Base class for a task tied to a web view session. The constructor stores the callback, session,
 * request id and URL, builds a JSON parameter object, and then at once calls the subclass's
 * sendJsEvent. Subclasses supply the rest through the abstract hooks: resource loads, intercepted
 * responses, outgoing requests and messages, checks for which web views and media types they
 * handle, and a release step. start only delegates to run, and onPageUrl lets the current URL be
 * replaced after construction.
 */
package com.bytedance.sdk.openadsdk.p.intercept;

import app.codec.runtime.text.impl.StringDecoder;

import android.content.Context;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.net.http.MediaType;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.device.DeviceInfo;
import com.bytedance.sdk.openadsdk.intercept.ResultCallback;
import com.bytedance.sdk.openadsdk.intercept.WebRequest;
import com.alvotec.strings.table.TextDecoder;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsTask {
   /**
    * Flags for subclasses to mark progress; this class creates both as false and never changes
    * them.
    */
   public AtomicBoolean started = new AtomicBoolean(false);
   public AtomicBoolean finished = new AtomicBoolean(false);
   public String requestId = "";
   public ResultCallback callback;
   public String sessionId;
   public String url;
   /**
    * Built once in the constructor, with task-specific fields first and the fields every task
    * shares after them.
    */
   public JSONObject jsonParams;

   public JsTask(ResultCallback callback, String sessionId, String url, JSONObject params, String extraText, String requestId) {
      this.callback = callback;
      this.sessionId = sessionId;
      this.requestId = requestId;
      this.url = url;
      // A fresh object is filled here, so the caller's params object is only read and never
      // changed.
      this.jsonParams = new JSONObject();

      // putOpt skips pairs whose value is null, so an absent value leaves its key out. A
      // JSONException stops filling at that point, but the fields already put stay and the task is
      // still built.
      try {
         // Subclass-specific fields come first, the shared fields follow
         if (this instanceof WebResourceCache) {
            this.jsonParams.putOpt(TextDecoder.decode(new byte[]{}, 179), extraText);
            this.jsonParams.putOpt(StringDecoder.decode(new byte[]{}, 184), TextDecoder.decode(new byte[]{}, 95));
            // The timestamp is in whole seconds, from integer division; for example, 12345 ms
            // becomes 12.
            this.jsonParams.putOpt(StringDecoder.decode(new byte[]{}, 240), System.currentTimeMillis() / 1000L);
         } else if (this instanceof RequestRecorder) {
            this.jsonParams.putOpt(StringDecoder.decode(new byte[]{}, 209), System.currentTimeMillis() / 1000L);
            // Values are copied from the caller's params with optString, which gives an empty
            // string when the key is missing.
            this.jsonParams.putOpt(TextDecoder.decode(new byte[]{}, 95), params.optString(StringDecoder.decode(new byte[]{}, 38)));
            this.jsonParams.putOpt(TextDecoder.decode(new byte[]{}, 33), params.optString(TextDecoder.decode(new byte[]{}, 189)));
         }

         // The shared fields are read from the SDK singletons and from app and device info at
         // construction time, so later changes to them are not reflected in jsonParams.
         this.jsonParams.putOpt(StringDecoder.decode(new byte[]{}, 32), sessionId);
         this.jsonParams.putOpt(TextDecoder.decode(new byte[]{}, 115), LogUtils.getContextValue(SdkContext.getContext()));
         this.jsonParams.putOpt(StringDecoder.decode(new byte[]{}, 119), AdSdkManager.getInstance().getSdkInfo());
         this.jsonParams.putOpt(StringDecoder.decode(new byte[]{}, 71), AdSdkManager.getInstance().getSdkExtra());
         this.jsonParams.putOpt(StringDecoder.decode(new byte[]{}, 122), com.bytedance.sdk.openadsdk.core.ei.AppInfo.getDeviceType());
         this.jsonParams.putOpt(TextDecoder.decode(new byte[]{}, 47), SdkVersion.versionName);
         this.jsonParams.putOpt(StringDecoder.decode(new byte[]{}, 187), StringDecoder.decode(new byte[]{}, 25));
         this.jsonParams.putOpt(TextDecoder.decode(new byte[]{}, 163), TextDecoder.decode(new byte[]{}, 27));
         this.jsonParams.putOpt(TextDecoder.decode(new byte[]{}, 67), AppInfo.getInfo());
         this.jsonParams.putOpt(TextDecoder.decode(new byte[]{}, 96), requestId);
      } catch (JSONException e) {
         Logger.logException(e);
      }

      // This is called from the constructor, so a subclass override runs before that subclass's
      // own field initializers and constructor body. It can rely only on the fields assigned
      // above.
      this.sendJsEvent(sessionId, url);
   }

   /**
    * Only delegates to run; neither flag is touched here.
    */
   public void start() {
      this.run();
   }

   public abstract void run();

   public void onPageUrl(String url) {
      // Replaces the URL given to the constructor; jsonParams holds no URL and is left as it is.
      this.url = url;
   }

   public abstract void onLoadResource(Context context, String url, WebRequest request, WebResourceResponse response, MediaType bridge, Map<String, Object> extras);

   public abstract void onInterceptResponse(Context context, String url, WebRequest request, WebResourceResponse response, MediaType bridge, Map<String, Object> extras);

   public abstract void handleResponse(WebRequest request, WebResourceResponse response, MediaType bridge, ResponseCallback callback);

   public abstract void dispatchRequest(JSONObject payload, String event, MediaType bridge, String source, String target, Map<String, String> headers, Map<String, Object> extras);

   public abstract void sendJsEvent(String sessionId, String url);

   public abstract void sendJsMessage(String message);

   public abstract boolean canHandleWebView(WebView webView);

   public abstract boolean canHandleRequest(MediaType bridge);

   public abstract void release();

   /**
    * handleResponse reports success and a result map through this callback.
    */
   public interface ResponseCallback {
      void onResult(boolean success, Map<String, Object> data);
   }
}

/*
 * Holds a version, timestamp, retry count and enabled flag read from JSON. Its static helpers
 * decide, from the state stored on an ad model, whether that ad may be preloaded or cached.
 * isCacheable chains three checks, and isPreloadable accepts only state whose version is exactly
 * 1.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.text.strings.util.StringDecoder;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.frequency.AdFilter;
import com.textcodec.strings.util.TextDecoder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheState {
   private int retryCount;
   private long timestamp;
   private int version;
   private boolean enabled;

   /**
    * Returns null for null input. Missing keys fall back to 0, 0, 0 and false.
    */
   public static CacheState fromJson(JSONObject json) {
      if (json == null) {
         return null;
      } else {
         CacheState api = new CacheState();
         api.version = json.optInt(StringDecoder.decode(new byte[]{}, 47), 0);
         api.timestamp = json.optLong(TextDecoder.decode(new byte[]{}, 255), 0L);
         api.retryCount = json.optInt(StringDecoder.decode(new byte[]{}, 2), 0);
         api.enabled = json.optBoolean(StringDecoder.decode(new byte[]{}, 39), false);
         return api;
      }
   }

   public int getRetryCount() {
      return this.retryCount;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   /**
    * Writes into the caller's object rather than a new one. A JSONException from any put is
    * swallowed, and the keys after it are skipped.
    */
   public void fillJson(JSONObject json) {
      try {
         json.put(StringDecoder.decode(new byte[]{}, 199), this.version);
         json.put(TextDecoder.decode(new byte[]{}, 119), this.timestamp);
         json.put(TextDecoder.decode(new byte[]{}, 248), this.retryCount);
         json.put(StringDecoder.decode(new byte[]{}, 114), this.enabled);
      } catch (JSONException e) {
         ;
      }

   }

   public long getTimestamp() {
      return this.timestamp;
   }

   /**
    * The checks run in order and stop at the first failure. SdkContext must accept the model's
    * play type as a string, the model must be preloadable, and AdFilter.isOverLimit must return
    * false for that same play type.
    */
   public static boolean isCacheable(AdModel model) {
      if (!SdkContext.getInstance().isAdAllowed(String.valueOf(AdUtils.getPlayType(model)))) {
         return false;
      } else {
         return isPreloadable(model) && !AdFilter.isOverLimit(String.valueOf(AdUtils.getPlayType(model)));
      }
   }

   /**
    * Returns false for a null model or a model without state. Otherwise it is true only for
    * version 1, so state parsed without a version key, which defaults to 0, never qualifies.
    */
   public static boolean isPreloadable(AdModel model) {
      if (model == null) {
         return false;
      } else {
         CacheState cacheable = model.getCacheState();
         if (cacheable == null) {
            return false;
         } else {
            boolean versionSupported = cacheable.getVersion() == 1;
            return versionSupported;
         }
      }
   }

   public int getVersion() {
      return this.version;
   }

   public void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   // True unless the list mixes models at 100 percent with models below it.
   public static boolean isPartiallyLoaded(List<AdModel> models) {
      boolean cachedInThis = false;
      boolean notCachedInThis = false;

      for (AdModel model : models) {
         // This is an exact float comparison, so a percent of 99.99 counts as below 100.
         if (model.getPercent() == 100.0F) {
            cachedInThis = true;
         } else {
            notCachedInThis = true;
         }
      }

      return !cachedInThis || !notCachedInThis;
   }
}

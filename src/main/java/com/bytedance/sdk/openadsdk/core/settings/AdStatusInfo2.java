/*
 * Holds the status of one ad operation as plain fields and converts it to and from a flat JSON
 * object. fromJson and toJson each handle seven values: status code, id, name, URL, duration,
 * source and message. The retry count, mode, secondary type and secondary URL sit outside both
 * conversions. The last three have no setter here, so they keep their defaults of 0 and null.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.text.strings.util.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.textcodec.strings.util.TextDecoder;

import org.json.JSONObject;

public class AdStatusInfo2 {
   private String id;
   private String message;
   private String name;
   /**
    * The retry count is neither written by toJson nor read by fromJson, so it exists only in
    * memory.
    */
   private int retryCount;
   private int statusCode;
   private String source;
   private int duration;
   private String url;
   private int mode;
   private int secondaryType;
   private String secondaryUrl;

   public int getRetryCount() {
      return this.retryCount;
   }

   public String getMessage() {
      return this.message;
   }

   public String getName() {
      return this.name;
   }

   public int getMode() {
      return mode;
   }

   public int getSecondaryType() {
      return secondaryType;
   }

   public String getSecondaryUrl() {
      return secondaryUrl;
   }

   /**
    * Returns the same url field as getUrl; no separate deep link value is stored.
    */
   public String getDeepLink() {
      return url;
   }

   public String getUrl() {
      return this.url;
   }

   public int getStatusCode() {
      return this.statusCode;
   }

   @Override
   public String toString() {
      return this.toJson().toString();
   }

   public String getSource() {
      return this.source;
   }

   /**
    * Values are written through the getters. A null id, name, URL, source or message is left out,
    * because put with null removes the key. A failure is logged, and the partly filled object is
    * still returned.
    */
   public JSONObject toJson() {
      JSONObject jsonObject = new JSONObject();

      try {
         jsonObject.put(TextDecoder.decode(new byte[]{}, 250), this.getStatusCode());
         jsonObject.put(TextDecoder.decode(new byte[]{}, 245), this.getId());
         jsonObject.put(TextDecoder.decode(new byte[]{}, 184), this.getName());
         jsonObject.put(TextDecoder.decode(new byte[]{}, 126), this.getUrl());
         jsonObject.put(StringDecoder.decode(new byte[]{}, 53), this.getDuration());
         jsonObject.put(TextDecoder.decode(new byte[]{}, 1), this.getSource());
         jsonObject.put(StringDecoder.decode(new byte[]{}, 175), this.getMessage());
      } catch (Throwable e) {
         LogUtils2.e(TextDecoder.decode(new byte[]{}, 5) + e.getMessage());
      }

      return jsonObject;
   }

   public String getId() {
      return this.id;
   }

   public int getDuration() {
      return this.duration;
   }

   public void setMessage(String message) {
      this.message = message;
   }

   public void setUrl(String url) {
      this.url = url;
   }

   public void setSource(String source) {
      this.source = source;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setId(String id) {
      this.id = id;
   }

   public void setDuration(int duration) {
      this.duration = duration;
   }

   public void setRetryCount(int retryCount) {
      this.retryCount = retryCount;
   }

   public void setStatusCode(int statusCode) {
      this.statusCode = statusCode;
   }

   /**
    * Returns null only for null input. Missing keys become 0 for the int fields and empty strings
    * for the string fields, so parsing {} gives status code 0, duration 0 and empty strings. An
    * exception is logged, and the partly filled object is returned.
    */
   public static AdStatusInfo2 fromJson(JSONObject json) {
      if (json == null) {
         return null;
      } else {
         AdStatusInfo2 statusInfo = new AdStatusInfo2();

         try {
            statusInfo.setStatusCode(json.optInt(StringDecoder.decode(new byte[]{}, 122)));
            statusInfo.setId(json.optString(TextDecoder.decode(new byte[]{}, 57)));
            statusInfo.setName(json.optString(StringDecoder.decode(new byte[]{}, 181)));
            statusInfo.setUrl(json.optString(TextDecoder.decode(new byte[]{}, 222)));
            statusInfo.setDuration(json.optInt(TextDecoder.decode(new byte[]{}, 101)));
            statusInfo.setSource(json.optString(TextDecoder.decode(new byte[]{}, 80)));
            statusInfo.setMessage(json.optString(StringDecoder.decode(new byte[]{}, 213)));
         } catch (Throwable e) {
            LogUtils2.e(TextDecoder.decode(new byte[]{}, 61) + e.getMessage());
         }

         return statusInfo;
      }
   }

}

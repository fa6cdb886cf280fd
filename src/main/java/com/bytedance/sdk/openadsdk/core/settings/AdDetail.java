/*
 * Parses an ad's descriptive details from one nested JSON object into fields, checks that the
 * required ones are present, and writes them back out as a JSON string. The constructor fills
 * every field except score and tags, which only setScore and setTags supply. Until those setters
 * are called, toJsonString writes a score of 0 and leaves tags out. Name/value pairs are held as
 * NameValue objects, and each one is read from and written to its own small JSON object.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.text.strings.util.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.textcodec.strings.util.TextDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdDetail {
   private String brand;
   private String appVersion;
   private String category;
   private String description;
   private float score;
   private JSONArray tags;
   private String title;
   private List<AdDetail.NameValue> items;
   private String iconUrl;
   private String landingUrl;
   private JSONObject extraJson;
   private String packageName;
   private String downloadUrl;

   /**
    * Every field comes from one nested object found under a decoded key. If that object is absent,
    * the first read throws and the catch discards the exception, so every field stays null, the
    * item list included. A failure later in parsing keeps the fields read before it.
    */
   public AdDetail(JSONObject data) {
      try {
         JSONObject detail = data.optJSONObject(StringDecoder.decode(new byte[]{}, 36));
         this.title = detail.optString(TextDecoder.decode(new byte[]{}, 106));
         this.description = detail.optString(TextDecoder.decode(new byte[]{}, 154));
         this.brand = detail.optString(StringDecoder.decode(new byte[]{}, 30));
         this.items = new ArrayList<>();
         JSONArray pairs = detail.optJSONArray(TextDecoder.decode(new byte[]{}, 127));
         // A missing pair array leaves the list empty rather than null. If an element is not an
         // object, optJSONObject hands null to NameValue, whose constructor then throws and ends
         // parsing at that point.
         if (pairs != null) {
            for (int i = 0; i < pairs.length(); ++i) {
               JSONObject pair = pairs.optJSONObject(i);
               this.items.add(new AdDetail.NameValue(pair));
            }
         }

         this.category = detail.optString(StringDecoder.decode(new byte[]{}, 7));
         this.landingUrl = detail.optString(TextDecoder.decode(new byte[]{}, 49));
         // optString returns an empty string for a missing key, so TextUtils.isEmpty sends both
         // missing and empty values to the second key.
         if (TextUtils.isEmpty(this.landingUrl)) {
            this.landingUrl = detail.optString(StringDecoder.decode(new byte[]{}, 110));
         }

         this.downloadUrl = detail.optString(StringDecoder.decode(new byte[]{}, 190));
         this.packageName = detail.optString(StringDecoder.decode(new byte[]{}, 220));
         this.appVersion = detail.optString(TextDecoder.decode(new byte[]{}, 130));
         this.iconUrl = detail.optString(StringDecoder.decode(new byte[]{}, 77));
         this.extraJson = detail.optJSONObject(StringDecoder.decode(new byte[]{}, 238));
      } catch (Throwable e) {
         ;
      }

   }

   /**
    * The detail is valid only when title, description, brand, category and package name are all
    * non-empty and at least one pair was parsed. The URLs, version, icon and extra object are not
    * checked. For example, a detail with every string filled in but an empty pair array returns
    * false.
    */
   public boolean isValid() {
      if (TextUtils.isEmpty(this.title)) {
         return false;
      } else if (TextUtils.isEmpty(this.description)) {
         return false;
      } else if (TextUtils.isEmpty(this.getBrand())) {
         return false;
      } else if (this.items != null && this.items.size() != 0) {
         if (TextUtils.isEmpty(this.category)) {
            return false;
         } else {
            return !TextUtils.isEmpty(this.packageName);
         }
      } else {
         return false;
      }
   }

   public String getDownloadUrl() {
      return this.downloadUrl;
   }

   public String getPackageName() {
      return this.packageName;
   }

   public String getBrand() {
      return this.brand;
   }

   public String getTitle() {
      return this.title;
   }

   /**
    * Each put has its own try, so a rejected value is logged and the remaining keys are still
    * written. Null fields are left out, because JSONObject.put with a null value removes the key.
    */
   public String toJsonString() {
      JSONObject json = new JSONObject();

      try {
         json.put(StringDecoder.decode(new byte[]{}, 128), this.title);
      } catch (JSONException e) {
         LogUtils2.e(e);
      }

      try {
         json.put(TextDecoder.decode(new byte[]{}, 96), this.description);
      } catch (JSONException e) {
         LogUtils2.e(e);
      }

      try {
         json.put(StringDecoder.decode(new byte[]{}, 75), this.brand);
      } catch (JSONException e) {
         LogUtils2.e(e);
      }

      try {
         json.put(TextDecoder.decode(new byte[]{}, 75), this.landingUrl);
      } catch (JSONException e) {
         LogUtils2.e(e);
      }

      JSONArray items = new JSONArray();

      // This loop iterates the list directly, so it relies on the constructor having reached the
      // line that creates the list.
      for (AdDetail.NameValue item : this.items) {
         items.put(AdDetail.NameValue.toJson(item));
      }

      try {
         json.put(StringDecoder.decode(new byte[]{}, 243), items);
      } catch (JSONException e) {
         LogUtils2.e(e);
      }

      try {
         json.put(StringDecoder.decode(new byte[]{}, 5), this.category);
      } catch (JSONException e) {
         LogUtils2.e(e);
      }

      // The float is widened to double. A NaN or infinite score makes put throw JSONException,
      // which is logged, and the key is skipped.
      try {
         json.put(StringDecoder.decode(new byte[]{}, 251), this.score);
      } catch (JSONException e) {
         LogUtils2.e(e);
      }

      try {
         json.put(TextDecoder.decode(new byte[]{}, 107), this.tags);
      } catch (JSONException e) {
         LogUtils2.e(e);
      }

      try {
         json.put(TextDecoder.decode(new byte[]{}, 244), this.packageName);
      } catch (JSONException e) {
         LogUtils2.e(e);
      }

      try {
         json.put(TextDecoder.decode(new byte[]{}, 175), this.appVersion);
      } catch (JSONException e) {
         LogUtils2.e(e);
      }

      try {
         json.put(TextDecoder.decode(new byte[]{}, 9), this.downloadUrl);
      } catch (JSONException e) {
         LogUtils2.e(e);
      }

      try {
         json.put(StringDecoder.decode(new byte[]{}, 177), this.iconUrl);
      } catch (JSONException e) {
         LogUtils2.e(e);
      }

      try {
         json.put(TextDecoder.decode(new byte[]{}, 147), this.extraJson);
      } catch (JSONException e) {
         LogUtils2.e(e);
      }

      return json.toString();
   }

   public void setScore(float score) {
      this.score = score;
   }

   public void setTags(JSONArray tags) {
      this.tags = tags;
   }

   /**
    * An immutable pair read with optString, so a missing key becomes an empty string rather than
    * null.
    */
   public static class NameValue {
      private final String name;
      private final String value;

      public NameValue(JSONObject data) {
         this.name = data.optString(StringDecoder.decode(new byte[]{}, 93));
         this.value = data.optString(TextDecoder.decode(new byte[]{}, 81));
      }

      /**
       * The static entry point used by toJsonString, which only forwards to the pair's own
       * buildJson.
       */
      public static JSONObject toJson(AdDetail.NameValue pair) {
         return pair.buildJson();
      }

      /**
       * The value is written before the name, and each put is guarded separately, as in the outer
       * serialization.
       */
      private JSONObject buildJson() {
         JSONObject item = new JSONObject();

         try {
            item.put(StringDecoder.decode(new byte[]{}, 203), this.value);
         } catch (JSONException e) {
            LogUtils2.e(e);
         }

         try {
            item.put(StringDecoder.decode(new byte[]{}, 182), this.name);
         } catch (JSONException e) {
            LogUtils2.e(e);
         }

         return item;
      }
   }

}

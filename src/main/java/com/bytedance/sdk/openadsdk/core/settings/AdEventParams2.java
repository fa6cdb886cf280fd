/*
 * Carries the parameters of one ad event and builds a JSON object from them on demand. The
 * constructor and update set the same four core fields. The two extras are set on their own and
 * are kept across update. toJson writes the extras only for one particular event name.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import android.text.TextUtils;

import app.codec.text.strings.util.StringDecoder;

import com.textcodec.strings.util.TextDecoder;

import org.json.JSONObject;

public class AdEventParams2 {
   private String adId;
   private String eventLabel;
   private String eventName;
   private String eventType;
   private String extraInfo;
   private String extraSource;

   public AdEventParams2(String eventType, String eventLabel, String adId, String eventName) {
      this.eventType = eventType;
      this.adId = adId;
      this.eventLabel = eventLabel;
      this.eventName = eventName;
   }

   public JSONObject toJson() {
      JSONObject jsonObject = new JSONObject();

      try {
         jsonObject.put(TextDecoder.decode(new byte[]{}, 27), this.adId).put(TextDecoder.decode(new byte[]{}, 73), this.eventType).put(StringDecoder.decode(new byte[]{}, 148), this.eventName).put(TextDecoder.decode(new byte[]{}, 203), this.eventLabel);
         // The extras are attached only when the event name equals a decoded value and each extra
         // is non-empty. For any other event they are ignored, even if they were set.
         if (!TextUtils.isEmpty(this.eventName) && this.eventName.equals(TextDecoder.decode(new byte[]{}, 92))) {
            if (!TextUtils.isEmpty(this.extraInfo)) {
               jsonObject.put(StringDecoder.decode(new byte[]{}, 231), this.extraInfo);
            }

            if (!TextUtils.isEmpty(this.extraSource)) {
               jsonObject.put(TextDecoder.decode(new byte[]{}, 102), this.extraSource);
            }
         }
      } catch (Exception e) {
         ;
      }

      // The object is returned even after a failure, holding whatever keys were put before it.
      return jsonObject;
   }

   public String getAdId() {
      return this.adId;
   }

   @Override
   public String toString() {
      JSONObject jsonObject = this.toJson();
      // put drops null core fields. With all four fields null and no extras, the object is empty
      // and this returns an empty string rather than "{}".
      return jsonObject.length() > 0 ? jsonObject.toString() : "";
   }

   public void update(String type, String label, String adId, String name) {
      this.adId = adId;
      this.eventLabel = label;
      this.eventType = type;
      this.eventName = name;
   }

   public void setExtraSource(String source) {
      this.extraSource = source;
   }

   public String getEventLabel() {
      return this.eventLabel;
   }

   public void setExtraInfo(String info) {
      this.extraInfo = info;
   }
}

/*
 * A CacheEvent that holds content, a JSON body, a path, flags, a status and a version. It is built
 * either with an EventPolicy, whose JSON is loaded lazily by key, or with a JSON object given
 * directly. toJsonString writes content, JSON, path, flags, status and version to a string. parse
 * builds a record from those fields, leaving the key, policy, created time, duration, expire time
 * and type unset.
 */
package com.bytedance.sdk.component.eventlog.impl.cache.record;

import app.codec.text.strings.impl.StringDecoder;

import android.text.TextUtils;

import com.bytedance.sdk.component.eventlog.api.CacheEvent;
import com.bytedance.sdk.component.utils.LogUtils2;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheRecord implements CacheEvent {
   private String content;
   private long createdTime;
   private long duration;
   private long expireTime;
   private byte flags;
   /**
    * Public and also settable, so getJson returns whatever was assigned here without consulting
    * the policy.
    */
   public JSONObject json;
   private String key;
   private EventPolicy policy;
   private String path;
   private byte status;
   private byte type;
   private int version;

   /**
    * Used only by parse, which fills the fields through setters.
    */
   private CacheRecord() {
   }

   public CacheRecord(String content, EventPolicy policy) {
      this.content = content;
      this.policy = policy;
   }

   public CacheRecord(String content, JSONObject json) {
      this.content = content;
      this.json = json;
   }

   /**
    * Returns null for malformed JSON. Missing fields fall back to the opt defaults: 0 for numbers,
    * an empty string for text and null for the JSON body. Flags and status are narrowed to byte,
    * so 300 becomes 44.
    */
   public static CacheEvent parse(String text) {
      try {
         JSONObject object = new JSONObject(text);
         byte status = (byte)object.optInt(StringDecoder.decode(new byte[0], 136));
         byte flags = (byte)object.optInt(com.app.strings.codec.StringDecoder.decode(new byte[0], 128));
         JSONObject json = object.optJSONObject(StringDecoder.decode(new byte[0], 45));
         String content = object.optString(StringDecoder.decode(new byte[0], 255));
         String path = object.optString(com.app.strings.codec.StringDecoder.decode(new byte[0], 54));
         int version = object.optInt(StringDecoder.decode(new byte[0], 150));
         CacheRecord record = new CacheRecord();
         record.setStatus(status);
         record.setFlags(flags);
         record.setJson(json);
         record.setContent(content);
         record.setPath(path);
         record.setVersion(version);
         return record;
      } catch (JSONException e) {
         LogUtils2.exception(e);
         return null;
      }
   }

   @Override
   public String getContent() {
      return this.content;
   }

   @Override
   public long getCreatedTime() {
      return this.createdTime;
   }

   @Override
   public long getDuration() {
      return this.duration;
   }

   @Override
   public byte getFlags() {
      return this.flags;
   }

   // Loads the JSON body lazily from the policy when it was not set directly.
   @Override
   public synchronized JSONObject getJson() {
      // Synchronized so concurrent callers trigger a single load. If loadJson returns null, the
      // next call tries again.
      if(this.json == null && this.policy != null) {
         // Uses the key, which stays null unless setKey was called.
         this.json = this.policy.loadJson(this.getKey());
      }

      return this.json;
   }

   public String getKey() {
      return this.key;
   }

   public String getPath() {
      return this.path;
   }

   @Override
   public EventPolicy getPolicy() {
      return this.policy;
   }

   @Override
   public byte getStatus() {
      return this.status;
   }

   @Override
   public byte getType() {
      return this.type;
   }

   @Override
   public void setContent(String content) {
      this.content = content;
   }

   @Override
   public void setCreatedTime(long createdTime) {
      this.createdTime = createdTime;
   }

   @Override
   public void setDuration(long duration) {
      this.duration = duration;
   }

   @Override
   public void setExpireTime(long expireTime) {
      this.expireTime = expireTime;
   }

   @Override
   public void setFlags(byte flags) {
      this.flags = flags;
   }

   @Override
   public void setJson(JSONObject json) {
      this.json = json;
   }

   public void setKey(String key) {
      this.key = key;
   }

   @Override
   public void setPath(String path) {
      this.path = path;
   }

   @Override
   public void setStatus(byte status) {
      this.status = status;
   }

   public void setType(byte type) {
      this.type = type;
   }

   @Override
   public void setVersion(int version) {
      this.version = version;
   }

   @Override
   public String toJsonString() {
      // Null or empty content yields null instead of a JSON string.
      if(!TextUtils.isEmpty(this.content)) {
         JSONObject object = new JSONObject();

         try {
            object.put(com.app.strings.codec.StringDecoder.decode(new byte[0], 96), this.content);
            // Per org.json, putting a null value removes the name, so a missing JSON body or path
            // is left out.
            object.put(StringDecoder.decode(new byte[0], 106), this.getJson());
            object.put(StringDecoder.decode(new byte[0], 124), this.getPath());
            object.put(com.app.strings.codec.StringDecoder.decode(new byte[0], 156), this.flags);
            object.put(StringDecoder.decode(new byte[0], 168), this.status);
            object.put(StringDecoder.decode(new byte[0], 26), this.version);
         } catch (Throwable e) {
            ;
         }

         return object.toString();
      } else {
         return null;
      }
   }
}

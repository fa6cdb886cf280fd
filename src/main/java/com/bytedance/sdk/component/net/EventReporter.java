/*
 * Stores one string per ad id and reads it back through the storage of the adapter registered for
 * that id. The storage key is a decoded prefix followed by the id. Only a what of 1 selects this
 * key; other values save an empty map and read back an empty string.
 */
package com.bytedance.sdk.component.net;

import app.codec.text.bytes.decoding.StringDecoder;

import android.content.Context;

import com.bytedance.sdk.component.cache2.AdapterRegistry;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventReporter {
   public static void report(Context context, int what, String value, int adId) {
      try {
         Map values = new LinkedHashMap();
         if(what == 1) {
            values.put(buildKey(adId), value);
         }

         LogManager.log(StringDecoder.decode(new byte[]{}, 126), com.alvotec.strings.decode.StringDecoder.decode(new byte[]{}, 9) + value);
         // Any exception, including a lookup that yields no adapter, is swallowed, so reporting
         // never fails the caller.
         if(AdapterRegistry.getInstance().getAdapter(adId).getStorage() != null) {
            AdapterRegistry.getInstance().getAdapter(adId).getStorage().save(context, values);
         }
      } catch (Exception e) {
         ;
      }

   }

   public static String queryValue(Context context, int what, int adId) {
      String param = "";
      if(what == 1) {
         try {
            if(AdapterRegistry.getInstance().getAdapter(adId).getStorage() != null) {
               param = AdapterRegistry.getInstance().getAdapter(adId).getStorage().get(context, buildKey(adId), "");
            }
         } catch (Exception e) {
            param = "";
         }
      }

      String result = "";
      // A null value from storage fails this check and becomes an empty string.
      if(param instanceof String) {
         result = String.valueOf(param);
      }
      return result;
   }

   private static String buildKey(int adId) {
      // For adId 42, the key is the decoded prefix followed by "42".
      return StringDecoder.decode(new byte[]{}, 71).concat(String.valueOf(adId));
   }
}

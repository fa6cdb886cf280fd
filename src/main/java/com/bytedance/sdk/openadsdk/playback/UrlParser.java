/*
 * Splits a URL into a base and a key-value map and rebuilds it, so that normalizeUrl can put one
 * chosen parameter first and append the rest. parseUrl does the splitting and buildUrl the
 * joining, with ParsedUrl carrying the pieces between them. parseUrl stores pairs in a HashMap, so
 * the remaining parameters come out in hash order, not in their input order.
 */
package com.bytedance.sdk.openadsdk.playback;

import app.codec.runtime.text.impl.StringDecoder;

import com.alvotec.strings.table.TextDecoder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

public class UrlParser {
   public static String normalizeUrl(String targetUrl) {
      ParsedUrl parsedUrl = parseUrl(targetUrl);
      // LinkedHashMap keeps insertion order, which is what puts the chosen parameter ahead of the
      // others.
      LinkedHashMap<String, String> params = new LinkedHashMap();
      // With no query, params stays null and only the base URL is rebuilt. A null or blank input
      // gives an empty string.
      if (parsedUrl.params != null) {
         // This parameter is moved to the front of the rebuilt query
         if (parsedUrl.params.containsKey(StringDecoder.decode(new byte[]{}, 199))) {
            params.put(StringDecoder.decode(new byte[]{}, 2), (String)parsedUrl.params.get(StringDecoder.decode(new byte[]{}, 125)));
            parsedUrl.params.remove(TextDecoder.decode(new byte[]{-36}, 205));
         }

         // The remaining pairs are appended in the HashMap's iteration order.
         Iterator iterator = parsedUrl.params.entrySet().iterator();

         while(iterator.hasNext()) {
            Entry<String, String> entry = (Entry)iterator.next();
            params.put((String)entry.getKey(), (String)entry.getValue());
         }
      }

      return buildUrl(parsedUrl.baseUrl, params);
   }

   public static ParsedUrl parseUrl(String targetUrl) {
      ParsedUrl result = new ParsedUrl();
      // Null, empty or all-whitespace input returns a ParsedUrl whose baseUrl and params are both
      // null.
      if (targetUrl == null) {
         return result;
      } else {
         targetUrl = targetUrl.trim();
         if (targetUrl.equals("")) {
            return result;
         } else {
            // split takes a regular expression here. Only the first two pieces are used, so text
            // after a second separator is not part of the query.
            String[] parts = targetUrl.split(TextDecoder.decode(new byte[]{92, 99}, 120));
            result.baseUrl = parts[0];
            if (parts.length == 1) {
               return result;
            } else {
               String query = parts[1];
               parts = query.split(StringDecoder.decode(new byte[]{}, 193));
               // A repeated key keeps its last value. For example, pairs a, b and a, where b has
               // no value, leave a single entry a holding the second value.
               result.params = new HashMap();
               String[] pairs = parts;
               int count = parts.length;

               for(int i = 0; i < count; ++i) {
                  String kv = pairs[i];
                  String[] kvArray = kv.split(StringDecoder.decode(new byte[]{}, 144));
                  // split drops trailing empty strings, so a key with an empty value gives one
                  // piece and is skipped. Any pieces beyond the second are ignored.
                  if (kvArray.length >= 2) {
                     result.params.put(kvArray[0], kvArray[1]);
                  }
               }

               return result;
            }
         }
      }
   }

   private static String buildUrl(String baseUrl, LinkedHashMap<String, String> params) {
      StringBuilder stringBuilder = new StringBuilder();
      if (baseUrl == null) {
         return stringBuilder.toString();
      } else {
         stringBuilder.append(baseUrl);
         // When the base already contains either of these strings, every pair gets the joining
         // separator. Otherwise the first pair gets the opening separator and the rest get the
         // joining one.
         boolean hasQueryParam = baseUrl.contains(StringDecoder.decode(new byte[]{}, 179)) || baseUrl.contains(TextDecoder.decode(new byte[]{24}, 95));
         if (params != null && params.size() > 0) {
            Iterator iterator = params.keySet().iterator();

            while(iterator.hasNext()) {
               String key = (String)iterator.next();
               if (!hasQueryParam) {
                  stringBuilder.append(StringDecoder.decode(new byte[]{}, 174));
                  hasQueryParam = true;
               } else {
                  stringBuilder.append(StringDecoder.decode(new byte[]{}, 152));
               }

               stringBuilder.append(key);
               stringBuilder.append(StringDecoder.decode(new byte[]{}, 96));
               // Keys and values are appended as stored, with no encoding.
               stringBuilder.append((String)params.get(key));
            }
         }

         return stringBuilder.toString();
      }
   }

   public static class ParsedUrl {
      /**
       * Null when parseUrl was given null or blank input.
       */
      public String baseUrl;
      /**
       * Null when the URL has no query part. Otherwise it may still be empty if no pair had a
       * value.
       */
      public Map<String, String> params;
   }
}

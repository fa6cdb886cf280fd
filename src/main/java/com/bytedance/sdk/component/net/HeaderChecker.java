/*
 * Decides from a response header map whether the response counts as trusted. It finds a header
 * value through one of two alternative keys and tests whether it contains a decoded marker
 * substring.
 */
package com.bytedance.sdk.component.net;

import app.codec.text.bytes.decoding.StringDecoder;

import android.text.TextUtils;

import java.util.Map;

public class HeaderChecker {
   public static boolean isTrustedResponse(Map<String, String> headers) {
      // A null map is never trusted.
      if(headers == null) {
         return false;
      } else {
         // When neither lookup finds a non-empty value, the substring test below runs against this
         // empty string.
         String content = "";
         if(!TextUtils.isEmpty(headers.get(StringDecoder.decode(new byte[]{}, 44)))) {
            content = headers.get(StringDecoder.decode(new byte[]{}, 37));
         } else if(!TextUtils.isEmpty(headers.get(com.alvotec.strings.decode.StringDecoder.decode(new byte[]{}, 62)))) {
            content = headers.get(StringDecoder.decode(new byte[]{}, 182));
         }

         if(content.contains(com.alvotec.strings.decode.StringDecoder.decode(new byte[]{}, 12))) {
            return true;
         }
         return false;
      }
   }
}

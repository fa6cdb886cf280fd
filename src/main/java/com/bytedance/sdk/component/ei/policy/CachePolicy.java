/*
 * Holds a min and max bound and rejects max below min with IllegalStateException; equal bounds are
 * accepted. defaultPolicy gives the bounds 1 and 100.
 */
package com.bytedance.sdk.component.ei.policy;

import app.codec.text.strings.impl.StringDecoder;

public class CachePolicy {
   private int max;
   private int min;

   public CachePolicy(int min, int max, long maxAge) {
      if(max >= min) {
         this.min = min;
         this.max = max;
      } else {
         throw new IllegalStateException(StringDecoder.decode(new byte[0], 57));
      }
   }

   public static CachePolicy defaultPolicy() {
      return new CachePolicy(1, 100, 172800000L);
   }

   public static CachePolicy of(int min, int max) {
      return new CachePolicy(min, max, 172800000L);
   }

   public int getMax() {
      return this.max;
   }

   public int getMin() {
      return this.min;
   }
}

/*
 * Collects an identifier and a limit flag, delivered through two IPC callback stubs, into a shared
 * OaidResult, and lets a caller block until both callbacks have reported by waiting on a latch
 * with a count of two. The caller must create result before the callbacks fire, because each
 * callback writes its field only when result is non-null and its code is 0. A callback counts the
 * latch down after any code, except when reading the bundle throws; it then returns early and the
 * waiting side ends only when its timed wait runs out. isAdvertisingIdAvailable is a static check
 * that a matching service is installed.
 */
package com.kwad.sdk.core.oaid;

import app.codec.strings.runtime.impl.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.kwad.sdk.core.ipc.IdCallbackStub;

import java.util.concurrent.CountDownLatch;

public final class AdvertisingIdHelper {
   /**
    * Writes the limit flag into the enclosing helper's result and then releases one latch count.
    */
   public final LimitCallback limitCallback = new LimitCallback();
   /**
    * Writes the identifier string into the enclosing helper's result and then releases one latch
    * count.
    */
   public final OaidCallback idCallback = new OaidCallback();
   public Context mContext;
   // counted down once by each callback
   public final CountDownLatch latch = new CountDownLatch(2);
   /**
    * Stays null until the caller creates it; while it is null, both callbacks skip writing but
    * still count the latch down.
    */
   public OaidResult result;

   /**
    * Shared completion step for both callbacks; the catch keeps a failure here from escaping the
    * callback.
    */
   public static void onCallbackDone(AdvertisingIdHelper advertisingIdHelper) {
      try {
         advertisingIdHelper.latch.countDown();
      } catch (Exception e) {
         new StringBuilder(StringDecoder.decode(new byte[0], 13)).append(e.getMessage());
      }

   }

   /**
    * Returns true only when the package manager resolves at least one service for the fixed action
    * restricted to the fixed package; any exception yields false.
    */
   public static boolean isAdvertisingIdAvailable(Context paramContext) {
      boolean b = false;

      try {
         PackageManager packageManager = paramContext.getPackageManager();
         Intent intent = new Intent(com.app.text.codec.StringDecoder.decode(new byte[0], 146));
         intent.setPackage(StringDecoder.decode(new byte[0], 194));
         b = !packageManager.queryIntentServices(intent, 0).isEmpty();
      } catch (Exception e) {
      }

      return b;
   }

   public static final class OaidResult {
      public boolean limited;
      public String oaid;
   }

   public final class LimitCallback extends IdCallbackStub {
      @Override
      public final void onResult(int callbackCode, Bundle bundle) {
         StringBuilder message = new StringBuilder(StringDecoder.decode(new byte[0], 221)).append(callbackCode);
         message.append(com.app.text.codec.StringDecoder.decode(new byte[0], 84)).append(bundle);
         // Only code 0 counts as success; any other code skips the bundle and goes straight to the
         // count-down.
         if (callbackCode == 0) {
            try {
               if(result != null) {
                  OaidResult result = AdvertisingIdHelper.this.result;
                  boolean b = bundle.getBoolean(StringDecoder.decode(new byte[0], 120));

                  result.limited = b;
                  new StringBuilder(com.app.text.codec.StringDecoder.decode(new byte[0], 37)).append(b);
               }
            } catch (Throwable e) {
               // Returning here skips the count-down, so a failed read leaves one latch count
               // outstanding.
               message = new StringBuilder(StringDecoder.decode(new byte[0], 84));
               message.append(e.getMessage());
               return;
            }
         }

         // Reached on success and on any non-zero code, releasing one of the two latch counts.
         AdvertisingIdHelper.onCallbackDone(AdvertisingIdHelper.this);
      }
   }

   public final class OaidCallback extends IdCallbackStub {

      @Override
      public final void onResult(int callbackCode, Bundle bundle) {
         StringBuilder message = new StringBuilder(com.app.text.codec.StringDecoder.decode(new byte[0], 32)).append(callbackCode);
         message.append(StringDecoder.decode(new byte[0], 238)).append(bundle);
         if (callbackCode == 0) {
            try {
               if(result != null) {
                  // Bundle.getString returns null for a missing key, so oaid can end up null
                  // rather than empty.
                  result.oaid = bundle.getString(com.app.text.codec.StringDecoder.decode(new byte[0], 45));
               }
            } catch (Throwable e) {
               message = new StringBuilder(StringDecoder.decode(new byte[0], 84));
               message.append(e.getMessage());
               // As in LimitCallback, a failed read returns before the count-down.
               return;
            }
         }

         AdvertisingIdHelper.onCallbackDone(AdvertisingIdHelper.this);
      }
   }
}

/*
 * Looks up the identifier first under a Settings.Global key, then under a Settings.Secure key if
 * the global value is empty, and returns the first non-empty value. Only when both are empty does
 * it bind to an advertising service, hand AdvertisingIdHelper's callbacks to CallbackServiceProxy
 * and wait on the helper's latch for their results. The binder reaches the calling thread through
 * a one-slot queue filled by the ServiceConnection, so getOAID can block and must run off the main
 * thread. The connection is unbound after the wait.
 */
package com.kwad.sdk.core.oaid;

import app.codec.strings.runtime.impl.StringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;

import com.kwad.sdk.core.oaid.binder.advertising.CallbackServiceProxy;
import com.kwad.sdk.core.oaid.AdvertisingIdHelper.OaidResult;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class SettingsOaidReader {
   private Context mContext;
   private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);
   private ServiceConnection connection = new ServiceConnection() {
      @Override
      public final void onServiceConnected(ComponentName componentName, IBinder binder) {
         try {
            new StringBuilder(StringDecoder.decode(new byte[0], 106)).append(binder);
            binderQueue.put(binder);
         } catch (Exception e) {
         }
      }

      @Override
      public final void onServiceDisconnected(ComponentName componentName) {
      }
   };

   public SettingsOaidReader(Context paramContext) {
      this.mContext = paramContext;
   }

   /**
    * Returns null when the availability check or the bind fails, because result is only created
    * after a successful bind. Otherwise it returns the OaidResult, whose fields keep their
    * defaults for any callback that had not delivered when the wait ended.
    */
   private OaidResult fetchFromAdvertisingService() {
      AdvertisingIdHelper advertisingIdHelper = new AdvertisingIdHelper();
      advertisingIdHelper.mContext = this.mContext;

      try {
         Intent intent = new Intent();
         intent.setAction(StringDecoder.decode(new byte[0], 132));
         intent.setPackage(StringDecoder.decode(new byte[0], 60));
         // The installed-service check runs first and short-circuits, so no bind is attempted when
         // no matching service exists.
         if (AdvertisingIdHelper.isAdvertisingIdAvailable(this.mContext) && this.mContext.bindService(intent, this.connection, Context.BIND_AUTO_CREATE)) {
            try {
               // Created before the callbacks are handed over, because both callbacks skip writing
               // while result is null.
               advertisingIdHelper.result = new OaidResult();
               // take has no timeout, so this blocks until onServiceConnected supplies the binder.
               IBinder binder = this.binderQueue.take();
               CallbackServiceProxy callbackServiceProxy = new CallbackServiceProxy(binder);
               callbackServiceProxy.registerCallback(advertisingIdHelper.idCallback);
               callbackServiceProxy.unregisterCallback(advertisingIdHelper.limitCallback);
               // wait for both callbacks to report back
               advertisingIdHelper.latch.await(3000L, TimeUnit.MICROSECONDS);
            } catch (Exception e) {
            } finally {
               // Unbinding happens after the wait, so callbacks have until the wait ends to arrive
               // through this connection.
               this.mContext.unbindService(this.connection);
            }
         }
      } catch (Throwable e) {
         new StringBuilder(StringDecoder.decode(new byte[0], 200)).append(e);
      }

      return advertisingIdHelper.result;
   }

   public final String getOAID() {
      String str = "";
      // Starts empty so that an exception from either Settings lookup leads to the service path.
      String secureString = "";

      try {
         secureString = Settings.Global.getString(this.mContext.getContentResolver(), com.app.text.codec.StringDecoder.decode(new byte[0], 214));
         // TextUtils.isEmpty covers both null and empty, so a missing global key falls through to
         // the secure key.
         if (TextUtils.isEmpty(secureString)) {
            secureString = Settings.Secure.getString(this.mContext.getContentResolver(), com.app.text.codec.StringDecoder.decode(new byte[0], 124));
         }

         new StringBuilder(com.app.text.codec.StringDecoder.decode(new byte[0], 14)).append(secureString);
      } catch (Throwable e) {
      }

      // For example, an empty global key and a secure key holding a value return that value
      // without any bind; both empty lead to the service path.
      if (secureString != null && !secureString.isEmpty()) {
         return secureString;
      } else {
         OaidResult oaidResult = this.fetchFromAdvertisingService();
         // A null result from the service path yields the empty string; a non-null result can
         // still carry a null oaid if the identifier callback never wrote it.
         return oaidResult != null ? oaidResult.oaid : str;
      }
   }
}

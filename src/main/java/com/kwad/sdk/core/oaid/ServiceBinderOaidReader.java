/*
 * Fetches the identifier by binding to a service named by both an action and an explicit
 * component, then calling DeviceIdProxy over the returned binder. The ServiceConnection puts the
 * binder into a one-slot queue, and getOAID takes it without a timeout, so the call blocks until
 * the service connects and must run off the main thread. Once the bind succeeds, the connection is
 * unbound in finally. A failed bind or any exception leaves the result as an empty string.
 */
package com.kwad.sdk.core.oaid;

import app.codec.strings.runtime.impl.StringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.ipc.DeviceIdProxy;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceBinderOaidReader {
   private Context mContext;
   /**
    * Carries the single binder from onServiceConnected to the thread waiting in getOAID.
    */
   private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);
   private ServiceConnection connection = new ServiceConnection() {
      @Override
      public final void onServiceConnected(ComponentName componentName, IBinder binder) {
         try {
            binderQueue.put(binder);
         } catch (Exception e) {
         }
      }

      @Override
      public final void onServiceDisconnected(ComponentName componentName) {
      }
   };

   public ServiceBinderOaidReader(Context paramContext) {
      this.mContext = paramContext;
   }

   public final String getOAID() {
      String str = "";

      try {
         Intent intent = new Intent();
         intent.setAction(com.app.text.codec.StringDecoder.decode(new byte[0], 245));
         // The explicit component fixes which service is bound; the action is set on the same
         // intent.
         intent.setComponent(new ComponentName(StringDecoder.decode(new byte[0], 198), com.app.text.codec.StringDecoder.decode(new byte[0], 236)));
         // A false result skips the proxy entirely and falls through to return the empty string.
         if (this.mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            try {
               // Waits indefinitely; if the service never connects, this call never returns.
               IBinder binder = this.binderQueue.take();
               DeviceIdProxy deviceIdProxy = new DeviceIdProxy(binder);
               str = deviceIdProxy.getID();
               new StringBuilder(StringDecoder.decode(new byte[0], 125)).append(str);
            } catch (Exception e) {
            } finally {
               // Releases the binding on both the success and the exception path.
               this.mContext.unbindService(connection);
            }

            return str;
         }
      } catch (Exception e) {
      }

      return str;
   }
}

/*
 * Fetches the identifier by binding to one explicitly named service class and calling it through
 * an OaidProxy built on the returned binder. The ServiceConnection hands the binder from its
 * callback, which Android delivers on the main thread, to the calling thread through a one-slot
 * blocking queue. getOAID therefore blocks until the connection arrives and must not run on the
 * main thread. Once the bind succeeds the connection is unbound in finally, and any failure yields
 * an empty string.
 */
package com.kwad.sdk.core.oaid;

import app.codec.strings.runtime.impl.StringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.ipc.OaidProxy;

import java.util.concurrent.LinkedBlockingQueue;

public final class ClassOaidReader {
   private Context mContext;
   /**
    * Capacity one, so each bind hands over a single binder; a second put would block until the
    * first is taken.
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

   public ClassOaidReader(Context paramContext) {
      this.mContext = paramContext;
   }

   public final String getOAID() {
      String str = "";

      try {
         Intent intent = new Intent();
         intent.setClassName(StringDecoder.decode(new byte[0], 21), StringDecoder.decode(new byte[0], 109));
         // A false return means the bind did not go through; control then falls through to return
         // the empty string.
         if (this.mContext.bindService(intent, this.connection, Context.BIND_AUTO_CREATE)) {
            try {
               // take has no timeout, so this waits indefinitely for onServiceConnected.
               IBinder binder = this.binderQueue.take();
               OaidProxy oaidProxy = new OaidProxy(binder);
               str = oaidProxy.getOaid();
               new StringBuilder(StringDecoder.decode(new byte[0], 101)).append(str);
            } catch (Exception e) {
            } finally {
               // Runs whether the proxy call succeeded or threw, so the service is released on
               // both paths.
               this.mContext.unbindService(this.connection);
            }

            return str;
         }
      } catch (Exception e) {
      }

      return str;
   }
}

/*
 * Fetches the identifier by binding to a service found by a fixed action within a fixed package,
 * then querying it through IdQueryProxy. As in the other binder readers, onServiceConnected passes
 * the binder to the blocked caller through a one-slot queue. getOAID therefore waits without a
 * timeout and must run off the main thread. Only the identifier string is returned; the enabled
 * flag is read alongside it. On a failed bind or any exception the result is an empty string.
 */
package com.kwad.sdk.core.oaid;

import app.codec.strings.runtime.impl.StringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.ipc.IdQueryProxy;

import java.util.concurrent.LinkedBlockingQueue;

public final class PackageOaidReader {
   private Context mContext;
   /**
    * One-slot handoff between the connection callback and the thread blocked in getOAID.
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

   public PackageOaidReader(Context paramContext) {
      this.mContext = paramContext;
   }

   public final String getOAID() {
      String str = "";

      try {
         Intent intent = new Intent(com.app.text.codec.StringDecoder.decode(new byte[0], 225));
         intent.setPackage(StringDecoder.decode(new byte[0], 54));
         // If no service matches the action and package, bindService returns false and the empty
         // string is returned.
         if (this.mContext.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            try {
               // Blocks until onServiceConnected puts the binder; there is no timeout on this
               // wait.
               IdQueryProxy idQueryProxy = new IdQueryProxy(this.binderQueue.take());
               // If this call throws, str keeps its empty initial value, because the catch
               // swallows the exception before the return.
               str = idQueryProxy.getIdentifier();
               boolean enabled = idQueryProxy.isEnabled();
               new StringBuilder(com.app.text.codec.StringDecoder.decode(new byte[0], 7)).append(str).append(StringDecoder.decode(new byte[0], 7)).append(enabled);
            } catch (Exception e) {
            } finally {
               // Unbinding in finally releases the connection whether or not the proxy calls
               // succeeded.
               this.mContext.unbindService(this.connection);
            }

            return str;
         }
      } catch (Exception e) {
      }

      return str;
   }
}

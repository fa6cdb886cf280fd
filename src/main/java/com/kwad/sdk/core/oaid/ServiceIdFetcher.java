/*
 * Binds to an external service by explicit package and class name, with no action or extras, and
 * reads an ID from the returned binder through IdProxy.getID. The connection callback feeds the
 * binder into a one-slot queue that getOAID blocks on, and the service is unbound after the call;
 * any exception leaves the empty string.
 */
package com.kwad.sdk.core.oaid;

import app.codec.text.decode.impl.StringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.ipc.IdService.IdProxy;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceIdFetcher {
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // put blocks while the queue is full; any exception here, including interruption,
                // is swallowed so the callback never throws.
                ServiceIdFetcher.getBinderQueue(ServiceIdFetcher.this).put(iBinder);
            } catch (Exception unused) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public ServiceIdFetcher(Context context) {
        this.mContext = context;
    }

    /**
     * Static accessor through which the anonymous connection reaches the queue.
     */
    public static LinkedBlockingQueue getBinderQueue(ServiceIdFetcher serviceIdFetcher) {
        return serviceIdFetcher.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(StringDecoder.decode(new byte[]{}, 111), StringDecoder.decode(new byte[]{}, 127));
            if (this.mContext.bindService(intent, this.connection, 1)) {
                try {
                    str = new IdProxy(this.binderQueue.take()).getID();
                    StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 203));
                    sb.append(str);
                } catch (Exception unused) {
                } catch (Throwable th) {
                    this.mContext.unbindService(this.connection);
                    throw th;
                }
                // Unbinds after success or a caught Exception; other Throwables unbind on the
                // branch above and propagate.
                this.mContext.unbindService(this.connection);
            }
        } catch (Exception unused2) {
        }
        return str;
    }
}

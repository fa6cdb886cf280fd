/*
 * Binds to an external service chosen by a decoded package, class and action, passing this app's
 * package name as an extra, then reads an ID string from the returned binder through OaidIdProxy.
 * The connection callback and getOAID share a one-slot queue: the callback puts the binder in, and
 * getOAID blocks on take until it arrives. Any exception leaves the result as the empty string,
 * and the service is unbound once the binder call ends.
 */
package com.kwad.sdk.core.oaid;

import app.codec.text.decode.impl.StringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.kwad.sdk.core.ipc.OaidIdService.OaidIdProxy;
import com.strings.guard.codec.TextDecoder;

import java.util.concurrent.LinkedBlockingQueue;

public final class ActionOaidFetcher {
    /**
     * Hands the binder from onServiceConnected to the thread waiting in getOAID; with capacity
     * one, a second put blocks until the first binder is taken.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                ActionOaidFetcher.getBinderQueue(ActionOaidFetcher.this).put(iBinder);
            } catch (Exception unused) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    public Context mContext;

    public ActionOaidFetcher(Context context) {
        this.mContext = context;
    }

    public static LinkedBlockingQueue getBinderQueue(ActionOaidFetcher actionOaidFetcher) {
        return actionOaidFetcher.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setClassName(StringDecoder.decode(new byte[]{}, 51), TextDecoder.decode(new byte[]{}, 3));
            intent.setAction(StringDecoder.decode(new byte[]{}, 222));
            intent.putExtra(StringDecoder.decode(new byte[]{}, 158), this.mContext.getPackageName());
            // Flag 1 is BIND_AUTO_CREATE; when binding fails the method skips waiting and returns
            // the empty string.
            boolean bindService = this.mContext.bindService(intent, this.connection, 1);
            new StringBuilder(StringDecoder.decode(new byte[]{}, 224)).append(bindService);
            if (bindService) {
                try {
                    // take blocks with no timeout until the callback delivers the binder.
                    str = new OaidIdProxy(this.binderQueue.take()).getOAID();
                    StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 107));
                    sb.append(str);
                } catch (Exception unused) {
                } catch (Throwable th) {
                    this.mContext.unbindService(this.connection);
                    throw th;
                }
                this.mContext.unbindService(this.connection);
            }
        } catch (Exception unused2) {
        }
        return str;
    }
}

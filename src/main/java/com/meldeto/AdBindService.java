/*
 * A bound Android service that returns one static Binder to every client that binds, writing a
 * debug log line on each bind and unbind; creating the service does no setup.
 */
package com.meldeto;

import app.codec.strings.text.impl.StringDecoder;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.text.codec.table.TextDecoder;

public class AdBindService extends Service {

    // one binder shared by every client
    public static IBinder binder = new Binder();

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(StringDecoder.decode(new byte[]{}, 49), TextDecoder.decode(new byte[]{}, 0));
        return binder;
    }


    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(StringDecoder.decode(new byte[]{}, 180), StringDecoder.decode(new byte[]{}, 220));
        // The default Service.onUnbind returns false, so Android does not call onRebind when a
        // client later binds again.
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {

    }

}

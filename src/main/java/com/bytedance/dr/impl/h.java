/*
 * Gets an identifier from a bound service addressed by an explicit component name. a(Context)
 * builds that intent. a() supplies the callback pair: it wraps the binder with the stub's factory
 * method and reads one string through transaction code 1. That string is the callback's result.
 */
package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.bdtracker.u5;
import com.guard.text.codec.StringDecoder;

public final class h extends b<com.bytedance.dr.aidl.c> {
    public h() {
        super(StringDecoder.decode(new byte[]{}, 21));
    }

    @Override
    public Intent a(Context context) {
        Intent intent = new Intent();
        // setClassName with a package name and a class name targets one exact component, so no
        // intent-filter matching takes place.
        intent.setClassName(StringDecoder.decode(new byte[]{}, 183), StringDecoder.decode(new byte[]{}, 204));
        return intent;
    }

    @Override
    public u5.b<com.bytedance.dr.aidl.c, String> a() {
        return new u5.b() {
            @Override
            public Object a(IBinder service) {
                return com.bytedance.dr.aidl.c.a.a(service);
            }

            @Override
            public Object a(Object inf) throws RemoteException {
                com.bytedance.dr.aidl.c remoteService = (com.bytedance.dr.aidl.c) inf;
                if (remoteService == null) {
                    // Without a service the callback returns null and makes no transaction.
                    return null;
                } else {
                    com.bytedance.dr.aidl.c.a.a_2 proxy = (com.bytedance.dr.aidl.c.a.a_2) remoteService;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    try {
                        data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 159));
                        proxy.a.transact(1, data, reply, 0);
                        reply.readException();
                        // The string is captured before the finally block recycles both parcels.
                        // Recycling happens both on success and when a RemoteException is thrown.
                        return reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                }
            }
        };
    }

    @Override
    public String getName() {
        return StringDecoder.decode(new byte[]{}, 28);
    }
}

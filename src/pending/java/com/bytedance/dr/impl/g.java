package com.bytedance.dr.impl;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.u5;
import com.bytedance.dr.OaidApi;
import com.guard.text.codec.StringDecoder;

public class g extends b<com.bytedance.dr.aidl.f> {
    public final com.bytedance.dr.honor.a c = new com.bytedance.dr.honor.a();
    public final com.bytedance.dr.honor.b d = new com.bytedance.dr.honor.b();

    @Override
    public OaidApi.a getOaid(Context context) {
        Intent intent = a(context);
        u5.b<com.bytedance.dr.aidl.f, String> connectorCallback = a();
        new u5<>(context, intent, connectorCallback).a();
        OaidApi.a result = new OaidApi.a();
        result.a = this.c.a_6;
        result.b = this.d.a_6;
        LoggerImpl.global().debug(StringDecoder.decode(new byte[]{}, 46), com.bytedance.bdtracker.a.a(StringDecoder.decode(new byte[]{}, 176)).append(result.a).toString());
        return result;
    }

    public g() {
        super(StringDecoder.decode(new byte[]{}, 129));
    }

    @Override
    public Intent a(Context context) {
        Intent intent = new Intent();
        intent.setAction(StringDecoder.decode(new byte[]{}, 162));
        intent.setPackage(app.codec.strings.runtime.core.StringDecoder.decode(new byte[]{}, 9));
        return intent;
    }

    @Override
    public u5.b<com.bytedance.dr.aidl.f, String> a() {
        return new u5.b() {
            @Override
            public Object a(IBinder iBinder) {
                return com.bytedance.dr.aidl.f.a.a(iBinder);
            }

            @Override
            public Object a(Object obj) throws RemoteException {
                com.bytedance.dr.aidl.f service = (com.bytedance.dr.aidl.f) obj;
                if (service == null) {
                    LoggerImpl.global().error(app.codec.strings.runtime.core.StringDecoder.decode(new byte[]{}, 154), new Object[0]);
                    return null;
                }
                // Hands both callbacks of this provider to the remote service
                IInterface primary = g.this.c;
                com.bytedance.dr.aidl.f.a.a_2 proxy = (com.bytedance.dr.aidl.f.a.a_2) service;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 202));
                    data.writeStrongBinder(primary != null ? primary.asBinder() : null);
                    proxy.a.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                IInterface secondary = g.this.d;
                Parcel secondData = Parcel.obtain();
                Parcel secondReply = Parcel.obtain();
                try {
                    secondData.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 233));
                    secondData.writeStrongBinder(secondary != null ? secondary.asBinder() : null);
                    proxy.a.transact(3, secondData, secondReply, 0);
                    secondReply.readException();
                } finally {
                    secondReply.recycle();
                    secondData.recycle();
                }
                return "";
            }
        };
    }

    @Override
    public String getName() {
        return app.codec.strings.runtime.core.StringDecoder.decode(new byte[]{}, 161);
    }
}

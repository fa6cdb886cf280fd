/*
 * Implements the u5.b callback pair for one binder-backed identifier service. The first method
 * wraps a raw IBinder into the service interface. The second makes two synchronous transactions on
 * that service and combines the replies. Transaction code 1 yields a string, and transaction code
 * 2 yields an int that becomes a Boolean; both are returned together as a Pair.
 */
package com.bytedance.dr.impl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Pair;

import com.bytedance.bdtracker.u5;
import com.guard.text.codec.StringDecoder;

public class f implements u5.b {
    @Override
    public Object a(IBinder binder) {
        return com.bytedance.dr.aidl.i.a.a(binder);
    }

    @Override
    public Object a(Object obj) throws RemoteException {
        com.bytedance.dr.aidl.i service = (com.bytedance.dr.aidl.i) obj;
        String oaid = null;
        Boolean flag = null;
        // A null service returns null before any Parcel is obtained, so nothing needs recycling on
        // that path.
        if (service == null) {
            return null;
        }
        com.bytedance.dr.aidl.i.a.a_2 proxy = (com.bytedance.dr.aidl.i.a.a_2) service;
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(StringDecoder.decode(new byte[]{-29, -116, -29, -64, -67, -20, -102, 88, 11, 73, 20, -3, -48, -12, -14, 0, -10, 7, -58, -58, 32, 87, -52, 107, 39, -115, -112, -111, 124, -80, 54, 124, 10, 83, 114, -86, 107, -31, 86, -29, -73,66, 86, 118, -37, 83, 34, -128, 114, -52, 71, 49, 28}, 140));
            proxy.a.transact(1, data, reply, 0);
            // readException rethrows any exception the service reported. The finally block still
            // recycles both parcels, and the second transaction is then never made.
            reply.readException();
            oaid = reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
        Parcel secondData = Parcel.obtain();
        Parcel secondReply = Parcel.obtain();
        try {
            secondData.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 183));
            proxy.a.transact(2, secondData, secondReply, 0);
            secondReply.readException();
            // Any nonzero int becomes true, not only 1; zero is the only false value.
            if (secondReply.readInt() != 0) {
                flag = Boolean.valueOf(true);
            } else {
                flag = Boolean.valueOf(false);
            }
            return new Pair(oaid, flag);
        } finally {
            secondReply.recycle();
            secondData.recycle();
        }
    }

    /**
     * The constructor keeps no state, and the class has no fields, so one instance holds nothing
     * between calls.
     */
    public f(OaidResolver owner) {
    }
}

/*
 * Implements getSerID by passing three identifier strings to a remote binder and returning the
 * string it sends back. The arguments follow the interface token in a fixed order, device id,
 * OAID, CAID, on transaction code 1, and the call blocks for the reply. Any exception results in
 * null.
 */
package com.kwad.sdk.core.ipc;

import android.os.IBinder;
import android.os.IInterface;

import com.stringguard.runtime.codec.StringDecoder;

/**
 * 通过 aidl 获取 id
 */
public interface SerIdService extends IInterface {

    /**
     * 获取 id
     *
     * @return id
     */
    String getSerID(String getDeviceId,String getOAID,String getCAID);


    final class SerIdProxy implements  SerIdService {

        private IBinder binder;

        public SerIdProxy(final IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }

        //返回 id
        @Override
        public String getSerID(String getDeviceId,String getOAID,String getCAID) {
            String result = null;
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
                _data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 196));
                // The service reads these by position, so the write order must match its read
                // order; null arguments are written as null strings rather than rejected.
                _data.writeString(getDeviceId);
                _data.writeString(getOAID);
                _data.writeString(getCAID);
                binder.transact(1, _data, _reply, 0);
                _reply.readException();
                // The reply carries an exception header, then the result string.
                result = _reply.readString();
            } catch (Exception e) {
                return result;
            } finally {
                _data.recycle();
                _reply.recycle();
            }
            return result;
        }
    }
}

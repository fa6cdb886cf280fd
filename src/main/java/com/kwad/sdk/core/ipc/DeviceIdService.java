/*
 * Proxy for a remote binder that returns a device identifier string. getID sends only the
 * interface token on transaction code 3, then reads back a possible remote exception and a single
 * string; any exception yields null instead.
 */
package com.kwad.sdk.core.ipc;

import android.os.IBinder;
import android.os.IInterface;

import com.stringguard.runtime.codec.StringDecoder;

/**
 * 通过 aidl 获取 DeviceId
 */
public interface DeviceIdService extends IInterface {

    final class DeviceIdProxy implements  DeviceIdService {

        private final IBinder binder;

        public DeviceIdProxy(final IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }

        //返回 id
        public String getID() {

            String result = null;
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
                _data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 133));
                binder.transact(3, _data, _reply, 0);
                // The reply is read in the order the service writes it: first the exception
                // header, then the string, which may itself be null.
                _reply.readException();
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

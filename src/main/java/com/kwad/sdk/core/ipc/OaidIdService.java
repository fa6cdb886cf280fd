/*
 * Implements getOAID by calling a remote binder: the interface token goes out on transaction code
 * 1 and the reply's single string comes back. Unlike the sibling proxies, this one gets its token
 * from SecondaryStringDecoder. Any exception during the call or the read is caught and the method
 * returns null.
 */
package com.kwad.sdk.core.ipc;

import android.os.IBinder;
import android.os.IInterface;

import stringguard.runtime.codec.secondary.impl.SecondaryStringDecoder;

/**
 * 通过 aidl 获取 OaidId
 */
public interface OaidIdService extends IInterface {
    /**
     * 获取 oaid id
     *
     * @return oaid id
     */
    String getOAID();

    final class OaidIdProxy implements  OaidIdService {

        private IBinder binder;

        public OaidIdProxy(final IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }

        //返回 id
        @Override
        public String getOAID() {

            String result = null;
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
                _data.writeInterfaceToken(SecondaryStringDecoder.decode(new byte[]{}, 164));
                binder.transact(1, _data, _reply, 0);
                // readException rethrows an exception the service reported, and the catch turns it
                // into a null result.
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

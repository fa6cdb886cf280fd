/*
 * Implements getOaid by a blocking call to a remote binder on transaction code 1, sending only the
 * interface token and reading back one string. A remote exception, a failed transport or a bad
 * reply all end in null rather than a thrown error, so callers must treat null as unavailable.
 */
package com.kwad.sdk.core.ipc;

import android.os.IBinder;
import android.os.IInterface;

import com.stringguard.runtime.codec.StringDecoder;

/**
 * 通过 aidl 获取 OAID
 */
public interface OaidService extends IInterface {

    /**
     * 获取 oaid
     *
     * @return oaid
     */
    String getOaid();


    final class OaidProxy implements  OaidService {

        /**
         * Final and set once, so the proxy stays bound to a single remote object for its lifetime.
         */
        private final IBinder binder;

        public OaidProxy(final IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }

        //返回 id
        @Override
        public String getOaid() {

            String result = null;
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
                _data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 221));
                binder.transact(1, _data, _reply, 0);
                _reply.readException();
                result = _reply.readString();
            } catch (Exception e) {
                return result;
            } finally {
                _reply.recycle();
                _data.recycle();
            }
            return result;
        }
    }
}

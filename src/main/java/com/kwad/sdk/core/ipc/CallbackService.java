/*
 * Client-side wrapper around a remote binder that adds or removes an IdCallback on the service
 * side. Each call writes the interface token and the callback's binder into pooled Parcels and
 * sends them with a fixed transaction code, 2 to register and 3 to unregister. It then checks the
 * reply for a remote exception. Every failure, including a transport error, is swallowed, so
 * callers get no signal of success.
 */
package com.kwad.sdk.core.ipc;

import android.os.IBinder;
import android.os.IInterface;

import com.stringguard.runtime.codec.StringDecoder;

import stringguard.runtime.codec.secondary.impl.SecondaryStringDecoder;

public interface CallbackService extends IInterface {

    final class CallbackServiceStub extends android.os.Binder implements CallbackService {

        /**
         * Every transaction goes through this remote endpoint, and asBinder hands back this field
         * rather than the stub object itself.
         */
        private IBinder binder;

        public CallbackServiceStub(final IBinder binder) {
            this.binder = binder;
        }

        @Override
        public IBinder asBinder() {
            return binder;
        }

        //将 IdCallback 注册到service端
        public void registerCallback(final IdCallback callback) {
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
                _data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 80));
                // A non-null callback must be an IdCallbackStub so it can travel as a strong
                // binder that the service can call back into; any other implementation throws
                // ClassCastException, which the catch below swallows.
                _data.writeStrongBinder((callback != null) ? ((IdCallback.IdCallbackStub) callback) : null);
                // Flags 0 makes this a two-way call that blocks until the service replies.
                binder.transact(2, _data, _reply, 0);
                new StringBuilder(SecondaryStringDecoder.decode(new byte[]{}, 181)).append(binder);
                _reply.readException();
            } catch (Throwable t) {

            } finally {
                // Both parcels come from the shared pool and are returned on every path, including
                // after a swallowed exception.
                _data.recycle();
                _reply.recycle();
            }
        }

        //将注册到service端的 IdCallback 解除注册
        public void unregisterCallback(final IdCallback callback) {
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
                _data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 33));
                _data.writeStrongBinder((callback != null) ? ((IdCallback.IdCallbackStub) callback) : null);
                binder.transact(3, _data, _reply, 0);
                _reply.readException();
            } catch (Throwable t) {

            } finally {
                _reply.recycle();
                _data.recycle();
            }
        }
    }

}

/*
 * Proxy for a remote binder that answers two queries: whether a feature is enabled, and what
 * identifier it holds. Both methods send only the interface token on transaction code 1 and differ
 * in the token written and in how the reply is read. Failures are swallowed, so isEnabled then
 * returns false and getIdentifier returns null.
 */
package com.kwad.sdk.core.ipc;

import android.os.IBinder;
import android.os.IInterface;

import com.stringguard.runtime.codec.StringDecoder;

public interface IdQueryService extends IInterface {

    final class IdQueryProxy implements  IdQueryService {

        private IBinder binder;

        public IdQueryProxy(final IBinder binder) {
            this.binder = binder;
        }

        public boolean isEnabled() {
            // Stays false if the transaction or the reply read throws.
            boolean result = false;
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
                _data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 164));
                binder.transact(1, _data, _reply, 0);
                _reply.readException();
                // A reply int of 0 maps to true and any other value to false; for example, a reply
                // of 1 gives false.
                result = (0 == _reply.readInt());
            } catch (Exception e) {

            } finally {
                _data.recycle();
                _reply.recycle();
            }
            return result;
        }

        //返回 id
        public String getIdentifier() {
            String result = null;
            android.os.Parcel _data = android.os.Parcel.obtain();
            android.os.Parcel _reply = android.os.Parcel.obtain();
            try {
                _data.writeInterfaceToken(StringDecoder.decode(new byte[]{}, 68));
                binder.transact(1, _data, _reply, 0);
                // The reply holds an exception header followed by the identifier string, which may
                // be null.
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

        @Override
        public IBinder asBinder() {
            return binder;
        }
    }

}

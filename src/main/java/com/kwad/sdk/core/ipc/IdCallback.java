/*
 * Receiving side of the callback that the register and unregister calls send to a service. The
 * stub attaches itself under an interface token and then dispatches incoming transactions. Code 2
 * unpacks an int and an optional Bundle and hands them to onResult. Code 1 is read and
 * acknowledged, and other codes fall through to Binder.
 */
package com.kwad.sdk.core.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

import com.stringguard.runtime.codec.StringDecoder;

import stringguard.runtime.codec.secondary.impl.SecondaryStringDecoder;

/**
 * IPC 回调函数
 */
public interface IdCallback extends IInterface {

    abstract class IdCallbackStub extends android.os.Binder implements IdCallback {

        public IdCallbackStub() {
            // Attaching itself as the local implementation lets queryLocalInterface with the same
            // token return this object instead of a proxy when caller and callback share a
            // process.
            this.attachInterface(this, StringDecoder.decode(new byte[]{}, 129));
        }
        @Override
        public boolean onTransact(final int code, final android.os.Parcel data, final android.os.Parcel reply, final int flags) throws android.os.RemoteException {

            switch (code) {
                case INTERFACE_TRANSACTION: {
                    // Answers the framework's descriptor query with this stub's interface token.
                    reply.writeString(StringDecoder.decode(new byte[]{}, 220));
                    return true;
                }
                case 1: {
                    // Reads an int, long, int, float, double and string in exactly this order,
                    // then acknowledges with an empty success reply.
                    data.enforceInterface(SecondaryStringDecoder.decode(new byte[]{}, 174));
                    int _arg00;
                    _arg00 = data.readInt();
                    long _arg10;
                    _arg10 = data.readLong();
                    int _arg20;
                    _arg20 = data.readInt();
                    float _arg30;
                    _arg30 = data.readFloat();
                    double _arg40;
                    _arg40 = data.readDouble();
                    String _arg50;
                    _arg50 = data.readString();
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface(SecondaryStringDecoder.decode(new byte[]{}, 144));
                    int _arg0;
                    _arg0 = data.readInt();
                    android.os.Bundle _arg1;
                    // A leading int says whether a Bundle follows: 0 means the sender wrote null,
                    // and any other value means a parceled Bundle comes next.
                    if ((0 != data.readInt())) {
                        _arg1 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg1 = null;
                    }
                    // onResult runs inside this transaction, before the success header is written,
                    // so the caller's reply waits until it returns.
                    this.onResult(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                default:
            }
            // Unrecognised codes get Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * 结果回调
         */
        public abstract void onResult(int code, Bundle args);

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

}

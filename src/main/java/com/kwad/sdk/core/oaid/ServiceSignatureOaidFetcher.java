/*
 * Binds to an external service by component and action, then asks it for an ID through
 * SerIdProxy.getSerID, passing this app's package name, a hex digest of its first signing
 * certificate and a decoded string. As in the other binder-based fetchers, the connection callback
 * puts the binder into a one-slot queue and getOAID blocks on take until it arrives. The service
 * is unbound after the call, and any Exception leaves the empty string.
 */
package com.kwad.sdk.core.oaid;

import app.codec.text.decode.impl.StringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;

import com.kwad.sdk.core.ipc.SerIdService.SerIdProxy;
import com.kwad.sdk.utils.PackageInfoUtils;
import com.strings.guard.codec.TextDecoder;

import java.security.MessageDigest;
import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceSignatureOaidFetcher {
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // Only interruption is swallowed here, unlike the sibling fetchers that catch
                // every Exception.
                ServiceSignatureOaidFetcher.getBinderQueue(ServiceSignatureOaidFetcher.this).put(iBinder);
            } catch (InterruptedException unused) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public ServiceSignatureOaidFetcher(Context context) {
        this.mContext = context;
    }

    // Hex digest of the app's first signing certificate, or null if unavailable.
    private String computeSignatureHash() {
        Signature[] signatureArr;
        try {
            // Flag 64 is GET_SIGNATURES, which fills packageInfo.signatures.
            PackageInfo packageInfo = PackageInfoUtils.getPackageInfo(this.mContext, this.mContext.getPackageName(), 64);
            if (packageInfo == null || (signatureArr = packageInfo.signatures) == null || signatureArr.length <= 0) {
                return null;
            }
            byte[] digest = MessageDigest.getInstance(TextDecoder.decode(new byte[]{}, 204)).digest(signatureArr[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // OR-ing 256 forces a three-digit hex string so substring keeps two digits with a
                // leading zero: byte 0x0A gives 0x10A, "10a", then "0a"; byte -1 gives 511, "1ff",
                // then "ff".
                sb.append(Integer.toHexString((b & 255) | 256).substring(1, 3));
            }
            return sb.toString();
        } catch (Exception unused) {
            return null;
        }
    }

    public static LinkedBlockingQueue getBinderQueue(ServiceSignatureOaidFetcher serviceSignatureOaidFetcher) {
        return serviceSignatureOaidFetcher.binderQueue;
    }

    public final String getOAID() {
        String str = "";
        try {
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(StringDecoder.decode(new byte[]{}, 97), TextDecoder.decode(new byte[]{}, 167)));
            intent.setAction(TextDecoder.decode(new byte[]{}, 92));
            // Flag 1 is BIND_AUTO_CREATE; a false result skips the wait and returns the empty
            // string.
            boolean bindService = this.mContext.bindService(intent, this.connection, 1);
            new StringBuilder(StringDecoder.decode(new byte[]{}, 17)).append(bindService);
            if (bindService) {
                try {
                    // A null signature hash from computeSignatureHash is passed to the service as
                    // is.
                    str = new SerIdProxy(this.binderQueue.take()).getSerID(this.mContext.getPackageName(), computeSignatureHash(), TextDecoder.decode(new byte[]{}, 186));
                    StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 145));
                    sb.append(str);
                } catch (Exception unused) {
                } catch (Throwable th) {
                    this.mContext.unbindService(this.connection);
                    throw th;
                }
                // Unbinds after success or a caught Exception; other Throwables unbind above and
                // propagate.
                this.mContext.unbindService(this.connection);
            }
        } catch (Exception unused2) {
        }
        return str;
    }
}

/*
 * Reads the device OAID from a signed remote service, or hands the request to another OaidApi when
 * the provider's installed version does not qualify. The versionCheck function looks up a package,
 * reads its version code and passes when it is at least 1. support, getName and getOaid all
 * consult that check and delegate to fallback when it fails and a fallback exists. Otherwise
 * getOaid binds a service through ServiceConnector, hashes the app's first signing certificate
 * with getSignatureHash, and sends the package name, the hash and an extra string in one binder
 * transaction whose reply string becomes the OAID.
 */
package com.bytedance.dr.impl;

import strings.codec.text.decode.primary.StringDecoder;
import com.strings.codec.secondary.SecondaryStringDecoder;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.applog.log.LoggerImpl;
import com.bytedance.bdtracker.ArgsFunction;
import com.bytedance.bdtracker.LogMessageBuilder;
import com.bytedance.bdtracker.PackageUtils;
import com.bytedance.bdtracker.ServiceConnector;
import com.bytedance.dr.OaidApi;
import com.bytedance.dr.aidl.SignedOaidService;

import java.security.MessageDigest;

public final class AidlOaidApi implements OaidApi {

    /**
     * Used instead of this class whenever versionCheck is false; it may be null, in which case
     * this class answers on its own.
     */
    public final OaidApi fallback;

    public AidlOaidApi(OaidApi fallback) {
        this.fallback = fallback;
    }

    /**
     * Expects args[0] to be a Context; any exception, including a missing or wrong argument, is
     * logged with the package name and yields false.
     */
    public ArgsFunction<Boolean> versionCheck = new ArgsFunction<Boolean>() {
        @Override
        public Boolean compute(Object... args) {
            String packageName = StringDecoder.decode(new byte[]{}, 193);
            try {
                Context context = (Context) args[0];
                PackageInfo packageInfo = PackageUtils.getPackageInfo(context, packageName, 0);
                if (packageInfo != null) {
                    long versionCode = getVersionCode(packageInfo);
                    LoggerImpl.global().debug(StringDecoder.decode(new byte[]{}, 247) + versionCode);
                    // Any installed version code of 1 or more passes: code 0 fails, code 1 passes.
                    return versionCode >= 1;
                } else {
                    LoggerImpl.global().warn(SecondaryStringDecoder.decode(new byte[]{}, 238));
                    return false;
                }
            } catch (Throwable e) {
                LoggerImpl.global().error(1, SecondaryStringDecoder.decode(new byte[]{}, 116), e, new Object[]{packageName});
            }
            return false;
        }
    };

    /**
     * Uses the 64-bit code from API 28 on, where getLongVersionCode exists, and the int field on
     * older releases.
     */
    private long getVersionCode(PackageInfo packageInfo) {
        if (Build.VERSION.SDK_INT >= 28) {
            return packageInfo.getLongVersionCode();
        } else {
            return packageInfo.versionCode;
        }
    }

    @Override
    public boolean support(Context context) {
        if (context == null) {
            return false;
        }
        final Boolean versionCheck = this.versionCheck.get(context);
        LoggerImpl.global().debug(SecondaryStringDecoder.decode(new byte[]{}, 140) + versionCheck);
        // With no fallback the raw check result is returned, so a failed check reports false
        // rather than delegating.
        if (this.fallback != null && !versionCheck) {
            LoggerImpl.global().debug(LogMessageBuilder.builder(SecondaryStringDecoder.decode(new byte[]{}, 231)).append(this.fallback.support(context)).toString());
            return this.fallback.support(context);
        }
        return versionCheck;
    }

    @Override
    public String getName() {
        if (this.fallback != null && !this.versionCheck.get()) {
            return this.fallback.getName();
        }
        return SecondaryStringDecoder.decode(new byte[]{}, 30);
    }

    @Override
    public OaidApi.Result getOaid(@NonNull final Context context) {
        if (this.fallback != null && !this.versionCheck.get()) {
            return this.fallback.getOaid(context);
        }
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(SecondaryStringDecoder.decode(new byte[]{}, 21), StringDecoder.decode(new byte[]{}, 33)));
        intent.setAction(StringDecoder.decode(new byte[]{}, 129));
        // Captured before binding so the later debug log reports the milliseconds elapsed until
        // the transaction begins.
        final long startTime = System.currentTimeMillis();
        LoggerImpl.global().debug(SecondaryStringDecoder.decode(new byte[]{}, 109), new Object[0]);
        String ret = new ServiceConnector<SignedOaidService, String>(context, intent, new ServiceConnector.ConnectorCallback<SignedOaidService, String>() {

            @Override
            public SignedOaidService asInterface(IBinder service) {
                return SignedOaidService.Stub.asInterface(service);
            }

            @Override
            public String call(SignedOaidService aidl) throws RemoteException {
                // A null interface or an empty signature hash skips the transaction and yields
                // null.
                if (aidl != null) {
                    String signature = getSignatureHash(context);
                    LoggerImpl.global().debug(LogMessageBuilder.concat(SecondaryStringDecoder.decode(new byte[]{}, 91), signature));
                    if (!TextUtils.isEmpty(signature)) {
                        LoggerImpl.global().debug(LogMessageBuilder.builder(StringDecoder.decode(new byte[]{}, 118)).append(System.currentTimeMillis() - startTime).toString());
                        String packageName = context.getPackageName();
                        String extra = StringDecoder.decode(new byte[]{}, 205);
                        // The cast needs asInterface to have returned a proxy, which is the case
                        // for a binder in another process; its raw remote binder is then used
                        // directly.
                        SignedOaidService.Stub.Proxy proxy = (SignedOaidService.Stub.Proxy) aidl;
                        // Direct binder call: package name, signature hash, extra argument
                        Parcel data = Parcel.obtain();
                        Parcel reply = Parcel.obtain();
                        try {
                            // The token must match the descriptor the service checks, and the
                            // three strings must be written in the order the service reads them.
                            data.writeInterfaceToken(SecondaryStringDecoder.decode(new byte[]{}, 61));
                            data.writeString(packageName);
                            data.writeString(signature);
                            data.writeString(extra);
                            // Code 1 with flags 0 is a synchronous call that waits for the reply;
                            // readException rethrows any exception the service reported before the
                            // OAID string is read.
                            proxy.remote.transact(1, data, reply, 0);
                            reply.readException();
                            return reply.readString();
                        } finally {
                            // Both parcels come from the pool via obtain and are returned in
                            // finally, even when transact or readException throws.
                            reply.recycle();
                            data.recycle();
                        }
                    }
                }
                return null;
            }
        }).connect();
        // A Result is returned even when the service yields nothing, so callers see a null oaid
        // rather than a null Result.
        OaidApi.Result result = new OaidApi.Result();
        result.oaid = ret;
        return result;
    }

    public final String getSignatureHash(Context context) {
        Signature[] signatures = null;
        try {
            PackageInfo info = PackageUtils.getPackageInfo(context, context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info != null) {
                signatures = info.signatures;
            }
        } catch (Throwable e) {
            LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 46), e, new Object[0]);
        }
        // Only the first signature is hashed; a missing or empty array ends with null.
        if (signatures == null || signatures.length <= 0) {
            return null;
        }
        byte[] bytes = signatures[0].toByteArray();
        try {
            MessageDigest digest = MessageDigest.getInstance(SecondaryStringDecoder.decode(new byte[]{}, 73));
            if (digest != null) {
                bytes = digest.digest(bytes);
                StringBuilder sb = new StringBuilder();
                for (byte b : bytes) {
                    // OR-ing with 0x100 forces three hex digits so the substring keeps two, with a
                    // leading zero: 0x0A becomes "10a" then "0a", and -1 masks to 0xFF, then
                    // "1ff", then "ff".
                    sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));
                }
                return sb.toString();
            }
        } catch (Throwable e) {
            LoggerImpl.global().error(1, StringDecoder.decode(new byte[]{}, 210), e, new Object[0]);
        }
        return null;
    }
}

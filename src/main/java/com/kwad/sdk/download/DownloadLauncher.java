/*
 * Sends requests to DownloadService through an Intent whose int extra picks the action: start
 * passes 1, cancel 2 and install 4. The string arguments go in as further extras, and start also
 * adds the DownloadRequest. Each method catches any exception: cancel and install discard it
 * silently, while start prints the stack trace.
 */
package com.kwad.sdk.download;

import app.runtime.codec.strings.decode.StringDecoder;

import android.content.Context;
import android.content.Intent;

import com.kwad.sdk.DownloadTask;
import com.kwad.sdk.api.proxy.app.DownloadService;
import com.kwad.sdk.core.log.Logger;
import com.runtime.strings.cipher.TextDecoder;

public final class DownloadLauncher {
    public static void cancel(Context context, String str) {
        Logger.d(StringDecoder.decode(new byte[]{}, 129),
                TextDecoder.decode(new byte[]{}, 80));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(StringDecoder.decode(new byte[]{},
                    137), 2);
            intent.putExtra(TextDecoder.decode(new byte[]{}, 132), str);
            // startService can throw, for example when the app is not allowed to start a service;
            // the empty catch gives the caller no sign that the request was dropped.
            context.startService(intent);
        } catch (Exception unused) {
        }
    }

    public static void install(Context context, String str, String str2) {
        Logger.d(TextDecoder.decode(new byte[]{}, 251),
                StringDecoder.decode(new byte[]{}, 11));
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(StringDecoder.decode(new byte[]{},
                    24), 4);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 143), str);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 222), str2);
            context.startService(intent);
        } catch (Exception unused) {
        }
    }

    public static void start(Context context, String str, DownloadTask.DownloadRequest downloadRequest) {
        try {
            Intent intent = new Intent(context, DownloadService.class);
            intent.putExtra(StringDecoder.decode(new byte[]{},
                    172), 1);
            intent.putExtra(StringDecoder.decode(new byte[]{}, 94), str);
            // downloadRequest must be Parcelable or Serializable for this putExtra overload to
            // compile.
            intent.putExtra(StringDecoder.decode(new byte[]{},
                    210), downloadRequest);
            context.startService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

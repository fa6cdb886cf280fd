/*
 * Saves a file sent from page script. handleJsCall hands parsing and writing to a background task,
 * where SaveFileParams splits the payload into a name and Base64 data, and LocalFileWriter.write
 * stores it together with a timestamp-based string. Results return through notifySuccess or
 * notifyError, which log and then post the callback to the UI thread. Failures use code -1 for a
 * FAIL result, -2 for any other non-success result, and -3 for a thrown error.
 */
package com.kwad.components.core.webview.jshandler.handlers;

import app.codec.text.strings.internal.StringDecoder;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.crypto.Base64Codec;
import com.kwad.sdk.core.local.LocalFileWriter;
import com.kwad.sdk.core.local.LocalWriteResult;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.JsonModel;
import com.kwad.sdk.core.webview.bridge.BridgeHandler;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.TaskExecutor;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public final class SaveFileHandler implements BridgeHandler {
    private final WeakReference<Context> contextRef;
    /**
     * The pattern is decoded at run time, and this one static instance formats the timestamp for
     * every save.
     */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat(
            com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 193));

    public SaveFileHandler(Context context) {
        this.contextRef = new WeakReference<Context>(context);
    }

    /**
     * Logs, then posts onSuccess(null) to the UI thread, because this method is called from the
     * worker task.
     */
    private void notifySuccess(final ResponseCallback callback) {
        Logger2.d(com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 152),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 225)).append(callback).toString());
        ExceptionUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        });
    }

    /**
     * Shared by all three failure paths: it logs the message, then delivers the code and message
     * on the UI thread.
     */
    private void notifyError(final ResponseCallback callback, final String err, final int code) {
        Logger2.d(StringDecoder.decode(new byte[]{}, 157),
                new StringBuilder(StringDecoder.decode(new byte[]{}, 191)).append(err).toString());
        ExceptionUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(code, err);
                }
            }
        });
    }

    @Override
    public final void handleJsCall(final String param, @NonNull final ResponseCallback callback) {
        final Context context = contextRef.get();
        // Without a context the call ends with no callback at all.
        if (context == null) {
            return;
        }
        // Parsing, Base64 decoding and the disk write all run off the calling thread, so the
        // callback arrives later from the task.
        TaskExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    SaveFileParams saveFileParams = new SaveFileParams();
                    saveFileParams.parseJson(new JSONObject(param));

                    Logger2.d(com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 132),
                            new StringBuilder(com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 140))
                                    .append(saveFileParams.getFileName())
                                    .toString());
                    // The current time is formatted with the shared pattern, prefixed with a
                    // decoded string, and passed to the writer as its last argument.
                    String format = dateFormat.format(new Date());
                    format = new StringBuilder(StringDecoder.decode(new byte[]{}, 8)).append(format).toString();
                    LocalWriteResult writeResult = LocalFileWriter.write(
                            context,
                            saveFileParams.getFileName(),
                            saveFileParams.getData(),
                            format
                    );

                    // SUCCESS reports success, FAIL reports code -1, and any other result,
                    // including null, reports code -2.
                    if (LocalWriteResult.SUCCESS.equals(writeResult)) {
                        notifySuccess(callback);
                    } else if (LocalWriteResult.FAIL.equals(writeResult)) {
                        notifyError(callback, StringDecoder.decode(new byte[]{}, 89), -1);
                    } else {
                        notifyError(callback, StringDecoder.decode(new byte[]{}, 47), -2);
                    }
                } catch (Throwable throwable) {
                    // Any throwable from parsing or writing, such as a null payload making split
                    // throw, becomes code -3 with the throwable's message appended.
                    notifyError(callback, new StringBuilder(StringDecoder.decode(new byte[]{}, 113))
                            .append(throwable.getMessage()).toString(), -3);
                }
            }
        });
    }

    @NonNull
    @Override
    public final String getKey() {
        return StringDecoder.decode(new byte[]{}, 180);
    }

    @Override
    public final void onDestroy() {

    }

    @KsJson
    public static class SaveFileParams extends JsonModel {
        public String payload;
        private byte[] data;
        private String fileName;

        @Override
        public void afterParseJson(@Nullable JSONObject json) {
            super.afterParseJson(json);
            // The payload must split into at least two parts around a decoded separator. With
            // fewer parts, both fileName and data stay null, and any parts after the second are
            // ignored.
            final String[] split = payload.split(com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 111));
            if (split.length >= 2) {
                String fileInfo = split[0];
                // The first five characters are dropped to leave the name. Without the expected
                // prefix, fileName stays null although data is still decoded from the second part.
                if (fileInfo.startsWith(com.alvotec.text.support.StringDecoder.decode(new byte[]{}, 57))) {
                    this.fileName = fileInfo.substring(5);
                }

                this.data = Base64Codec.getDecoder().decode(split[1]);
            }

        }

        public final byte[] getData() {
            return data;
        }

        public final String getFileName() {
            return fileName;
        }
    }
}

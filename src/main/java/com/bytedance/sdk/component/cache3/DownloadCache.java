/*
 * Downloads a URL into a cache file on disk and can resume from a partial temp file when the
 * server answers with a range response. setCachePath must run first, because it sets the cacheFile
 * and tempFile fields that load and loadAsync share, and both return early while either is null.
 * Each load returns an existing nonempty cacheFile without a request. Otherwise it sends a GET
 * carrying the temp file's length, streams the body into tempFile (ungzipping when the headers say
 * so) and renames tempFile to cacheFile once its length matches the expected total. load blocks
 * and returns a DownloadResult, while loadAsync reports through a DownloadCallback.
 */
package com.bytedance.sdk.component.cache3;

import android.text.TextUtils;

import com.bytedance.sdk.component.net.client.ClientConfig;
import com.bytedance.sdk.component.net.client.HttpRequest;
import com.bytedance.sdk.component.net.client.NetCall;
import com.bytedance.sdk.component.net.client.NetCallback;
import com.bytedance.sdk.component.net.client.NetHeaders;
import com.bytedance.sdk.component.net.client.NetResponse;
import com.bytedance.sdk.component.request.DownloadResult;
import com.bytedance.sdk.component.request.callback.DownloadCallback;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.security.strings.codec.StringDecoder;

import guard.runtime.concat.support.ConcatHelper;
import guard.runtime.text.decode.TextDecoder;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Builds on BaseHttpCall, whose url, client, tag and header helpers (addHeader, applyHeaders,
 * getTag) feed every request built here.
 */
public class DownloadCache extends BaseHttpCall {
    /**
     * Partial download target, written through RandomAccessFile and renamed onto cacheFile when
     * complete; null until setCachePath runs.
     */
    public File tempFile;
    /**
     * Finished download; a nonempty file here short-circuits the load paths with a success result
     * and no network call.
     */
    public File cacheFile;

    public DownloadCache(ClientConfig clientConfig) {
        super(clientConfig);
    }

    /**
     * Prepares the directory and derives both file paths, and must be called before load or
     * loadAsync. A regular file sitting at the directory path is deleted so mkdirs can create the
     * directory in its place.
     */
    public void setCachePath(String cacheFileDirPath, String fileName) {
        final File file = new File(cacheFileDirPath);
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        cacheFile = new File(cacheFileDirPath, fileName);
        // the partial download is kept next to the cache file under a suffixed name
        StringBuilder builder = ConcatHelper.startBuilder(fileName);
        String tempFileName = ConcatHelper.appendAndFinish(new byte[]{}, 180, builder);
        tempFile = new File(cacheFileDirPath, tempFileName);
    }
    /**
     * Deletes both files, each inside its own try, so a failure on the first still attempts the
     * second. This also swallows the NullPointerException a null field would raise. It is used on
     * network errors and range mismatches, which discard any partial progress.
     */
    private void deleteFiles() {
        try {
            cacheFile.delete();
        } catch (Throwable e1) {
        }
        try {
            tempFile.delete();
        } catch (Throwable e1) {
        }
    }

    /**
     * Compares one header value with a fixed encoding name; TextUtils.equals treats a missing
     * header (null) as no match. The lookup is an exact-case key match in the map built from the
     * response.
     */
    private static boolean isGzipEncoded(Map<String, String> headers) {
        String contentEncoding = headers.get(TextDecoder.decode(new byte[]{}, 73));
        return TextUtils.equals(contentEncoding, StringDecoder.decode(new byte[]{}, 100));
    }

    /**
     * Public raw-Map wrappers like this one let the anonymous NetCallback in loadAsync and outside
     * callers reach the private helpers. The raw Map is passed through unchecked, so its keys must
     * be Strings for lookups to hit.
     */
    public static boolean checkGzipEncoding(Map headers) {
        return isGzipEncoded(headers);
    }

    /**
     * Checks whether the response continues a ranged request.
     */
    public static boolean supportsRange(Map headers) {
        return isRangeResponse(headers);
    }

    /**
     * Returns the declared body length from the headers, or 0 when it is absent, empty or not a
     * parsable long; values beyond the long range throw and are caught. Callers use it only when
     * the body's own contentLength is not positive.
     */
    private static long parseContentLength(Map<String, String> headers) {

        String contentLengthValue = null;

        // Each branch tests for one key and then reads the value under a separately decoded key;
        // the second pair is used only when the first key is missing.
        if (headers.containsKey(TextDecoder.decode(new byte[]{}, 105))) {
            contentLengthValue = headers.get(TextDecoder.decode(new byte[]{}, 163));
        } else if (headers.containsKey(StringDecoder.decode(new byte[]{}, 24))) {
            contentLengthValue = headers.get(StringDecoder.decode(new byte[]{}, 129));
        }

        if (TextUtils.isEmpty(contentLengthValue)) {
            return 0;
        }

        try {
            if (contentLengthValue != null) {
                return Long.valueOf(contentLengthValue);
            }
        } catch (Throwable ignored) {
        }

        return 0;
    }

    public static long getContentLength(Map headers) {
        return parseContentLength(headers);
    }

    /**
     * Decides whether the response continues the partial file. Two headers are tested for exact
     * values, and if both fail, a third header (or a fourth when the third is empty) counts when
     * it starts with a fixed prefix. A missing header simply fails its test.
     */
    private static boolean isRangeResponse(Map<String, String> headers) {

        String value = headers.get(TextDecoder.decode(new byte[]{}, 11));
        if (TextUtils.equals(value, TextDecoder.decode(new byte[]{}, 102)))
        {
            return true;
        }
        value = headers.get(StringDecoder.decode(new byte[]{}, 99));
        if (TextUtils.equals(value, TextDecoder.decode(new byte[]{}, 161)))
        {
            return true;
        }
        value = headers.get(TextDecoder.decode(new byte[]{}, 138));
        if (TextUtils.isEmpty(value)) {
            value = headers.get(StringDecoder.decode(new byte[]{}, 78));
        }
        return value != null && value.startsWith(StringDecoder.decode(new byte[]{}, 156));
    }

    /**
     * Static entry to deleteFiles for the anonymous callback and other callers.
     */
    public static void cleanUp(DownloadCache mCall) {
        mCall.deleteFiles();
    }

    /**
     * Asynchronous counterpart of load: failures go to callback.onFailure, while completed
     * downloads and non-successful responses go to callback.onResponse. With a null callback the
     * cached-file shortcut is skipped and the response body is never handled.
     */
    public void loadAsync(final DownloadCallback callback) {
        if (cacheFile == null || tempFile == null) {
            if (callback != null) {
                callback.onFailure(this, new IOException(StringDecoder.decode(new byte[]{}, 79)));
            }
            return;
        }
        if (cacheFile.exists() && cacheFile.length() != 0 && callback != null) {
            long now = System.currentTimeMillis();
            // Cache hit: a success result with code 0xC8 and the current time as both request and
            // response timestamps.
            DownloadResult result = new DownloadResult(true, 0xC8, TextDecoder.decode(new byte[]{}, 98),
                    null, null, now, now);
            result.setFile(cacheFile);
            callback.onResponse(this, result);
            return;
        }
        // File.length returns 0 for a missing file, so a fresh download starts at offset 0.
        // rangeStart is captured as final so the callback, running later, uses the offset the
        // request was built with.
        long tempFileSize = tempFile.length();
        if (tempFileSize < 0) tempFileSize = 0;
        final long rangeStart = tempFileSize;
        HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
    
        requestBuilder.tag(getTag());
    
        // Adds a header whose value embeds tempFileSize as the resume offset; addHeader stores it
        // on the shared header set, and applyHeaders copies it into the builder below.
        addHeader(StringDecoder.decode(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 70) + tempFileSize + StringDecoder.decode(new byte[]{}, 147));
        if (TextUtils.isEmpty(url)) {
            callback.onFailure(this, new IOException(StringDecoder.decode(new byte[]{}, 149)));
            return;
        }
        try {
            // An unparsable URL makes the builder throw IllegalArgumentException, which becomes an
            // IOException failure before any request is sent.
            requestBuilder.url(url);
        } catch (IllegalArgumentException e) {
            callback.onFailure(this, new IOException(StringDecoder.decode(new byte[]{}, 121)));
            return;
        }
        applyHeaders(requestBuilder);
        HttpRequest reqObj = requestBuilder.get().build();
        client.newCall(reqObj).enqueue(new NetCallback() {
            @Override
            public void onFailure(NetCall call, IOException e) {
                if (callback != null) {
                    callback.onFailure(DownloadCache.this, e);
                }
                cleanUp(DownloadCache.this);
            }

            @Override
            public void onResponse(NetCall call, NetResponse response) throws IOException {
                if (callback != null) {
                    // Response headers are flattened into a map keyed by name, so a repeated
                    // header name keeps only its last value.
                    Map<String, String> headers = new HashMap<>();

                    if (response != null) {
                        NetHeaders responseHeaders = response.headers();
                        if (responseHeaders != null) {
                            for (int i = 0; i < responseHeaders.size(); i++) {
                                headers.put(responseHeaders.name(i), responseHeaders.value(i));
                            }
                        }

                        boolean isSuccess = response.isSuccessful();
                        int statusCode = response.code();
                        String message = response.message();
                        long sendRequestTime = response.sentRequestAtMillis();
                        long receiveResponseTime = response.receivedResponseAtMillis();
                        // Carries the request and response timestamps; the file is attached only
                        // once cacheFile is in place.
                        DownloadResult result = new DownloadResult(isSuccess, statusCode, message, headers, null, sendRequestTime, receiveResponseTime);

                        // Non-successful status codes skip all file work and go to onResponse with
                        // the result's success flag false.
                        if (response.isSuccessful()) {
                            // A non-positive body length falls back to the header-declared length,
                            // which may itself be 0.
                            long totalSize = response.body().contentLength();
                            if (totalSize <= 0) {
                                totalSize = getContentLength(headers);
                            }
                            boolean isRangeResponse = supportsRange(headers);
                            if (isRangeResponse) {
                                //it's possible that server will return unexpected content-range, check it.
                                totalSize = rangeStart + totalSize;
                                String contentRange = headers.get(TextDecoder.decode(new byte[]{}, 111));
                                if (!TextUtils.isEmpty(contentRange)) {
                                    // Expected range text built from the offset and the last byte
                                    // index. For example, a 1000-byte temp file and a 500-byte
                                    // body give totalSize 1500 and a template holding 1000 and
                                    // 1499. A header that does not contain it deletes both files
                                    // and fails the call.
                                    String templete = TextDecoder.decode(new byte[]{}, 165) + rangeStart + TextDecoder.decode(new byte[]{}, 19) + (totalSize - 1);
                                    if (TextUtils.indexOf(contentRange, templete) == -1) {
                                        cleanUp(DownloadCache.this);
                                        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 159));
                                        builder.append(templete);
                                        ConcatHelper.appendWith(new byte[]{}, 18, builder, contentRange);
                                        builder.append(StringDecoder.decode(new byte[]{}, 215)).append(tempFile);
                                        callback.onFailure(DownloadCache.this, new IOException(ConcatHelper.appendAndFinish(new byte[]{}, 43, builder)));
                                        return;
                                    }
                                }
                            }

                            // When the temp file already has the full expected length, no body is
                            // read and the file is only renamed. A failed renameTo leaves the temp
                            // file in place and reports a failure.
                            if (totalSize > 0 && tempFile.exists() && tempFile.length() == totalSize) {
                                if (tempFile.renameTo(cacheFile)) {
                                    result.setFile(cacheFile);
                                    callback.onResponse(DownloadCache.this, result);
                                } else {
                                    callback.onFailure(DownloadCache.this, new IOException(StringDecoder.decode(new byte[]{}, 121)));
                                }
                            } else {
                                InputStream is = null;
                                RandomAccessFile accessFile = null;
                                long tempLen = 0;
                                try {
                                    // Opening or positioning errors are swallowed here, so
                                    // accessFile stays null and the first write in the copy loop
                                    // throws; the catch below turns that into a failure.
                                    accessFile = new RandomAccessFile(tempFile, StringDecoder.decode(new byte[]{}, 189));
                                    // A range response continues writing at rangeStart; otherwise
                                    // the file is truncated so the full body replaces old partial
                                    // bytes.
                                    if (isRangeResponse) {
                                        accessFile.seek(rangeStart);
                                        tempLen = rangeStart;
                                    } else {
                                        accessFile.setLength(0);
                                        tempLen = 0;
                                    }
                                } catch (Throwable e) {
                                }
                                
                                try {
                                    is = response.body().byteStream();
                                    // Gzip bodies are decompressed before writing, so the file
                                    // holds decoded bytes and the length checks compare decoded
                                    // sizes.
                                    if (checkGzipEncoding(headers) && !(is instanceof GZIPInputStream)) {
                                        is = new GZIPInputStream(is);
                                    }
                                
                                    long current = 0;
                                    int count = 0;
                                    int offset = 0;
                                    byte[] buffer = new byte[16 * 1024];
                                    // Reads fill the 16 KiB buffer starting at offset, and the
                                    // buffer is flushed when full or when the bytes read equal the
                                    // expected remainder. With totalSize 1500 and rangeStart 1000,
                                    // it flushes once current reaches 500, even if the buffer is
                                    // only partly filled.
                                    while ((count = is.read(buffer, offset, buffer.length - offset)) != -1) {
                                        offset += count;
                                        current += count;
                                
                                        if (offset == buffer.length || current == (totalSize - rangeStart)) {
                                            // Seeking to tempLen before each write keeps the file
                                            // position tied to the bytes written so far.
                                            accessFile.seek(tempLen);
                                            accessFile.write(buffer, 0, offset);
                                            tempLen += offset;
                                            offset = 0;
                                        }
                                    }
                                    // write what is left in the buffer
                                    if (offset != 0) {
                                        // tempLen is not advanced after this tail write because
                                        // nothing later reads it.
                                        accessFile.seek(tempLen);
                                        accessFile.write(buffer, 0, offset);
                                    }


                                    // Without a range response, the written file's own length
                                    // becomes the expected size, so the check below accepts any
                                    // nonempty file. With a range response, the header-derived
                                    // total must match exactly.
                                    if (!isRangeResponse) {
                                        totalSize = tempFile.length();
                                    }
                                    if (totalSize > 0 && tempFile.exists() && tempFile.length() == totalSize) {
                                        if (tempFile.renameTo(cacheFile)) {
                                            result.setFile(cacheFile);
                                            callback.onResponse(DownloadCache.this, result);
                                        } else {
                                            callback.onFailure(DownloadCache.this, new IOException(TextDecoder.decode(new byte[]{}, 23)));
                                        }
                                    } else {
                                        // The message ends with the outcome of the length
                                        // comparison, as true or false.
                                        callback.onFailure(DownloadCache.this, new IOException(StringDecoder.decode(new byte[]{}, 170) + (tempFile.length() == totalSize)));
                                    }
                                } catch (Throwable e) {
                                    LogUtils2.logThrowable(e);
                                    callback.onFailure(DownloadCache.this, new IOException(e.getMessage()));
                                    // A partial range download is kept after a stream error so a
                                    // later call can resume; the files of a full download are
                                    // deleted.
                                    if (!isRangeResponse) {
                                        cleanUp(DownloadCache.this);
                                    }
                                } finally {
                                    // Stream and file are closed independently, so a failing close
                                    // on one still closes the other.
                                    try {
                                        if (is != null) {
                                            is.close();
                                        }
                                    } catch (Throwable e) {
                                    }
                                    try {
                                        if (accessFile != null) {
                                            accessFile.close();
                                        }
                                    } catch (Throwable e) {
                                    }
                                }
                            }
                        } else {
                            callback.onResponse(DownloadCache.this, result);
                        }
                    }
                }
            }
        });
    }

    /**
     * Blocking download that returns null when the paths are unset or the URL is empty, and the
     * cached file without a request when one exists. Otherwise it returns the outcome of the GET.
     * Local failures carry negative codes, from -1 for an IOException on the call to -8 for a bad
     * URL. A non-successful response carries its own status code and message.
     */
    @Override
    public DownloadResult load() {
        if (cacheFile == null || tempFile == null) {
            return null;
        }

        if (cacheFile.exists() && cacheFile.length() != 0) {
            long now = System.currentTimeMillis();
            DownloadResult result = new DownloadResult(true, 0xC8, StringDecoder.decode(new byte[]{}, 188), null, null, now, now);
            result.setFile(cacheFile);
            return result;
        }

        long tempFileSize = tempFile.length();
        if (tempFileSize < 0) tempFileSize = 0;
        HttpRequest.Builder requestBuilder = new HttpRequest.Builder();
    
        requestBuilder.tag(getTag());

        // Same resume header as loadAsync, embedding the temp file's length at call time.
        addHeader(TextDecoder.decode(new byte[]{}, 75), TextDecoder.decode(new byte[]{}, 215) + tempFileSize + StringDecoder.decode(new byte[]{}, 220));
        if (TextUtils.isEmpty(url)) {
            LogUtils2.logMessage(TextDecoder.decode(new byte[]{}, 252), StringDecoder.decode(new byte[]{}, 92));
            return null;
        }
        try {
            requestBuilder.url(url);
        } catch (IllegalArgumentException e) {
            String msg = StringDecoder.decode(new byte[]{}, 191);
            LogUtils2.logMessage(TextDecoder.decode(new byte[]{}, 107), msg);

            // An invalid URL yields a failure result with code -8 instead of throwing.
            DownloadResult downloadResult = new DownloadResult(false, -8, msg, null, null, 0, 0);
            return downloadResult;
        }
        applyHeaders(requestBuilder);
        HttpRequest reqObj = requestBuilder.get().build();
        try {
            DownloadResult downloadResult;
            NetResponse response = client.newCall(reqObj).execute();
            if (response != null && response.isSuccessful()) {
                Map<String, String> headers = new HashMap<>();

                NetHeaders responseHeaders = response.headers();
                if (responseHeaders != null) {
                    for (int i = 0; i < responseHeaders.size(); i++) {
                        headers.put(responseHeaders.name(i), responseHeaders.value(i));
                    }
                }

                boolean isSuccess = response.isSuccessful();
                int statusCode = response.code();
                String message = response.message();
                long sendRequestTime = response.sentRequestAtMillis();
                long receiveResponseTime = response.receivedResponseAtMillis();
                downloadResult = new DownloadResult(isSuccess, statusCode, message, headers, null, sendRequestTime, receiveResponseTime);

                long totalSize = response.body().contentLength();
                if (totalSize <= 0) {
                    totalSize = parseContentLength(headers);
                }
                // tempLen is read again after the response arrives, while the later seek uses
                // tempFileSize measured before the request; they differ only if the file changed
                // in between.
                long tempLen = tempFile.length();
                boolean isContinued = isRangeResponse(headers);
                if (isContinued) {
                    //it's possible that server will return unexpected content-range, check it.
                    totalSize = tempLen + totalSize;
                    String contentRange = headers.get(TextDecoder.decode(new byte[]{}, 162));
                    if (!TextUtils.isEmpty(contentRange)) {
                        // Same range check as loadAsync but built from tempLen; a mismatch deletes
                        // both files and returns -7.
                        String templete = StringDecoder.decode(new byte[]{}, 99) + tempLen + TextDecoder.decode(new byte[]{}, 187) + (totalSize - 1);
                        if (TextUtils.indexOf(contentRange, templete) == -1) {
                            com.bytedance.sdk.component.request.util.NetLog.log(TextDecoder.decode(new byte[]{}, 232), StringDecoder.decode(new byte[]{}, 125) + templete + TextDecoder.decode(new byte[]{}, 144) + contentRange + TextDecoder.decode(new byte[]{}, 153) + tempFile + StringDecoder.decode(new byte[]{}, 75));
                            deleteFiles();
                            return new DownloadResult(false, -7, TextDecoder.decode(new byte[]{}, 147), null, null, 0, 0);
                        }
                    }
                }

                // the temp file is already complete: move it to the cache file
                if (totalSize > 0 && tempFile.exists() && tempFile.length() == totalSize) {
                    if (tempFile.renameTo(cacheFile)) {
                        downloadResult.setFile(cacheFile);
                        return downloadResult;
                    } else {
                        com.bytedance.sdk.component.request.util.NetLog.log(TextDecoder.decode(new byte[]{}, 206), StringDecoder.decode(new byte[]{}, 167));
                        return new DownloadResult(false, -6, TextDecoder.decode(new byte[]{}, 126), null, null, 0, 0);
                    }
                } else {
                    InputStream is = null;
                    RandomAccessFile accessFile = null;
                    long filePos;
                    try {
                        // Open failures fall back to filePos 0 with accessFile null, so the first
                        // write throws and the call returns -3.
                        accessFile = new RandomAccessFile(tempFile, TextDecoder.decode(new byte[]{}, 214));
                        if (isContinued) {
                            accessFile.seek(tempFileSize);
                            filePos = tempFileSize;
                        } else {
                            accessFile.setLength(0);
                            filePos = 0;
                        }
                    } catch (Throwable e) {
                        filePos = 0;
                    }
                    try {
                        is = response.body().byteStream();
                        if (isGzipEncoded(headers) && !(is instanceof GZIPInputStream)) {
                            is = new GZIPInputStream(is);
                        }
                    
                        long current = 0;
                        int count = 0;
                        int offset = 0;
                        byte[] buffer = new byte[16 * 1024];
                        while ((count = is.read(buffer, offset, buffer.length - offset)) != -1) {
                            offset += count;
                            current += count;
                            // Same flush rule as loadAsync: a full buffer, or bytes read equal to
                            // totalSize - tempFileSize, the expected remainder.
                            if (offset == buffer.length || current == (totalSize - tempFileSize)) {
                                accessFile.seek(filePos);
                                accessFile.write(buffer, 0, offset);
                                filePos += offset;
                                offset = 0;
                            }
                        }
                        if (offset != 0) {
                            accessFile.seek(filePos);
                            accessFile.write(buffer, 0, offset);
                        }

                        // Unlike loadAsync, an empty temp file also takes its written length as
                        // the total, so a fresh download answered with a range response is judged
                        // by the file alone.
                        if (!isContinued || tempFileSize == 0) {
                            totalSize = tempFile.length();
                        }
                        if (totalSize > 0 && tempFile.exists() && tempFile.length() == totalSize) {
                            if (tempFile.renameTo(cacheFile)) {
                                downloadResult.setFile(cacheFile);
                                return downloadResult;
                            } else {
                                // The body was written in full but the rename failed; the temp
                                // file stays for the next call to find already complete.
                                return new DownloadResult(false, -5, StringDecoder.decode(new byte[]{}, 47), null, null, 0, 0);
                            }
                        } else {
                            String msg = StringDecoder.decode(new byte[]{}, 220) + (tempFile.length() == totalSize);
                            com.bytedance.sdk.component.request.util.NetLog.log(TextDecoder.decode(new byte[]{}, 144), msg);
                            return new DownloadResult(false, -4, msg, null, null, 0, 0);
                        }
                    } catch (Throwable e) {
                        String msg = StringDecoder.decode(new byte[]{}, 131);
                        LogUtils2.logThrowable(e);
                        // Only a non-continued download's files are removed, which keeps resumable
                        // progress.
                        if (!isContinued) {
                            deleteFiles();
                        }
                        return new DownloadResult(false, -3, msg, null, null, 0, 0);
                    } finally {
                        try {
                            if (is != null) {
                                is.close();
                            }
                        } catch (Throwable e) {
                        }
                        try {
                            if (accessFile != null) {
                                accessFile.close();
                            }
                        } catch (Throwable e) {
                        }
                    }
                }
            } else {
                // Non-successful responses return with the server's status code and message; a
                // null response maps to -2.
                int errorCode = response == null ? -2 : response.code();
                String msg = response == null ? StringDecoder.decode(new byte[]{}, 246) : response.message();
                downloadResult = new DownloadResult(false, errorCode, msg, null, null, 0, 0);
                return downloadResult;
            }
        } catch (IOException e) {
            // An IOException from execute deletes both files and returns -1 with the exception's
            // message; stream errors are handled by the inner catch instead.
            LogUtils2.logThrowable(e);
            deleteFiles();
            return new DownloadResult(false, -1, e.getMessage(), null, null, 0, 0);
        }
    }
}

/*
 * Serves offline copies of web resources to a WebView: intercept resolves a URL to a ResourceInfo,
 * checks its file path and mime type, opens the file and wraps it in a WebResourceResponse with
 * cache headers. Resolution goes through two shared static maps, one from app id to host and one
 * from a hashed host-plus-path key to resource details. On a cache miss, loadResourceInfo fills
 * both maps by parsing the app's JSON manifest. Each failure path returns null and leaves a reason
 * in report.msg, and logging is skipped when silent is true.
 */
package com.kwad.sdk.core.webview.offline;

import app.network.log.AppLog;
import app.util3.AppUtils;
import support.text.codec.impl.core.TextDecoder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import androidx.annotation.Nullable;

import com.kwad.sdk.apk.ApkDownloadInfo;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.webview.cache.HostWhitelist;
import com.kwad.sdk.core.webview.cache.HybridLoadReporter;
import com.kwad.sdk.core.webview.cache.WebCacheFiles;
import com.kwad.sdk.core.webview.offline.model.ResourceInfo;
import com.kwad.sdk.crash.utils.IoUtils;
import com.kwad.sdk.utils.StreamUtils;
import com.strings.codec.runtime.StringDecoder;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class OfflineResourceInterceptor {

    /**
     * Entries are stored under the decimal hashCode of a raw manifest key but looked up under the
     * hashCode of host followed by URL path, so an entry is found only when the manifest key
     * equals that concatenation; nothing here removes entries, and the map is not partitioned by
     * app.
     */
    private static final Map<String, ResourceInfo> resourceCache = new ConcurrentHashMap<>();
    /**
     * Holds, per app id, the host taken from the last manifest entry parsed, which lets later
     * calls look in the cache without reading the manifest again.
     */
    private static final Map<String, String> hostByAppId = new ConcurrentHashMap<>();

    /**
     * Checks run in a fixed order (resolve info, non-empty file path, allowed mime type, openable
     * stream) and the first failure returns null; an exception from manifest loading is caught
     * here, and its stack trace is appended to report.msg instead of propagating.
     */
    @Nullable
    public static WebResourceResponse intercept(final Context context,
                                                final String url,
                                                final ApkDownloadInfo downloadInfo,
                                                final HybridLoadReporter.ReportMessage report,
                                                final boolean silent) {
        ResourceInfo resourceInfo = null;
        try {
            resourceInfo = loadResourceInfo(context, downloadInfo, url, report);
        } catch (Exception e) {
            Logger.printStackTraceOnly(e);
            report.msg = new StringBuilder(TextDecoder.decode(new byte[]{}, 176)).append(AppLog.stackTraceToString(e)).toString();
        }
        if (resourceInfo == null) {
            // The message is logged before the default is filled in, so an empty reason is logged
            // as it is.
            logMessage(silent, report.msg);
            if (TextUtils.isEmpty(report.msg)) {
                report.msg = StringDecoder.decode(new byte[]{}, 157);
            }
            return null;
        }

        if (TextUtils.isEmpty(resourceInfo.filePath)) {
            StringBuilder msgBuilder = new StringBuilder(TextDecoder.decode(new byte[]{}, 186)).append(url);
            logMessage(silent, AppUtils.buildDecodedText(new byte[]{}, 155, msgBuilder));
            report.msg = StringDecoder.decode(new byte[]{}, 185);
            return null;
        }

        // The mime type checked here is either the manifest's own value or the one guessed from
        // the file name, which can be null when the extension is unknown.
        if (!HostWhitelist.isWhitelisted(resourceInfo.mimeType)) {
            StringBuilder msgBuilder1 = new StringBuilder(StringDecoder.decode(new byte[]{}, 16)).append(resourceInfo.mimeType);
            logMessage(silent, AppUtils.buildDecodedText(new byte[]{}, 255, msgBuilder1));
            StringBuilder msgBuilder2 = new StringBuilder(TextDecoder.decode(new byte[]{}, 220)).append(resourceInfo.mimeType);
            report.msg = AppUtils.buildDecodedText(new byte[]{}, 123, msgBuilder2);
            return null;
        }

        // The opened stream is handed to the response and is not closed in this class.
        final BufferedInputStream stream = StreamUtils.openBufferedStream(resourceInfo.filePath);
        if (stream == null) {
            StringBuilder msgBuilder = new StringBuilder(TextDecoder.decode(new byte[]{}, 89)).append(url);
            logMessage(silent, AppUtils.buildDecodedText(new byte[]{}, 95, msgBuilder));
            report.msg = new StringBuilder(StringDecoder.decode(new byte[]{}, 155)).append(resourceInfo.filePath).toString();
            return null;
        }

        return buildResponse(stream, resourceInfo);
    }

    private static String cacheKey(final String host, final String url) {
        return AppUtils.newBuilderWithString(host).append(Uri.parse(url).getPath()).toString();
    }

    /**
     * Empty values are ignored, so a manifest whose entries yield no host cannot overwrite a
     * stored host with nothing.
     */
    private static void storeHost(final String appId, final String host) {
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(appId)) {
            return;
        }
        hostByAppId.put(appId, host);
    }

    private static void logMessage(final boolean silent, final String message) {
        if (silent) {
            return;
        }
        Logger.d(StringDecoder.decode(new byte[]{}, 93), message);
    }

    /**
     * Expects an already built host-plus-path key and hashes it the same way cacheResourceInfo
     * does.
     */
    private static ResourceInfo getResourceInfo(final String url) {
        return resourceCache.get(String.valueOf(url.hashCode()));
    }

    private static String getHost(final String appId) {
        return hostByAppId.get(appId);
    }

    /**
     * Builds six headers: the entry's cache-control, ETag and last-modified values, its mime type,
     * and two fixed values; the encoding is empty. The status-code constructor throws
     * IllegalArgumentException if info.status is outside 100 to 599, and intercept calls this
     * outside its try block.
     */
    private static WebResourceResponse buildResponse(final InputStream stream,
                                                     final ResourceInfo info) {
        final String mimeType = info.mimeType;
        final HashMap<String, String> headers = new HashMap<>();
        headers.put(StringDecoder.decode(new byte[]{}, 38), info.cacheHeaders.cacheControl);
        headers.put(StringDecoder.decode(new byte[]{}, 253), StringDecoder.decode(new byte[]{}, 90));
        headers.put(TextDecoder.decode(new byte[]{}, 235), info.cacheHeaders.eTag);
        headers.put(StringDecoder.decode(new byte[]{}, 213), mimeType);
        headers.put(TextDecoder.decode(new byte[]{}, 164), info.cacheHeaders.lastModified);
        headers.put(TextDecoder.decode(new byte[]{}, 203), TextDecoder.decode(new byte[]{}, 48));
        return new WebResourceResponse(info.mimeType, "", info.status, StringDecoder.decode(new byte[]{}, 156), headers, stream);
    }

    /**
     * Missing manifest path, missing file and empty content each set report.msg and return null; a
     * final lookup miss returns null without a message, and intercept then supplies the default
     * reason.
     */
    private static ResourceInfo loadResourceInfo(final Context context,
                                                 final ApkDownloadInfo downloadInfo,
                                                 final String url,
                                                 final HybridLoadReporter.ReportMessage report) throws IOException, JSONException {
        FileInputStream fileInputStream = null;
        InputStreamReader inputStreamReader = null;
        final ResourceInfo infoByUrl;
        try {
            final String host = getHost(downloadInfo.appId);
            final ResourceInfo cachedInfo;
            if (!TextUtils.isEmpty(host)) {
                cachedInfo = getResourceInfo(cacheKey(host, url));
            } else {
                cachedInfo = null;
            }
            // A cache hit returns before any file is opened, so both streams are still null when
            // the finally block runs.
            if (cachedInfo != null) {
                return cachedInfo;
            }

            final String resourceFilePath = WebCacheFiles.getNormalizedResourcePath(context, downloadInfo.appName);
            if (resourceFilePath == null) {
                report.msg = TextDecoder.decode(new byte[]{}, 128);
                return null;
            }

            final File file = new File(resourceFilePath);
            if (file.exists()) {
                fileInputStream = new FileInputStream(file);
            } else {
                report.msg = new StringBuilder(StringDecoder.decode(new byte[]{}, 226)).append(resourceFilePath).toString();
                return null;
            }

            inputStreamReader = new InputStreamReader(fileInputStream);

            final String content = com.kwad.sdk.crash.utils.StreamUtils.readAsString(inputStreamReader);
            if (TextUtils.isEmpty(content)) {
                report.msg = StringDecoder.decode(new byte[]{}, 150);
                return null;
            }

            // A malformed manifest throws JSONException, which propagates to intercept and is
            // reported there.
            final JSONObject jsonObject = new JSONObject(content);

            final Iterator<String> urlIterator = jsonObject.keys();
            // Falls back to the stored host when the manifest has no entries.
            String hostString = host;
            while (urlIterator.hasNext()) {
                String nextUrl = urlIterator.next();
                // Each key is appended to the resource directory to form a file path, so a key
                // with a parent segment could point outside that directory and is skipped.
                if (hasParentSegment(nextUrl)) {
                    continue;
                }
                JSONObject urlObj = jsonObject.getJSONObject(nextUrl);

                ResourceInfo info = new ResourceInfo();
                info.parseJson(urlObj);
                // Every kept entry overwrites hostString, so after the loop it holds the last kept
                // entry's host, and that host is both stored and used for the lookup below.
                hostString = Uri.parse(new StringBuilder(TextDecoder.decode(new byte[]{}, 159)).append(nextUrl).toString()).getHost();
                info.host = hostString;
                info.filePath = WebCacheFiles.getResourceDirectory(context, downloadInfo.appName) + TextDecoder.decode(new byte[]{}, 87) + nextUrl;

                // Manifest entries without a mime type get one guessed from the file name
                // extension.
                if (TextUtils.isEmpty(info.mimeType)) {
                    info.mimeType = URLConnection.getFileNameMap().getContentTypeFor(info.filePath);
                }
                cacheResourceInfo(nextUrl, info);
            }
            storeHost(downloadInfo.appId, hostString);
            // Every entry is cached before this lookup, so a URL missing from the manifest returns
            // null while the other entries stay cached for later calls.
            infoByUrl = getResourceInfo(cacheKey(hostString, url));
        } finally {
            // Both closes are quiet, so a close failure cannot replace the returned value or an
            // exception already thrown.
            IoUtils.closeQuietly(fileInputStream);
            IoUtils.closeQuietly(inputStreamReader);
        }
        return infoByUrl;
    }

    /**
     * Splits on forward and back slashes. Example: a/../b.js yields a, .., b.js and returns true,
     * while a..b/c.js has no segment equal to .. and returns false.
     */
    private static boolean hasParentSegment(final String path) {
        for (String segment : path.split("[/\\\\]")) {
            if ("..".equals(segment)) {
                return true;
            }
        }
        return false;
    }

    private static void cacheResourceInfo(final String url,
                                          final ResourceInfo info) {
        // Two manifest keys with the same hashCode map to one slot, and the later put replaces the
        // earlier entry.
        resourceCache.put(String.valueOf(url.hashCode()), info);
    }
}

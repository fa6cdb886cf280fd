/*
 * Collects web resources a WebView loads for one session, packs them into a zip and posts that zip
 * to a server, reporting the outcome as an event. Intercepted responses are either written as
 * files under a per-session directory (onInterceptResponse) or held as byte arrays in the
 * callback's cache map (onLoadResource). Each stored resource is then recorded as a task entry in
 * jsonParams under a content-type key (dispatchRequest, appendJsonArray), and run() resets those
 * arrays. release() starts cacheFromNetwork on the callback's executor, which zips, size-checks,
 * trims and uploads with retries. finishCaching then deletes temporary files, updates the
 * interceptor's shared activeCount and sends the finish report.
 */
package com.bytedance.sdk.openadsdk.p.intercept;

import app.common.codec.text.decode.StringDecoder;
import app.util3.AppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.net.http.ClientConfig;
import com.bytedance.sdk.component.net.http.MediaType;
import com.bytedance.sdk.component.net.http.Request;
import com.bytedance.sdk.component.net.http.RequestBody;
import com.bytedance.sdk.component.net.http.Response;
import com.bytedance.sdk.component.utils.FileNameUtils;
import com.bytedance.sdk.component.utils.Logger;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdReportBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable;
import com.bytedance.sdk.openadsdk.intercept.ResultCallback;
import com.bytedance.sdk.openadsdk.intercept.WebRequest;
import com.bytedance.sdk.openadsdk.intercept.WebResourceInterceptor;
import com.bytedance.sdk.openadsdk.intercept.zip.FileCacheUtils;
import com.bytedance.sdk.openadsdk.p.zip.ZipUtils;
import com.bytedance.sdk.openadsdk.playback.ByteTrimmer;
import com.bytedance.sdk.openadsdk.stats.event.EventBodyProvider;
import com.support.text.codec.TextDecoder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedDeque;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WebResourceCache extends JsTask {

    private final String cacheTag = StringDecoder.decode(new byte[]{}, 181);

    /**
     * Per-session directory, computed once by getCachePath and reused on later calls.
     */
    private String cachePath;

    /**
     * Set when cacheFromNetwork starts; reportFinish subtracts it from the current time to get the
     * duration it reports.
     */
    private long startTime;

    /**
     * Shared by every instance; after a successful upload it is emptied and then holds only that
     * session's id, which release() and canHandleWebView check to treat the session as already
     * done.
     */
    private static final ConcurrentLinkedDeque<String> cachedNames = new ConcurrentLinkedDeque<>();

    public WebResourceCache(ResultCallback callback, String requestId, String url, JSONObject jsonParams, String cachePath, String matcherUrl) {
        super(callback, requestId, url, jsonParams, cachePath, matcherUrl);
    }

    /**
     * Zips the directory at inputPath into outputPath; returns false for an empty input path or if
     * zipping throws anything, which the caller turns into a failed CacheException.
     */
    private boolean writeFile(String inputPath, String outputPath) {
        try {
            if (!TextUtils.isEmpty(inputPath)) {
                ZipUtils.zipDirectory(inputPath, outputPath);
                return true;
            }
        } catch (Throwable ex) {
            Logger.error(ex);
        }
        return false;
    }

    /**
     * Runs the whole upload, with CacheException used as the result carrier: each path through the
     * try block ends by throwing it, carrying success and the trimmed size, so the catch block can
     * record success before finishCaching cleans up and reports.
     */
    public void cacheFromNetwork() {
        byte[] bytes;
        CacheException cacheException = null;

        startTime = System.currentTimeMillis();
        Runtime runtime;
        String jsonString;

        Context context = SdkContext.getContext();

        long freeMemory;
        long maxMemory;
        // Resolved before the isEnabled check so the per-session directory field is set for the
        // cleanup calls.
        String cachePath = getCachePath(context);
        if (isEnabled()) {
            return;
        }
        int offlineMode = SdkContext.getSettings().getOfflineMode();
        // With offline mode 1 on a non-Wi-Fi network nothing is uploaded; the whole cache root is
        // deleted and the finish report gets -1 for both sizes.
        boolean checkNetWork = offlineMode == 1 && !NetworkUtils.isWifi(context);
        if (checkNetWork) {
            String dir = WebResourceInterceptor.getCachePath(context);
            finishCaching(null, dir, context, -1, -1);
            return;
        }
        File region = null;
        long dataSize = 0;
        //判断是否处于开启状态
        if (WebResourceInterceptor.isEnabled()) {
            //可分配的最大容量
            runtime = Runtime.getRuntime();
            maxMemory = runtime.maxMemory();
            //已经分配的内存空间
            long totalMemory = runtime.totalMemory();
            // Memory the heap can still grow into: for example max 256 MB, total 100 MB and free
            // 20 MB gives 176 MB.
            freeMemory = maxMemory - totalMemory + runtime.freeMemory();


            try {
                jsonString = jsonParams.toString();
                bytes = jsonString.getBytes(StandardCharsets.UTF_8);
                // 保存为临时文件
                int cacheStorageMode = SdkContext.getSettings().getCacheStorageMode();
                // In any mode other than 1 the resources are on disk, so the JSON task list is
                // written into the session directory as well, to be zipped with them.
                if (cacheStorageMode != 1) {
                    boolean saved = FileCacheUtils.saveStream(new ByteArrayInputStream(bytes),
                            cachePath, TextDecoder.decode(new byte[]{}, 135), Integer.MIN_VALUE);
                    if (!saved) {
                        throw new CacheException(false);
                    }
                }

                String cacheRoot = WebResourceInterceptor.getCachePath(context);
                File rootDir = new File(cacheRoot);
                if (!rootDir.exists()) {
                    rootDir.mkdirs();
                }
                // Zip file named after the session inside the cache root; an old file of the same
                // name is deleted and a fresh empty one is created.
                String resultZipPath = cacheRoot + File.separator + sessionId + TextDecoder.decode(new byte[]{}, 2);
                SdkContext.getSettings().getCacheStorageMode();
                region = new File(resultZipPath);
                if (region.exists()) {
                    region.delete();
                }
                region.createNewFile();
                String absolutePath = region.getAbsolutePath();
                int cacheStorageMode2 = SdkContext.getSettings().getCacheStorageMode();
                byte[] retryByteArray;
                // Mode 1 keeps the resources in memory: the JSON bytes are added to the callback
                // cache under their own entry and the whole map is written as a zip. Other modes
                // zip the session directory instead.
                if (cacheStorageMode2 == 1) {
                    HashMap<String, byte[]> innerMap = new HashMap<>();
                    innerMap.put(StringDecoder.decode(new byte[]{}, 8), bytes);
                    callback.getCache().put(StringDecoder.decode(new byte[]{}, 162), innerMap);
                    if (TextUtils.isEmpty(cachePath)
                            || !ZipUtils.writeZipFromMap(callback.getCache(), absolutePath)) {
                        throw new CacheException(false);
                    }
                } else if (!writeFile(cachePath, absolutePath)) {
                    throw new CacheException(false);
                }
                retryByteArray = FileCacheUtils.readFile(absolutePath);
                // The zip length is cast to int, so it is compared and trimmed as an int-sized
                // value.
                dataSize = (int) new File(absolutePath).length();

                long cacheMaxSize = SdkContext.getSettings().getMaxCacheSizeMb();
                // 单位转为B
                cacheMaxSize *= 0x100000;
                SdkContext.getSettings().getMaxCacheSizeMb();
                if (dataSize > cacheMaxSize) {
                    throw new CacheException(false);
                }
                if (dataSize > freeMemory - 0x100000) {// 预留1M不能缓存
                    throw new CacheException(false);
                }
                // 裁剪
                byte[] trimData = trimBytes(retryByteArray, (int) dataSize);
                if (trimData == null || trimData.length > cacheMaxSize) {
                    throw new CacheException(false, true, trimData == null ? 0L : trimData.length);
                }

                // Status 200 here means the server accepted the body; uploadAndCheck returns -1
                // once its retries are used up.
                int resultStatus = uploadAndCheck(trimData, SdkContext.getSettings().getRetryCount(), region);
                if (resultStatus == 200) {
                    throw new CacheException(true, trimData.length);
                }
                throw new CacheException(false, trimData.length);
            } catch (CacheException ex) {
                cacheException = ex;
                Logger.error(cacheException);
                try {
                    // Only a successful upload touches the shared deque: it is emptied and this
                    // session's id is pushed, so later release() calls skip the upload.
                    if (cacheException.isSuccess) {
                        while (cachedNames.size() > 0) {
                            cachedNames.pollLast();
                        }
                        if (!TextUtils.isEmpty(sessionId)) {
                            cachedNames.push(sessionId);
                        }
                    }
                } catch (Exception e) {
                }
            } catch (IOException e) {
                Logger.error(e);
            }
            // Reached after both CacheException and IOException, so temporary files are deleted
            // and a report is sent whether or not the upload succeeded.
            finishCaching(region, cachePath, context, dataSize, freeMemory);
        }
    }

    @Override
    public void release() {
        // A session that has already uploaded only runs cleanup and reporting on the executor.
        if (cachedNames.contains(sessionId)) {
            // finished
            callback.runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    finishCaching(null, WebResourceInterceptor.getCachePath(SdkContext.getContext()), SdkContext.getContext(),
                            -1, -1);
                }
            });
        } else {
            // The compare-and-set lets only one upload for this instance be queued while another
            // is running; started is set back to false after cacheFromNetwork returns.
            if (started.compareAndSet(false, true)) {
                callback.runOnExecutor(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            finished.set(true);
                            cacheFromNetwork();
                            started.set(false);
                        } catch (Throwable ex) {
                            Logger.error(ex);
                        }

                    }
                });
            }

        }
    }

    /**
     * Deletes the session directory and zip, then decrements the interceptor's activeCount if it
     * is positive. j is the value read before decrementing, so the whole cache root is deleted
     * only when the count was already 0. The size arguments are passed to reportFinish as they
     * are.
     */
    private void finishCaching(File regionFile, String cachePath, Context context, long currentFlushedSize, long totalData) {
        try {
            FileCacheUtils.deleteDirectory(cachePath);
            if (regionFile != null && regionFile.exists()) {
                regionFile.delete();
            }
            int j = WebResourceInterceptor.activeCount.get();
            if (j > 0) {
                WebResourceInterceptor.activeCount.decrementAndGet();
            }
            //如果已经没有任务了，清理cache目录
            if (j == 0) {
                FileCacheUtils.deleteDirectory(WebResourceInterceptor.getCachePath(context));
            }
            //发送上报

            reportFinish(sessionId, url, startTime, requestId, currentFlushedSize, totalData);
        } catch (Exception e) {
            Logger.error(e);
        }

    }

    /**
     * Hands the byte array and length to ByteTrimmer; cacheFromNetwork treats a null result as a
     * failure.
     */
    private byte[] trimBytes(byte[] originData, final int length) {
        return ByteTrimmer.trim(originData, length);
    }

    /**
     * Returns the stored path if there is one; otherwise builds root plus separator plus session
     * id and stores it. If that throws, a fallback path is returned without being stored, so the
     * next call tries again.
     */
    private String getCachePath(Context context) {
        if (cachePath != null) {
            return cachePath;
        }
        String cachePath = null;
        try {
            cachePath = WebResourceInterceptor.getCachePath(context);
            cachePath = this.cachePath = cachePath + File.separator + sessionId;
        } catch (Exception e) {
            Logger.error(e);
            StringBuilder builder = new StringBuilder();
            String separator = File.separator;
            builder.append(separator);
            AppUtils.appendDecodedPart(new byte[]{}, 130, builder, separator);
            cachePath = builder.append(sessionId).toString();
        }
        return cachePath;
    }

    /**
     * Counts retries down by one on each call; at 0 it returns -1. For example, a retry setting of
     * 2 allows three POST attempts in total.
     */
    private int retryWrite(byte[] value, int retry, File regionFile) {
        if (retry > 0) {
            return uploadAndCheck(value, retry - 1, regionFile);
        }
        return -1;
    }

    /**
     * Posts the zip bytes as a file part named after the zip file to the base URL plus a path
     * built from the app id. Only an HTTP 200 whose JSON has error code 0 and the expected message
     * counts as success. A non-200 code, a different reply or any throwable goes to retryWrite.
     */
    private int uploadAndCheck(byte[] trimData, int retryTime, File region) {
        try {
            ClientConfig clientConfig = AdConfigHolder.getInstance().getNetwork().getClient();
            RequestBody body = RequestBody.create(MediaType.parse(TextDecoder.decode(new byte[]{}, 67)), trimData,
                    TextDecoder.decode(new byte[]{}, 126), region.getName());
            String baseUrl = SdkContext.getSettings().getBaseUrl();
            StringBuilder uploadUrl = new StringBuilder(TextDecoder.decode(new byte[]{}, 87));
            uploadUrl.append(AdSdkManager.getInstance().getAppId()).append(TextDecoder.decode(new byte[]{}, 14));

            Response resp = clientConfig.newCall(new Request.Builder().url(baseUrl + uploadUrl).post(body).build()).execute();
            if (resp.code() == 200) {
                String json = resp.body().string();
                JSONObject jsonObject = new JSONObject(json);
                int errCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 152));
                String errMessage = jsonObject.optString(TextDecoder.decode(new byte[]{}, 174));
                if (errCode == 0 && TextUtils.equals(StringDecoder.decode(new byte[]{}, 12), errMessage)) {
                    return 200;
                } else {
                    //失败后有限次重试机会
                    return retryWrite(trimData, retryTime, region);
                }
            } else {
                return retryWrite(trimData, retryTime, region);
            }
        } catch (Throwable ex) {
            Logger.error(ex);
            ex.getMessage();
            return retryWrite(trimData, retryTime, region);
        }
    }

    /**
     * When this returns true, cacheFromNetwork returns straight after resolving the path, with no
     * cleanup or report.
     */
    public boolean isEnabled() {
        return false;
    }


    @Override
    public void sendJsEvent(final String name, final String data) {
        EventReporter.getInstance().reportProvider(new EventBodyProvider() {
            @Override
            public JsonSerializable buildBody() throws Exception {
                JSONObject json = new JSONObject();
                try {
                    String v1 = StringDecoder.decode(new byte[]{}, 22);
                    json.put(v1, name);
                    json.put(TextDecoder.decode(new byte[]{}, 3), data);
                } catch (Exception ex) {
                    Logger.error(ex);
                }
                return AdReportBuilder.create().setType(TextDecoder.decode(new byte[]{}, 100)).setMessage(json.toString());
            }
        }, StringDecoder.decode(new byte[]{}, 88));
    }

    @Override
    public void sendJsMessage(String data) {
    }

    /**
     * Builds the finish event: session id, URL, elapsed milliseconds since startTime, request id
     * and the two sizes. Callers that skip or clean up without uploading pass -1 for both sizes. A
     * JSON error only leaves fields out and is logged.
     */
    public void reportFinish(final String sessionIdParam,
                             final String urlParam,
                             final long startTime,
                             final String requestIdPayload,
                             final long currentTerminateSize,
                             final long totalDataSize) {
        EventReporter.getInstance().reportProvider(new EventBodyProvider() {
            @Override
            public JsonSerializable buildBody() throws Exception {
                JSONObject json = new JSONObject();
                try {
                    String v1 = StringDecoder.decode(new byte[]{}, 40);
                    String v2 = StringDecoder.decode(new byte[]{}, 21);
                    String v3 = TextDecoder.decode(new byte[]{}, 214);
                    String v4 = StringDecoder.decode(new byte[]{}, 183);
                    String v5 = StringDecoder.decode(new byte[]{}, 120);
                    String v6 = StringDecoder.decode(new byte[]{}, 14);
                    json.put(v1, sessionIdParam);
                    json.put(v2, urlParam);
                    json.put(v3, System.currentTimeMillis() - startTime);
                    json.put(v4, requestIdPayload);
                    json.put(v5, currentTerminateSize);
                    json.put(v6, totalDataSize);
                } catch (Exception ex) {
                    Logger.error(ex);
                }
                return AdReportBuilder.create().setType(StringDecoder.decode(new byte[]{}, 19)).setMessage(json.toString());
            }
        }, StringDecoder.decode(new byte[]{}, 149));
    }

    @Override
    public void onInterceptResponse(Context context, String type, WebRequest request, WebResourceResponse res,
                                  MediaType realResponseInfo, Map<String, Object> cache) {
        try {
            if (!WebResourceInterceptor.isEnabled()) {
                return;
            }
            String cachePath = getCachePath(context);
            String url = request.getUri().toString();
            String extension = realResponseInfo.subtype();
            String lowerType = extension.toLowerCase();
            // One particular subtype is stored under a different file extension.
            if (TextUtils.equals(lowerType, StringDecoder.decode(new byte[]{}, 214))) {
                extension = StringDecoder.decode(new byte[]{}, 227);
            }
            File cacheDir = new File(cachePath);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            String fileName = FileNameUtils.toFileName(url) + TextDecoder.decode(new byte[]{}, 77) + extension;
            File viewCacheFile = new File(cachePath, fileName);
            // An existing file with the same URL-derived name is replaced by an empty one before
            // the new data is written.
            if (viewCacheFile.exists()) {
                viewCacheFile.delete();
                viewCacheFile.createNewFile();
            }
            viewCacheFile.getAbsolutePath();
            SdkContext.getSettings().getMaxFileSizeMb();
            InputStream inputStream = res.getData();
            if (FileCacheUtils.saveStream(inputStream, cachePath, fileName, SdkContext.getSettings().getMaxFileSizeMb())) {
                dispatchRequest(jsonParams, type, realResponseInfo, fileName, url, request.getHeaders(), cache);
            }
        } catch (Exception e) {
            Logger.error(e);
            e.getMessage();
        }
    }

    @Override
    public void onLoadResource(Context context, String type, WebRequest request, WebResourceResponse res,
                             MediaType realResponseInfo, Map<String, Object> cache) {
        if (!WebResourceInterceptor.isEnabled()) {
            return;
        }
        String url = request.getUri().toString();
        String extension = realResponseInfo.subtype();
        String lowerType = extension.toLowerCase();
        if (TextUtils.equals(lowerType, TextDecoder.decode(new byte[]{}, 115))) {
            extension = TextDecoder.decode(new byte[]{}, 204);
        }

        StringBuilder builder = new StringBuilder().append(FileNameUtils.toFileName(url));
        String fileName = AppUtils.appendDecodedStringBuild(new byte[]{46}, 128, builder, extension);
        // With an empty extension nothing is read or stored.
        if (!TextUtils.isEmpty(extension)) {
            HashMap<String, byte[]> itemCache = (HashMap<String, byte[]>) callback.getCache().get(extension);
            if (itemCache == null) {
                itemCache = new HashMap<>();
                callback.getCache().put(extension, itemCache);
            }
            ArrayList<Byte> allData = new ArrayList<>();
            InputStream inputStream = null;
            try {
                inputStream = res.getData();
                byte[] buffer = new byte[1024];
                int read;
                // Each byte is boxed into the list and later copied into a plain array, so memory
                // use grows with the response size until the size check.
                while ((read = inputStream.read(buffer)) != -1) {
                    for (int i = 0; i < read; i++) {
                        allData.add(buffer[i]);
                    }
                }
                // 要存储的数据
                byte[] itemDataBytes = new byte[allData.size()];
                for (int i = 0; i < allData.size(); i++) {
                    itemDataBytes[i] = allData.get(i);
                }
                // The size check runs only after the whole stream is read; a larger response is
                // dropped without being stored or recorded, and the finally block still closes the
                // stream.
                final long maxFileSize = SdkContext.getSettings().getMaxFileSizeMb() * 1048576L;
                if (allData.size() > maxFileSize) {
                    return;
                }
                itemCache.put(fileName, itemDataBytes);
                dispatchRequest(jsonParams, type, realResponseInfo, fileName, url, request.getHeaders(), cache);
            } catch (Exception e) {
                Logger.error(e);
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException ex) {
                        Logger.error(ex);
                    }
                }
            }
        }
    }

    @Override
    public void run() {
        try {
            JSONArray preloadInfo = new JSONArray();
            jsonParams.putOpt(TextDecoder.decode(new byte[]{}, 61), preloadInfo);

            JSONArray textArray = new JSONArray();
            jsonParams.putOpt(TextDecoder.decode(new byte[]{}, 197),
                    textArray);

            JSONArray imageArray = new JSONArray();
            jsonParams.putOpt(StringDecoder.decode(new byte[]{}, 93),
                    imageArray);

            JSONArray videoArray = new JSONArray();
            jsonParams.putOpt(StringDecoder.decode(new byte[]{}, 172),
                    videoArray);

        } catch (JSONException ex) {
            Logger.error(ex);
        }
    }

    /**
     * @param info 可以通过这个参数来控制是否处理某些网络资源的缓存
     */
    @Override
    public boolean canHandleRequest(MediaType info) {
        try {
            Set<String> whiteList = SdkContext.getSettings().getWhitelist();
            String url = info.type().trim().toLowerCase() + StringDecoder.decode(new byte[]{},
                    20) + info.subtype().trim().toLowerCase();
            new StringBuilder(TextDecoder.decode(new byte[]{}, 241)).append(whiteList)
                    .append(StringDecoder.decode(new byte[]{}, 33)).append(url);
            return whiteList.contains(url);
        } catch (Exception e) {
            Logger.error(e);
        }
        return false;
    }

    @Override
    public void handleResponse(WebRequest request, WebResourceResponse res,
                               MediaType realResponseInfo,
                               ResponseCallback callback) {
        // Reports success with no data for every response.
        callback.onResult(true, null);
    }

    @Override
    public boolean canHandleWebView(WebView webView) {
        if (webView != null && !cachedNames.contains(sessionId)) {
            if (this.finished == null || !this.finished.get()) {
                return callback.getCount().get() > 0;
            }
        }
        return true;
    }

    @Override
    public void dispatchRequest(JSONObject json, String type, MediaType realResponseInfo,
                                String cacheRequestId,
                                String url, Map<String, String> headerMap,
                                Map<String, Object> cache) {
        JSONObject task = new JSONObject();
        try {
            task.putOpt(TextDecoder.decode(new byte[]{}, 27), cacheRequestId);
            task.putOpt(StringDecoder.decode(new byte[]{}, 199), url);
            String key;

            if (headerMap != null) {
                task.putOpt(TextDecoder.decode(new byte[]{}, 16), new JSONObject(headerMap));
            }
            if (realResponseInfo != null) {
                String contentType = realResponseInfo.toString().toLowerCase();
                if (contentType.contains(StringDecoder.decode(new byte[]{}, 92))) {
                    key = StringDecoder.decode(new byte[]{}, 235);
                    appendJsonArray(task, json, key);
                } else if (contentType.contains(StringDecoder.decode(new byte[]{},
                        117)) || contentType.contains(StringDecoder.decode(new byte[]{},
                        216))) {
                    key = StringDecoder.decode(new byte[]{}, 112);
                    appendJsonArray(task, json, key);
                } else if (contentType.contains(StringDecoder.decode(new byte[]{},
                        136))) {
                    key = TextDecoder.decode(new byte[]{}, 177);
                    appendJsonArray(task, json, key);
                } else if (contentType.contains(StringDecoder.decode(new byte[]{},
                        175))) {
                    key = TextDecoder.decode(new byte[]{}, 178);
                    appendJsonArray(task, json, key);
                }
            } else {
                key = StringDecoder.decode(new byte[]{}, 67);
                appendJsonArray(task, json, key);
            }

        } catch (JSONException ex) {
            Logger.error(ex);
        }
    }

    /**
     * 向JSONObject中key对应的数组中累积任务
     */
    private void appendJsonArray(JSONObject task, JSONObject json, String key) {
        try {
            JSONArray array = json.optJSONArray(key);
            if (array == null) {
                JSONArray temp = new JSONArray();
                temp.put(task);
                jsonParams.putOpt(key, temp);
            } else {
                array.put(task);
                jsonParams.putOpt(key, array);
            }
        } catch (JSONException ex) {
            Logger.error(ex);
        }

    }

}

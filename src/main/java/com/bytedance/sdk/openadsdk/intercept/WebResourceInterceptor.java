/*
 * Decides for each ad whether to intercept WebView resource loads, then builds a list of JsTask
 * handlers (a cache task, a recording task, or both) and routes matching requests through them.
 * handleRequest selects requests by method. fetchResponse requests the URL again with the shared
 * HTTP client, and splitResponse buffers the body into two equal in-memory streams. Each handler
 * gets one copy through a ResponseHandler, and the other copy can go back to the WebView. The
 * handler list, the request counter and the byte cache are shared with the handlers through the
 * ResultCallback methods. Background loads run on a shared executor, and each run holds the
 * executor's lock, so only one runs at a time.
 */
package com.bytedance.sdk.openadsdk.intercept;

import app.shared.text.codec.StringDecoder;
import app.util3.AppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.net.http.ClientConfig;
import com.bytedance.sdk.component.net.http.Headers;
import com.bytedance.sdk.component.net.http.MediaType;
import com.bytedance.sdk.component.net.http.Response;
import com.bytedance.sdk.component.net.http.request.RequestBuilder;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.network.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.trace.ReportSwitch;
import com.bytedance.sdk.openadsdk.p.intercept.JsTask;
import com.bytedance.sdk.openadsdk.p.intercept.RequestRecorder;
import com.bytedance.sdk.openadsdk.p.intercept.WebResourceCache;
import com.bytedance.sdk.openadsdk.intercept.zip.FileUtils;
import com.bytedance.sdk.openadsdk.p.zip.ZipUtils;
import com.strings.codec.alt.AltStringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class WebResourceInterceptor implements ResultCallback {

    /**
     * Shared by all instances. It is incremented once for each interceptor built with a non-null
     * config and is never decremented in this class.
     */
    public static final AtomicInteger activeCount = new AtomicInteger(0);

    /**
     * Filled only by the constructor, cache task first and then recorder, and emptied by destroy.
     * Every dispatch loop walks this list, so after destroy no handler is consulted and
     * shouldIntercept returns the given response unchanged.
     */
    private List<JsTask> handlers = new ArrayList<>();

    private String cacheKey;

    /**
     * Handed to the handlers through getCache; this class neither reads nor writes its entries.
     */
    private HashMap<String, HashMap<String, byte[]>> cache = new HashMap<>();

    /**
     * Counts the valid URLs passed to onUrlLoaded, including the call made at the end of
     * construction. Handlers reach it through getRequestCounter.
     */
    public AtomicInteger requestCount = new AtomicInteger(0);

    /**
     * Each task is started before it is added to the list. onUrlLoaded runs last, so every created
     * handler gets onPageUrl. With a null config nothing is created, activeCount is untouched and
     * cacheKey stays null.
     */
    private WebResourceInterceptor(InterceptConfig config, String url, String appId, JSONObject extra, String dynamicUrl, String cacheKey) {
        if (config != null) {
            if (config.isCacheEnabled()) {
                WebResourceCache webResourceCache = new WebResourceCache(this, url, appId, extra, dynamicUrl, cacheKey);
                webResourceCache.start();
                handlers.add(webResourceCache);
            }
            if (config.isRecordEnabled()) {
                RequestRecorder requestRecorder = new RequestRecorder(this, url, appId, extra, dynamicUrl, cacheKey);
                requestRecorder.start();
                handlers.add(requestRecorder);
            }
            this.cacheKey = cacheKey;
            activeCount.incrementAndGet();
            // Passes cacheKey as the page URL. The counter and the handlers are touched only if
            // LogUtils.isValidUrl accepts that key.
            onUrlLoaded(null, cacheKey);
        }
    }

    /**
     * Releases every handler and then clears the list. activeCount, the executor and the byte
     * cache are left as they are.
     */
    public void destroy() {
        if (!handlers.isEmpty()) {
            for (JsTask task : handlers) {
                task.release();
            }
        }
        handlers.clear();
    }

    @Override
    public AtomicInteger getRequestCounter() {
        return requestCount;
    }

    /**
     * Caching needs all of these: the ad's preload flag equal to 1, the global intercept switch
     * equal to 1, network allowed, and isEnabled. Recording needs the sample draw, the switch and
     * isEnabled. Example: preload 1, switch 1 and the wifi-only flag 1 while on mobile data give
     * caching false, and recording then depends only on the sample draw.
     */
    public static InterceptConfig buildConfig(AdModel adModel, Context context) {
        boolean isPreloadWebView = adModel.getPreloadWebView() == 1;
        // The sample rate is read as a percentage, so a rate of 25 passes 0.25 to
        // ReportSwitch.isEnabled.
        boolean enableInterceptSample = ReportSwitch.isEnabled(adModel.getSampleRate() / 100f, false);
        boolean enableIntercept = SdkContext.getSettings().getInterceptSwitch() == 1;
        boolean reportAvailable = SdkContext.getSettings().getWifiOnlyFlag() == 1;
        boolean enableNetwork = true;
        // The network counts as usable unless the wifi-only flag is 1 and the device is not on
        // Wi-Fi.
        if (!LogUtils.isWifi(context) && reportAvailable) {
            enableNetwork = false;
        }
        boolean shouldScopeEnable = isEnabled();
        boolean enableCache = isPreloadWebView && enableIntercept && enableNetwork && shouldScopeEnable;
        boolean enableRecord = enableInterceptSample && enableIntercept && shouldScopeEnable;
        InterceptConfig result = new InterceptConfig();
        result.setCacheEnabled(enableCache);
        result.setRecordEnabled(enableRecord);
        return result;
    }

    /**
     * Returns a constant true, so every isEnabled check in this class passes.
     */
    public static boolean isEnabled() {
        return true;
    }

    public static String getCachePath(Context context) {
        StringBuilder sb = new StringBuilder(PluginDirs.getPluginDir(context).getAbsolutePath());
        sb.append(File.separator);
        // Appends text decoded by AppUtils.buildDecodedText to the plugin directory path and the
        // trailing separator.
        return AppUtils.buildDecodedText(new byte[]{}, 154, sb);
    }

    public static String getCacheKey(WebResourceInterceptor interceptor) {
        return interceptor.cacheKey;
    }

    /**
     * Returns null when neither feature is enabled, when the ad has no extra JSON, or when either
     * of the two strings read from that JSON is empty. Callers must therefore handle a null
     * interceptor.
     */
    public static WebResourceInterceptor create(Context context, AdModel adModel, String dynamicUrl) {
        InterceptConfig config = buildConfig(adModel, context);

        if (!config.isCacheEnabled() && !config.isRecordEnabled()) {
            return null;
        }

        JSONObject extraJson = adModel.getExtraJson();

        if (extraJson == null) {
            return null;
        }

        String nativeUrl = extraJson.optString(StringDecoder.decode(new byte[]{}, 200));

        if (TextUtils.isEmpty(nativeUrl)) {
            return null;
        }

        String appId = extraJson.optString(StringDecoder.decode(new byte[]{}, 237));

        if (TextUtils.isEmpty(appId)) {
            return null;
        }

        String cacheKey = adModel.getCacheKey();
        return new WebResourceInterceptor(config, nativeUrl, appId, extraJson, cacheKey, dynamicUrl);
    }

    /**
     * The loop does not stop at the first match, so canHandleWebView is called on every handler.
     * One accepting handler is enough to go on to handleRequest; otherwise the given response
     * comes back untouched.
     */
    public WebResourceResponse shouldIntercept(WebView webView, WebRequest webRequest, WebResourceResponse response) {

        boolean canHandle = false;
        for (JsTask handler : handlers) {
            if (handler.canHandleWebView(webView)) {
                canHandle = true;
            }
        }

        if (!canHandle) {
            return response;
        }

        return handleRequest(webView, webRequest, response);
    }

    @Override
    public HashMap<String, HashMap<String, byte[]>> getCache() {
        return cache;
    }

    /**
     * Invalid URLs are ignored. For a valid one, the counter rises before each handler receives
     * the URL through onPageUrl.
     */
    public void onUrlLoaded(WebView webView, String url) {
        boolean isValid = LogUtils.isValidUrl(url);
        if (isValid) {
            requestCount.incrementAndGet();
            requestCount.get();

            for (JsTask handler : handlers) {
                handler.onPageUrl(url);
            }
        }
    }

    /**
     * A null request, a null method, or a method other than the decoded constant returns
     * oldResponse unchanged. In sync mode (setting 1), the fetched copy, with one extra header put
     * into its map, replaces oldResponse; a null fetch falls back to oldResponse. In the other
     * mode the fetch is queued and oldResponse returns at once, so the WebView loads the resource
     * itself while the handlers still get their copy later.
     */
    public WebResourceResponse handleRequest(WebView webView, final WebRequest webRequest, WebResourceResponse oldResponse) {
        if (webRequest == null) {
            return oldResponse;
        }

        String method = webRequest.getMethod();
        if (method == null) {
            return oldResponse;
        }

        if (TextUtils.equals(method, StringDecoder.decode(new byte[]{}, 20))) {
            // Either load the resource synchronously and hand it to the WebView, or only load it in the background
            if (SdkContext.getSettings().getSyncLoadMode() == 1) {
                WebResourceResponse webResourceResponse = loadFromNetwork(SdkContext.getContext(), cacheKey, webRequest);
                if (webResourceResponse != null) {
                    Map<String, String> headers = webResourceResponse.getResponseHeaders();
                    headers.put(StringDecoder.decode(new byte[]{}, 78), AltStringDecoder.decode(new byte[]{}, 223));
                    return webResourceResponse;
                }
            } else {
                runOnExecutor(new Runnable() {
                    @Override
                    public void run() {
                        // The returned response is discarded; on this path only the handlers see
                        // the fetched body.
                        loadFromNetwork(SdkContext.getContext(), cacheKey, webRequest);
                    }
                });
            }
        }
        return oldResponse;
    }

    /**
     * Maps an HTTP status code to the text that fetchResponse passes as the reason phrase.
     * Unlisted codes give an empty string, which Android's WebResourceResponse constructor
     * rejects; fetchResponse only calls this method with 200.
     */
    private String statusText(int code) {
        String text;
        switch (code) {
            case 100:
                text = StringDecoder.decode(new byte[]{}, 13);
                break;
            case 101:
                text = AltStringDecoder.decode(new byte[]{}, 20);
                break;
            case 200:
                text = StringDecoder.decode(new byte[]{}, 177);
                break;
            case 201:
                text = StringDecoder.decode(new byte[]{}, 76);
                break;
            case 202:
                text = AltStringDecoder.decode(new byte[]{}, 154);
                break;
            case 203:
                text = StringDecoder.decode(new byte[]{}, 218);
                break;
            case 204:
                text = AltStringDecoder.decode(new byte[]{}, 78);
                break;
            case 205:
                text = StringDecoder.decode(new byte[]{}, 213);
                break;
            case 206:
                text = AltStringDecoder.decode(new byte[]{}, 208);
                break;
            case 400:
                text = StringDecoder.decode(new byte[]{}, 136);
                break;
            case 401:
                text = AltStringDecoder.decode(new byte[]{}, 15);
                break;
            case 402:
                text = AltStringDecoder.decode(new byte[]{}, 14);
                break;
            case 403:
                text = AltStringDecoder.decode(new byte[]{}, 58);
                break;
            case 404:
                text = AltStringDecoder.decode(new byte[]{}, 37);
                break;
            case 405:
                text = StringDecoder.decode(new byte[]{}, 22);
                break;
            case 406:
                text = AltStringDecoder.decode(new byte[]{}, 158);
                break;
            case 407:
                text = AltStringDecoder.decode(new byte[]{}, 81);
                break;
            case 408:
                text = StringDecoder.decode(new byte[]{}, 236);
                break;
            case 409:
                text = StringDecoder.decode(new byte[]{}, 241);
                break;
            case 410:
                text = StringDecoder.decode(new byte[]{}, 64);
                break;
            case 411:
                text = StringDecoder.decode(new byte[]{}, 154);
                break;
            case 412:
                text = AltStringDecoder.decode(new byte[]{}, 216);
                break;
            case 413:
                text = StringDecoder.decode(new byte[]{}, 134);
                break;
            case 414:
                text = AltStringDecoder.decode(new byte[]{}, 92);
                break;
            case 415:
                text = StringDecoder.decode(new byte[]{}, 233);
                break;
            case 416:
                text = AltStringDecoder.decode(new byte[]{}, 56);
                break;
            case 417:
                text = AltStringDecoder.decode(new byte[]{}, 216);
                break;
            case 500:
                text = AltStringDecoder.decode(new byte[]{}, 164);
                break;
            case 501:
                text = AltStringDecoder.decode(new byte[]{}, 121);
                break;
            case 502:
                text = AltStringDecoder.decode(new byte[]{}, 199);
                break;
            case 503:
                text = StringDecoder.decode(new byte[]{}, 125);
                break;
            case 504:
                text = StringDecoder.decode(new byte[]{}, 51);
                break;
            case 505:
                text = AltStringDecoder.decode(new byte[]{}, 87);
                break;

            default:
                text = "";
                break;
        }
        return text;
    }

    @Override
    public void runOnExecutor(final Runnable runnable) {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                synchronized (executor) {
                    try {
                        runnable.run();
                    } catch (Throwable t) {
                        LogUtils2.logThrowable(t);
                    }
                }
            }
        });
    }

    /**
     * The second argument is passed through to each ResponseHandler as given; handleRequest
     * supplies cacheKey there. The result is null when the fetch fails or is not 200, when no
     * handler accepts the media type, or when the split yields nothing.
     */
    public WebResourceResponse loadFromNetwork(Context context, final String appId, WebRequest originRequest) {

        Pair<WebResourceResponse, MediaType> webResourcePair = fetchResponse(originRequest);
        if (webResourcePair == null) {
            return null;
        }
        final WebResourceResponse originResponse = webResourcePair.first;
        if (originResponse == null) {
            return null;
        }

        boolean canHandleCache = false;
        // Like shouldIntercept, this loop checks every handler, and one acceptance is enough to
        // continue.
        for (JsTask handler : handlers) {
            if (handler.canHandleRequest(webResourcePair.second)) {
                canHandleCache = true;
            }
        }

        if (!canHandleCache) {
            return null;
        }

        final Pair<WebResourceResponse, WebResourceResponse> webResourceResponsePair = splitResponse(originResponse);
        if (webResourceResponsePair == null) {
            return null;
        }

        for (JsTask handler : handlers) {
            // Every handler receives the response here, even one that rejected the type; dispatch
            // checks canHandleRequest again for each handler. Each handler gets its own
            // ResponseHandler carrying both pairs, so it can reach either copy and the media type.
            handler.handleResponse(originRequest, webResourceResponsePair.second, webResourcePair.second, new ResponseHandler(this, handler, context, appId, originRequest, webResourceResponsePair, webResourcePair));
        }

        // The first copy goes back to the caller, while the handlers were given the second.
        // Because the two streams are independent, reading one does not drain the other.
        return webResourceResponsePair.first;
    }

    /**
     * Drops the call when this handler rejects the media type. Dispatch mode 1 calls
     * onLoadResource; any other value calls onInterceptResponse with the same arguments.
     */
    public void dispatch(Context context, String appId, WebRequest originRequest, WebResourceResponse newResponse, MediaType contentType, Map<String, Object> extra, JsTask handler) {
        if (!handler.canHandleRequest(contentType)) {
            return;
        }
        SdkContext.getSettings().getDispatchMode();
        if (SdkContext.getSettings().getDispatchMode() == 1) {
            handler.onLoadResource(context, appId, originRequest, newResponse, contentType, extra);
        } else {
            handler.onInterceptResponse(context, appId, originRequest, newResponse, contentType, extra);
        }
    }

    // Buffers the body once so that two responses with their own readable streams can be built from it
    private Pair<WebResourceResponse, WebResourceResponse> splitResponse(WebResourceResponse originResponse) {

        ByteArrayInputStream bais4process = null;
        ByteArrayInputStream bais4responseStream = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        try {
            // Reads the whole original body into memory. Each toByteArray call returns a separate
            // array, so the two streams below have their own position.
            int len = ZipUtils.copyStreamToInt(originResponse.getData(), baos);
            // If the copy reports -1 or throws, both streams stay null. Both responses then get an
            // empty body, but the pair is still returned.
            if (len != -1) {
                bais4process = new ByteArrayInputStream(baos.toByteArray());
                bais4responseStream = new ByteArrayInputStream(baos.toByteArray());
            }
        } catch (Exception e) {
            LogUtils2.logThrowable(e);
            try {
                baos.close();
            } catch (Throwable t) {
                LogUtils2.logThrowable(t);
            }
        }

        // isEnabled is always true, so a pair is always returned. Both copies take their MIME
        // type, encoding, status, reason phrase and header map object from the original.
        if (isEnabled()) {
            WebResourceResponse responseForProcess =
                    new WebResourceResponse(
                            originResponse.getMimeType(),
                            originResponse.getEncoding(),
                            originResponse.getStatusCode(),
                            originResponse.getReasonPhrase(),
                            originResponse.getResponseHeaders(),
                            bais4process != null ? bais4process : new ByteArrayInputStream(new byte[0])
                    );

            WebResourceResponse responseForLoad =
                    new WebResourceResponse(
                            originResponse.getMimeType(),
                            originResponse.getEncoding(),
                            originResponse.getStatusCode(),
                            originResponse.getReasonPhrase(),
                            originResponse.getResponseHeaders(),
                            bais4responseStream != null ? bais4responseStream : new ByteArrayInputStream(new byte[0])
                    );
            return new Pair<>(responseForProcess, responseForLoad);
        } else {
            return null;
        }
    }

    /**
     * Sends the request again synchronously with the shared client, giving the builder only the
     * copied headers and the URL. Only a 200 status produces a pair; any other code, a null
     * request, or any throwable (logged) gives null.
     */
    private Pair<WebResourceResponse, MediaType> fetchResponse(WebRequest request) {
        if (isEnabled()) {
            if (request != null) {
                try {
                    ClientConfig client = AdConfigHolder.getInstance().getNetworkConfig().getClientConfig();

                    RequestBuilder builder = new RequestBuilder();
                    Map<String, String> headers = request.getHeaders();
                    if (headers != null) {
                        for (String key : headers.keySet()) {
                            builder.addHeader(key, headers.get(key));
                        }
                    }

                    // A WebRequest built from a null request and an empty string has a null URI.
                    // toString then throws, which is caught below and turns into a null result.
                    builder.url(request.getUri().toString());

                    Response response = client.newCall(builder.build()).execute();
                    int statusCode = response.code();

                    if (statusCode == 200) {
                        // Copies the headers by index into a HashMap, so a repeated header name
                        // keeps only its last value.
                        Map<String, String> hs = new HashMap<>();

                        Headers heads = response.headers();
                        if (heads != null) {
                            int size = heads.size();

                            for (int i = 0; i < size; i++) {
                                hs.put(heads.name(i), heads.value(i));
                            }
                        }

                        // The body is not read here. It becomes the response data and is drained
                        // later by splitResponse.
                        InputStream is = response.body().byteStream();

                        MediaType contentType = parseContentType(hs);
                        String statusText = statusText(statusCode);

                        // The MIME string is type, a decoded separator and subtype. The encoding
                        // is null when the media type carries no charset.
                        WebResourceResponse result = new WebResourceResponse(
                                contentType.type() + StringDecoder.decode(new byte[]{}, 60) + contentType.subtype(),
                                contentType.charset() == null ? null : contentType.charset().toString(),
                                statusCode,
                                statusText,
                                hs,
                                is
                        );

                        return new Pair<>(result, contentType);
                    } else {
                        return null;
                    }
                } catch (Throwable e) {
                    LogUtils2.logThrowable(e);
                }
            }
        }
        return null;
    }

    /**
     * Checks three header keys in a fixed order and reads the value for the first key present. A
     * missing map, no match or an empty value falls back to a decoded default before parsing.
     */
    private MediaType parseContentType(Map<String, String> hs) {
        String contentType = null;

        if (hs != null) {
            if (hs.containsKey(StringDecoder.decode(new byte[]{}, 134))) {
                contentType = hs.get(AltStringDecoder.decode(new byte[]{}, 49));
            } else if (hs.containsKey(StringDecoder.decode(new byte[]{}, 28))) {
                contentType = hs.get(StringDecoder.decode(new byte[]{}, 74));
            } else if (hs.containsKey(StringDecoder.decode(new byte[]{}, 20))) {
                contentType = hs.get(StringDecoder.decode(new byte[]{}, 18));
            }
        }

        if (TextUtils.isEmpty(contentType)) {
            contentType = AltStringDecoder.decode(new byte[]{}, 23);
        }

        return MediaType.parse(contentType);
    }

    /**
     * Deletes the cache directory once its last-modified time is more than 3000 ms old. Example:
     * modified 5000 ms ago gives 5000 > 3000, so it is deleted if it exists; modified 2000 ms ago,
     * it is kept. Any failure is logged and swallowed.
     */
    public static void cleanCache(Context context) {

        if (!isEnabled()) {
            return;
        }

        try {
            File file = new File(getCachePath(context));
            long lastModified = file.lastModified();
            if (System.currentTimeMillis() - lastModified > 3000) {
                if (file.exists()) {
                    FileUtils.deleteFile(getCachePath(context));
                }
            }
        } catch (Throwable e) {
            LogUtils2.logThrowable(e);
        }
    }

    /**
     * Assigned for each instance; runOnExecutor both submits to this object and synchronizes on
     * it.
     */
    public final ExecutorService executor = ThreadPool.getExecutor();
}

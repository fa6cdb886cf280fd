/*
 * Wraps one shared OkHttpClient for the app's HTTP traffic, offering blocking and non-blocking GET
 * and POST variants whose results arrive as HttpResponse objects. Callers reach it only through
 * getInstance, and the constructor configures timeouts from Config and disables proxies.
 * Non-blocking methods enqueue the call and hand the filled HttpResponse to an
 * HttpHelper.ResponseCallback, while blocking methods execute on the caller's thread and return
 * it. Most POST helpers only build a RequestBody with a decoded media type and funnel into
 * postBodySync, postRawSync, postBodyWithHeaders or doPost, and GET helpers build their query
 * through buildUrl. Non-blocking requests carry a string tag so cancelByTag can find and cancel
 * them later.
 */
package app.http.client;

import app.assets.Logger2;
import app.strings.builder.support.StringAppender;
import app.strings.cipher.support.impl.StringCipher;

import android.text.TextUtils;

import com.alvotec.strings.core.StringDecoder;

import java.io.IOException;
import java.net.Proxy;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClientManager {
    private static String                       TAG      = "HttpClientManager";
    /**
     * Lazily created single instance, set once by getInstance.
     */
    private static   HttpClientManager      instance;
    /**
     * Guards construction of the single instance so concurrent first calls build only one manager.
     */
    private static   ReentrantLock          lock     = new ReentrantLock();
    private          Config          config;
    /**
     * Shared by every request; its dispatcher holds the running and queued calls that cancelByTag
     * scans.
     */
    private          OkHttpClient             client;
    /**
     * 请求失败时使用的返回码
     */
    public static    int    defaultErrorCode = -1;

    /**
     * Timeouts come from Config and are read as seconds; Proxy.NO_PROXY makes every connection go
     * direct regardless of system proxy settings.
     */
    private HttpClientManager() {
        try {
            config = new Config();
            client = new OkHttpClient.Builder()
                    .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                    .readTimeout(config.readTimeout, TimeUnit.SECONDS)
                    .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)
                    .proxy(Proxy.NO_PROXY)
                    .build();
        } catch (Exception e) {
        }
    }

    /**
     * 获取HttpClientManager实例
     * 如果实例已存在，则返回
     *
     * @return 实例
     */
    public static HttpClientManager getInstance() {
        // The unlocked check lets calls after creation skip locking entirely.
        if (instance == null) {
            lock.lock();
            // Re-checked under the lock because another thread may have created the instance while
            // this one waited.
            if (instance == null) {
                instance = new HttpClientManager();
            }
            lock.unlock();
        }
        return instance;
    }

    /**
     * 不阻塞线程的post
     */
    private void doPost(String url, RequestBody body, final HttpHelper.ResponseCallback callback, String tag) {
        // Builds a log line from the url, a decoded separator and the body's toString before
        // sending.
        StringBuilder logBuilder = new StringBuilder();
        StringAppender.appendDecoded(new byte[]{}, 254, logBuilder, url);
        Logger2.logDebugMessage(TAG, logBuilder.append(StringCipher.decode(new byte[]{}, 138)).append(body.toString()).toString());
        try {
            Request request = new Request.Builder()
                    .url(url)
                    .post(body).tag(tag)
                    .build();

            // One HttpResponse per request, filled by whichever callback OkHttp fires for this
            // call.
            final HttpResponse resp = new HttpResponse();
            // enqueue returns immediately; the callbacks run later on an OkHttp worker thread, not
            // the caller's thread.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Logger2.logDebugMessage(HttpClientManager.getTag(), StringCipher.decode(new byte[]{}, 30) + e.toString());

                    if (callback!=null)
                    {
                        // On failure only the status code (defaultErrorCode) and the exception
                        // message are set, so callers can tell failure from an HTTP status by
                        // checking for that code.
                        resp.setStatusCode(defaultErrorCode);
                        resp.setUrl(e.getMessage());
                        callback.onResponse(resp);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Logger2.logDebugMessage(getTag(), StringCipher.decode(new byte[]{}, 254) + response.toString());

                    if (callback!=null)
                    {
                        resp.setStatusCode(response.code());
                        resp.setUrl(response.message());
                        // string() reads the whole body into memory and closes it, so the body can
                        // be consumed only once.
                        resp.setMessage(response.body().string());
                        callback.onResponse(resp);
                    }
                }
            });
        } catch (Exception e) {
            return;
        }
    }

    /**
     * 不阻塞线程的post，异步
     */
    public void postStringAsync(final String url,
                                final String xmlString,
                                final HttpHelper.ResponseCallback callback, String tag) {
        // Sends the string as a body with a decoded media type; logging, enqueueing and callback
        // handling all happen in doPost.
        doPost(url, RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 173)), xmlString), callback, tag);
    }

    /**
     * 不阻塞线程的请求
     */
    public void getAsync(final String url, Map<String, String> params, final HttpHelper.ResponseCallback callback, String tag) {
        try {
            Request request = new Request.Builder()
                    .url(buildUrl(url, params)).tag(tag)
                    .get()
                    .build();

            // Same flow as getStringAsync, except a success stores the raw body bytes through
            // setBody rather than a string through setMessage, so callers must read the matching
            // field.
            final HttpResponse resp = new HttpResponse();
            client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    Logger2.logDebugMessage(getTag(), StringCipher.decode(new byte[]{}, 46) + e.toString());

                    if (callback!=null)
                    {
                        resp.setStatusCode(defaultErrorCode);
                        resp.setUrl(e.getMessage());
                        callback.onResponse(resp);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Logger2.logDebugMessage(getTag(), StringCipher.decode(new byte[]{}, 17) + response.toString());

                    if (callback!=null)
                    {
                        resp.setStatusCode(response.code());
                        resp.setUrl(response.message());
                        // bytes() buffers the entire response in memory before the callback is
                        // invoked.
                        resp.setBody(response.body().bytes());
                        callback.onResponse(resp);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 不阻塞线程的请求
     */
    public void getStringAsync(final String url, Map<String, String> params, final HttpHelper.ResponseCallback callback, String tag) {
        // Identical to getAsync apart from storing the body as a string via setMessage.
        try {
            Request request = new Request.Builder()
                    .url(buildUrl(url, params)).tag(tag)
                    .get()
                    .build();

            final HttpResponse resp = new HttpResponse();
            client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    Logger2.logDebugMessage(getTag(), StringCipher.decode(new byte[]{}, 35) + e.toString());

                    if (callback!=null)
                    {
                        resp.setStatusCode(defaultErrorCode);
                        resp.setUrl(e.getMessage());
                        callback.onResponse(resp);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Logger2.logDebugMessage(getTag(), StringCipher.decode(new byte[]{}, 102) + response.toString());

                    if (callback!=null)
                    {
                        resp.setStatusCode(response.code());
                        resp.setUrl(response.message());
                        resp.setMessage(response.body().string());
                        callback.onResponse(resp);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 阻塞线程的请求
     */
    public HttpResponse postRawSync(String url,
                              RequestBody body) {
        StringBuilder logBuilder = new StringBuilder();
        // Blocks the calling thread until the response or an error arrives, so on Android it must
        // run off the main thread.
        StringAppender.appendDecodedValue(new byte[]{}, 9, logBuilder, url);
        Logger2.logDebugMessage(TAG, logBuilder.append(StringCipher.decode(new byte[]{}, 110)).append(body.toString()).toString());
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        HttpResponse resp = new HttpResponse();
        try {

            // execute performs the request synchronously on this thread.
            Response response = client.newCall(request).execute();
            resp.setStatusCode(response.code());
            resp.setUrl(response.message());
            resp.setBody(response.body().bytes());
        } catch (Exception e) {
            Logger2.logDebugChecked(TAG, e.getMessage());
        }
        return resp;
    }

    /**
     * 阻塞线程的请求
     */
    public HttpResponse postBodyWithHeaders(String url,RequestBody body, Map<String, String> headers)
    {
        StringBuilder logBuilder = new StringBuilder();
        StringAppender.appendDecodedValue(new byte[]{}, 65, logBuilder, url);
        Logger2.logDebugMessage(TAG, logBuilder.append(StringDecoder.decode(new byte[]{}, 24)).append(body.toString()).toString());
        // Posts the given body unchanged; the caller chooses its media type.
        Request.Builder builder = new Request.Builder().url(url).post(body);

        // A null or empty map simply sends no extra headers; addHeader appends rather than
        // replacing, unlike header() in getAsyncWithHeaders.
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(),entry.getValue());
            }
        }
        Request request = builder.build();
        HttpResponse resp = new HttpResponse();
        try {
            Response response = client.newCall(request).execute();
            resp.setStatusCode(response.code());
            resp.setUrl(response.message());
            // The body is read only when present, so a bodiless response still returns its status
            // code.
            if (response.body()!=null)
                resp.setBody(response.body().bytes());
        } catch (Exception e) {
            Logger2.logDebugChecked(TAG, StringCipher.decode(new byte[]{}, 133)+e.getMessage());
        }
        return resp;
    }

    /**
     * Appends params to url without URL-encoding keys or values, so callers must pass values
     * already safe for a query string.
     */
    private String buildUrl(String url, Map<String, String> params) {
        // A null map returns url unchanged; an empty map does too, since the loop never runs.
        if (params == null) return url;

        StringBuilder urlBuilder = new StringBuilder(url);

        boolean isFirst = true;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Only the first entry, and only when url does not already contain the decoded marker,
            // gets the decoded opening separator; e.g. two entries on a url without the marker
            // give url + opener + k1 + joiner + v1 + separator + k2 + joiner + v2.
            if (isFirst&&url.indexOf(StringDecoder.decode(new byte[]{}, 142))<0) {
                urlBuilder.append(StringCipher.decode(new byte[]{}, 143))
                        .append(entry.getKey())
                        .append(StringDecoder.decode(new byte[]{}, 133))
                        .append(entry.getValue());
                isFirst = false;
                continue;
            }
            // Every later entry, and the first one too when the marker is already in url, is
            // prefixed with the decoded separator instead.
            urlBuilder.append(StringDecoder.decode(new byte[]{}, 84))
                    .append(entry.getKey())
                    .append(StringDecoder.decode(new byte[]{}, 222))
                    .append(entry.getValue());
        }
        return urlBuilder.toString();
    }

    /**
     * 获取tag
     * @return
     */
    public static String getTag() {
        return TAG;
    }
    /**
     * cancel
     * @param tag
     */
    public void cancelByTag(String tag){
        // A null or empty tag cancels nothing.
        if (TextUtils.isEmpty(tag)) return;
        // Running calls are checked first and queued calls second, so a matching request is
        // cancelled whichever state it is in; only the non-blocking methods attach a tag, so only
        // their calls can match.
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())){
                call.cancel();
                Logger2.logDebugMessage(TAG,StringCipher.decode(new byte[]{}, 163)+tag);
            }
        }
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())){
                call.cancel();
                Logger2.logDebugMessage(TAG,StringCipher.decode(new byte[]{}, 206)+tag);
            }
        }
    }

    /**
     * 异步get
     * @param url
     * @param params
     * @param headers
     * @param callback
     * @param tag
     */
    public void getAsyncWithHeaders(final String url, Map<String, String> params,Map<String, String> headers, final HttpHelper.ResponseCallback callback, String tag) {
        try {
            Request.Builder requestBuilder;
            requestBuilder = new Request.Builder()
                    .url(buildUrl(url, params)).tag(tag)
                    .get();
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // header() replaces any earlier value for the same name, and each value is
                    // URL-encoded using the decoded charset name before it is set.
                    requestBuilder.header(entry.getKey(),URLEncoder.encode(entry.getValue(), StringDecoder.decode(new byte[]{}, 93)));
                }
            }
            Request request = requestBuilder.build();

            final HttpResponse resp = new HttpResponse();
            // Same callback pattern as getStringAsync: failure sets defaultErrorCode, success
            // stores the status and the body as a string.
            client.newCall(request).enqueue(new Callback() {

                @Override
                public void onFailure(Call call, IOException e) {
                    Logger2.logDebugMessage(getTag(), StringCipher.decode(new byte[]{}, 107) + e.toString());

                    if (callback!=null)
                    {
                        resp.setStatusCode(defaultErrorCode);
                        resp.setUrl(e.getMessage());
                        callback.onResponse(resp);
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Logger2.logDebugMessage(getTag(), StringCipher.decode(new byte[]{}, 210) + response.toString());

                    if (callback!=null)
                    {
                        resp.setStatusCode(response.code());
                        resp.setUrl(response.message());
                        resp.setMessage(response.body().string());
                        callback.onResponse(resp);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Post带Headers
     * @param url
     * @param body
     * @param headers
     */
    public HttpResponse postBytesWithHeaders(String url, byte[] body, Map<String, String> headers)
    {
        // Wraps the bytes in a body with a decoded media type and sends it through
        // postBodyWithHeaders, which stores the reply as bytes.
        return postBodyWithHeaders(url,RequestBody.create(MediaType.parse(StringCipher.decode(new byte[]{}, 73)), body),headers);
    }

    /**
     * Post Bytes阻塞线程的请求,子线程可用
     */
    public HttpResponse postBytes(String url,
                              byte[] body) {
        // Goes through postBodySync, so the reply arrives as a string in setMessage, unlike
        // postBytesSync which returns bytes.
        return postBodySync(url,RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 231)), body));
    }

    /**
     * Post Bytes阻塞线程的请求,子线程可用
     */
    public HttpResponse postBytesSync(String url,
                              byte[] body) {
        // Goes through postRawSync, so the reply is stored as raw bytes via setBody.
        return postRawSync(url,RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 239)), body));
    }

    /**
     * 阻塞线程的请求
     */
    public HttpResponse postBodySync(String url,
                                       RequestBody body) {
        StringBuilder logBuilder = new StringBuilder();
        // Logs the url and body in the same shape as postRawSync before sending.
        StringAppender.appendDecoded(new byte[]{}, 170, logBuilder, url);
        Logger2.logDebugMessage(TAG, logBuilder.append(StringDecoder.decode(new byte[]{}, 5)).append(body.toString()).toString());
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .build();
        HttpResponse resp = new HttpResponse();
        try {

            Response response = client.newCall(request).execute();
            resp.setStatusCode(response.code());
            resp.setUrl(response.message());
            // The reply is read as a string, which closes the body afterwards.
            resp.setMessage(response.body().string());
        } catch (Exception e) {
            Logger2.logDebugChecked(TAG, e.getMessage());
        }
        return resp;
    }

    /**
     * Sends a form-encoded POST through postBodySync and returns its string reply.
     */
    public HttpResponse postFormSync(String url, Map<String, String> messages) {

        //非空判断
        final Map<String, String> map_ = messages == null ? new HashMap<>() : messages;
        //把map转为form表单需要的类型
        FormBody.Builder builder = new FormBody.Builder();
        //遍历添加表单参数
        for (Map.Entry<String, String> entry : map_.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // Entries with a null or empty key or value are dropped; e.g. {a=1, b=""} sends only
            // a=1, and a null map posts an empty form.
            if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                builder.add(key, value);
            }
        }
        //要提交的表单

        RequestBody requestBody = builder.build();
        return postBodySync(url,requestBody);
    }
    /**
     * 阻塞线程的请求
     */
    public HttpResponse getSync(String url) {
        // Delegates with no params, so buildUrl returns url unchanged and the reply is stored as a
        // string.
        return getStringSyncWithParams(url,null );
    }

    public HttpResponse getBytesSync(String url) {
        // Delegates with no params; the reply is stored as bytes.
        return getBytesSyncWithParams(url,null );
    }

    public HttpResponse getBytesSyncWithParams(
            String url ,
            Map<String, String> params) {
        Request request = new Request.Builder()
                .url(buildUrl(url,params ))
                .get()
                .build();
        HttpResponse resp = new HttpResponse();
        try {
            Response response = client.newCall(request).execute();
            resp.setStatusCode(response.code());
            resp.setUrl(response.message());
            // Reads the body as bytes; exceptions are printed and resp is returned with only the
            // fields set before the failure.
            resp.setBody(response.body().bytes());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resp;
    }
    /**
     * 阻塞线程的请求
     */
    public HttpResponse getStringSyncWithParams(
            String url ,
            Map<String, String> params) {
        Request request = new Request.Builder()
                .url(buildUrl(url,params ))
                .get()
                .build();
        HttpResponse resp = new HttpResponse();
        try {
            Response response = client.newCall(request).execute();
            resp.setStatusCode(response.code());
            resp.setUrl(response.message());
            // Same as getBytesSyncWithParams except the reply is read as a string through
            // setMessage.
            resp.setMessage(response.body().string());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resp;
    }

    public void postJsonAsync(final String url, final String json, final HttpHelper.ResponseCallback callback, String tag)
    {
        // Wraps the string in a body with a decoded media type and enqueues it through doPost, so
        // the callback receives the reply as a string.
        doPost(url,RequestBody.create(MediaType.parse(StringCipher.decode(new byte[]{}, 208)), json), callback, tag);
    }

    public HttpResponse postJsonSync(String url, final String json)
    {
        // Blocking counterpart of postJsonAsync; the reply comes back as a string from
        // postBodySync.
        return postBodySync(url,RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, 84)),json));
    }

    public HttpResponse postTextSync(String url, final String text)
    {
        // Same as postJsonSync apart from the decoded media type given to the body.
        return postBodySync(url,RequestBody.create(MediaType.parse(StringCipher.decode(new byte[]{}, 207)),text));
    }

}

/*
 * Receives JSON request strings from the script side, parses them on the main thread into a
 * ResourceInfo, sends each one to a RequestRouter and passes the router's reply back to the page
 * through executeJs. init must run first. It fills in the context, serializer, dispatcher, default
 * router and sourceId, and then calls the subclass's setup. Every entry point shares the volatile
 * destroyed flag and checks it again after each hop to the main thread, so work queued before
 * destroy() does nothing. Subclasses supply the context, the current page URL and the way script
 * text is run.
 */
package com.bytedance.sdk.component.bridge;

import app.codec.StringDecoder;
import app.util3.AppUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.component.sdk.annotation.AnyThread;
import com.bytedance.component.sdk.annotation.MainThread;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BridgeBase {

    public Context context;

    public JsonConverter serializer;

    public Dispatcher2 dispatcher;

    public RequestRouter router;

    public String sourceId;

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public volatile boolean destroyed = false;

    private final Map<String, RequestRouter> methodHandlers = new HashMap<>();

    /**
     * The order matters here. getContext runs before setup, and the default router is built around
     * this bridge, so a subclass's setup can already use context and router.
     */
    public final void init(final ConfigBuilder builder, UrlRules rules) {
        context = getContext(builder);
        serializer = builder.converter;
        dispatcher = builder.reporter;
        router = new RequestRouter(builder, this, rules);
        sourceId = builder.fileName;
        setup(builder);
    }

    public abstract Context getContext(ConfigBuilder builder);

    public abstract String getUrl();

    public abstract void setup(ConfigBuilder builder);

    /**
     * This may be called off the main thread. Parsing and dispatch are posted to the main looper,
     * and destroyed is checked both before posting and inside the task, because destroy() can run
     * in between.
     */
    public void invokeMethod(final String json) {
        if (destroyed) {
            return;
        }
        Logger2.logInfo(StringDecoder.decode(new byte[]{}, 34) + json);
        mainHandler.post(new Runnable() {

            @Override
            public void run() {

                if (destroyed) {
                    return;
                }
                // If new JSONObject or parsing throws, info stays null. A reply needs info's
                // callback url, so in that case nothing can be sent back.
                ResourceInfo info = null;
                try {
                    info = parseRequest(new JSONObject(json));
                } catch (Exception e) {
                    Logger2.logError(com.common.text.codec.StringDecoder.decode(new byte[]{}, 33), e);
                }
                if (ResourceInfo.isInvalid(info)) {
                    Logger2.logInfo(com.common.text.codec.StringDecoder.decode(new byte[]{}, 107) + info);
                    // An info that is rejected but not null still carries the caller's callback
                    // url, so an error carrying its status code can be returned.
                    if (info != null) {
                        sendResponse(DebugLog.formatError(
                                new BridgeError(info.status, com.common.text.codec.StringDecoder.decode(new byte[]{}, 1))), info);
                    }
                    return;
                }
                dispatch(info);
            }
        });
    }

    /**
     * Clears the default router and every per-path router, and drops pending main-thread tasks,
     * before the flag is raised. After that, invokeMethod, dispatch, sendResponse and callJs all
     * return early.
     */
    public void destroy() {
        router.clear();
        for (RequestRouter handler : methodHandlers.values()) {
            handler.clear();
        }
        mainHandler.removeCallbacksAndMessages(null);
        destroyed = true;
    }

    @AnyThread
    public abstract void executeJs(String url);

    public void onJsResult(String url, ResourceInfo info) {
        executeJs(url);
    }

    /**
     * A null page URL aborts with no reply. An unknown filePath is answered with error code -4 and
     * a null route result with code -2. An exception thrown by the router is answered with an
     * error built from that exception. A route result is sent back only when its success flag is
     * true.
     */
    @MainThread
    public final void dispatch(ResourceInfo info) {
        if (destroyed) {
            return;
        }
        String sourceId = getUrl();
        if (sourceId == null) {
            return;
        }
        RequestRouter handler = findHandler(info.filePath);
        if (handler == null) {
            Logger2.logDebug(com.common.text.codec.StringDecoder.decode(new byte[]{}, 145) + info);
            if (dispatcher != null) {
                getUrl();
            }
            String errorMsg = AppUtils.appendDecodedAndBuild(new byte[]{}, 29,
                    new StringBuilder(com.common.text.codec.StringDecoder.decode(new byte[]{}, 146)).append(info.filePath));
            sendResponse(DebugLog.formatError(new BridgeError(-4, errorMsg)), info);
            return;
        }
        // The router receives the page URL read at dispatch time, not the sourceId stored by init.
        RequestContext requestContext = new RequestContext();
        requestContext.url = sourceId;
        requestContext.context = context;
        requestContext.handler = handler;

        RequestRouter.RouteResult routeResult;
        try {
            routeResult = handler.handleRequest(info, requestContext);
            if (routeResult == null) {
                Logger2.logDebug(StringDecoder.decode(new byte[]{}, 245) + info);
                if (dispatcher != null) {
                    getUrl();
                }
                String errorMsg = new StringBuilder(StringDecoder.decode(new byte[]{}, 99)).append(info.versionName).append(com.common.text.codec.StringDecoder.decode(new byte[]{}, 125)).toString();
                sendResponse(DebugLog.formatError(new BridgeError(-2, errorMsg)), info);
                return;
            }
            if (routeResult.success) {
                sendResponse(routeResult.message, info);
            }
            if (dispatcher != null) {
                getUrl();
            }
        } catch (Exception e) {
            Logger2.logWarning(StringDecoder.decode(new byte[]{}, 158) + info, e);
            sendResponse(DebugLog.formatError(e), info);
        }
    }

    /**
     * A reply without a callback url is only logged. Otherwise the response is first checked for a
     * fixed start and end, and a mismatch goes to rethrowIfDebug. If the response cannot be parsed
     * as JSON, an empty JSONObject is sent in its place, so the page still gets a callback for
     * that url.
     */
    public final void sendResponse(String response, ResourceInfo info) {
        if (destroyed) {
            return;
        }
        if (TextUtils.isEmpty(info.url)) {
            Logger2.logInfo(com.common.text.codec.StringDecoder.decode(new byte[]{}, 192) + response);
        } else {
            if (!response.startsWith(com.common.text.codec.StringDecoder.decode(new byte[]{}, 127)) || !response.endsWith(com.common.text.codec.StringDecoder.decode(new byte[]{}, 168))) {
                Logger2.rethrowIfDebug(new IllegalArgumentException(com.common.text.codec.StringDecoder.decode(new byte[]{}, 230) + response));
            }
            Logger2.logInfo(new StringBuilder(com.common.text.codec.StringDecoder.decode(new byte[]{}, 150)).append(info.url).toString());

            JSONObject data;
            try {
                data = new JSONObject(response);
            } catch (Exception e) {
                data = new JSONObject();
            }
            onJsResult(JsonBuilder.builder()
                    .put(StringDecoder.decode(new byte[]{}, 250), StringDecoder.decode(new byte[]{}, 95))
                    .put(com.common.text.codec.StringDecoder.decode(new byte[]{}, 171), info.url)
                    .put(StringDecoder.decode(new byte[]{}, 157), data).build(), info);
        }
    }

    /**
     * An empty filePath, or one equal to sourceId, selects the default router. Any other path is
     * looked up in methodHandlers and yields null when nothing is registered, which dispatch turns
     * into the -4 error.
     */
    private RequestRouter findHandler(String filePath) {
        RequestRouter handler;
        if (TextUtils.equals(filePath, sourceId) || TextUtils.isEmpty(filePath)) {
            handler = router;
        } else {
            handler = methodHandlers.get(filePath);
        }
        return handler;
    }

    /**
     * Serializes the parameter with the configured converter and joins methodName and that JSON
     * into one script string for executeJs. This path does not go through sendResponse, so no
     * callback url is involved.
     */
    public final <T> void callJs(String methodName, T parameter) {
        if (destroyed) {
            return;
        }
        final String json = serializer.toJson(parameter);
        Logger2.logInfo(StringDecoder.decode(new byte[]{}, 196) + methodName);
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, 33));
        sb.append(methodName);
        AppUtils.appendDecodedWith(new byte[]{}, 15, sb, json);
        executeJs(sb.append(com.common.text.codec.StringDecoder.decode(new byte[]{}, 218)).toString());
    }

    /**
     * 从{@code JSObject}转成请求参数实体
     */
    private ResourceInfo parseRequest(JSONObject object) {
        // Returns null when the bridge is destroyed or no page URL is available, which leaves
        // invokeMethod with no info to reply to.
        if (destroyed) {
            return null;
        }
        String requestUrl = object.optString(com.common.text.codec.StringDecoder.decode(new byte[]{}, 169));
        String packageName = object.optString(com.common.text.codec.StringDecoder.decode(new byte[]{}, 138));
        String sourceId = this.getUrl();
        if (sourceId == null) {
            return null;
        }
        try {
            // getString throws JSONException when its key is missing, so category and the caller's
            // source id are required. The other fields default to empty strings through optString.
            String category = object.getString(StringDecoder.decode(new byte[]{}, 109));
            String version = "";
            try {
                // The version value may be a nested object, a string or some other value, and each
                // is turned into text. If reading it throws, a second key is read with optString
                // instead.
                Object versionOpt = object.opt(StringDecoder.decode(new byte[]{}, 144));
                if (versionOpt != null) {
                    if (versionOpt instanceof JSONObject) {
                        version = versionOpt.toString();
                    } else if (versionOpt instanceof String) {
                        version = (String) versionOpt;
                    } else {
                        version = String.valueOf(versionOpt);
                    }
                }
            } catch (Throwable t) {
                version = object.optString(com.common.text.codec.StringDecoder.decode(new byte[]{}, 30));
            }
            String sourceIdFromCaller = object.getString(StringDecoder.decode(new byte[]{}, 72));
            String filePath = object.optString(StringDecoder.decode(new byte[]{}, 126));
            String checksum = object.optString(com.common.text.codec.StringDecoder.decode(new byte[]{}, 200));
            return ResourceInfo.builder()
                    .setSourceId(sourceIdFromCaller)
                    .setCategory(category)
                    .setPackageName(packageName)
                    .setVersionName(version)
                    .setUrl(requestUrl)
                    .setFilePath(filePath)
                    .setChecksum(checksum)
                    .build();
        } catch (JSONException ignore) {
            Logger2.logError(StringDecoder.decode(new byte[]{}, 222), ignore);
        }
        // Reached only after a JSONException from a required field. Instead of null it returns an
        // info holding just the callback url and status -1, so the caller still has a url to reply
        // to.
        return ResourceInfo.create(requestUrl, -1);
    }
}

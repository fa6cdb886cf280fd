/*
 * Lets page script ask for a network switch and reports the result both to the page and as an ad
 * event. The constructor stores the web view, context, enabled flag and ad model, and the other
 * methods read them later. sendNetworkSwitch returns an empty string at once. If disabled, it
 * answers the page with a fixed JSON object and reports a failure. Otherwise it sends a
 * NetworkSwitchRequest on a pool thread, whose callback reports the outcome through reportSwitch
 * and then passes the response body to the page script.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import app.util3.AppUtils;
import text.runtime.builder.impl.StringAppender;
import text.runtime.codec.impl.StringDecoder;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.WebViewJsUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.analytics.report.JsonCallback;
import com.bytedance.sdk.openadsdk.core.network.NetworkSwitchRequest;
import com.bytedance.sdk.openadsdk.core.network.RequestConfig;
import com.bytedance.sdk.openadsdk.core.network.ResponseCallback;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 网络切换JsBridge工具类
 */
public class NetworkSwitchJsBridge {

    /**
     * May be null; both script callbacks are skipped in that case, but reporting still happens.
     */
    private SSWebView webView;
    /**
     * Checked only inside the background task; when null, no request is sent and the page gets no
     * callback.
     */
    private Context context;
    /**
     * Attached to every event that reportSwitch sends.
     */
    public AdModel adData;
    /**
     * Fixed at construction; false makes every call take the short failure path without a request.
     */
    private boolean enabled;

    /**
     * Stores the arguments without checks, so nulls are accepted here and handled later.
     */
    public NetworkSwitchJsBridge(SSWebView webView, Context context, boolean enabled,
                                 AdModel adModel) {
        this.webView = webView;
        this.context = context;
        this.enabled = enabled;
        this.adData = adModel;
    }

    /**
     * Returns an empty string on every path; the real result reaches the page later by evaluating
     * script in the web view.
     */
    @JavascriptInterface
    public String sendNetworkSwitch(String adAppId) {
        LogUtils2.log(AppUtils.decode(new byte[]{}, 127),
                AppUtils.decode(new byte[]{}, 215) + enabled + AppUtils.decode(new byte[]{}, 107) + adAppId);
        //开始计时
        final long startTime = System.currentTimeMillis();

        if (!enabled) {
            JSONObject notSupportJson = new JSONObject();
            try {
                notSupportJson.put(AppUtils.decode(new byte[]{}, 79), StringDecoder.decode(new byte[]{}, 170));
            } catch (JSONException e) {
                // ignore
            }
            if (webView != null) {
                WebViewJsUtils.evaluateJs(webView,
                        StringDecoder.decode(new byte[]{}, 155) + notSupportJson + StringDecoder.decode(new byte[]{}, 82));
            }
            // Status -1 marks a call where no request was sent.
            reportSwitch(-1, System.currentTimeMillis() - startTime, false, AppUtils.decode(new byte[]{}, 161));
            return "";
        }

        // Runs the request on a pool thread so the script call returns without waiting on the
        // network.
        ThreadPoolHelper.execute(new NamedRunnable(AppUtils.decode(new byte[]{}, 169)) {

            @Override
            public void run() {
                if (context == null) {
                    reportSwitch(-1, System.currentTimeMillis() - startTime, false, AppUtils.decode(new byte[]{}, 219));
                    return;
                }

                // A new request with a default config is built for each call.
                NetworkSwitchRequest iAnalyzer = new NetworkSwitchRequest(context, new RequestConfig());
                iAnalyzer.send(adAppId, new ResponseCallback() {

                    @Override
                    public void onResult(boolean success, int statusCode, int code, String msg, Map<String, List<String>> headers, String body) {
                        StringBuilder logBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, 102));
                        logBuilder.append(success);
                        StringAppender.appendWithInt(new byte[]{}, 32, logBuilder, code);
                        StringAppender.appendWithString(new byte[]{}, 89, logBuilder, msg);
                        LogUtils2.log(StringDecoder.decode(new byte[]{}, 17),
                                logBuilder.append(AppUtils.decode(new byte[]{}, 2)).append(body).toString());
                        // An empty body is only logged; processing continues and the page receives
                        // an empty value.
                        if (TextUtils.isEmpty(body)) {
                            LogUtils2.log(AppUtils.decode(new byte[]{}, 226),
                                    StringDecoder.decode(new byte[]{}, 227).concat(String.valueOf(code)));
                        }
                        // Success gets a fixed message; failure uses the server message, or a
                        // fixed fallback when that is empty.
                        String errMessage = "";
                        if (success) {
                            errMessage = AppUtils.decode(new byte[]{}, 221);
                        } else {
                            errMessage = TextUtils.isEmpty(msg) ? AppUtils.decode(new byte[]{}, 139) : msg;
                        }
                        // The event is reported before the page is notified, so a failure in the
                        // page callback cannot skip the report.
                        reportSwitch(statusCode, System.currentTimeMillis() - startTime, success, errMessage);

                        JSONObject callbackJson = new JSONObject();
                        try {
                            // A null body becomes an empty string so the key is always present.
                            callbackJson.put(AppUtils.decode(new byte[]{}, 235), body == null ? "" : body);
                        } catch (JSONException e) {
                            // ignore
                        }
                        if (webView != null) {
                            WebViewJsUtils.evaluateJs(webView,
                                    StringDecoder.decode(new byte[]{}, 157) + callbackJson + StringDecoder.decode(new byte[]{}, 137));
                        }
                    }
                });
            }
        });
        return "";
    }

    /**
     * Logs the outcome, then sends an event for adData whose fill callback copies duration,
     * status, success and msg into the event properties.
     */
    private void reportSwitch(int statusCode, final long duration, final boolean success, final String msg) {
        StringBuilder logBuilder = new StringBuilder(AppUtils.decode(new byte[]{}, 153));
        logBuilder.append(duration);
        StringAppender.appendWithInt(new byte[]{}, 34, logBuilder, statusCode);
        StringAppender.appendWithBoolean(new byte[]{}, 5, logBuilder, success);
        LogUtils2.log(StringDecoder.decode(new byte[]{}, 119),
                logBuilder.append(StringDecoder.decode(new byte[]{}, 140)).append(msg).toString());
        AdEventReporter.sendEvent(adData, StringDecoder.decode(new byte[]{}, 217), AppUtils.decode(new byte[]{}, 175), new JsonCallback() {
            @Override
            public void fill(JSONObject props) throws JSONException {
                // Duration is written both at the top level and inside the nested object.
                props.put(StringDecoder.decode(new byte[]{}, 57), duration);
                // putOpt leaves out null values, which is why a null msg is replaced with an empty
                // string below.
                JSONObject finalJson = new JSONObject();
                finalJson.putOpt(StringDecoder.decode(new byte[]{}, 156), AppUtils.decode(new byte[]{}, 90));
                finalJson.putOpt(AppUtils.decode(new byte[]{}, 115), statusCode);
                finalJson.putOpt(StringDecoder.decode(new byte[]{}, 187), duration);
                finalJson.putOpt(AppUtils.decode(new byte[]{}, 61), success
                        ? StringDecoder.decode(new byte[]{56, 52, 98, 110, 105, 101, 83, 112, 121, 65, 61, 61, 10}, 108)
                        : StringDecoder.decode(new byte[]{82, 67, 86, 79, 76, 49, 73, 101, 97, 81, 61, 61, 10}, 177));
                finalJson.putOpt(AppUtils.decode(new byte[]{}, 27), msg == null ? "" : msg);
                // The nested object is stored as a JSON string, not as a nested object.
                props.put(StringDecoder.decode(new byte[]{}, 52), finalJson.toString());
            }
        });
    }
}

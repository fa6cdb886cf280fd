/*
 * Chooses how a WebView resource request is answered. A URL that CloseButtonPresenter classes as
 * LOCAL is built from the model's meta value. Otherwise, a URL equal to one of the model's
 * creative URLs is built from that creative's body, but only when an enabled provider is present.
 * Anything else is passed to the provider. Both locally built answers carry status 5, and
 * createWebResponse turns a URL plus text into a WebResourceResponse.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.json;

import app.codec.StringDecoder;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.bytedance.sdk.component.adexpress.cache.ResourceResult;
import com.bytedance.sdk.component.adexpress.utils.CloseButtonPresenter;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.settings.AdCreative;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.net.ImageRequest;
import com.app.codec.text.TextDecoder;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public final class WebResourceInterceptor {

    public interface ResponseProvider {

        boolean isEnabled();

        ResourceResult resolve(String url, CloseButtonPresenter.Type type, String loadMode);
    }

    /**
     * Returns null for an empty url, or when nothing matches and no provider is given.
     */
    public static ResourceResult intercept(WebView webView, AdModel model, String url, ResponseProvider provider) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        CloseButtonPresenter.Type urlType = CloseButtonPresenter.typeOf(url);
        boolean cachable = provider != null && provider.isEnabled();
        AdCreative targetCreative = null;
        // Creatives are searched only for non-LOCAL URLs, with an enabled provider and a model; a
        // LOCAL URL skips the search, and the check below answers it even when the provider is
        // null or disabled.
        if (!(urlType == CloseButtonPresenter.Type.LOCAL) && cachable && model != null) {
            for (AdCreative creative : model.getCreatives()) {
                if (TextUtils.isEmpty(creative.getUrl()) || TextUtils.isEmpty(url)) {
                    continue;
                }
                String creativeUrl = creative.getUrl();
                // Each side is normalised on its own: the creative URL and the request URL are
                // each rewritten with replaceFirst when they start with their own decoder-given
                // prefix, and then compared with equals. replaceFirst treats its first argument as
                // a regular expression.
                if (creativeUrl.startsWith(StringDecoder.decode(new byte[]{}, 165))) {
                    creativeUrl = creativeUrl.replaceFirst(StringDecoder.decode(new byte[]{}, 50), StringDecoder.decode(new byte[]{}, 58));
                }
                if (creativeUrl.equals(url.startsWith(StringDecoder.decode(new byte[]{}, 243)) ? url.replaceFirst(StringDecoder.decode(new byte[]{}, 50), TextDecoder.decode(new byte[]{}, 47)) : url)) {
                    targetCreative = creative;
                    // The first creative that matches wins; later creatives with the same URL are
                    // never used.
                    break;
                }
            }
        }

        if (urlType == CloseButtonPresenter.Type.LOCAL) {
            ResourceResult result = new ResourceResult();
            result.setStatus(5);
            result.setResponse(createWebResponse(url, NativeExpressJson.getMetaValue(model, url)));
            return result;
        }
        if (targetCreative != null) {
            ResourceResult result = new ResourceResult();
            result.setResponse(createWebResponse(url, targetCreative.getBody()));
            result.setStatus(5);
            return result;
        }
        if (provider != null) {
            // An empty string is passed as the load mode.
            return provider.resolve(url, urlType, "");
        }
        return null;
    }

    /**
     * Returns null for an empty url, when openStream gives no stream, or when opening the stream
     * throws.
     */
    private static WebResourceResponse createWebResponse(String url, String metaValue) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        WebResourceResponse response = null;
        try {
            InputStream inputStream = ImageRequest.openStream(url, metaValue);
            if (inputStream != null) {
                // The MIME type is the LOCAL type's getType value; the encoding comes from the
                // decoder.
                response = new WebResourceResponse(CloseButtonPresenter.Type.LOCAL.getType(), StringDecoder.decode(new byte[]{}, 217), inputStream);
                Map<String, String> headers = response.getResponseHeaders();
                if (headers == null) {
                    // getResponseHeaders may return null on a new response, so a map is created
                    // before adding the single header.
                    headers = new HashMap<>();
                }
                headers.put(TextDecoder.decode(new byte[]{}, 204), TextDecoder.decode(new byte[]{}, 17));
                response.setResponseHeaders(headers);
            }
        } catch (Throwable th) {
            // A failure after the response is built still returns that response, possibly without
            // the extra header.
            LogUtils2.error(TextDecoder.decode(new byte[]{}, 213), StringDecoder.decode(new byte[]{}, 136), th);
        }
        return response;
    }
}

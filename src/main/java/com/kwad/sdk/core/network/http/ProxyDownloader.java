/*
 * Downloads a URL through an AdHttpProxy chosen on the first call: the SDK proxy when
 * ConfigService2 reports the proxy enabled, otherwise a DefaultHttpProxy, kept in a static field
 * for every later call. Failures come back as a false return with the message in ProxyResult
 * rather than as an exception.
 */
package com.kwad.sdk.core.network.http;

import app.network.log.AppLog;
import app.util3.AppUtils;
import app.util.codec.text.strings.StringDecoder;

import com.kwad.framework.config.DebugConfig;
import com.kwad.sdk.SdkProxyFactory;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.proxy.DefaultHttpProxy;
import com.kwad.sdk.core.network.proxy.SpecialHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService2;
import com.text.crypt.strings.TextDecoder;

import java.io.OutputStream;

public final class ProxyDownloader {
    /**
     * Set once and never replaced, so later changes to the enabled flag do not switch proxies.
     */
    private static AdHttpProxy proxy;

    private static boolean isEnabled() {
        final ConfigService2 configService = ServiceProvider.get(ConfigService2.class);
        // Without a registered ConfigService2 the proxy counts as disabled.
        return configService != null ? configService.isProxyEnabled() : false;
    }

    public static boolean download(final String url, final OutputStream outputStream, final ProxyResult result,
                                   final long maxSize, boolean disablePartialDownload, final AdHttpResponseListener listener) {
        final boolean enabled = isEnabled();
        if (proxy == null) {
            final String suffix = StringDecoder.decode(new byte[]{}, 73);
            final String prefix = StringDecoder.decode(new byte[]{}, 60);
            AppUtils.logBoolAppend(new StringBuilder(prefix), enabled, suffix);
            proxy = enabled ? SdkProxyFactory.getHttpProxy() : new DefaultHttpProxy();
        }
        if (DebugConfig.isDebug) {
            if (proxy instanceof SpecialHttpProxy) {
                Logger2.d(StringDecoder.decode(new byte[]{}, 254), TextDecoder.decrypt(new byte[]{}, 17));
            } else {
                Logger2.d(StringDecoder.decode(new byte[]{}, 106), TextDecoder.decrypt(new byte[]{}, 36));
            }
        }

        try {
            Logger2.d(TextDecoder.decrypt(new byte[]{}, 210),
                    TextDecoder.decrypt(new byte[]{100, 11, 126, 29, 121, 40, 91, -108, -31, -1, -95, 108, 75, 82, 68, -95, 68, -67, 114, 55, -116, -17, 126, -34, -101, 108, 77, 28, -25, 44, -108, -34, -28
                    }, 168) + maxSize + StringDecoder.decode(new byte[]{
                    }, 184) + url);
            // Any exception from the proxy is caught below, so a true return means only that no
            // exception occurred.
            proxy.downloadUrlToStream(url, outputStream, maxSize, disablePartialDownload, listener);
        } catch (final Exception e) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 217), AppLog.stackTraceToString(e));
            // result must be non-null when a download fails, because the message is stored on it.
            result.msg = e.getMessage();
            return false;
        }
        return true;
    }

    /**
     * Carries the exception message of a failed download back to the caller.
     */
    public static final class ProxyResult {
        public String msg;
    }
}

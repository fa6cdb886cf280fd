/*
 * Sends filtered commercial events and drops any whose message contains a keyword from a JSON
 * filter config read through ConfigService2. Methods that build a FilteredEvent go through
 * sendFilteredEvent, which checks isBlocked first. The sampleAll flag then picks both the event
 * name and the sample rate: 1.0 for reportDetail and 0.001 for the others. reportClientInfo skips
 * the keyword filter and sends a CommercialEventInfo payload at full rate. Public methods catch
 * any Throwable and pass it to reportSdkCaughtException.
 */
package com.kwad.sdk.commercial.filter;

import app.codec.text.strings.impl.StringDecoder;

import android.text.TextUtils;

import com.alvotec.strings.bytes.ByteStringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.CommercialUtils;
import com.kwad.sdk.commercial.ReportBuilder;
import com.kwad.sdk.commercial.ReportSender;
import com.kwad.sdk.commercial.info.CommercialEventInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParserCreator;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.config.ConfigService2;
import com.kwad.sdk.utils.JsonUtils;

import java.util.List;

public final class FilteredReporter {
    /**
     * Shared across calls. When the config string is empty, loadConfig returns this earlier value
     * rather than null, so a filter parsed once stays in force until a non-empty config replaces
     * it.
     */
    private static FilterConfig cachedConfig;

    
    /**
     * Reads the config on every call and reparses it only when the string is non-empty; otherwise
     * it falls back to the cached result.
     */
    private static FilterConfig loadConfig() {
        String config = ((ConfigService2) ServiceProvider.get(ConfigService2.class)).getFilterConfigJson();
        if (!TextUtils.isEmpty(config)) {
            // The creator gives the parser a fresh FilterConfig to fill, and the parse result
            // overwrites the cache.
            cachedConfig = (FilterConfig) JsonUtils.parseJson(config, new JsonParserCreator<FilterConfig>() {
                private static FilterConfig createConfig() {
                    return new FilterConfig();
                }
                @Override
                public final JsonModel newInstance() {
                    return createConfig();
                }
            });
        }
        return cachedConfig;
    }

    @KsJson
    public static class FilterConfig extends com.kwad.sdk.core.response.base.BaseJsonModel {
        /**
         * Matched as plain substrings of the message; null or empty entries are skipped.
         */
        public List<String> keywords;
    }

    
    private static void sendEvent(AdTemplate adTemplate, FilteredEvent filteredEvent) {
        sendFilteredEvent(adTemplate, false, filteredEvent);
    }

    // An event is not reported when its message contains one of the configured keywords.
    private static boolean isBlocked(String message) {
        // An empty or null message is never blocked, and the config is not loaded at all in that
        // case.
        if (TextUtils.isEmpty(message)) {
            return false;
        }
        FilterConfig loadConfig = loadConfig();
        if (loadConfig == null) {
            return false;
        }
        List<String> list = loadConfig.keywords;
        if (list == null) {
            return false;
        }
        // The first match wins. For example, with keywords ["", "net"] and the message "net
        // error", the empty entry is skipped, "net" matches, and the event is blocked.
        for (String keyword : list) {
            // The emptiness check matters because contains("") is true for every string, so an
            // empty keyword would otherwise block all events.
            if (!TextUtils.isEmpty(keyword) && message.contains(keyword)) {
                return true;
            }
        }
        return false;
    }

    public static void reportNoticeEvent(AdTemplate adTemplate, int value, String message) {
        try {
            sendEvent(adTemplate, FilteredEvent.create().setType(4).setValue(value).setMessage(message).withAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportSignalEvent(AdTemplate adTemplate, int value, String message) {
        try {
            sendEvent(adTemplate, FilteredEvent.create().setType(1).setValue(value).setMessage(message).withAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    private static void sendFilteredEvent(AdTemplate adTemplate, boolean sampleAll, FilteredEvent filteredEvent) {
        // Filtering runs before the report is built, so a blocked event never reaches
        // CommercialUtils.buildAdInfo or ReportSender.
        if (isBlocked(filteredEvent.message)) {
            return;
        }
        // A single flag chooses the event name, the rate (1.0 or 0.001) and nothing else; the tags
        // are the same for both paths.
        ReportSender.send(ReportBuilder.create().setEventName(sampleAll ? StringDecoder.decode(new byte[]{}, 39) : ByteStringDecoder.decode(new byte[]{}, 126)).setSampleRate(sampleAll ? 1.0d : 0.001d).setAdInfo(CommercialUtils.buildAdInfo(adTemplate)).setTags(StringDecoder.decode(new byte[]{}, 24), ByteStringDecoder.decode(new byte[]{}, 25)).setPayload(filteredEvent));
    }

    public static void reportClientInfo(AdTemplate adTemplate, String name, String value, String type, String extra) {
        try {
            // Unlike the other methods, this one does not call isBlocked, so configured keywords
            // cannot suppress client info.
            ReportSender.send(ReportBuilder.create().setEventName(StringDecoder.decode(new byte[]{}, 113)).setSampleRate(1.0d).setAdInfo(CommercialUtils.buildAdInfo(adTemplate)).setTags(ByteStringDecoder.decode(new byte[]{}, 222), StringDecoder.decode(new byte[]{}, 201)).setPayload(CommercialEventInfo.create().setName(name).setValue(value).setType(type).setExtra(extra).withAdTemplate(adTemplate)));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportProgress(AdTemplate adTemplate, int value, String message, int code, int count) {
        try {
            // Type 2 adds a code and a count but keeps the default 0.001 rate through sendEvent.
            sendEvent(adTemplate, FilteredEvent.create().setType(2).setValue(value).setMessage(message).setCount(count).setCode(code).withAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }

    public static void reportDetail(AdTemplate adTemplate, int value, String message, String reason, int code, String detail, int count) {
        try {
            // This is the only caller that passes sampleAll true, so every detail event that
            // passes the filter is sent under the full-rate event name.
            sendFilteredEvent(adTemplate, true, FilteredEvent.create().setType(3).setValue(value).setMessage(message).setReason(reason).setCode(code).setDetail(detail).setCount(count).withAdTemplate(adTemplate));
        } catch (Throwable throwable) {
            ServiceProvider.reportSdkCaughtException(throwable);
        }
    }
}

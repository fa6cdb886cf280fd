/*
 * JSON model for a template's render response. BaseJsonModel parsing runs first. parseJson then
 * fills status, interactionType, autoPlayEnabled and adTemplate by hand, but only while status and
 * interactionType are both still 0. Values from a nested object override the base pass, and an ad
 * template stored as a JSON string is parsed into an AdTemplate. isFullScreen is true only when
 * displayMode is 1.
 */
package com.kwad.sdk.core.webview.handler.model;

import text.codec.runtime.decoder.TextDecoder;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ObjectUtils;
import com.strings.codec.runtime.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

@KsJson
public final class TemplateResponse extends BaseJsonModel {

    @Deprecated
    public boolean showTitle;
    @Deprecated
    public boolean enableVideo;
    public boolean enableClose = true;
    public int displayMode;
    public int viewWidth;
    public WebViewConfigModel detail;
    public int status;
    public int interactionType;
    public long creativeId = -1;
    public AdTemplate adTemplate;
    public String templateId;
    public int adStyle = -1;
    public boolean autoPlayEnabled = false;
    public boolean skipEnabled = false;

    public final boolean isFullScreen() {
        return 1 == displayMode;
    }

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        super.parseJson(json);

        try {
            // If either value is nonzero after the base pass, this whole block is skipped,
            // including the adTemplate parse.
            if (status == 0 && interactionType == 0) {
                // getInt throws when a key is missing or not numeric; the outer catch swallows the
                // error and leaves later fields, such as adTemplate, unparsed.
                if (json != null && json.has(TextDecoder.decode(new byte[]{}, 222))) {
                    JSONObject dataJson = json.optJSONObject(TextDecoder.decode(new byte[]{}, 154));
                    status = dataJson.getInt(StringDecoder.decode(new byte[]{}, 60));
                    interactionType = dataJson.getInt(StringDecoder.decode(new byte[]{}, 144));

                    // optBoolean gives false for an absent key, which matches the field's default.
                    autoPlayEnabled = dataJson.optBoolean(StringDecoder.decode(new byte[]{}, 89));
                }
                // This step runs whether or not the nested object was present; a null json makes
                // it throw, and the outer catch silently ends parsing.
                final String adTemplateJson = json.optString(TextDecoder.decode(new byte[]{}, 157));
                if (!ObjectUtils.isNullString(adTemplateJson)) {
                    try {
                        JSONObject adTemplateObj = new JSONObject(adTemplateJson);
                        adTemplate = new AdTemplate();
                        adTemplate.parseJson(adTemplateObj);
                    } catch (JSONException e) {
                        ServiceProvider.reportSdkCaughtException(e);
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

}

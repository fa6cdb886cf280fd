/*
 * JSON model for template data: BaseJsonModel parsing fills the plain fields, then parseJson reads
 * one more entry as a JSON string and parses it into an AdTemplate.
 */
package com.kwad.sdk.core.webview.handler.model;

import androidx.annotation.Nullable;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.json.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.utils.ObjectUtils;
import com.strings.codec.runtime.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取模板数据
 */
@KsJson
public final class TemplateData extends BaseJsonModel {
    public String templateHtml;
    public AdTemplate adTemplate;
    public String extra;

    @Override
    public final void parseJson(@Nullable JSONObject json) {
        super.parseJson(json);

        // The outer catch swallows any Throwable, including the one json.optString raises when
        // json is null, so parseJson never throws.
        try {
            final String adTemplateJson = json.optString(StringDecoder.decode(new byte[]{}, 33));
            if (!ObjectUtils.isNullString(adTemplateJson)) {
                try {
                    // The entry holds JSON encoded as text, so it is parsed a second time; invalid
                    // text is reported through ServiceProvider and adTemplate keeps its earlier
                    // value.
                    JSONObject adTemplateObj = new JSONObject(adTemplateJson);
                    adTemplate = new AdTemplate();
                    adTemplate.parseJson(adTemplateObj);
                } catch (JSONException e) {
                    ServiceProvider.reportSdkCaughtException(e);
                }
            }
        } catch (Throwable e) {
        }
    }
}

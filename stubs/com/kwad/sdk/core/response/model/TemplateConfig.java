// Stand-in for the SDK class com.kwad.sdk.core.response.model.TemplateConfig, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.model;

public class TemplateConfig {
    public java.lang.String h5Checksum;
    public java.lang.String h5Url;
    public java.lang.String h5Version;
    public TemplateConfig() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}

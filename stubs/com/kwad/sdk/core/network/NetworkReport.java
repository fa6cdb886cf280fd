// Stand-in for the SDK class com.kwad.sdk.core.network.NetworkReport, which this repository lacks: what one request reports (its error text and code come from CommercialInfo); only the members its callers use.
package com.kwad.sdk.core.network;

public class NetworkReport extends com.kwad.sdk.commercial.model.CommercialInfo implements com.kwad.sdk.core.JsonModel {
    public int flagged;
    public java.lang.Object host;
    public int httpCode;
    public java.lang.String networkType;
    public java.lang.String url;
    public NetworkReport() {
    }
    @Override
    public org.json.JSONObject toJson() {
        return new com.kwad.sdk.core.json.parser.NetworkInfoJsonParser().writeToJson(this, null);
    }
}

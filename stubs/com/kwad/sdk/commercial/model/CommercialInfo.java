// Stand-in for the SDK class com.kwad.sdk.commercial.model.CommercialInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.commercial.model;

public class CommercialInfo {
    public int adOperationType;
    public int campaignType;
    public long creativeId;
    public int errorCode;
    public java.lang.String errorMsg;
    public int industryFirstLevelId;
    public long llsid;
    public int ocpcActionType;
    public long posId;
    public java.lang.String templateId;
    public java.lang.String templateVersion;
    public int tkPublishType;
    public int webUriSourceType;
    public CommercialInfo() {
    }
    public void parseJson(org.json.JSONObject p0) { }
    public CommercialInfo setAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return this; }
    public CommercialInfo setDuration(long p0) { return this; }
    public CommercialInfo setErrorCode(java.lang.Object p0) { return this; }
    public CommercialInfo setErrorMsg(java.lang.String p0) { return this; }
    public CommercialInfo setEventCode(int p0) { return this; }
    public CommercialInfo setInstallExecuteType(int p0) { return this; }
    public CommercialInfo setOpenAppStoreType(int p0) { return this; }
    public org.json.JSONObject toJson() { return null; }
    public CommercialInfo withAdTemplate(com.kwad.sdk.core.response.model.AdTemplate p0) { return this; }
}

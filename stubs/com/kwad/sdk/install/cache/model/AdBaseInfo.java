// Stand-in for the SDK class com.kwad.sdk.install.cache.model.AdBaseInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.install.cache.model;

public class AdBaseInfo {
    public java.lang.String adActionBarColor;
    public java.lang.String adActionDescription;
    public int adAttributeType;
    public long adCacheSecond;
    public int adCacheSize;
    public int adCacheStrategy;
    public int adCacheSwitch;
    public java.lang.String adDescription;
    public int adEventLevel;
    public java.lang.String adGrayMarkIcon;
    public java.lang.String adMarkIcon;
    public int adOperationType;
    public int adRolloutSize;
    public int adShowDuration;
    public java.lang.String adSourceDescription;
    public int adSourceType;
    public com.kwad.sdk.core.response.model.AdInfo.H5Config apiExpParam;
    public java.lang.String appCategory;
    public java.lang.String appDescription;
    public java.lang.String appDownloadCountDesc;
    public java.lang.String appIconUrl;
    public com.kwad.sdk.core.response.model.AdInfo.MaterialSize appImageSize;
    public java.util.List appImageUrl;
    public java.lang.String appName;
    public java.lang.String appPackageName;
    public int appScore;
    public java.lang.String appVersion;
    public int campaignType;
    public java.lang.String clickUrl;
    public java.lang.String convUrl;
    public java.lang.String corporationName;
    public long creativeId;
    public int ecpm;
    public boolean enableClientProofreadTime;
    public int enableSkipAd;
    public boolean extraClickReward;
    public int industryFirstLevelId;
    public java.lang.String installAppLabel;
    public int itemType;
    public long liveDisplayWatchingCount;
    public java.lang.String liveStreamId;
    public com.kwad.sdk.core.response.model.ABParams mABParams;
    public java.lang.String openAppLabel;
    public long packageSize;
    public java.lang.String productName;
    public java.lang.String realAppName;
    public int roiType;
    public java.lang.String sdkExtraData;
    public java.lang.String showUrl;
    public int skipSecond;
    public int taskType;
    public long timestamp;
    public int universeLiveType;
    public java.lang.String videoPlayedNS;
    public java.lang.String videoPlayedNSConfig;
    public long viewCount;
    public AdBaseInfo() {
    }
    public void parseJson(org.json.JSONObject p0) { }
}

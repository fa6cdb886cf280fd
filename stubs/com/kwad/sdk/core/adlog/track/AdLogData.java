// Stand-in for the SDK class com.kwad.sdk.core.adlog.track.AdLogData, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.adlog.track;

public class AdLogData {
    public int action;
    public int actionType;
    public Object adLogType;
    public com.kwad.sdk.core.response.model.AdTemplate adTemplate;
    public int adnMaterialType;
    public java.lang.String adnMaterialUrl;
    public java.lang.String adnName;
    public int adnType;
    public int adxResult;
    public int appDlPageStatus;
    public int appDlStatus;
    public java.lang.String appName;
    public int appVersionCode;
    public java.lang.String bidId;
    public double bidPrice;
    public int bidResult;
    public int callAppType;
    public int clickArea;
    public java.lang.String clickId;
    public int clickResult;
    public java.lang.String clickUrl;
    public java.lang.String closeReason;
    public int closeType;
    public com.kwad.sdk.utils.AdTrackConfig.AdTrackConfigItem configItem;
    public int contentType;
    public java.lang.Object coordinates;
    public java.lang.String deepLinkUrl;
    public int downloadProgress;
    public int downloadSource;
    public int downloadStatus;
    public java.lang.String downloadToken;
    public java.lang.String downloadUrl;
    public long duration;
    public long elapsedTime;
    public int clickItemType;
    public int position;
    public int source;
    public int playTime;
    public int elementType;
    public long endTime;
    public int errorCode;
    public long eventTime;
    public int extField1;
    public com.kwad.sdk.core.adlog.AdLogExtra.AdLogExtraCollector extraCollector;
    public org.json.JSONObject extraJson;
    public int installStatus;
    public int interactionType;
    public int itemIndex;
    public int landingPageType;
    public java.lang.String landingPageUrl;
    public int loadStatus;
    public long loadTime;
    public int lossReason;
    public int materialIndex;
    public com.kwad.sdk.core.JsonModel model;
    public int openStatus;
    public java.lang.String packageName;
    public int pageType;
    public java.lang.String payload;
    public int playCount;
    public int playProgress;
    public int playScene;
    public int playStatus;
    public int playerType;
    public double price;
    public int refer;
    public java.lang.String refluxLogData;
    public int renderStatus;
    public int renderType;
    public int requestCount;
    public java.lang.String requestId;
    public int responseCount;
    public int retryCount;
    public int sceneType;
    public int screenOrientation;
    public int showSource;
    public int showType;
    public java.lang.String sourceId;
    public java.lang.String sourceName;
    public long startTime;
    public int strategy;
    public int triggerType;
    public int type;
    public int viewType;
    public int volumeStatus;
    public int webExtraData;
    public int winType;
    public AdLogData() {
    }
    public com.kwad.sdk.core.adlog.AdLogExtra.AdLogExtraCollector getExtraCollector() { return null; }
    public void setExtraCollector(Object p0) { }
    public void setPlayDuration(int p0) { }
}

// Stand-in for the SDK class com.kwad.sdk.core.response.model.AdTemplate, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.model;

/**
 * Per-ad record of load, show, playback and install fields; getUniqueId builds its value from
 * llsid and templateId rather than reading mUniqueId, and parseJson, toJson and every setter do
 * nothing.
 */
public class AdTemplate extends com.kwad.sdk.core.response.model.AdInfo {
    public java.util.List<com.kwad.sdk.core.response.model.AdInfo> adInfoList;
    public long adLoadTotalTime;
    public long adShowStartTimeStamp;
    public int adStyle;
    public com.kwad.sdk.core.response.model.AdVideoPreCacheConfig adVideoPreCacheConfig;
    public long addStartTime;
    public int contentType;
    public boolean converted;
    public int defaultType;
    public int downLoadType;
    public long downloadDuration;
    public java.lang.String extra;
    public boolean fromCache;
    public java.lang.String impAdExtra;
    public java.lang.Object installFrom;
    public boolean isNativeRewardPreview;
    public boolean isWebViewDownload;
    public long llsid;
    public long templateId;
    public long loadDataTime;
    public com.kwad.sdk.internal.api.SceneImpl mAdScene;
    public com.kwad.sdk.core.response.model.AdStatusInfo mAdStatusInfo;
    public long mBidEcpm;
    public boolean mClickOpenAppStore;
    public java.lang.String mDataCacheTraceElement;
    public java.lang.String mDataLoadTraceElement;
    public int mInitVoiceStatus;
    public boolean mInstallApkFormUser;
    public boolean mInstallApkFromSDK;
    public boolean mIsAudioEnable;
    public boolean mIsForceJumpLandingPage;
    public boolean mIsFromContent;
    public int mIsLeftSlipStatus;
    public int mMediaPlayerType;
    public java.lang.String mOriginJString;
    public long mOutClickTimeParam;
    public com.kwad.sdk.core.response.model.PageInfo mPageInfo;
    public int mPhotoResponseType;
    public boolean mRewardVerifyCalled;
    public java.lang.String mUniqueId;
    public com.kwad.sdk.core.response.model.VideoPlayerStatus mVideoPlayerStatus;
    public long mVisibleTimeParam;
    public boolean notNetworkRequest;
    public long posId;
    public int realShowType;
    public long requestStartTime;
    public long showStartTime;
    public long showTime;
    public int subType;
    public int swipeAngle;
    public int type;
    public boolean watched;
    public AdTemplate() {
    }
    // An ad is told apart by its request id and template id.
    public String getUniqueId() { return llsid + "_" + templateId; }
    public void parseJson(org.json.JSONObject p0) { }
    /**
     * None of these setters writes to mAdStatusInfo, so download size, status and type passed in
     * are dropped.
     */
    public void setDownloadSize(long p0) { }
    public void setDownloadStatus(int p0) { }
    public void setDownloadType(int p0) { }
    public void setmCurPlayTime(int p0) { }
    public void setmCurPlayTime(long p0) { }
    public Object toJson() { return null; }
}

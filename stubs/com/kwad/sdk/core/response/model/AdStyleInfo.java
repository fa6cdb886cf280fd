// Stand-in for the SDK class com.kwad.sdk.core.response.model.AdStyleInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.model;

/**
 * Nested records of ad style settings for browsing, feed, play detail and play end; every
 * parseJson body here is empty, so parsing leaves all fields at Java defaults (null, 0, 0.0 or
 * false).
 */
public class AdStyleInfo {
    public com.kwad.sdk.core.response.model.AdStyleInfo.AdBrowseInfo adBrowseInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo.ExtraDisplayInfo extraDisplayInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo.FeedAdInfo feedAdInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo playDetailInfo;
    public com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo playEndInfo;
    public java.lang.String playableExtraData;
    public boolean slideClick;
    public AdStyleInfo() {
    }
    public void parseJson(org.json.JSONObject p0) { }
    /**
     * Each nested class is static, so it can be built without an AdStyleInfo.
     */
    public static class AdBrowseInfo {
        public int adBrowseDuration;
        public int enableAdBrowse;
        public java.lang.String rewardDescription;
        public AdBrowseInfo() {
        }
        public void parseJson(org.json.JSONObject p0) { }
    }
    public static class ExposeTagInfo {
        public java.lang.String text;
        public ExposeTagInfo() {
        }
        public void parseJson(org.json.JSONObject p0) { }
    }
    public static class ExtraDisplayInfo {
        /**
         * A raw ArrayList: nothing here fixes its element type, so readers must cast what they
         * take out.
         */
        public java.util.ArrayList exposeTagInfoList;
        public ExtraDisplayInfo() {
        }
        public void parseJson(org.json.JSONObject p0) { }
    }
    public static class FeedAdInfo {
        public double heightRatio;
        public java.lang.String templateConfig;
        public FeedAdInfo() {
        }
        public void parseJson(org.json.JSONObject p0) { }
    }
    public static class PlayDetailInfo {
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailCommonInfo detailCommonInfo;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DetailWebCardInfo detailWebCardInfo;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.DrawAdInfo drawAdInfo;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo;
        public int type;
        public PlayDetailInfo() {
        }
        public void parseJson(org.json.JSONObject p0) { }
        public static class ActionBarInfo {
            public long cardShowTime;
            public long lightBtnShowTime;
            public long translateBtnShowTime;
            public ActionBarInfo() {
            }
            public void parseJson(org.json.JSONObject p0) { }
        }
        public static class DetailCommonInfo {
            public int middleEndcardShowTime;
            public int rewardFullClickSwitch;
            public int rewardInteractionType;
            public DetailCommonInfo() {
            }
            public void parseJson(org.json.JSONObject p0) { }
        }
        public static class DetailTopToolBarInfo {
            public java.lang.String callButtonDescription;
            public long callButtonShowTime;
            public long maxTimeOut;
            public java.lang.String rewardCallDescription;
            public java.lang.String rewardIconUrl;
            public int style;
            public DetailTopToolBarInfo() {
            }
            public void parseJson(org.json.JSONObject p0) { }
        }
        public static class DetailWebCardInfo {
            public java.lang.String cardData;
            public long cardShowTime;
            public int cardType;
            public java.lang.String cardUrl;
            public long maxTimeOut;
            public int style;
            public long typeLandscape;
            public long typePortrait;
            public DetailWebCardInfo() {
            }
            public void parseJson(org.json.JSONObject p0) { }
        }
        public static class DrawAdInfo {
            public boolean forcedWatch;
            public void parseJson(org.json.JSONObject p0) { }
            public DrawAdInfo() {
            }
        }
        public static class PatchAdInfo {
            public java.lang.String strongStyleAdMark;
            public long strongStyleAppearTime;
            public java.lang.String strongStyleCardUrl;
            public boolean strongStyleEnableClose;
            public long strongStyleShowTime;
            public java.lang.String strongStyleSubTitle;
            public java.lang.String strongStyleTitle;
            public int typePortrait;
            public java.lang.String weakStyleAdMark;
            public long weakStyleAppearTime;
            public java.lang.String weakStyleDownloadingTitle;
            public boolean weakStyleEnableClose;
            public java.lang.String weakStyleIcon;
            public long weakStyleShowTime;
            public java.lang.String weakStyleTitle;
            public PatchAdInfo() {
            }
            public void parseJson(org.json.JSONObject p0) { }
        }
        /**
         * PatchEcInfo and WidgetAdInfo have no parseJson, unlike the other nested classes, so only
         * direct field assignment sets them.
         */
        public static class PatchEcInfo {
            public java.lang.String linkCode;
            public java.lang.String nebulaKwaiLink;
            public int platformTypeCode;
            public java.lang.String strongStyleItemId;
            public java.lang.String strongStyleItemPrice;
            public java.lang.String strongStyleItemUrl;
            public java.lang.String strongStylePicUrl;
            public java.lang.String strongStylePriceAfterComm;
            public java.lang.String strongStyleUserCommAmountBuying;
            public java.lang.String strongStyleUserCommAmountSharing;
            public PatchEcInfo() {
            }
        }
        public static class WidgetAdInfo {
            public java.lang.String downloadOngoingLabel;
            public java.lang.String downloadResumeLabel;
            public java.lang.String downloadStartLabel;
            public java.lang.String installAppLabel;
            public java.lang.String openAppLabel;
            public int type;
            public java.lang.String widgetAdIcon;
            public WidgetAdInfo() {
            }
        }
    }
    public static class PlayEndInfo {
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.AdWebCardInfo adWebCardInfo;
        public com.kwad.sdk.core.response.model.AdStyleInfo.PlayEndInfo.EndTopToolBarInfo endTopToolBarInfo;
        public int showLandingPage3;
        public int type;
        public PlayEndInfo() {
        }
        public void parseJson(org.json.JSONObject p0) { }
        public static class AdWebCardInfo {
            public java.lang.String cardData;
            public long cardDelayTime;
            public int cardShowPlayCount;
            public long cardShowTime;
            public java.lang.String cardUrl;
            public long typeLandscape;
            public long typePortrait;
            public AdWebCardInfo() {
            }
            public void parseJson(org.json.JSONObject p0) { }
        }
        public static class EndTopToolBarInfo {
            public java.lang.String callButtonDescription;
            public java.lang.String rewardIconUrl;
            public EndTopToolBarInfo() {
            }
            public void parseJson(org.json.JSONObject p0) { }
        }
    }
}

// Stand-in for the SDK class com.kwad.sdk.core.response.model.PhotoInfo, which this repository lacks: only the members its callers use.
package com.kwad.sdk.core.response.model;

/**
 * Photo record with base info and video info; the nested parseJson bodies are empty and the outer
 * class has none, so fields change only by direct assignment.
 */
public class PhotoInfo {
    public com.kwad.sdk.core.response.model.PhotoInfo.BaseInfo baseInfo;
    public java.lang.String mOriginJString;
    public com.kwad.sdk.core.response.model.PhotoInfo.VideoInfo videoInfo;
    public PhotoInfo() {
    }
    public static class BaseInfo {
        public long commentCount;
        public int contentSourceType;
        public long createTime;
        public long likeCount;
        public int photoDescribeSize;
        public long photoId;
        public int photoTitleSize;
        public long playTimes;
        public java.lang.String recoExt;
        public java.lang.String sdkExtraData;
        public java.lang.String shareUrl;
        public java.lang.String title;
        public boolean toolbarDisable;
        public java.lang.String videoDesc;
        public long videoUrlCacheTime;
        public long viewCount;
        public int waterMarkPosition;
        public long waterMarkShowDuration;
        public BaseInfo() {
        }
        public void parseJson(org.json.JSONObject p0) { }
    }
    public static class VideoInfo {
        public String videoUrl;
        public String manifest;
        public String firstFrame;
        public long duration;
        public int size;
        public int width;
        public int height;
        public double leftRatio;
        public double topRatio;
        public double widthRatio;
        public double heightRatio;
        public void parseJson(org.json.JSONObject p0) { }
        public VideoInfo() {
        }
    }
}

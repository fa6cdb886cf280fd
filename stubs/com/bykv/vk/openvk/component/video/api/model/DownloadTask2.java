// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.model.DownloadTask2, which this repository lacks: a plain class with only the members its callers use.
package com.bykv.vk.openvk.component.video.api.model;

public class DownloadTask2 {
    private final java.util.Map<String, Object> extras = new java.util.concurrent.ConcurrentHashMap<>();
    private String url;
    public String getUrl() { return url; }
    public Object getFileHash() { return null; }
    public void putExtra(String p0, com.bytedance.sdk.openadsdk.api.model.slot.AdRequest p1) { putExtra(p0, (Object) p1); }
    public String getDir() { return null; }
    public String getFileName() { return null; }
    public void setDir(String p0) { }
    public DownloadTask2() { }
    public DownloadTask2(String p0, com.bykv.vk.openvk.component.video.api.model.DownloadRequest p1, com.bykv.vk.openvk.component.video.api.model.DownloadRequest p2, int p3, int p4) { }
    public void setUsePlayInfo(boolean p0) { }
    public com.bykv.vk.openvk.component.video.api.model.DownloadRequest getVideoMeta() { return null; }
    public String getCacheKey() { return null; }
    public String getCachePath() { return null; }
    public int getFileSize() { return 0; }
    public int getPreloadRange() { return 0; }
    public int getPreloadSize() { return 0; }
    public boolean isPreloadAll() { return false; }
    private int cacheState;
    public void setCacheState(int p0) { cacheState = p0; }
    /** Whether the preloader found the video cached (1) or not (0). */
    public int getCacheState() { return cacheState; }
    public boolean isAutoPreload() { return false; }
    public void setAdTag(String p0) { }
    public long getOffset() { return 0L; }
    public long getLength() { return 0L; }
    public void putExtra(String p0, Object p1) { if (p0 != null && p1 != null) extras.put(p0, p1); }
    public void setStage(int p0) { }
    public void putAdInfo(String p0, Object p1) { putExtra(p0, p1); }
    public Object getExtra(String p0) { return p0 == null ? null : extras.get(p0); }
    public void put(String p0, Object p1) { putExtra(p0, p1); }
    private int scene;
    public int getScene() { return scene; }
    public void setStatus(int p0) { scene = p0; }
    public boolean useBackupInfo() { return false; }
    public com.bykv.vk.openvk.component.video.api.model.VideoInfo getVideoInfo() { return null; }
    public com.bykv.vk.openvk.component.video.api.model.VideoInfo getBackupInfo() { return null; }
    public String getCacheDir() { return getDir(); }
    public String getVideoUrl() { return getUrl(); }
    public boolean hasPreloadSize() { return false; }
    public int getDefaultPreloadSize() { return 0; }
    public int getMinCacheSize() { return 0; }
    public int getEngineType() { return 0; }
    // The loader's timeouts (ms) for connecting, reading and writing.
    private int connectTimeout, readTimeout, writeTimeout;
    public void setConnectTimeout(int p0) { connectTimeout = p0; }
    public void setReadTimeout(int p0) { readTimeout = p0; }
    public void setWriteTimeout(int p0) { writeTimeout = p0; }
    // What the loader writes about its player and preload result; the video stats read it as their player's extra.
    private final org.json.JSONObject playerInfo = new org.json.JSONObject();
    public org.json.JSONObject getPlayerInfo() { return playerInfo; }
    public com.bykv.vk.openvk.component.video.api.player.VideoPlayer getPlayer() {
        return new com.bykv.vk.openvk.component.video.api.player.VideoPlayer() {
            @Override public org.json.JSONObject getExtra() { return playerInfo; }
        };
    }
    // the play request's own settings, as the video controllers set and read them
    private String playType;
    private int source;
    private int width;
    private int height;
    private long startPosition;
    private boolean autoPlay;
    private boolean featureEnabled;
    public void setVideoUrl(String p0) { url = p0; }
    public void setPlayType(String p0) { playType = p0; }
    public void setSource(int p0) { source = p0; }
    public void setWidth(int p0) { width = p0; }
    public int getWidth() { return width; }
    public void setHeight(int p0) { height = p0; }
    public int getHeight() { return height; }
    public void setStartPosition(long p0) { startPosition = p0; }
    public long getStartPosition() { return startPosition; }
    public void setAutoPlay(boolean p0) { autoPlay = p0; }
    /** No caller sets a request's mute, so it plays with sound. */
    public boolean isMuted() { return false; }
    public void setFeatureEnabled(boolean p0) { featureEnabled = p0; }
    public int getPlayerEngine() { return 0; }
    public boolean isCacheEnabled() { return getCachePath() != null; }
}

/*
 * Holds an ad model's video data: a stored video descriptor, a cover descriptor and play info.
 * Static helpers answer queries about it; each takes the model, fetches its holder through
 * getHolder, and most return a neutral value (null, empty string, 0 or false) when the model or
 * holder is missing. Many queries pick their source in a fixed order: the live path (when
 * LiveMetricsHelper reports live mode, values come from AdRequestConfig), then play info (when
 * PlayInfoChecker says it applies), then the stored video descriptor. buildVideoMeta assembles a
 * fresh descriptor from these sources, and buildVideoRequestWithType wraps it with a cache
 * directory and the cover descriptor into a download task. Instances are read from JSON by the
 * constructor and written back with toJson, and getOrCreateVideoMeta may fill in the stored
 * descriptor later.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.codec.runtime.text.strings.StringDecoder;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.DownloadRequest;
import com.bykv.vk.openvk.component.video.api.model.DownloadTask2;
import com.bykv.vk.openvk.component.video.api.model.VideoPlayInfo;
import com.bykv.vk.openvk.component.video.api.util.VideoUrlUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.SdkVersion;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.playback.MediaCacheManager;
import com.bytedance.sdk.openadsdk.playback.PlayInfoChecker;
import com.alvotec.text.util.TextDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class AdVideoInfo {

    /**
     * Set only when the constructor's JSON holds the matching section; when it is null, play-info
     * branches that dereference it need PlayInfoChecker to have ruled them out.
     */
    private VideoPlayInfo playInfo;

    /**
     * Stored video descriptor; it can be replaced by setVideoMeta or filled lazily by
     * getOrCreateVideoMeta.
     */
    private DownloadRequest videoMeta;
    private DownloadRequest coverMeta;

    public AdVideoInfo() {
    }

    public Object getId() {
        return videoMeta == null ? null : videoMeta.getId();
    }

    /**
     * Only a stored descriptor with a ready flag of exactly 1 counts as ready; a missing holder or
     * descriptor yields false.
     */
    public static boolean isVideoReady(AdModel model) {
        AdVideoInfo holder = getHolder(model);

        if (holder == null) {
            return false;
        }
        if (holder.videoMeta == null) {
            return false;
        }
        return holder.videoMeta.getReadyFlag() == 1;
    }

    /**
     * The dimensions come from the first source that applies: the request config for ad type 166
     * when the check passes, then the cover descriptor for render type 1 with cover mode 1, then
     * the video descriptor. The first branch builds a new array from the config getters, in the
     * order shown; the other branches return whatever getDimensions gives.
     */
    public static int[] getVideoSize(AdModel model) {
        if (model != null) {
            if (model.getAdType() == 166 && AdRequestConfig.checkEnabled(model)) {
                int width = AdRequestConfig.getCount(model);
                int height = AdRequestConfig.getDelay(model);
                return new int[]{height, width};
            }

            if (model.getRenderType() == 1 && model.getCoverMode() == 1) {
                DownloadRequest coverMeta = getCoverMeta(model);
                if (coverMeta != null) {
                    return coverMeta.getDimensions();
                }
            }

            // Going through getOrCreateVideoMeta may also store a descriptor built from play info
            // on the holder, so this query can change holder state.
            DownloadRequest videoMeta = getOrCreateVideoMeta(model);
            if (videoMeta != null) {
                return videoMeta.getDimensions();
            }
        }
        return null;
    }

    public static DownloadRequest getCoverMeta(AdModel model) {
        AdVideoInfo holder = getHolder(model);
        if (holder == null) {
            return null;
        }
        return holder.coverMeta;
    }

    public static String getVideoPath(AdModel model) {
        AdVideoInfo holder = getHolder(model);
        if (holder == null) {
            return "";
        }
        if (holder.videoMeta == null) {
            return "";
        }
        return holder.videoMeta.getVideoPath();
    }

    /**
     * The live check comes before the play-info check, so for a model that passes both, the
     * request config's source wins.
     */
    public static String getVideoUrl(AdModel model) {
        AdVideoInfo holder = getHolder(model);
        if (holder == null) {
            return "";
        }

        if (LiveMetricsHelper.isLiveEnabled(model)) {
            return AdRequestConfig.getSource(model);
        }

        if (PlayInfoChecker.usesPlayInfo(model)) {
            return holder.getPlayInfo(model).getVideoUrl();
        }

        if (holder.videoMeta == null) {
            return "";
        }
        return holder.videoMeta.getVideoUrl();
    }

    public static boolean hasPlayInfo(AdModel model) {
        AdVideoInfo holder = getHolder(model);
        if (holder == null) {
            return false;
        }
        return holder.playInfo != null;
    }

    /**
     * Same as buildVideoMeta with a last play position of 0.
     */
    public static DownloadRequest getVideoMeta(AdModel model) {
        return buildVideoMeta(model, 0);
    }

    /**
     * Returns a new descriptor on each call, so callers can change it without touching the
     * holder's stored one. The layers apply in order and later ones win: the copied stored fields,
     * then the live values, then the play-info values. Example: a play-info duration of 15.0 with
     * loop count 1 gives 15.0 * (1 + 1) = 30.0.
     */
    public static DownloadRequest buildVideoMeta(AdModel model, int lastPlayPosition) {
        AdVideoInfo holder = getHolder(model);
        if (holder == null) {
            return null;
        }
        DownloadRequest videoMeta = new DownloadRequest();
        if (holder.videoMeta != null) {
            videoMeta.setWidth(holder.videoMeta.getWidth());
            videoMeta.setQuality(holder.videoMeta.getQuality());
            videoMeta.setResolution(holder.videoMeta.getResolution());
            videoMeta.setSize(holder.videoMeta.getSize());
            videoMeta.setDuration(holder.videoMeta.getDuration());
            videoMeta.setCoverUrl(holder.videoMeta.getCoverUrl());
            videoMeta.setVideoUrl(holder.videoMeta.getVideoUrl());
            videoMeta.setVideoPath(holder.videoMeta.getVideoPath());
            videoMeta.setFormat(holder.videoMeta.getFormat());
            videoMeta.setReadyFlag(holder.videoMeta.getReadyFlag());
            videoMeta.setPreloadSize(holder.videoMeta.getPreloadSize());
            videoMeta.setCacheType(holder.videoMeta.getCacheType());
            videoMeta.setReplayCount(holder.videoMeta.getReplayCount());
            videoMeta.setAspectRatio(holder.videoMeta.getAspectRatio());
            videoMeta.setPlayRatio(holder.videoMeta.getPlayRatio());
        }

        if (LiveMetricsHelper.isLiveEnabled(model)) {
            videoMeta.setCoverUrl(AdRequestConfig.getTemplate(model));
            videoMeta.setVideoUrl(AdRequestConfig.getSource(model));
            videoMeta.setFormat(VideoUrlUtils.getFormat(AdRequestConfig.getSource(model)));
            // For live mode the size is set to -1 and the preload size to 0, with cache type 1.
            videoMeta.setSize(-1L);
            videoMeta.setDuration((double) AdRequestConfig.getTimeoutSeconds(model));
            videoMeta.setPreloadSize(0);
            videoMeta.setCacheType(1);
        }

        // Writes every field that the live branch set except the cover URL, so when both checks
        // pass the play-info values replace the live ones.
        if (PlayInfoChecker.usesPlayInfo(model)) {
            videoMeta.setVideoUrl(holder.playInfo.getVideoUrl());
            videoMeta.setCacheType(0);
            videoMeta.setPreloadSize(0);
            videoMeta.setFormat(holder.playInfo.getFormat());
            videoMeta.setSize(holder.playInfo.getSize());
            videoMeta.setPlayRatio(holder.playInfo.getPlayRatio());
            videoMeta.setDuration(holder.playInfo.getDuration() * (holder.playInfo.getLoopCount() + 1));
        }
        return videoMeta;
    }

    /**
     * Builds a task for type 4, which picks the main cache directory. The task is marked to use
     * play info, and its descriptor is then overwritten from play info whenever the holder has it,
     * whether or not PlayInfoChecker agrees.
     */
    public static DownloadTask2 createVideoRequest(AdModel model) {
        DownloadTask2 request = buildVideoRequest(4, model);
        request.setUsePlayInfo(true);
        if (model != null) {
            AdVideoInfo holder = model.getVideoInfo();
            if (holder != null) {
                DownloadRequest meta = request.getVideoMeta();
                if (holder.playInfo != null && meta != null) {
                    meta.setVideoUrl(holder.playInfo.getVideoUrl());
                    meta.setCacheType(0);
                    meta.setPreloadSize(0);
                    meta.setFormat(holder.playInfo.getFormat());
                    meta.setSize(holder.playInfo.getSize());
                    meta.setPlayRatio(holder.playInfo.getPlayRatio());
                    meta.setDuration(holder.playInfo.getDuration() * (holder.playInfo.getLoopCount() + 1));
                }
            }
        }

        return request;
    }

    /**
     * Same as buildVideoRequestWithType with a last play position of 0.
     */
    public static DownloadTask2 buildVideoRequest(int type, AdModel model) {
        return buildVideoRequestWithType(type, model, 0);
    }

    /**
     * Changes the model before building the task: its cache mode is forced to 0 for render type 1
     * when SdkVersion reports no cache support, and whenever play info applies. The model must be
     * non-null, since it is dereferenced at once.
     */
    public static DownloadTask2 buildVideoRequestWithType(int type, AdModel model, int lastPlayPosition) {
        if (model.getRenderType() == 1) {
            if (!SdkVersion.isCacheSupported()) {
                model.setCacheMode(0);
            }
        }

        if (PlayInfoChecker.usesPlayInfo(model)) {
            model.setCacheMode(0);
        }

        // Types 1 to 4 choose a cache directory from the engine for the model's render type; any
        // other type leaves the path empty.
        String path;
        switch (type) {
            case 1:
                path = MediaCacheManager.getEngine(model.getRenderType()).getSplashCacheDir();
                break;
            case 2:
                path = MediaCacheManager.getEngine(model.getRenderType()).getRewardVideoCacheDir();
                break;
            case 3:
                path = MediaCacheManager.getEngine(model.getRenderType()).getFullScreenCacheDir();
                break;
            case 4:
                path = MediaCacheManager.getEngine(model.getRenderType()).getMainCacheDir();
                break;
            default:
                path = "";
                break;
        }

        DownloadTask2 downloader = new DownloadTask2(
                path,
                buildVideoMeta(model, lastPlayPosition),
                getCoverMeta(model),
                model.getRenderType(),
                model.getCoverMode()
        );
        // The task carries the model's ad tag.
        downloader.setAdTag(model.getAdTag());
        return downloader;

    }

    /**
     * Live mode takes the cover from the request config template; otherwise only the stored
     * descriptor is read, never play info.
     */
    public static String getVideoCoverUrl(AdModel model) {
        AdVideoInfo holder = getHolder(model);
        if (holder == null) {
            return "";
        }

        if (LiveMetricsHelper.isLiveEnabled(model)) {
            return AdRequestConfig.getTemplate(model);
        }
        if (holder.videoMeta == null) {
            return "";
        }
        return holder.videoMeta.getCoverUrl();
    }

    /**
     * Follows the same source order as getVideoUrl. In live mode the format is derived from the
     * source URL by VideoUrlUtils.
     */
    public static String getVideoFormat(AdModel model) {
        AdVideoInfo holder = getHolder(model);
        if (holder == null) {
            return "";
        }

        if (LiveMetricsHelper.isLiveEnabled(model)) {
            return VideoUrlUtils.getFormat(AdRequestConfig.getSource(model));
        }

        if (PlayInfoChecker.usesPlayInfo(model)) {
            return holder.getPlayInfo(model).getFormat();
        }

        return holder.videoMeta.getFormat();
    }

    public static VideoPlayInfo getPlayInfo(AdModel model) {
        AdVideoInfo offChecker = getHolder(model);
        if (offChecker == null) {
            return null;
        }
        return offChecker.playInfo;
    }

    public static int getVideoQuality(AdModel model) {
        AdVideoInfo offChecker = getHolder(model);
        if (offChecker == null) {
            return 0;
        }
        if (offChecker.videoMeta == null) {
            return 0;
        }
        return offChecker.videoMeta.getQuality();
    }

    /**
     * A missing holder gives false; otherwise the answer comes from the stored descriptor's cached
     * state.
     */
    public static boolean isCacheComplete(AdModel model) {
        AdVideoInfo offChecker = getHolder(model);
        if (offChecker == null) {
            return false;
        }
        return offChecker.videoMeta.isCached();
    }

    public static int getVideoWidth(AdModel model) {
        AdVideoInfo offChecker = getHolder(model);
        if (offChecker == null) {
            return 0;
        }
        if (offChecker.videoMeta == null) {
            return 0;
        }
        return offChecker.videoMeta.getWidth();
    }

    public static int getVideoHeight(AdModel model) {
        AdVideoInfo offChecker = getHolder(model);
        if (offChecker == null || offChecker.videoMeta == null) {
            return 0;
        }
        return offChecker.videoMeta.getHeight();
    }

    /**
     * Returns the stored descriptor when one exists. Otherwise it returns null unless play info
     * applies and AdRenderConfig's show type is not 3. In that case it builds a descriptor from
     * play info and saves it on the holder, so later calls and other readers of the stored field
     * see the same object.
     */
    public static DownloadRequest getOrCreateVideoMeta(AdModel model) {
        AdVideoInfo offChecker = getHolder(model);
        if (offChecker == null) {
            return null;
        }
        if (offChecker.videoMeta != null) {
            return offChecker.videoMeta;
        }

        if (PlayInfoChecker.usesPlayInfo(model) && AdRenderConfig.getShowType(model) == 3) {
            return offChecker.videoMeta;
        }

        if (!PlayInfoChecker.usesPlayInfo(model)) {
            return offChecker.videoMeta;
        }
        DownloadRequest videoMeta = new DownloadRequest();
        if (PlayInfoChecker.usesPlayInfo(model)) {
            videoMeta.setVideoUrl(offChecker.playInfo.getVideoUrl());
            videoMeta.setCacheType(0);
            videoMeta.setPreloadSize(0);
            videoMeta.setFormat(offChecker.playInfo.getFormat());
            videoMeta.setSize(offChecker.playInfo.getSize());
            videoMeta.setDuration(offChecker.playInfo.getDuration() * (offChecker.playInfo.getLoopCount() + 1));
        }

        offChecker.videoMeta = videoMeta;
        return videoMeta;
    }

    /**
     * The checks run in a fixed order and the first failure decides the code: no holder gives 413,
     * an empty video URL 414, an empty cover URL 415, and 200 otherwise. Because it uses
     * getVideoUrl and getVideoCoverUrl, the live and play-info sources count.
     */
    public static int getVideoErrorCode(AdModel model) {
        AdVideoInfo offChecker = getHolder(model);
        if (offChecker == null) {
            return 413;
        }
        String videoUrl = getVideoUrl(model);
        if (TextUtils.isEmpty(videoUrl)) {
            return 414;
        }
        String coverUrl = getVideoCoverUrl(model);
        if (TextUtils.isEmpty(coverUrl)) {
            return 415;
        }
        return 200;
    }

    /**
     * In live mode the request config's timeout is the duration, doubled when the ad request's
     * type is 9. Example: a timeout of 30 gives 60 for type 9 and 30 otherwise.
     */
    public static double getVideoDuration(AdModel model) {
        AdVideoInfo holder = getHolder(model);
        if (holder == null) {
            return 0;
        }

        if (LiveMetricsHelper.isLiveEnabled(model)) {
            int liveTimeout = AdRequestConfig.getTimeoutSeconds(model);
            AdRequest request = model.getAdRequest();
            if (request != null && request.getType() == 9) {
                return liveTimeout * 2;
            }
            return liveTimeout;
        }

        if (PlayInfoChecker.usesPlayInfo(model)) {
            // The int cast applies only to the play-info duration, before the multiplication.
            // Example: 15.7 with loop count 1 gives 15 * 2 = 30.
            return (int) holder.getPlayInfo(model).getDuration() * (holder.getPlayInfo(model).getLoopCount() + 1);
        }

        if (holder.videoMeta == null) {
            return 0;
        }

        return holder.videoMeta.getDuration();
    }

    /**
     * Centralizes the null-model check so each query treats a missing model like a missing holder.
     */
    private static AdVideoInfo getHolder(AdModel model) {
        if (model == null) {
            return null;
        }
        return model.getVideoInfo();
    }

    /**
     * Writes each non-null part under its own key and leaves null parts out. Each put has its own
     * try, so a JSON error in one part is logged and the remaining parts are still written.
     */
    public void toJson(JSONObject object) {
        try {
            if (videoMeta != null) {
                object.put(StringDecoder.decode(new byte[]{}, 42), videoMeta.toJson());
            }
        } catch (JSONException e) {
            LogUtils2.logError(e);
        }
        try {
            if (coverMeta != null) {
                object.put(TextDecoder.decode(new byte[]{}, 187), coverMeta.toJson());
            }
        } catch (JSONException e) {
            LogUtils2.logError(e);
        }
        try {
            if (playInfo != null) {
                object.put(TextDecoder.decode(new byte[]{}, 166), playInfo.toJson());
            }
        } catch (JSONException e) {
            LogUtils2.logError(e);
        }
    }

    /**
     * Reads the three optional sections, and each section that is present becomes a new object.
     * Absent sections leave their fields null, and absent keys fall back to the opt defaults.
     */
    public AdVideoInfo(JSONObject object) {
        JSONObject v = object.optJSONObject(StringDecoder.decode(new byte[]{}, 91));
        if (v != null) {
            DownloadRequest videoMeta = new DownloadRequest();
            videoMeta.setWidth(v.optInt(StringDecoder.decode(new byte[]{}, 94)));
            videoMeta.setQuality(v.optInt(TextDecoder.decode(new byte[]{}, 186)));
            videoMeta.setResolution(v.optString(StringDecoder.decode(new byte[]{}, 87)));
            videoMeta.setSize(v.optLong(StringDecoder.decode(new byte[]{}, 103)));
            videoMeta.setDuration(v.optDouble(TextDecoder.decode(new byte[]{}, 204)));
            videoMeta.setCoverUrl(v.optString(TextDecoder.decode(new byte[]{}, 3)));
            videoMeta.setVideoUrl(v.optString(StringDecoder.decode(new byte[]{}, 198)));
            videoMeta.setVideoPath(v.optString(StringDecoder.decode(new byte[]{}, 160)));
            videoMeta.setFormat(v.optString(TextDecoder.decode(new byte[]{}, 170)));
            // Defaults when keys are absent: an aspect ratio and play ratio of -1, a ready flag of
            // 0, a preload size of 300 * 1024 = 307200, and a cache type and replay count of 0.
            videoMeta.setAspectRatio((float) v.optDouble(StringDecoder.decode(new byte[]{}, 28), -1));
            videoMeta.setReadyFlag(v.optInt(StringDecoder.decode(new byte[]{}, 58), 0));
            videoMeta.setPreloadSize(v.optInt(StringDecoder.decode(new byte[]{}, 60), 300 * 1024));
            videoMeta.setCacheType(v.optInt(TextDecoder.decode(new byte[]{}, 98), 0));
            videoMeta.setReplayCount(v.optInt(TextDecoder.decode(new byte[]{}, 48), 0));
            videoMeta.setPlayRatio(v.optDouble(StringDecoder.decode(new byte[]{}, 42), -1));
            this.videoMeta = videoMeta;
        }

        JSONObject p = object.optJSONObject(TextDecoder.decode(new byte[]{}, 213));
        if (p != null) {
            DownloadRequest coverMeta = new DownloadRequest();
            coverMeta.setWidth(p.optInt(StringDecoder.decode(new byte[]{}, 130)));
            coverMeta.setQuality(p.optInt(StringDecoder.decode(new byte[]{}, 192)));
            coverMeta.setResolution(p.optString(TextDecoder.decode(new byte[]{}, 24)));
            coverMeta.setSize(p.optLong(TextDecoder.decode(new byte[]{}, 125)));
            coverMeta.setDuration(p.optDouble(TextDecoder.decode(new byte[]{}, 109)));
            coverMeta.setCoverUrl(p.optString(TextDecoder.decode(new byte[]{}, 244)));
            coverMeta.setVideoUrl(p.optString(TextDecoder.decode(new byte[]{}, 193)));
            coverMeta.setVideoPath(p.optString(TextDecoder.decode(new byte[]{}, 226)));
            coverMeta.setFormat(p.optString(TextDecoder.decode(new byte[]{}, 38)));
            coverMeta.setAspectRatio((float) p.optDouble(TextDecoder.decode(new byte[]{}, 1), -1));
            coverMeta.setReadyFlag(p.optInt(StringDecoder.decode(new byte[]{}, 72), 0));
            coverMeta.setPreloadSize(p.optInt(StringDecoder.decode(new byte[]{}, 217), 300 * 1024));
            coverMeta.setCacheType(p.optInt(TextDecoder.decode(new byte[]{}, 6), 0));
            coverMeta.setReplayCount(p.optInt(StringDecoder.decode(new byte[]{}, 35), 0));
            coverMeta.setPlayRatio(p.optDouble(StringDecoder.decode(new byte[]{}, 53), -1));
            this.coverMeta = coverMeta;
        }

        JSONObject a = object.optJSONObject(StringDecoder.decode(new byte[]{}, 8));
        if (a != null) {
            VideoPlayInfo playInfo = new VideoPlayInfo();
            playInfo.setVideoUrl(a.optString(StringDecoder.decode(new byte[]{}, 34)));
            // Missing loop count, size, start time and duration default to Integer.MIN_VALUE
            // rather than 0; the play ratio defaults to -1 and the preload flag to 0.
            playInfo.setLoopCount(a.optInt(StringDecoder.decode(new byte[]{}, 8), Integer.MIN_VALUE));
            playInfo.setSize(a.optLong(StringDecoder.decode(new byte[]{}, 247), Integer.MIN_VALUE));
            playInfo.setStartTime(a.optLong(StringDecoder.decode(new byte[]{}, 98), Integer.MIN_VALUE));
            playInfo.setFormat(a.optString(TextDecoder.decode(new byte[]{}, 205)));
            playInfo.setDuration(a.optDouble(TextDecoder.decode(new byte[]{}, 206), Integer.MIN_VALUE));
            playInfo.setPlayRatio(a.optDouble(StringDecoder.decode(new byte[]{}, 81), -1));
            playInfo.setPreloadFlag(a.optInt(StringDecoder.decode(new byte[]{}, 207), 0));
            this.playInfo = playInfo;
        }
    }

    /**
     * Replaces the stored descriptor that the static queries read; passing null makes them fall
     * back to their defaults.
     */
    public void setVideoMeta(DownloadRequest mVideoMeta) {
        this.videoMeta = mVideoMeta;
    }
}

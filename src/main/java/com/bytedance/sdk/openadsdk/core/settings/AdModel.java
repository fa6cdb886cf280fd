/*
 * AdModel holds the state of one ad: scalar fields and nested config objects, filled through
 * setters (a few of which clamp or normalize their input) and read through getters (several of
 * which fall back to fixed defaults when the template, play parameters or limit config are
 * absent). toJson is the main consumer: it walks almost every getter and nested object and writes
 * them into one JSONObject, and getAdData, getRawData and getCacheValue all rebuild that object on
 * each call. Equality and hashing depend only on adKey and extra, and getUniqueKey and getCacheKey
 * build on hashCode. markUsed and reportIfActive share lastUsedTime, repeatIntervalMs and
 * repeatCount to detect and report uses within the repeat interval.
 */
package com.bytedance.sdk.openadsdk.core.settings;

import app.text.codec.strings.decoder.StringDecoder;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.DownloadRequest;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.core.dislike.DislikeManager;
import com.bytedance.sdk.openadsdk.core.dislike.model.DislikeGroup;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdReportBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoAdUtils;
import com.bytedance.sdk.openadsdk.core.ugeno.render.UgenoRenderInfo;
import com.bytedance.sdk.openadsdk.core.ugeno.template.TemplateBuilder;
import com.bytedance.sdk.openadsdk.core.device2.AdSlotConverter;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.video.metrics.LiveMetricsHelper;
import com.bytedance.sdk.openadsdk.event.provider.EventBodyProvider;
import com.text.codec.cipher.TextDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The class has no synchronized members; apart from the volatile cachedData, fields are plain and
 * mutable through public setters, and some getters also write back normalized values, so
 * concurrent callers see no ordering guarantees between them.
 */
public class AdModel {
    private int interactionType;
    private AdRequestConfig requestConfig;
    private String bucketId;
    private JSONObject creativeExtra;
    /**
     * Written into the serialized form by toJson through its own fillJson, inside a block that
     * swallows any Throwable.
     */
    private CacheState cacheState;
    private DisplayFlags displayFlags;
    private AdVideoInfo videoInfo;
    private RenderConfig renderConfig;
    private AppDownloadInfo appDownloadInfo;
    /**
     * Only reported by getFallbackCount when the render type is 4 and no target URL is set;
     * otherwise that getter returns 0 regardless of this value.
     */
    private int fallbackCount;
    private AdOptions adOptions;
    /**
     * Read directly by toJson and by the static isMarked, which treats only the value 1 as marked.
     */
    private int markFlag;
    private int countdownSeconds;
    private String creativeRef;
    private int clickArea;
    private AdCreative icon;
    private String description;
    private String targetUrl;
    private JSONObject extraPayload;
    private String sourceName;
    private long showDuration;
    private JSONObject sessionExtras;
    private int playableType;
    private int displayStyle;
    private String extInfo;
    private ExtraInfoBlock extraInfoBlock;
    private int adLevel;
    /**
     * Replaced wholesale by parseSourceBundle whenever that method receives a non-null object, and
     * serialized by toJson into a two-level nested structure.
     */
    private SourceBundle sourceBundle;
    private String extra;
    private int landingType;
    /**
     * Many getters (layout type, URL, name, duration, frame rate, order, kind, code, size, text,
     * scale, section, image, item) read through this template and return a fixed fallback when it
     * is null, so toJson can always emit a full template sub-object.
     */
    private AdTemplate template;
    private StringCodec codecInfo;
    /**
     * Stored as given; isFullscreen treats only the value 1 as fullscreen.
     */
    private int fullscreenFlag;
    private long startTime;
    private int adSlotType;
    private String priceText;
    private ExtraConfigMap extraConfigMap;
    private String buttonText;
    private String hashLabel;
    private ShowLimitInfo showLimitInfo;
    private boolean autoClose;
    private AdRenderConfig adRenderConfig;
    private WebUrlInterceptor webUrlInterceptor;
    private JSONObject extraJson;
    private int imageMode;
    private int priority;
    private PreloadInfo preloadInfo;
    private AdLinkInfo adLinkInfo;
    private UgenoRenderInfo ugenoInfo;
    private String materialKey;
    private TrackingConfig trackingConfig;
    private int orientation;
    private boolean preview;
    /**
     * Decides whether toJson writes cachedData; the flag itself is always written.
     */
    private boolean includeCachedData;
    private FrequencyConfig frequencyConfig;
    private JSONObject downloadExtra;
    private String pageUrl;
    private JSONObject mediaJson;
    private String groupName;
    private int cacheTime;
    private int skipTime;
    /**
     * Volatile so that a JSON object stored by setCachedData on one thread is seen by a later
     * reader such as toJson on another thread without extra locking.
     */
    private volatile JSONObject cachedData;
    private int fontSize;
    private String packageName;
    private AdFrequencyConfig adFrequencyConfig;
    private int initialType;
    /**
     * When absent, getLimitMode returns 0 and the two limit values return 90.
     */
    private LimitConfig limitConfig;
    private int status;
    private AdConfig adConfig;
    private String cachedSrc;
    private int sourceType;
    private long lastShowTime;
    private DislikeGroup dislikeGroup;
    private JSONObject adExtra;
    private String hintText;
    private int adType;
    private String marketUrl;
    private String referenceId;
    private String requestKey;
    private boolean feedEnabled;
    private String networkType;
    private int loopCount;
    private String outputPath;
    private String overlayText;
    private String sourceUrl;
    private String requestId;
    private int playLimit;
    /**
     * When absent, the play getters return fixed defaults: state 2, buffer 16 and timeout 30, and
     * toJson also substitutes play type 1 and count 0.
     */
    private PlayParams playParams;
    private int pushFlag;
    private long queueTime;
    private String deepLink;
    /**
     * Combined with isPlayable in isPlayableActive; this flag alone does not make the ad count as
     * playable.
     */
    private boolean playableEnabled;
    private long lastUpdateTime;
    private int renderType;
    private String titleText;
    private JSONObject extraBundle;
    private int rewardType;
    private String templateKey;
    public String subtitle;
    private int sampleCount;
    /**
     * toJson copies each entry into its own JSON object; an empty map still produces an empty
     * object under its key.
     */
    private Map<String, Object> extraMap;
    private JSONObject styleJson;
    private SourceInfo sourceInfo;
    private AdMaterial material;
    private int animationType;
    private AdDisplayConfig displayConfig;
    private RetryConfig retryConfig;
    private RewardIconPresenter rewardIconPresenter;
    /**
     * getRootFlag reads an integer from this object and toJson writes the object itself.
     */
    private JSONObject rootJson;
    /**
     * Public and also reachable through getAdStatus; toJson writes only its status code, and only
     * when it is non-null. The separate statusInfo field is not this one.
     */
    public AdStatusInfo2 adStatus;
    private TemplateBuilder templateBuilder;
    private String extraText;
    private boolean muted;
    private int widthFactor;
    private int webType;
    private boolean interactive;
    private DownloadDetail downloadDetail;
    private String sourceLabel;
    private boolean loaded;
    private String channelId;
    private RequestConfigHolder requestConfigHolder;
    private FlagConfig flagConfig;
    private ExtraConfig extraConfig;
    private int showMode;
    private boolean cacheEnabled;
    private String platform;
    private AdRequest adRequest;
    private boolean ready;
    private int delayMs;
    private AdMeta adMeta;
    private VideoPlayConfig videoPlayConfig;
    /**
     * -1 means no rank has been assigned yet; toJson writes the value as is.
     */
    private int rankIndex = -1;
    /**
     * The three lists start empty and non-null, so hasValidCreatives can call isEmpty and toJson's
     * null checks only matter if a list is replaced; addCreative appends to the creatives list.
     */
    private List<AdCreative> creatives = new ArrayList<>();
    private List<String> tags = new ArrayList<>();
    private List<String> urlList = new ArrayList<>();
    /**
     * Starts as a decoded constant and is replaced by setAdKey; equals and hashCode call methods
     * on it directly, so it must not be set to null.
     */
    private String adKey = TextDecoder.decode(new byte[]{}, 217);
    private String extraKey = StringDecoder.decode(new byte[]{}, 194);
    private int slotIndex = -1;
    private long receiveTime = -1;
    private long expireMs = -1;
    /**
     * Construction time in epoch milliseconds, replaceable through setCreatedMs.
     */
    private long createdMs = System.currentTimeMillis();
    /**
     * A fresh random identifier per instance unless setUuid overwrites it.
     */
    private String uuid = UUID.randomUUID().toString();
    /**
     * Empty by default, which makes isLoadable return false until a keyword is set.
     */
    private String urlKeyword = "";
    /**
     * Placeholder result code until setResultCode runs.
     */
    private int resultCode = -200;
    private int fillCount = 0;
    /**
     * A default instance exists, so toJson writes the permission sub-object unless setPermissions
     * is given null.
     */
    private PermissionFlags permissions = new PermissionFlags();
    private int clickMode = 1;
    private int linkType = 0;
    private int appState = 0;
    private int playMode = 0;
    private int pageCount = 1;
    private int autoPlay = 0;
    private int closeMode = 0;
    private int nativeFlag = 0;
    private int styleVersion = 1;
    private boolean gestureEnabled = false;
    /**
     * 1 is the default; getScreenOrientation rewrites any value other than 2 back to 1.
     */
    private int screenOrientation = 1;
    /**
     * A ratio of 100 is the only one for which getFillCount can report the stored fill count;
     * getDisplayRatio resets zero or negative values to 100.
     */
    private float displayRatio = 100.0f;
    private int countdownStyle = 0;
    /**
     * The default 2 differs from the fallback 3 that setRefreshLevel stores for out-of-range
     * input.
     */
    private int refreshLevel = 2;
    private int bidType = 0;
    /**
     * setVolumePercent keeps this value when given a number outside 0 to 100.
     */
    private int volumePercent = 100;
    /**
     * Both modes default to 2 and their setters only accept the exact values 1.0 and 2.0.
     */
    private int horizontalMode = 2;
    private int verticalMode = 2;
    /**
     * Default equals the lower bound of the range that getMarginRatio enforces (0.07 to 0.175).
     */
    private float marginRatio = 0.07f;
    private float cornerRadius = 0.0f;
    /**
     * -1 means unset; isStateThree compares against 3.
     */
    private int downloadMode = -1;
    /**
     * 0 is replaced by the current time in seconds when passed to setCreateTimeSeconds.
     */
    private long createTimeSeconds = 0;
    private boolean showAdLabel = true;
    /**
     * -1 means no frame index has been set.
     */
    private int frameIndex = -1;
    private int cachedSrcType = 0;
    /**
     * These three fields drive reportIfActive: markUsed stamps lastUsedTime, repeatIntervalMs sets
     * the window, and repeatCount counts uses inside that window.
     */
    private int repeatIntervalMs = 0;
    private long lastUsedTime = 0;
    private int repeatCount = 0;

    /**
     * Static accessor read by the report body built in reportIfActive, so the reported interval is
     * whatever the field holds when the body is built.
     */
    public static int getRepeatInterval(AdModel model) {
        return model.repeatIntervalMs;
    }

    /**
     * Static accessor for the counter that reportIfActive increments before queueing its report.
     */
    public static int getRepeatCount(AdModel model) {
        return model.repeatCount;
    }

    /**
     * Used only by toJson for the template sub-object; 5.0 stands in when no template is set.
     */
    private float getTemplateScale() {
        AdTemplate template = this.template;
        return template == null ? 5.0f : template.getScale();
    }

    /**
     * Falls back to layout type 1 when no template is set.
     */
    public int getLayoutType() {
        AdTemplate template = this.template;
        if (template == null) {
            return 1;
        }
        return template.getLayoutType();
    }

    /**
     * Falls back to a buffer of 16 when no play parameters are set.
     */
    public int getPlayBuffer() {
        PlayParams playParams = this.playParams;
        if (playParams == null) {
            return 16;
        }
        return playParams.getBuffer();
    }

    public ShowLimitInfo getShowLimitInfo() {
        return this.showLimitInfo;
    }

    public int getAnimationType() {
        return this.animationType;
    }

    /**
     * Returns the stored fill count only when the display ratio is exactly 100 and AdRenderConfig
     * reports a version other than 2. For example, ratio 100 with version 1 and fillCount 3 gives
     * 3, while ratio 80 gives 0; a stored ratio of 0 is first reset to 100 by getDisplayRatio, so
     * it also passes.
     */
    public int getFillCount() {
        return (getDisplayRatio() == 100.0f && AdRenderConfig.getVersion(this) != 2) ? this.fillCount : 0;
    }

    public boolean isFeedEnabled() {
        return this.feedEnabled;
    }

    public int getWebType() {
        return this.webType;
    }

    public String getOutputPath() {
        return this.outputPath;
    }

    public String getGroupName() {
        return this.groupName;
    }

    public boolean isInteractive() {
        return this.interactive;
    }

    public AdConfig getAdConfig() {
        return this.adConfig;
    }

    public JSONObject getMediaJson() {
        return this.mediaJson;
    }

    public int getWidthFactor() {
        return this.widthFactor;
    }

    public String getSourceName() {
        return this.sourceName;
    }

    public int getRenderType() {
        return this.renderType;
    }

    public String getSubtitle() {
        return this.subtitle;
    }

    public int getShowMode() {
        return this.showMode;
    }

    public String getPlatform() {
        return this.platform;
    }

    public RetryConfig getRetryConfig() {
        return this.retryConfig;
    }

    /**
     * Returns a decoded constant when no template is set, otherwise the template's URL.
     */
    public String getTemplateUrl() {
        AdTemplate template = this.template;
        return template == null ? StringDecoder.decode(new byte[]{}, 141) : template.getUrl();
    }

    public String getUuid() {
        return this.uuid;
    }

    /**
     * True only when downloadMode is 3; the default -1 gives false.
     */
    public boolean isStateThree() {
        return this.downloadMode == 3;
    }

    /**
     * Compares the status set by setStatus with 1.
     */
    public boolean isStatusOne() {
        return getStatus() == 1;
    }

    public int getAppState() {
        return this.appState;
    }

    public String getHashLabel() {
        return this.hashLabel;
    }

    public AdRenderConfig getAdRenderConfig() {
        return this.adRenderConfig;
    }

    public JSONObject getDownloadExtra() {
        return this.downloadExtra;
    }

    public TemplateBuilder getTemplateBuilder() {
        return this.templateBuilder;
    }

    /**
     * Normalizes on read and stores the result: any value other than 2 (for example 0 or 3 passed
     * to setScreenOrientation) becomes 1, so later reads and toJson see only 1 or 2.
     */
    public int getScreenOrientation() {
        if (this.screenOrientation != 2) {
            this.screenOrientation = 1;
        }
        return this.screenOrientation;
    }

    public int getBidType() {
        return this.bidType;
    }

    public JSONObject getStyleJson() {
        return this.styleJson;
    }

    public List<String> getTags() {
        return this.tags;
    }

    public String getUrlKeyword() {
        return this.urlKeyword;
    }

    /**
     * Falls back to a timeout of 30 when no play parameters are set.
     */
    public int getPlayTimeout() {
        PlayParams playParams = this.playParams;
        return playParams == null ? 30 : playParams.getTimeout();
    }

    /**
     * Two models are equal when they are the same runtime class and their adKey and extra strings
     * match; no other field is compared. This side's adKey and extra must be non-null, because
     * their equals methods are called directly.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AdModel adModel = (AdModel) obj;
        return this.adKey.equals(adModel.adKey) && this.extra.equals(adModel.extra);
    }

    public JSONObject getAdExtra() {
        return this.adExtra;
    }

    public TrackingConfig getTrackingConfig() {
        return this.trackingConfig;
    }

    /**
     * Trims a non-empty title and stores the trimmed text back, so a title of "  Sale " is read
     * and serialized as "Sale"; null or empty titles are returned unchanged.
     */
    public String getTitleText() {
        if (!TextUtils.isEmpty(this.titleText)) {
            this.titleText = this.titleText.trim();
        }
        return this.titleText;
    }

    public String getMarketUrl() {
        return this.marketUrl;
    }

    public String getPriceText() {
        return this.priceText;
    }

    public boolean isWebTypeOne() {
        return this.webType == 1;
    }

    public String getMaterialKey() {
        return this.materialKey;
    }

    /**
     * Returns an empty string when no template is set.
     */
    public String getTemplateName() {
        AdTemplate template = this.template;
        return template == null ? "" : template.getName();
    }

    public long getExpireMs() {
        return this.expireMs;
    }

    public String getDeepLink() {
        return this.deepLink;
    }

    public AdFrequencyConfig getAdFrequencyConfig() {
        return this.adFrequencyConfig;
    }

    public JSONObject getExtraPayload() {
        return this.extraPayload;
    }

    public int getStatus() {
        return this.status;
    }

    public AppDownloadInfo getDownloadInfo() {
        return this.appDownloadInfo;
    }

    public AdOptions getAdOptions() {
        return this.adOptions;
    }

    /**
     * Falls back to 56 when no template is set.
     */
    public int getTemplateDuration() {
        AdTemplate template = this.template;
        return template == null ? 56 : template.getDuration();
    }

    /**
     * Parses extra lazily and caches the result in extraJson. If extra is empty or is not valid
     * JSON, the exception is dropped and null is returned, and parsing is tried again on the next
     * call. Once cached, later changes made through setExtra are not reflected until extraJson is
     * replaced through setExtraJson.
     */
    public JSONObject getExtraJson() {
        if (this.extraJson == null) {
            try {
                if (!TextUtils.isEmpty(this.extra)) {
                    this.extraJson = new JSONObject(this.extra);
                }
            } catch (JSONException unused) {
            }
        }
        return this.extraJson;
    }

    public AdDisplayConfig getDisplayConfig() {
        return this.displayConfig;
    }

    public boolean isReady() {
        return this.ready;
    }

    /**
     * Falls back to 50 when no template is set.
     */
    public int getFrameRate() {
        AdTemplate template = this.template;
        return template == null ? 50 : template.getFrameRate();
    }

    /**
     * Falls back to 0 when no template is set.
     */
    public int getTemplateOrder() {
        AdTemplate template = this.template;
        if (template == null) {
            return 0;
        }
        return template.getOrder();
    }

    /**
     * Combines the same two fields that equals compares, as 31 times the adKey hash plus the extra
     * hash, so equal models hash alike; it requires extra to be non-null. Changing either field
     * through its setter changes the hash of a model already stored in a hash-based collection.
     */
    @Override
    public int hashCode() {
        return (this.adKey.hashCode() * 31) + this.extra.hashCode();
    }

    /**
     * Returns null when no template is set; toJson then writes nothing for the section value.
     */
    public AdTemplate.Section getTemplateSection() {
        AdTemplate template = this.template;
        if (template == null) {
            return null;
        }
        return template.getSection();
    }

    public AdRequestConfig getRequestConfig() {
        return this.requestConfig;
    }

    public int getPriority() {
        return this.priority;
    }

    public AdLinkInfo getAdLinkInfo() {
        return this.adLinkInfo;
    }

    public boolean isMuted() {
        return this.muted;
    }

    public DisplayFlags getDisplayFlags() {
        return this.displayFlags;
    }

    public String getExtraKey() {
        return this.extraKey;
    }

    public String getHintText() {
        return this.hintText;
    }

    public long getStartTime() {
        return this.startTime;
    }

    /**
     * Reads the volatile field, so it returns the latest object stored by setCachedData.
     */
    public JSONObject getCachedData() {
        return this.cachedData;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public String getAdKey() {
        return this.adKey;
    }

    public boolean isIncludeCachedData() {
        return this.includeCachedData;
    }

    /**
     * Builds a new JSONObject on every call. The first large block catches any Exception, so a
     * failure part-way keeps the keys already written and skips the rest of that block; each later
     * block has its own catch, so it still runs. Several getters called here write normalized
     * values back (orientation, corner radius, margin ratio, display ratio, title), and
     * getDislikeGroup also calls DislikeManager.init. Because put replaces an existing mapping and
     * a null value removes it, a later write under a key already used wins and null strings leave
     * no key.
     */
    public JSONObject toJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(TextDecoder.decode(new byte[]{}, 219), getOutputPath());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 114), getCreateTimeSeconds());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 147), getRenderType());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 95), getSourceLabel());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 172), getNativeFlag());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 185), getRankIndex());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 29), getExtInfo());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 106), getRootJson());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 97), getCreativeExtra());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 135), getAdKey());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 202), getPlatform());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 208), getSubtitle());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 160), isPreview());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 94), getFillCount());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 27), getResultCode());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 203), getLinkType());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 59), getPageCount());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 78), getPriority());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 103), getStyleVersion());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 37), isAutoClose());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 55), getSlotIndex());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 85), getReceiveTime());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 65), getExpireMs());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 220), getInitialType());
            // Both modes go into one nested object rather than the top level.
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put(StringDecoder.decode(new byte[]{}, 94), getHorizontalMode());
            jSONObject2.put(TextDecoder.decode(new byte[]{}, 98), getVerticalMode());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 134), jSONObject2);
            // The icon is written only when it has a non-empty name, as a nested object of its
            // name, key and value.
            AdCreative iconCreative = getIcon();
            if (iconCreative != null && !TextUtils.isEmpty(iconCreative.getName())) {
                JSONObject jSONObject3 = new JSONObject();
                jSONObject3.put(StringDecoder.decode(new byte[]{}, 232), iconCreative.getName());
                jSONObject3.put(StringDecoder.decode(new byte[]{}, 90), iconCreative.getKey());
                jSONObject3.put(StringDecoder.decode(new byte[]{}, 26), iconCreative.getValue());
                jSONObject.put(StringDecoder.decode(new byte[]{}, 183), jSONObject3);
            }
            JSONObject adExtra = getAdExtra();
            if (adExtra != null) {
                jSONObject.put(TextDecoder.decode(new byte[]{}, 51), adExtra);
            }
            JSONObject downloadExtra = getDownloadExtra();
            if (downloadExtra != null) {
                jSONObject.put(TextDecoder.decode(new byte[]{}, 49), downloadExtra);
            }
            // Each permission flag is copied into a nested object; the default instance set at
            // construction means this normally runs.
            PermissionFlags permissions = getPermissions();
            if (permissions != null) {
                JSONObject jSONObject4 = new JSONObject();
                jSONObject4.put(StringDecoder.decode(new byte[]{}, 44), permissions.allowBanner);
                jSONObject4.put(StringDecoder.decode(new byte[]{}, 25), permissions.allowVideo);
                jSONObject4.put(TextDecoder.decode(new byte[]{}, 24), permissions.allowInterstitial);
                jSONObject4.put(TextDecoder.decode(new byte[]{}, 60), permissions.allowNative);
                jSONObject4.put(TextDecoder.decode(new byte[]{}, 126), permissions.allowSplash);
                jSONObject4.put(StringDecoder.decode(new byte[]{}, 214), permissions.allowReward);
                jSONObject.put(StringDecoder.decode(new byte[]{}, 206), jSONObject4);
            }
            // The request is converted by AdSlotConverter rather than written field by field.
            AdRequest adRequest = getAdRequest();
            if (adRequest != null) {
                JSONObject requestJson = AdSlotConverter.toJson(adRequest);
                jSONObject.put(StringDecoder.decode(new byte[]{}, 40), requestJson);
            }
            // Each creative becomes one object of five fields; an empty list still yields an empty
            // array under its key.
            List<AdCreative> creatives = getCreatives();
            if (creatives != null) {
                JSONArray jSONArray = new JSONArray();
                for (AdCreative adCreative : creatives) {
                    JSONObject jSONObject5 = new JSONObject();
                    jSONObject5.put(TextDecoder.decode(new byte[]{}, 120), adCreative.getName());
                    jSONObject5.put(TextDecoder.decode(new byte[]{}, 36), adCreative.getKey());
                    jSONObject5.put(StringDecoder.decode(new byte[]{}, 98), adCreative.getValue());
                    jSONObject5.put(TextDecoder.decode(new byte[]{}, 52), adCreative.getSize());
                    jSONObject5.put(TextDecoder.decode(new byte[]{}, 184), adCreative.getType());
                    jSONArray.put(jSONObject5);
                }
                jSONObject.put(TextDecoder.decode(new byte[]{}, 48), jSONArray);
            }
            List<String> tags = getTags();
            if (tags != null) {
                JSONArray jSONArray2 = new JSONArray();
                for (String str : tags) {
                    jSONArray2.put(str);
                }
                jSONObject.put(TextDecoder.decode(new byte[]{}, 25), jSONArray2);
            }
            List<String> urlList = getUrlList();
            if (urlList != null) {
                JSONArray jSONArray3 = new JSONArray();
                for (String str2 : urlList) {
                    jSONArray3.put(str2);
                }
                jSONObject.put(TextDecoder.decode(new byte[]{}, 44), jSONArray3);
            }
            jSONObject.put(TextDecoder.decode(new byte[]{}, 208), getRequestKey());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 46), getDescription());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 1), getQueueTime());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 172), getPackageName());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 186), getExtra());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 239), getRequestId());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 106), getImageMode());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 177), getRewardType());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 218), getPlayLimit());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 73), getChannelId());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 102), getClickMode());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 118), getAppState());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 252), getPlayMode());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 187), getFrameIndex());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 89), getScreenOrientation());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 95), getDisplayRatio());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 214), getMarginRatio());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 204), getCornerRadius());
            AppDownloadInfo downloadInfo = getDownloadInfo();
            if (downloadInfo != null) {
                JSONObject jSONObject6 = new JSONObject();
                jSONObject6.put(TextDecoder.decode(new byte[]{}, 225), downloadInfo.getAppName());
                jSONObject6.put(TextDecoder.decode(new byte[]{}, 83), downloadInfo.getPackageName());
                jSONObject6.put(TextDecoder.decode(new byte[]{}, 169), downloadInfo.getUrl());
                jSONObject6.put(StringDecoder.decode(new byte[]{}, 116), downloadInfo.getScore());
                jSONObject6.put(TextDecoder.decode(new byte[]{}, 52), downloadInfo.getCommentCount());
                jSONObject6.put(StringDecoder.decode(new byte[]{}, 63), downloadInfo.getSize());
                jSONObject6.put(TextDecoder.decode(new byte[]{}, 40), downloadInfo.getIconUrl());
                jSONObject.put(TextDecoder.decode(new byte[]{}, 75), jSONObject6);
            }
            // From here the nested configs write their own keys straight into the root object
            // instead of under one key, so their layout depends on each class's writer.
            DisplayFlags displayFlags = getDisplayFlags();
            if (displayFlags != null) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, 251), displayFlags.toJson());
            }
            if (getAdConfig() != null) {
                getAdConfig().writeTo(jSONObject);
            }
            if (getRetryConfig() != null) {
                getRetryConfig().toJson(jSONObject);
            }
            if (getAdLinkInfo() != null) {
                getAdLinkInfo().writeTo(jSONObject);
            }
            if (getDislikeGroup() != null) {
                getDislikeGroup().fillJson(jSONObject);
            }
            if (getAdRenderConfig() != null) {
                getAdRenderConfig().toJson(jSONObject);
            }
            if (getShowLimitInfo() != null) {
                getShowLimitInfo().toJson(jSONObject);
            }
            if (getExtraConfig() != null) {
                getExtraConfig().fillJson(jSONObject);
            }
            if (getFrequencyConfig() != null) {
                getFrequencyConfig().toJson(jSONObject);
            }
            if (getFlagConfig() != null) {
                getFlagConfig().writeConfig(jSONObject);
            }
            if (getVideoPlayConfig() != null) {
                getVideoPlayConfig().toJson(jSONObject);
            }
            if (getAdFrequencyConfig() != null) {
                getAdFrequencyConfig().toJson(jSONObject);
            }
            if (getRequestConfigHolder() != null) {
                getRequestConfigHolder().toJson(jSONObject);
            }
            jSONObject.put(TextDecoder.decode(new byte[]{}, 210), getAdType());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 126), getShowDuration());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 210), getHintText());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 157), getUrlKeyword());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 231), getBidType());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 24), getSkipTime());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 154), getLandingType());
            if (getVideoInfo() != null) {
                getVideoInfo().toJson(jSONObject);
            }
            if (getRenderConfig() != null) {
                getRenderConfig().writeToJson(jSONObject);
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, 85), getAutoPlay());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 217), getCloseMode());
            // The template sub-object is always written: with no template it holds the fallbacks
            // 1, empty name, 50, 236, 82, 56, 0, the decoded text and URL, 0 and 5.0, while the
            // image, section and item entries are null and so are left out.
            JSONObject jSONObject7 = new JSONObject();
            jSONObject7.put(StringDecoder.decode(new byte[]{}, 241), getLayoutType());
            jSONObject7.put(StringDecoder.decode(new byte[]{}, 190), getTemplateName());
            jSONObject7.put(TextDecoder.decode(new byte[]{}, 17), getFrameRate());
            jSONObject7.put(TextDecoder.decode(new byte[]{}, 65), getTemplateCode());
            jSONObject7.put(TextDecoder.decode(new byte[]{}, 190), getTemplateKind());
            jSONObject7.put(TextDecoder.decode(new byte[]{}, 251), getTemplateDuration());
            jSONObject7.put(TextDecoder.decode(new byte[]{}, 18), getTemplateSize());
            jSONObject7.put(TextDecoder.decode(new byte[]{}, 77), getTemplateText());
            jSONObject7.put(TextDecoder.decode(new byte[]{}, 255), getTemplateUrl());
            jSONObject7.put(StringDecoder.decode(new byte[]{}, 228), getTemplateOrder());
            jSONObject7.put(StringDecoder.decode(new byte[]{}, 64), getTemplateImage() != null ? getTemplateImage().getValue() : null);
            jSONObject7.put(StringDecoder.decode(new byte[]{}, 107), getTemplateSection() != null ? getTemplateSection().getValue() : null);
            jSONObject7.put(TextDecoder.decode(new byte[]{}, 151), getTemplateScale());
            jSONObject7.put(StringDecoder.decode(new byte[]{}, 56), getTemplateItem() != null ? getTemplateItem().getCode() : null);
            jSONObject.put(StringDecoder.decode(new byte[]{}, 98), jSONObject7);
            // Play sub-object; when playParams is null the values are state 2, buffer 16, timeout
            // 30, play type 1 and count 0.
            JSONObject jSONObject8 = new JSONObject();
            jSONObject8.put(TextDecoder.decode(new byte[]{}, 123), getPlayState());
            jSONObject8.put(TextDecoder.decode(new byte[]{}, 20), getPlayBuffer());
            jSONObject8.put(TextDecoder.decode(new byte[]{}, 82), getPlayTimeout());
            String playTypeKey = TextDecoder.decode(new byte[]{}, 8);
            PlayParams playParams = this.playParams;
            jSONObject8.put(playTypeKey, playParams == null ? 1 : playParams.getPlayType());
            String countKey = StringDecoder.decode(new byte[]{}, 191);
            PlayParams playParams2 = this.playParams;
            jSONObject8.put(countKey, playParams2 == null ? 0 : playParams2.getCount());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 103), jSONObject8);
            // Limit sub-object; without a limit config it holds mode 0 and both limit values 90.
            JSONObject jSONObject9 = new JSONObject();
            jSONObject9.put(TextDecoder.decode(new byte[]{}, 219), getLimitMode());
            jSONObject9.put(TextDecoder.decode(new byte[]{}, 195), getLimitPrimary());
            jSONObject9.put(TextDecoder.decode(new byte[]{}, 70), getLimitSecondary());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 237), jSONObject9);
            // Map entries are copied one by one, so the JSON object is a snapshot; values are put
            // as given and a null value removes that entry.
            if (getExtraMap() != null) {
                JSONObject jSONObject10 = new JSONObject();
                Set<Map.Entry<String, Object>> entrySet = getExtraMap().entrySet();
                if (entrySet != null && !entrySet.isEmpty()) {
                    for (Map.Entry<String, Object> entry : entrySet) {
                        jSONObject10.put(entry.getKey(), entry.getValue());
                    }
                }
                jSONObject.put(TextDecoder.decode(new byte[]{}, 189), jSONObject10);
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, 2), isCacheEnabled());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 106), getCacheTime());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 80), getClickArea());
            // These two values are read from the fields directly, without getters.
            jSONObject.put(TextDecoder.decode(new byte[]{}, 216), this.markFlag);
            jSONObject.put(StringDecoder.decode(new byte[]{}, 238), this.repeatIntervalMs);
            TemplateBuilder templateBuilder = getTemplateBuilder();
            if (templateBuilder != null) {
                JSONObject jSONObject11 = new JSONObject();
                jSONObject11.put(TextDecoder.decode(new byte[]{}, 209), templateBuilder.getId());
                jSONObject11.put(StringDecoder.decode(new byte[]{}, 245), templateBuilder.getPath());
                jSONObject11.put(StringDecoder.decode(new byte[]{}, 241), templateBuilder.getVersion());
                jSONObject11.put(TextDecoder.decode(new byte[]{}, 42), templateBuilder.getRatio());
                jSONObject.put(StringDecoder.decode(new byte[]{}, 62), jSONObject11);
            }
            UgenoRenderInfo ugenoInfo = getUgenoInfo();
            if (ugenoInfo != null) {
                // putOpt leaves out the extra entry when it is null, unlike the plain put calls
                // around it.
                JSONObject jSONObject12 = new JSONObject();
                jSONObject12.put(TextDecoder.decode(new byte[]{}, 135), ugenoInfo.getId());
                jSONObject12.put(StringDecoder.decode(new byte[]{}, 255), ugenoInfo.getUrl());
                jSONObject12.put(StringDecoder.decode(new byte[]{}, 44), ugenoInfo.getVersion());
                jSONObject12.put(TextDecoder.decode(new byte[]{}, 191), ugenoInfo.getFlag());
                jSONObject12.putOpt(StringDecoder.decode(new byte[]{}, 90), ugenoInfo.getExtra());
                jSONObject.put(TextDecoder.decode(new byte[]{}, 197), jSONObject12);
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, 0), getSourceUrl());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 210), getAdLevel());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 22), getSourceName());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 232), getGroupName());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 90), getReferenceId());
            // The flag is always written; the cached data itself only when the flag is true.
            jSONObject.put(StringDecoder.decode(new byte[]{}, 75), isIncludeCachedData());
            if (isIncludeCachedData()) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, 148), getCachedData());
            }
            jSONObject.put(TextDecoder.decode(new byte[]{}, 122), getTargetUrl());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 4), isGestureEnabled());
            AdMaterial material = getMaterial();
            if (material != null) {
                JSONObject jSONObject13 = new JSONObject();
                jSONObject13.put(StringDecoder.decode(new byte[]{}, 128), material.getTitle());
                jSONObject13.put(StringDecoder.decode(new byte[]{}, 234), material.getDesc());
                jSONObject13.put(StringDecoder.decode(new byte[]{}, 214), material.getImage());
                jSONObject13.put(TextDecoder.decode(new byte[]{}, 186), material.getVideo());
                jSONObject13.put(StringDecoder.decode(new byte[]{}, 186), material.getIcon());
                jSONObject13.put(TextDecoder.decode(new byte[]{}, 24), material.getUrl());
                jSONObject13.put(TextDecoder.decode(new byte[]{}, 139), material.getLabel());
                jSONObject13.put(StringDecoder.decode(new byte[]{}, 253), material.getKind());
                jSONObject13.put(StringDecoder.decode(new byte[]{}, 55), material.getCover());
                jSONObject13.put(TextDecoder.decode(new byte[]{}, 106), material.getPrice());
                jSONObject13.put(TextDecoder.decode(new byte[]{}, 19), material.getRating());
                jSONObject13.put(TextDecoder.decode(new byte[]{}, 72), material.getOrder());
                jSONObject.put(TextDecoder.decode(new byte[]{}, 159), jSONObject13);
            }
            SourceInfo sourceInfo = getSourceInfo();
            if (sourceInfo != null) {
                JSONObject jSONObject14 = new JSONObject();
                jSONObject14.put(StringDecoder.decode(new byte[]{}, 122), sourceInfo.getUrl());
                jSONObject14.put(StringDecoder.decode(new byte[]{}, 36), sourceInfo.getKey());
                jSONObject14.put(TextDecoder.decode(new byte[]{}, 117), sourceInfo.getType());
                jSONObject.put(StringDecoder.decode(new byte[]{}, 183), jSONObject14);
            }
            if (getStyleJson() != null) {
                jSONObject.put(TextDecoder.decode(new byte[]{}, 214), getStyleJson());
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, 33), getDownloadMode());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 201), getAnimationType());
            // Written as 1 only when the push flag is 1, otherwise 0; setPushFlag already limits
            // the stored value to these two.
            jSONObject.put(TextDecoder.decode(new byte[]{}, 191), getPushFlag() == 1 ? 1 : 0);
            jSONObject.put(StringDecoder.decode(new byte[]{}, 43), getOverlayText());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 103), getButtonText());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 249), getHashLabel());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 248), getTitleText());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 167), getShowMode());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 192), getCountdownStyle());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 164), getVolumePercent());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 103), getRefreshLevel());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 202), getFontSize());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 229), getFallbackCount());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 139), getCountdownSeconds());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 244), getLoopCount());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 226), getSampleCount());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 157), getDelayMs());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 210), getInteractionType());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 70), getMarketUrl());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 247), getLastUpdateTime());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 53), getPriceText());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 28), isInteractive());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 16), getExtraText());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 16), getNetworkType());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 61), isMuted());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 253), getLastShowTime());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 22), getStartTime());
            if (this.adStatus != null) {
                jSONObject.put(TextDecoder.decode(new byte[]{}, 6), this.adStatus.getStatusCode());
            }
            ExtraInfoBlock extraInfoBlock = getExtraInfoBlock();
            if (extraInfoBlock != null) {
                JSONObject jSONObject15 = new JSONObject();
                jSONObject15.put(StringDecoder.decode(new byte[]{}, 119), extraInfoBlock.getName());
                jSONObject15.put(StringDecoder.decode(new byte[]{}, 170), extraInfoBlock.getType());
                jSONObject15.put(TextDecoder.decode(new byte[]{}, 30), extraInfoBlock.getSize());
                jSONObject.put(TextDecoder.decode(new byte[]{}, 207), jSONObject15);
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, 206), getAdSlotType());
        } catch (Exception unused) {
        }
        // Runs outside any try block, after the first block has finished or stopped early, so it
        // is attempted even if an earlier write failed.
        if (getRequestConfig() != null) {
            getRequestConfig().toJson(jSONObject);
        }
        // These four writes share one try block; a failure is logged and skips the rest of the
        // block.
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, 146), getPageUrl());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 69), getWidthFactor());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 220), getDisplayStyle());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 72), getMaterialKey());
        } catch (JSONException e) {
            LogUtils2.logError(e);
        }
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, 143), getTemplateKey());
        } catch (JSONException e2) {
            LogUtils2.logError(e2);
        }
        // The interceptor and the config map write their own keys into the root object.
        WebUrlInterceptor webUrlInterceptor = getWebUrlInterceptor();
        if (webUrlInterceptor != null) {
            webUrlInterceptor.toJson(jSONObject);
        }
        ExtraConfigMap extraConfigMap = getExtraConfigMap();
        if (extraConfigMap != null) {
            extraConfigMap.writeItems(jSONObject);
        }
        // The codec info goes into a nested object of six fields; any failure drops the whole
        // sub-object.
        StringCodec codecInfo = getCodecInfo();
        if (codecInfo != null) {
            try {
                JSONObject jSONObject16 = new JSONObject();
                jSONObject16.put(TextDecoder.decode(new byte[]{}, 250), codecInfo.getName());
                jSONObject16.put(StringDecoder.decode(new byte[]{}, 49), codecInfo.getType());
                jSONObject16.put(TextDecoder.decode(new byte[]{}, 57), codecInfo.getMode());
                jSONObject16.put(StringDecoder.decode(new byte[]{}, 120), codecInfo.getEncoding());
                jSONObject16.put(TextDecoder.decode(new byte[]{}, 236), codecInfo.getLength());
                jSONObject16.put(StringDecoder.decode(new byte[]{}, 21), codecInfo.getHash());
                jSONObject.put(TextDecoder.decode(new byte[]{}, 166), jSONObject16);
            } catch (Exception unused2) {
            }
        }
        RewardIconPresenter rewardIconPresenter = getRewardIconPresenter();
        if (rewardIconPresenter != null) {
            try {
                JSONObject jSONObject17 = new JSONObject();
                jSONObject17.put(StringDecoder.decode(new byte[]{}, 34), rewardIconPresenter.getIcon());
                jSONObject17.put(TextDecoder.decode(new byte[]{}, 122), rewardIconPresenter.getTitle());
                jSONObject17.put(StringDecoder.decode(new byte[]{}, 104), rewardIconPresenter.getColor());
                jSONObject17.put(TextDecoder.decode(new byte[]{}, 125), rewardIconPresenter.getSize());
                jSONObject17.put(StringDecoder.decode(new byte[]{}, 159), rewardIconPresenter.getWidth());
                jSONObject17.put(StringDecoder.decode(new byte[]{}, 68), rewardIconPresenter.getHeight());
                jSONObject17.put(StringDecoder.decode(new byte[]{}, 230), rewardIconPresenter.getAlpha());
                jSONObject.put(StringDecoder.decode(new byte[]{}, 142), jSONObject17);
            } catch (Exception unused3) {
            }
        }
        // The download detail's full JSON form is nested under one key; a JSON failure is logged.
        DownloadDetail downloadDetail = getDownloadDetail();
        if (downloadDetail != null) {
            try {
                jSONObject.put(StringDecoder.decode(new byte[]{}, 126), downloadDetail.toFullJson());
            } catch (JSONException e3) {
                LogUtils2.logError(e3);
            }
        }
        AdMeta adMeta = getAdMeta();
        if (adMeta != null) {
            try {
                jSONObject.put(TextDecoder.decode(new byte[]{}, 113), adMeta.toJson());
            } catch (JSONException unused4) {
            }
        }
        TrackingConfig trackingConfig = getTrackingConfig();
        if (trackingConfig != null) {
            try {
                jSONObject.put(TextDecoder.decode(new byte[]{}, 249), trackingConfig.toJson());
            } catch (JSONException unused5) {
            }
        }
        JSONObject mediaJson = getMediaJson();
        if (mediaJson != null) {
            try {
                jSONObject.put(TextDecoder.decode(new byte[]{}, 74), mediaJson);
            } catch (Exception unused6) {
            }
        }
        PreloadInfo preloadInfo = getPreloadInfo();
        if (preloadInfo != null) {
            try {
                JSONObject jSONObject18 = new JSONObject();
                jSONObject18.put(TextDecoder.decode(new byte[]{}, 100), preloadInfo.getUrl());
                jSONObject18.put(StringDecoder.decode(new byte[]{}, 151), preloadInfo.getName());
                jSONObject.put(TextDecoder.decode(new byte[]{}, 146), jSONObject18);
            } catch (Exception unused7) {
            }
        }
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, 8), isReady());
        } catch (JSONException e4) {
            LogUtils2.logError(e4);
        }
        // The cached source type is written only when the cached source is non-empty, so a type
        // set without a source leaves no trace here.
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, 93), getBucketId());
            String cachedSrc = getCachedSrc();
            if (!TextUtils.isEmpty(cachedSrc)) {
                jSONObject.put(TextDecoder.decode(new byte[]{}, 17), cachedSrc);
                jSONObject.put(TextDecoder.decode(new byte[]{}, 185), getCachedSrcType());
            }
        } catch (JSONException e5) {
            LogUtils2.logError(e5);
        }
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, 168), getExtraPayload());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 123), getSessionExtras());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 71), getExtraBundle());
        } catch (JSONException e6) {
            LogUtils2.logError(e6);
        }
        // Both holders here are guarded by a catch of Throwable, so even errors thrown while
        // writing them do not escape toJson.
        try {
            CacheState cacheState = this.cacheState;
            if (cacheState != null) {
                cacheState.fillJson(jSONObject);
            }
        } catch (Throwable unused8) {
        }
        // This call runs even when the first block stopped before reaching its own call to the
        // same holder.
        try {
            RequestConfigHolder requestConfigHolder = this.requestConfigHolder;
            if (requestConfigHolder != null) {
                requestConfigHolder.toJson(jSONObject);
            }
        } catch (Throwable unused9) {
        }
        // The bundle is written as an outer object with two keys: one holds an object with the
        // total, the other holds an object with a creatives array (value, key, name) and a
        // downloads array (id, score, title, path). Null list entries are skipped, and a null list
        // yields an empty array.
        SourceBundle sourceBundle = getSourceBundle();
        if (sourceBundle != null) {
            try {
                JSONObject jSONObject19 = new JSONObject();
                jSONObject19.put(TextDecoder.decode(new byte[]{}, 240), sourceBundle.getTotal());
                JSONArray jSONArray4 = new JSONArray();
                List<AdCreative> creatives2 = sourceBundle.getCreatives();
                if (creatives2 != null) {
                    for (AdCreative adCreative2 : creatives2) {
                        if (adCreative2 != null) {
                            JSONObject jSONObject20 = new JSONObject();
                            jSONObject20.put(TextDecoder.decode(new byte[]{}, 153), adCreative2.getValue());
                            jSONObject20.put(StringDecoder.decode(new byte[]{}, 245), adCreative2.getKey());
                            jSONObject20.put(TextDecoder.decode(new byte[]{}, 121), adCreative2.getName());
                            jSONArray4.put(jSONObject20);
                        }
                    }
                }
                JSONArray jSONArray5 = new JSONArray();
                List<DownloadRequest> downloads = sourceBundle.getDownloads();
                if (downloads != null) {
                    for (DownloadRequest downloadRequest : downloads) {
                        if (downloadRequest != null) {
                            JSONObject jSONObject21 = new JSONObject();
                            jSONObject21.put(TextDecoder.decode(new byte[]{}, 140), downloadRequest.getId());
                            jSONObject21.put(StringDecoder.decode(new byte[]{}, 52), downloadRequest.getScore());
                            jSONObject21.put(TextDecoder.decode(new byte[]{}, 46), downloadRequest.getTitle());
                            jSONObject21.put(StringDecoder.decode(new byte[]{}, 37), downloadRequest.getPath());
                            jSONArray5.put(jSONObject21);
                        }
                    }
                }
                JSONObject jSONObject22 = new JSONObject();
                jSONObject22.put(StringDecoder.decode(new byte[]{}, 186), jSONArray4);
                jSONObject22.put(StringDecoder.decode(new byte[]{}, 144), jSONArray5);
                JSONObject jSONObject23 = new JSONObject();
                jSONObject23.put(StringDecoder.decode(new byte[]{}, 239), jSONObject19);
                jSONObject23.put(TextDecoder.decode(new byte[]{}, 96), jSONObject22);
                jSONObject.put(StringDecoder.decode(new byte[]{}, 207), jSONObject23);
            } catch (JSONException unused10) {
            }
        }
        // These last five values share a Throwable catch; isPlayableActive needs both the playable
        // flag and playable type 1.
        try {
            jSONObject.put(TextDecoder.decode(new byte[]{}, 66), getSourceType());
            jSONObject.put(StringDecoder.decode(new byte[]{}, 128), getPlayableType());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 224), getStatus());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 199), isPlayableActive());
            jSONObject.put(TextDecoder.decode(new byte[]{}, 31), getWebType());
        } catch (Throwable unused11) {
        }
        return jSONObject;
    }

    public String getOverlayText() {
        return this.overlayText;
    }

    public String getChannelId() {
        return this.channelId;
    }

    public String getCachedSrc() {
        return this.cachedSrc;
    }

    /**
     * Joins the hash code, request id and start time as text. For example hash 12345, request id
     * "r1" and start time 0 give "123451r10"... more precisely "12345" + "r1" + "0" = "12345r10";
     * a null request id appears as the text "null". It depends on hashCode, so it inherits that
     * method's need for non-null adKey and extra.
     */
    public String getUniqueKey() {
        return hashCode() + getRequestId() + getStartTime();
    }

    /**
     * True for every show mode except 1, including the default 0.
     */
    public boolean isShowModeNotOne() {
        return getShowMode() != 1;
    }

    public String getNetworkType() {
        return this.networkType;
    }

    public int getAutoPlay() {
        return this.autoPlay;
    }

    public AdTemplate getTemplate() {
        return this.template;
    }

    public int getPlayLimit() {
        return this.playLimit;
    }

    public List<AdCreative> getCreatives() {
        return this.creatives;
    }

    public int getClickMode() {
        return this.clickMode;
    }

    public int getSlotIndex() {
        return this.slotIndex;
    }

    public String getTargetUrl() {
        return this.targetUrl;
    }

    /**
     * Resets the stored radius to 0 when it is outside 0 to 50, so 60 becomes 0 and stays 0 on
     * later reads, while 12.5 is returned as is. setCornerRadius stores raw values, so the check
     * happens here.
     */
    public float getCornerRadius() {
        float f = this.cornerRadius;
        if (f < 0.0f || f > 50.0f) {
            this.cornerRadius = 0.0f;
        }
        return this.cornerRadius;
    }

    public String getExtraText() {
        return this.extraText;
    }

    /**
     * Only auto-play value 1 counts as on.
     */
    public boolean isAutoPlay() {
        return getAutoPlay() == 1;
    }

    public int getSkipTime() {
        return this.skipTime;
    }

    public DownloadDetail getDownloadDetail() {
        return this.downloadDetail;
    }

    public boolean isCacheEnabled() {
        return this.cacheEnabled;
    }

    public AdMaterial getMaterial() {
        return this.material;
    }

    public StringCodec getCodecInfo() {
        return this.codecInfo;
    }

    public JSONObject getRootJson() {
        return this.rootJson;
    }

    public SourceInfo getSourceInfo() {
        return this.sourceInfo;
    }

    public int getLinkType() {
        return this.linkType;
    }

    public ExtraInfoBlock getExtraInfoBlock() {
        return this.extraInfoBlock;
    }

    public VideoPlayConfig getVideoPlayConfig() {
        return this.videoPlayConfig;
    }

    public boolean isAutoClose() {
        return this.autoClose;
    }

    public int getCountdownStyle() {
        return this.countdownStyle;
    }

    public int getLoopCount() {
        return this.loopCount;
    }

    /**
     * Only the flag value 1 counts as fullscreen.
     */
    public boolean isFullscreen() {
        return this.fullscreenFlag == 1;
    }

    public AdRequest getAdRequest() {
        return this.adRequest;
    }

    public int getClickArea() {
        return this.clickArea;
    }

    public String getTemplateKey() {
        return this.templateKey;
    }

    /**
     * Resets the stored ratio to 0.07 when it lies outside 0.07 to 0.175, so 0.2 becomes 0.07 and
     * 0.1 is kept. setMarginRatio stores any value, so out-of-range input is corrected on the
     * first read.
     */
    public float getMarginRatio() {
        float f = this.marginRatio;
        if (f < 0.07f || f > 0.175f) {
            this.marginRatio = 0.07f;
        }
        return this.marginRatio;
    }

    public UgenoRenderInfo getUgenoInfo() {
        return this.ugenoInfo;
    }

    /**
     * Falls back to 82 when no template is set.
     */
    public int getTemplateKind() {
        AdTemplate template = this.template;
        return template == null ? 82 : template.getKind();
    }

    /**
     * Only close mode 1 counts as enabled.
     */
    public boolean isCloseEnabled() {
        return getCloseMode() == 1;
    }

    public int getDisplayStyle() {
        return this.displayStyle;
    }

    public int getPlayableType() {
        return this.playableType;
    }

    public String getPageUrl() {
        return this.pageUrl;
    }

    public int getNativeFlag() {
        return this.nativeFlag;
    }

    public int getRewardType() {
        return this.rewardType;
    }

    public boolean isGestureEnabled() {
        return this.gestureEnabled;
    }

    public CacheState getCacheState() {
        return this.cacheState;
    }

    public int getSampleCount() {
        return this.sampleCount;
    }

    public AdCreative getIcon() {
        return this.icon;
    }

    public boolean isPreview() {
        return this.preview;
    }

    public int getStyleVersion() {
        return this.styleVersion;
    }

    public WebUrlInterceptor getWebUrlInterceptor() {
        return this.webUrlInterceptor;
    }

    public AdTemplate.Item getTemplateItem() {
        AdTemplate template = this.template;
        if (template == null) {
            return null;
        }
        return template.getItem();
    }

    public FrequencyConfig getFrequencyConfig() {
        return this.frequencyConfig;
    }

    public Map<String, Object> getExtraMap() {
        return this.extraMap;
    }

    /**
     * Only playable type 1 counts as playable; see isPlayableActive for the combined check.
     */
    public boolean isPlayable() {
        return getPlayableType() == 1;
    }

    /**
     * Returns 0 when ExtraConfig reports caching disabled for this model, otherwise the stored
     * time, so toJson writes 0 in that case.
     */
    public int getCacheTime() {
        if (ExtraConfig.isCacheDisabled(this)) {
            return 0;
        }
        return this.cacheTime;
    }

    public int getPageCount() {
        return this.pageCount;
    }

    public String getExtInfo() {
        return this.extInfo;
    }

    public int getPushFlag() {
        return this.pushFlag;
    }

    public int getPlayMode() {
        return this.playMode;
    }

    public PreloadInfo getPreloadInfo() {
        return this.preloadInfo;
    }

    public AdVideoInfo getVideoInfo() {
        return this.videoInfo;
    }

    public int getAdType() {
        return this.adType;
    }

    public SourceBundle getSourceBundle() {
        return this.sourceBundle;
    }

    public int getImageMode() {
        return this.imageMode;
    }

    /**
     * Falls back to 90 when no limit config is set.
     */
    public int getLimitPrimary() {
        LimitConfig limitConfig = this.limitConfig;
        return limitConfig == null ? 90 : limitConfig.getPrimaryValue();
    }

    /**
     * Reads an integer from the root JSON with optInt, which gives 0 when the key is missing or
     * not numeric, and 0 when there is no root JSON.
     */
    public int getRootFlag() {
        JSONObject jSONObject = this.rootJson;
        if (jSONObject != null) {
            return jSONObject.optInt(StringDecoder.decode(new byte[]{}, 254), 0);
        }
        return 0;
    }

    /**
     * Falls back to 236 when no template is set.
     */
    public int getTemplateCode() {
        AdTemplate template = this.template;
        return template == null ? 236 : template.getCode();
    }

    public int getCountdownSeconds() {
        return this.countdownSeconds;
    }

    public RewardIconPresenter getRewardIconPresenter() {
        return this.rewardIconPresenter;
    }

    /**
     * True only when setPlayableEnabled(true) was called and the playable type is 1.
     */
    public boolean isPlayableActive() {
        return this.playableEnabled && isPlayable();
    }

    public int getLimitMode() {
        LimitConfig limitConfig = this.limitConfig;
        if (limitConfig == null) {
            return 0;
        }
        return limitConfig.getMode();
    }

    /**
     * Resets a zero or negative ratio to 100 and stores it. Multiplying by 1000 and dividing again
     * returns the same value up to float rounding, so 75.5 reads as 75.5.
     */
    public float getDisplayRatio() {
        if (this.displayRatio <= 0.0f) {
            this.displayRatio = 100.0f;
        }
        return (this.displayRatio * 1000.0f) / 1000.0f;
    }

    public int getRankIndex() {
        return this.rankIndex;
    }

    public FlagConfig getFlagConfig() {
        return this.flagConfig;
    }

    public String getDescription() {
        return this.description;
    }

    public int getAdSlotType() {
        return this.adSlotType;
    }

    public String getSourceLabel() {
        return this.sourceLabel;
    }

    public JSONObject getExtraBundle() {
        return this.extraBundle;
    }

    public String getButtonText() {
        return this.buttonText;
    }

    /**
     * Falls back to 90 when no limit config is set, the same fallback as the primary value.
     */
    public int getLimitSecondary() {
        LimitConfig limitConfig = this.limitConfig;
        return limitConfig == null ? 90 : limitConfig.getSecondaryValue();
    }

    public PermissionFlags getPermissions() {
        return this.permissions;
    }

    public long getCreatedMs() {
        return this.createdMs;
    }

    public RequestConfigHolder getRequestConfigHolder() {
        return this.requestConfigHolder;
    }

    /**
     * Calls DislikeManager.init on every call, including the two calls in isDislikeExclusive and
     * the one in toJson, before returning the stored group.
     */
    public DislikeGroup getDislikeGroup() {
        DislikeManager.init();
        return this.dislikeGroup;
    }

    public int getCloseMode() {
        return this.closeMode;
    }

    /**
     * Counts as complete when no template is set; otherwise the template decides.
     */
    public boolean isTemplateComplete() {
        AdTemplate template = this.template;
        return template == null || template.isComplete();
    }

    /**
     * When extra is empty or not valid JSON, getExtraJson returns null and the resulting exception
     * is caught, so the method returns null rather than throwing; a missing key also yields null.
     */
    public String getTextCache() {
        try {
            return getExtraJson().optString(StringDecoder.decode(new byte[]{}, 165), null);
        } catch (Throwable unused) {
            return null;
        }
    }

    public AdMeta getAdMeta() {
        return this.adMeta;
    }

    public ExtraConfigMap getExtraConfigMap() {
        return this.extraConfigMap;
    }

    public boolean isShowAdLabel() {
        return this.showAdLabel;
    }

    public long getShowDuration() {
        return this.showDuration;
    }

    public int getAdLevel() {
        return this.adLevel;
    }

    /**
     * Asks LogUtils for the current network type from the SDK context and returns true only for
     * the codes 3 and 6.
     */
    public boolean isWifiType() {
        int networkType = com.bytedance.sdk.component.utils.LogUtils.getNetworkType(com.bytedance.sdk.openadsdk.core.SdkContext.getContext());
        return networkType == 3 || networkType == 6;
    }

    public int getOrientation() {
        return this.orientation;
    }

    public String getSourceUrl() {
        return this.sourceUrl;
    }

    /**
     * Only link type 1 matches; the default is 0.
     */
    public boolean isLinkTypeOne() {
        return this.linkType == 1;
    }

    public List<String> getUrlList() {
        return this.urlList;
    }

    /**
     * Live-enabled models pass without any creative check. Otherwise the list must be non-empty
     * and every creative must report itself valid; for example, image mode 2 with one valid and
     * one invalid creative returns false.
     */
    public boolean hasValidCreatives() {
        if (LiveMetricsHelper.isLiveEnabled(this)) {
            return true;
        }
        if (this.creatives.isEmpty()) {
            return false;
        }
        // image mode 4 needs at least three creatives
        if (this.imageMode == 4 && this.creatives.size() < 3) {
            return false;
        }
        for (AdCreative adCreative : this.creatives) {
            if (!adCreative.isValid()) {
                return false;
            }
        }
        return true;
    }

    public int getFontSize() {
        return this.fontSize;
    }

    /**
     * Only source type 1 matches; the default is 0.
     */
    public boolean isSourceTypeOne() {
        return getSourceType() == 1;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public JSONObject getSessionExtras() {
        return this.sessionExtras;
    }

    public AdStatusInfo2 getAdStatus() {
        return this.adStatus;
    }

    /**
     * Returns a decoded constant when no template is set, otherwise the template's text.
     */
    public String getTemplateText() {
        AdTemplate template = this.template;
        return template == null ? StringDecoder.decode(new byte[]{}, 73) : template.getText();
    }

    /**
     * Returns null when no template is set; toJson then leaves out the image value.
     */
    public AdTemplate.Section getTemplateImage() {
        AdTemplate template = this.template;
        if (template == null) {
            return null;
        }
        return template.getImage();
    }

    public String getRequestKey() {
        return this.requestKey;
    }

    /**
     * Returns the stored count only for render type 4 with an empty or null target URL; render
     * type 4 with a target URL set, or any other render type, gives 0.
     */
    public int getFallbackCount() {
        if (this.renderType == 4 && TextUtils.isEmpty(this.targetUrl)) {
            return this.fallbackCount;
        }
        return 0;
    }

    public int getVolumePercent() {
        return this.volumePercent;
    }

    /**
     * Falls back to 0 when no template is set.
     */
    public int getTemplateSize() {
        AdTemplate template = this.template;
        if (template == null) {
            return 0;
        }
        return template.getSize();
    }

    public long getQueueTime() {
        return this.queueTime;
    }

    public int getDownloadMode() {
        return this.downloadMode;
    }

    /**
     * Delegates entirely to ExtraConfig.getKind with this model.
     */
    public int getSourceKind() {
        return ExtraConfig.getKind(this);
    }

    public String getReferenceId() {
        return this.referenceId;
    }

    public long getCreateTimeSeconds() {
        return this.createTimeSeconds;
    }

    public int getInteractionType() {
        return this.interactionType;
    }

    public String getBucketId() {
        return this.bucketId;
    }

    public LimitConfig getLimitConfig() {
        return this.limitConfig;
    }

    public String getExtra() {
        return this.extra;
    }

    /**
     * True when the landing URL from AdUtils and the keyword are both non-empty and the URL does
     * not contain the keyword. For example URL "a/b/c" with keyword "b" gives false and with
     * keyword "d" gives true; the landing URL is computed twice.
     */
    public boolean isLoadable() {
        return !TextUtils.isEmpty(AdUtils.getLandingUrl(this)) && !TextUtils.isEmpty(this.urlKeyword)
                && !AdUtils.getLandingUrl(this).contains(this.urlKeyword);
    }

    public RenderConfig getRenderConfig() {
        return this.renderConfig;
    }

    /**
     * Falls back to state 2 when no play parameters are set.
     */
    public int getPlayState() {
        PlayParams playParams = this.playParams;
        return playParams == null ? 2 : playParams.getState();
    }

    /**
     * False when there is no dislike group; otherwise the group decides.
     */
    public boolean isDislikeExclusive() {
        if (getDislikeGroup() != null) {
            return getDislikeGroup().isExclusive();
        }
        return false;
    }

    public int getDelayMs() {
        return this.delayMs;
    }

    public long getLastShowTime() {
        return this.lastShowTime;
    }

    public int getLandingType() {
        return this.landingType;
    }

    /**
     * Uses a string from adExtra when present and non-empty; optString returns an empty string for
     * a missing key, which falls through to getUniqueKey, as does a null adExtra.
     */
    public String getCacheKey() {
        JSONObject jSONObject = this.adExtra;
        String optString = jSONObject != null ? jSONObject.optString(StringDecoder.decode(new byte[]{}, 56)) : "";
        return TextUtils.isEmpty(optString) ? getUniqueKey() : optString;
    }

    public long getLastUpdateTime() {
        return this.lastUpdateTime;
    }

    public int getVerticalMode() {
        return this.verticalMode;
    }

    public ExtraConfig getExtraConfig() {
        return this.extraConfig;
    }

    public int getCachedSrcType() {
        return this.cachedSrcType;
    }

    public long getReceiveTime() {
        return this.receiveTime;
    }

    public int getFrameIndex() {
        return this.frameIndex;
    }

    public JSONObject getCreativeExtra() {
        return this.creativeExtra;
    }

    public int getRefreshLevel() {
        return this.refreshLevel;
    }

    public int getHorizontalMode() {
        return this.horizontalMode;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public PlayParams getPlayParams() {
        return this.playParams;
    }

    public String getRequestId() {
        return this.requestId;
    }

    /**
     * Integer.MIN_VALUE asks for a default: 500 when AdUtils reports ad type 3, else 1000. Any
     * value is then clamped, so 200 becomes 500, 4000 becomes 3000 and 1200 is kept.
     */
    public void setDelayMs(int i) {
        int i2 = 500;
        if (i == Integer.MIN_VALUE) {
            if (AdUtils.getAdType(this) == 3) {
                i = 500;
            } else {
                i = 1000;
            }
        }
        // keep the delay between 500 and 3000 ms
        this.delayMs = i >= 500 ? i > 3000 ? 3000 : i : i2;
    }

    public void setCacheTime(int i) {
        this.cacheTime = i;
    }

    public void setPlayLimit(int i) {
        this.playLimit = i;
    }

    public void setRenderType(int i) {
        this.renderType = i;
    }

    /**
     * Values from 0 to 180 are stored; anything else, such as -1 or 200, stores 50 instead.
     */
    public void setCountdownSeconds(int i) {
        if (i >= 0 && i <= 180) {
            this.countdownSeconds = i;
            return;
        }
        this.countdownSeconds = 50;
    }

    public void setRewardType(int i) {
        this.rewardType = i;
    }

    /**
     * Only the first non-zero value sticks: setting 3 and then 5 leaves 3, while setting 0 leaves
     * the field open for a later value.
     */
    public void setInitialType(int i) {
        if (this.initialType == 0) {
            this.initialType = i;
        }
    }

    public void setOrientation(int i) {
        this.orientation = i;
    }

    public void setWidthFactor(int i) {
        this.widthFactor = i;
    }

    public void setAnimationType(int i) {
        this.animationType = i;
    }

    public int getSourceType() {
        return this.sourceType;
    }

    public void setStyleVersion(int i) {
        this.styleVersion = i;
    }

    public void setSkipTime(int i) {
        this.skipTime = i;
    }

    public void setClickArea(int i) {
        this.clickArea = i;
    }

    public void setDisplayStyle(int i) {
        this.displayStyle = i;
    }

    public void setLinkType(int i) {
        this.linkType = i;
    }

    public void setImageMode(int i) {
        this.imageMode = i;
    }

    public void setLoopCount(int i) {
        this.loopCount = i;
    }

    public void setPageCount(int i) {
        this.pageCount = i;
    }

    public void setResultCode(int i) {
        this.resultCode = i;
    }

    public void setInteractionType(int i) {
        this.interactionType = i;
    }

    public void setRankIndex(int i) {
        this.rankIndex = i;
    }

    public void setFrameIndex(int i) {
        this.frameIndex = i;
    }

    /**
     * Values outside 0 to 100 are ignored and the previous volume is kept, unlike the clamping
     * setters.
     */
    public void setVolumePercent(int i) {
        if (i >= 0 && i <= 100) {
            this.volumePercent = i;
        }
    }

    public void setDownloadMode(int i) {
        this.downloadMode = i;
    }

    public void setAutoPlay(int i) {
        this.autoPlay = i;
    }

    /**
     * Any value other than 1 is stored as 0.
     */
    public void setPushFlag(int i) {
        this.pushFlag = i != 1 ? 0 : i;
    }

    public void setLandingType(int i) {
        this.landingType = i;
    }

    /**
     * Clamps to 12 through 20, so 8 becomes 12 and 25 becomes 20.
     */
    public void setFontSize(int i) {
        if (i < 12) {
            i = 12;
        }
        this.fontSize = i > 20 ? 20 : i;
    }

    public void setNativeFlag(int i) {
        this.nativeFlag = i;
    }

    public void setRepeatIntervalMs(int i) {
        this.repeatIntervalMs = i;
    }

    public void setPlayMode(int i) {
        this.playMode = i;
    }

    public void setSourceType(int i) {
        this.sourceType = i;
    }

    public void setCachedSrcType(int i) {
        this.cachedSrcType = i;
    }

    public void setFullscreenFlag(int i) {
        this.fullscreenFlag = i;
    }

    public void setAdType(int i) {
        this.adType = i;
    }

    public void setCountdownStyle(int i) {
        this.countdownStyle = i;
    }

    public void setFillCount(int i) {
        this.fillCount = i;
    }

    /**
     * Values 1 to 9 are stored; 0, negatives and values above 9 store 3.
     */
    public void setRefreshLevel(int i) {
        if (i > 0 && i <= 9) {
            this.refreshLevel = i;
            return;
        }
        this.refreshLevel = 3;
    }

    public void setClickMode(int i) {
        this.clickMode = i;
    }

    public void setBidType(int i) {
        this.bidType = i;
    }

    public int getInitialType() {
        return this.initialType;
    }

    public void setAdLevel(int i) {
        this.adLevel = i;
    }

    public void setLoaded(boolean z) {
        this.loaded = z;
    }

    public void setWebType(int i) {
        this.webType = i;
    }

    public void setAppState(int i) {
        this.appState = i;
    }

    public void setSlotIndex(int i) {
        this.slotIndex = i;
    }

    /**
     * Stored raw; getScreenOrientation later turns anything but 2 into 1.
     */
    public void setScreenOrientation(int i) {
        this.screenOrientation = i;
    }

    public void setPriority(int i) {
        this.priority = i;
    }

    public void setCloseMode(int i) {
        this.closeMode = i;
    }

    public void setFallbackCount(int i) {
        this.fallbackCount = i;
    }

    public void setMarkFlag(int i) {
        this.markFlag = i;
    }

    public void setShowMode(int i) {
        this.showMode = i;
    }

    public void setCreativeRef(String str) {
        this.creativeRef = str;
    }

    public void setRequestId(String str) {
        this.requestId = str;
    }

    public void setBucketId(String str) {
        this.bucketId = str;
    }

    /**
     * Changes the equality and hash of this model, but does not clear a JSON object already cached
     * by getExtraJson.
     */
    public void setExtra(String str) {
        this.extra = str;
    }

    public void setExtInfo(String str) {
        this.extInfo = str;
    }

    public void setHashLabel(String str) {
        this.hashLabel = str;
    }

    public void setStatus(int i) {
        this.status = i;
    }

    public void setTargetUrl(String str) {
        this.targetUrl = str;
    }

    public void setTitleText(String str) {
        this.titleText = str;
    }

    public void setMaterialKey(String str) {
        this.materialKey = str;
    }

    public void setSourceLabel(String str) {
        this.sourceLabel = str;
    }

    public void setHintText(String str) {
        this.hintText = str;
    }

    public void setSubtitle(String str) {
        this.subtitle = str;
    }

    /**
     * Replaces the random identifier created at construction.
     */
    public void setUuid(String str) {
        this.uuid = str;
    }

    public void setExtraKey(String str) {
        this.extraKey = str;
    }

    public void setTemplateKey(String str) {
        this.templateKey = str;
    }

    public void setPageUrl(String str) {
        this.pageUrl = str;
    }

    public void setDescription(String str) {
        this.description = str;
    }

    public void setCacheEnabled(boolean z) {
        this.cacheEnabled = z;
    }

    public void setOutputPath(String str) {
        this.outputPath = str;
    }

    public void setDeepLink(String str) {
        this.deepLink = str;
    }

    public void setPlatform(String str) {
        this.platform = str;
    }

    public void setSampleCount(int i) {
        this.sampleCount = i;
    }

    public void setRequestKey(String str) {
        this.requestKey = str;
    }

    public void setGroupName(String str) {
        this.groupName = str;
    }

    public void setPlayableEnabled(boolean z) {
        this.playableEnabled = z;
    }

    public void setCachedSrc(String str) {
        this.cachedSrc = str;
    }

    /**
     * Changes the equality and hash of this model; must not be null because equals and hashCode
     * call methods on it.
     */
    public void setAdKey(String str) {
        this.adKey = str;
    }

    public void setChannelId(String str) {
        this.channelId = str;
    }

    public void setPlayableType(int i) {
        this.playableType = i;
    }

    public void setButtonText(String str) {
        this.buttonText = str;
    }

    public void setAdSlotType(int i) {
        this.adSlotType = i;
    }

    public void setPriceText(String str) {
        this.priceText = str;
    }

    public void setPackageName(String str) {
        this.packageName = str;
    }

    public void setUrlKeyword(String str) {
        this.urlKeyword = str;
    }

    public void setReady(boolean z) {
        this.ready = z;
    }

    public void setMarketUrl(String str) {
        this.marketUrl = str;
    }

    public void setNetworkType(String str) {
        this.networkType = str;
    }

    public void setGestureEnabled(boolean z) {
        this.gestureEnabled = z;
    }

    public void setSourceName(String str) {
        this.sourceName = str;
    }

    public void setShowAdLabel(boolean z) {
        this.showAdLabel = z;
    }

    public void setOverlayText(String str) {
        this.overlayText = str;
    }

    public void setIncludeCachedData(boolean z) {
        this.includeCachedData = z;
    }

    public void setSourceUrl(String str) {
        this.sourceUrl = str;
    }

    public void setExtraText(String str) {
        this.extraText = str;
    }

    public void setFeedEnabled(boolean z) {
        this.feedEnabled = z;
    }

    /**
     * Does nothing for null input; otherwise it always installs a new empty bundle first, so a
     * non-null object without the expected sections still clears any earlier bundle. The URL comes
     * from one sub-object; creatives (size, type, name) and download requests (title, URL, score,
     * path) come from two arrays in another. Each list is created only when its array exists, and
     * entries that are not JSON objects are skipped.
     */
    public void parseSourceBundle(JSONObject jSONObject) {
        if (jSONObject != null) {
            this.sourceBundle = new SourceBundle();
            JSONObject optJSONObject = jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 233));
            if (optJSONObject != null) {
                this.sourceBundle.setUrl(optJSONObject.optString(StringDecoder.decode(new byte[]{}, 72)));
            }
            JSONObject optJSONObject2 = jSONObject.optJSONObject(TextDecoder.decode(new byte[]{}, 39));
            if (optJSONObject2 != null) {
                JSONArray optJSONArray = optJSONObject2.optJSONArray(StringDecoder.decode(new byte[]{}, 195));
                int i2 = 0;
                if (optJSONArray != null) {
                    ArrayList<AdCreative> arrayList = new ArrayList<>();
                    this.sourceBundle.setCreatives(arrayList);
                    for (int i = 0; i < optJSONArray.length(); i++) {
                        JSONObject optJSONObject3 = optJSONArray.optJSONObject(i);
                        if (optJSONObject3 != null) {
                            AdCreative adCreative = new AdCreative();
                            adCreative.setSize(optJSONObject3.optInt(StringDecoder.decode(new byte[]{}, 117)));
                            adCreative.setType(optJSONObject3.optInt(TextDecoder.decode(new byte[]{}, 111)));
                            adCreative.setName(optJSONObject3.optString(TextDecoder.decode(new byte[]{}, 211)));
                            arrayList.add(adCreative);
                        }
                    }
                }
                JSONArray optJSONArray2 = optJSONObject2.optJSONArray(TextDecoder.decode(new byte[]{}, 231));
                if (optJSONArray2 != null) {
                    ArrayList<DownloadRequest> arrayList2 = new ArrayList<>();
                    this.sourceBundle.setDownloads(arrayList2);
                    // The index starts from the earlier declared counter, which is still 0 because
                    // the creatives loop used its own variable.
                    for (; i2 < optJSONArray2.length(); i2++) {
                        JSONObject optJSONObject5 = optJSONArray2.optJSONObject(i2);
                        if (optJSONObject5 != null) {
                            DownloadRequest downloadRequest = new DownloadRequest();
                            downloadRequest.setTitle(optJSONObject5.optString(TextDecoder.decode(new byte[]{}, 46)));
                            downloadRequest.setUrl(optJSONObject5.optString(StringDecoder.decode(new byte[]{}, 107)));
                            // optDouble yields NaN when the score is missing or not numeric.
                            downloadRequest.setScore(optJSONObject5.optDouble(StringDecoder.decode(new byte[]{}, 11)));
                            downloadRequest.setPath(optJSONObject5.optString(StringDecoder.decode(new byte[]{}, 34)));
                            arrayList2.add(downloadRequest);
                        }
                    }
                }
            }
        }
    }

    public void setMuted(boolean z) {
        this.muted = z;
    }

    /**
     * True only when adExtra exists and holds the integer 1 under its key; optInt gives 0 for a
     * missing or non-numeric value, so those cases return false.
     */
    public static boolean isEnabled(AdModel model) {
        try {
            if (model.getAdExtra() != null && model.getAdExtra().optInt(StringDecoder.decode(new byte[]{}, 11)) == 1) {
                return true;
            }
        } catch (Exception unused) {
        }
        return false;
    }

    public void setSessionExtras(JSONObject jSONObject) {
        this.sessionExtras = jSONObject;
    }

    public void setInteractive(boolean z) {
        this.interactive = z;
    }

    public void setAutoClose(boolean z) {
        this.autoClose = z;
    }

    public void setExtraBundle(JSONObject jSONObject) {
        this.extraBundle = jSONObject;
    }

    public void setRootJson(JSONObject jSONObject) {
        this.rootJson = jSONObject;
    }

    public void setCachedData(JSONObject jSONObject) {
        this.cachedData = jSONObject;
    }

    public void setPreview(boolean z) {
        this.preview = z;
    }

    /**
     * Passing 0 stores the current time in whole seconds, for example 1700000000123 ms becomes
     * 1700000000; any other value, negative included, is stored as given.
     */
    public void setCreateTimeSeconds(long j) {
        if (j != 0) {
            this.createTimeSeconds = j;
            return;
        }
        this.createTimeSeconds = System.currentTimeMillis() / 1000;
    }

    public void setCreatedMs(long j) {
        this.createdMs = j;
    }

    /**
     * True for image modes 5, 15 and 166; a null model gives false.
     */
    public static boolean isSpecialType(AdModel model) {
        if (model == null) {
            return false;
        }
        return model.getImageMode() == 5 || model.getImageMode() == 15 || model.getImageMode() == 166;
    }

    public void setCreativeExtra(JSONObject jSONObject) {
        this.creativeExtra = jSONObject;
    }

    public void setExpireMs(long j) {
        this.expireMs = j;
    }

    public void setLastShowTime(long j) {
        this.lastShowTime = j;
    }

    public void setQueueTime(long j) {
        this.queueTime = j;
    }

    public void setReceiveTime(long j) {
        this.receiveTime = j;
    }

    public void setAdExtra(JSONObject jSONObject) {
        this.adExtra = jSONObject;
    }

    /**
     * A null model or any flag other than 1 gives false.
     */
    public static boolean isMarked(AdModel model) {
        if (model == null) {
            return false;
        }
        return model.markFlag == 1;
    }

    /**
     * Stamps the current time so that reportIfActive can detect a later use inside the repeat
     * interval; without this call reportIfActive always returns false.
     */
    public static void markUsed(AdModel model) {
        if (model == null) {
            return;
        }
        model.lastUsedTime = System.currentTimeMillis();
    }

    public void setShowDuration(long j) {
        this.showDuration = j;
    }

    public void setStyleJson(JSONObject jSONObject) {
        this.styleJson = jSONObject;
    }

    public void setMediaJson(JSONObject jSONObject) {
        this.mediaJson = jSONObject;
    }

    public void setDownloadExtra(JSONObject jSONObject) {
        this.downloadExtra = jSONObject;
    }

    public void setExtraPayload(JSONObject jSONObject) {
        this.extraPayload = jSONObject;
    }

    /**
     * Returns true when the model is used again within its repeat interval
     * after {@link #markUsed(AdModel)}, counting and reporting that case.
     */
    public static boolean reportIfActive(final AdModel model) {
        // The three early returns cover a null model, a model never passed to markUsed and a
        // non-positive interval, which disables the check.
        boolean z = false;
        if (model == null) {
            return false;
        }
        if (model.lastUsedTime <= 0) {
            return false;
        }
        if (model.repeatIntervalMs <= 0) {
            return false;
        }
        // With lastUsedTime 1000, interval 500 and now 1300 the gap is 300 and the use counts; at
        // now 1600 the gap is 500 and it does not. lastUsedTime is not updated here, so every call
        // inside the same window counts again.
        if (System.currentTimeMillis() - model.lastUsedTime < model.repeatIntervalMs) {
            z = true;
        }
        if (z) {
            // The count is raised before queueing, and the report body reads the count and
            // interval when build runs, not when the provider is handed over.
            model.repeatCount++;
            EventReporter.getInstance().reportProvider(new EventBodyProvider() {
                @Override
                public JsonSerializable build() throws Exception {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put(TextDecoder.decode(new byte[]{}, 89), AdModel.getRepeatCount(model));
                    jSONObject.put(TextDecoder.decode(new byte[]{}, 57), AdModel.getRepeatInterval(model));
                    return AdReportBuilder.create()
                            .setType(TextDecoder.decode(new byte[]{}, 61)).setMaterialExtra(model.getExtra()).setMessage(jSONObject.toString());
                }
            }, StringDecoder.decode(new byte[]{}, 204));
        }
        return z;
    }

    public void setCornerRadius(float f) {
        this.cornerRadius = f;
    }

    public void setStartTime(long j) {
        this.startTime = j;
    }

    /**
     * Only the exact values 1.0 and 2.0 are kept (as 1 or 2); anything else, such as 1.5 or 0,
     * stores 2.
     */
    public void setHorizontalMode(double d) {
        if (d != 2.0d && d != 1.0d) {
            this.horizontalMode = 2;
            return;
        }
        this.horizontalMode = (int) d;
    }

    /**
     * Appends without checks; a null entry would later be dereferenced by hasValidCreatives and
     * toJson.
     */
    public void addCreative(AdCreative adCreative) {
        this.creatives.add(adCreative);
    }

    public void setMarginRatio(float f) {
        this.marginRatio = f;
    }

    public void setReferenceId(String str) {
        this.referenceId = str;
    }

    /**
     * A null model or a native flag other than 1 gives false.
     */
    public static boolean isNativeFlagOn(AdModel model) {
        return model != null && model.getNativeFlag() == 1;
    }

    public void setLastUpdateTime(long j) {
        this.lastUpdateTime = j;
    }

    public void setTemplateBuilder(TemplateBuilder templateBuilder) {
        this.templateBuilder = templateBuilder;
    }

    public void setUgenoInfo(UgenoRenderInfo ugenoRenderInfo) {
        this.ugenoInfo = ugenoRenderInfo;
    }

    /**
     * Same rule as the horizontal mode: only 1.0 or 2.0 are kept, anything else stores 2.
     */
    public void setVerticalMode(double d) {
        if (d != 2.0d && d != 1.0d) {
            this.verticalMode = 2;
            return;
        }
        this.verticalMode = (int) d;
    }

    public void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    public void setRequestConfigHolder(RequestConfigHolder requestConfigHolder) {
        this.requestConfigHolder = requestConfigHolder;
    }

    public void setShowLimitInfo(ShowLimitInfo showLimitInfo) {
        this.showLimitInfo = showLimitInfo;
    }

    public void setAdRenderConfig(AdRenderConfig adRenderConfig) {
        this.adRenderConfig = adRenderConfig;
    }

    public void setExtraConfig(ExtraConfig extraConfig) {
        this.extraConfig = extraConfig;
    }

    public void setFlagConfig(FlagConfig flagConfig) {
        this.flagConfig = flagConfig;
    }

    public void setPermissions(PermissionFlags permissionFlags) {
        this.permissions = permissionFlags;
    }

    /**
     * A non-null request replaces the current one. Null with an existing request wraps that
     * request in an AdRequestWrapper, so calling with null twice wraps the wrapper; null with no
     * request leaves the field null.
     */
    public void setAdRequest(AdRequest adRequest) {
        if (adRequest == null) {
            AdRequest adRequest2 = this.adRequest;
            if (adRequest2 != null) {
                this.adRequest = new AdRequestWrapper(adRequest2);
                return;
            }
        } else {
            this.adRequest = adRequest;
        }
    }

    public void setRenderConfig(RenderConfig renderConfig) {
        this.renderConfig = renderConfig;
    }

    public void setTemplate(AdTemplate template) {
        this.template = template;
    }

    public void setMaterial(AdMaterial adMaterial) {
        this.material = adMaterial;
    }

    public void setVideoInfo(AdVideoInfo adVideoInfo) {
        this.videoInfo = adVideoInfo;
    }

    public void setIcon(AdCreative adCreative) {
        this.icon = adCreative;
    }

    public void setDownloadInfo(AppDownloadInfo appDownloadInfo) {
        this.appDownloadInfo = appDownloadInfo;
    }

    // The download info that a bridge call parses from the template (read back through getAdDownloadInfo).
    public void setDownloadInfo(AdDownloadInfo adDownloadInfo) {
        this.adDownloadInfo = adDownloadInfo;
    }

    public void setDisplayFlags(DisplayFlags displayFlags) {
        this.displayFlags = displayFlags;
    }

    public void setAdLinkInfo(AdLinkInfo adLinkInfo) {
        this.adLinkInfo = adLinkInfo;
    }

    public void setExtraMap(Map<String, Object> map) {
        this.extraMap = map;
    }

    public void setDislikeGroup(DislikeGroup dislikeGroup) {
        this.dislikeGroup = dislikeGroup;
    }

    public void setFrequencyConfig(FrequencyConfig frequencyConfig) {
        this.frequencyConfig = frequencyConfig;
    }

    public void setVideoPlayConfig(VideoPlayConfig videoPlayConfig) {
        this.videoPlayConfig = videoPlayConfig;
    }

    public void setDisplayRatio(float f) {
        this.displayRatio = f;
    }

    /**
     * Stores the info and, when its URL is non-empty, registers the URL and key with UgenoAdUtils;
     * the key is passed even when it is empty or null. Passing null clears the field without any
     * registration.
     */
    public void setSourceInfo(SourceInfo sourceInfo) {
        this.sourceInfo = sourceInfo;
        if (sourceInfo != null) {
            String url = sourceInfo.getUrl();
            String key = this.sourceInfo.getKey();
            if (!TextUtils.isEmpty(url)) {
                UgenoAdUtils.registerSource(url, key);
            }
        }
    }

    public void setAdOptions(AdOptions adOptions) {
        this.adOptions = adOptions;
    }

    public void setAdFrequencyConfig(AdFrequencyConfig adFrequencyConfig) {
        this.adFrequencyConfig = adFrequencyConfig;
    }

    public void setCodecInfo(StringCodec stringCodec) {
        this.codecInfo = stringCodec;
    }

    public void setAdStatus(AdStatusInfo2 adStatusInfo2) {
        this.adStatus = adStatusInfo2;
    }

    public void setPlayParams(PlayParams playParams) {
        this.playParams = playParams;
    }

    public void setLimitConfig(LimitConfig limitConfig) {
        this.limitConfig = limitConfig;
    }

    public void setRetryConfig(RetryConfig retryConfig) {
        this.retryConfig = retryConfig;
    }

    public void setDownloadDetail(DownloadDetail downloadDetail) {
        this.downloadDetail = downloadDetail;
    }

    public void setAdMeta(AdMeta adMeta) {
        this.adMeta = adMeta;
    }

    public void setTrackingConfig(TrackingConfig trackingConfig) {
        this.trackingConfig = trackingConfig;
    }

    public void setRewardIconPresenter(RewardIconPresenter rewardIconPresenter) {
        this.rewardIconPresenter = rewardIconPresenter;
    }

    public void setPreloadInfo(PreloadInfo preloadInfo) {
        this.preloadInfo = preloadInfo;
    }

    public void setExtraInfoBlock(ExtraInfoBlock extraInfoBlock) {
        this.extraInfoBlock = extraInfoBlock;
    }

    public void setRequestConfig(AdRequestConfig adRequestConfig) {
        this.requestConfig = adRequestConfig;
    }

    /**
     * Creates the video info on first use so the video request always has a holder.
     */
    public void setVideoRequest(DownloadRequest downloadRequest) {
        if (this.videoInfo == null) {
            this.videoInfo = new AdVideoInfo();
        }
        this.videoInfo.setVideoMeta(downloadRequest);
    }

    public void setWebUrlInterceptor(WebUrlInterceptor webUrlInterceptor) {
        this.webUrlInterceptor = webUrlInterceptor;
    }

    public void setExtraConfigMap(ExtraConfigMap extraConfigMap) {
        this.extraConfigMap = extraConfigMap;
    }

    public void setCacheState(CacheState cacheState) {
        this.cacheState = cacheState;
    }

    public void setDisplayConfig(AdDisplayConfig adDisplayConfig) {
        this.displayConfig = adDisplayConfig;
    }

    /**
     * The members from here on are mostly single-field accessors; fields with only a getter have
     * no setter in this class and keep their default value (null, 0 or false) unless another
     * member here writes them.
     */
    private String adId;
    public String getAdId() { return adId; }
    public void setAdId(String adId) { this.adId = adId; }
    private String adInfo;
    public String getAdInfo() { return adInfo; }
    private String adJsonString;
    public void setAdJsonString(String adJsonString) { this.adJsonString = adJsonString; }
    private int adLogoType;
    public int getAdLogoType() { return adLogoType; }
    private AdMaterial adMaterial;
    public AdMaterial getAdMaterial() { return adMaterial; }
    private int adMode;
    public int getAdMode() { return adMode; }
    private String adScene;
    public String getAdScene() { return adScene; }
    private int adStyle;
    public int getAdStyle() { return adStyle; }
    public void setAdStyle(int adStyle) { this.adStyle = adStyle; }
    private int adSubType;
    public int getAdSubType() { return adSubType; }
    private String apkName;
    public String getApkName() { return apkName; }
    private boolean appAd;
    public boolean isAppAd() { return appAd; }
    /**
     * Returns the same field as getDownloadInfo and getAppInfo.
     */
    public AppDownloadInfo getAppDownloadInfo() { return appDownloadInfo; }
    private String appName;
    public String getAppName() { return appName; }
    private int appType;
    public void setAppType(int appType) { this.appType = appType; }
    private boolean bridgeAd;
    public void setBridgeAd(boolean bridgeAd) { this.bridgeAd = bridgeAd; }
    private long cacheDuration;
    public long getCacheDuration() { return cacheDuration; }
    private int cacheEngineType;
    public int getCacheEngineType() { return cacheEngineType; }
    private int cacheMode;
    public void setCacheMode(int cacheMode) { this.cacheMode = cacheMode; }
    private int cacheSize;
    public int getCacheSize() { return cacheSize; }
    private String carouselImages;
    public void setCarouselImages(String carouselImages) { this.carouselImages = carouselImages; }
    private int clickType;
    public int getClickType() { return clickType; }
    private String codeId;
    public String getCodeId() { return codeId; }
    private String completePercent;
    public String getCompletePercent() { return completePercent; }
    private AdConfig2 config;
    public void setConfig(AdConfig2 config) { this.config = config; }
    public AdConfig2 getConfig() { return config; }
    /**
     * A separate field from countdownSeconds; it is not clamped by setCountdownSeconds and has no
     * setter here.
     */
    private int countDownSeconds;
    public int getCountDownSeconds() { return countDownSeconds; }
    private int coverMode;
    public int getCoverMode() { return coverMode; }
    private AdCreative creative;
    public AdCreative getCreative() { return creative; }
    public void setCreative(AdCreative creative) { this.creative = creative; }
    private String creativeId;
    public String getCreativeId() { return creativeId; }
    private AdCredentials credentials;
    public AdCredentials getCredentials() { return credentials; }
    private boolean deepLinkType;
    public boolean isDeepLinkType() { return deepLinkType; }
    private String deepLinkUrl;
    public String getDeepLinkUrl() { return deepLinkUrl; }
    private int detailMode;
    public int getDetailMode() { return detailMode; }
    private boolean disabled;
    public boolean isDisabled() { return disabled; }
    public void setDisabled(boolean disabled) { this.disabled = disabled; }
    private int displayDuration;
    public void setDisplayDuration(int displayDuration) { this.displayDuration = displayDuration; }
    private int displayMode;
    public int getDisplayMode() { return displayMode; }
    private String displayName;
    public String getDisplayName() { return displayName; }
    private String duration;
    public String getDuration() { return duration; }
    private String ecpm;
    public String getEcpm() { return ecpm; }
    private int enterType;
    public int getEnterType() { return enterType; }
    private String eventExtra;
    public String getEventExtra() { return eventExtra; }
    private List<String> eventUrls;
    public List<String> getEventUrls() { return eventUrls; }
    private boolean excluded;
    public boolean isExcluded() { return excluded; }
    private int expireSeconds;
    public int getExpireSeconds() { return expireSeconds; }
    private long expireTime;
    public long getExpireTime() { return expireTime; }
    public void setExpireTime(long expireTime) { this.expireTime = expireTime; }
    private int exposureArea;
    public int getExposureArea() { return exposureArea; }
    private String extraAdsJson;
    public String getExtraAdsJson() { return extraAdsJson; }
    /**
     * Presets the cache that getExtraJson returns, so that getter no longer parses extra while
     * this value is non-null.
     */
    public void setExtraJson(JSONObject extraJson) { this.extraJson = extraJson; }
    private String extraString;
    public String getExtraString() { return extraString; }
    private Map<String, Object> extras;
    public Map<String, Object> getExtras() { return extras; }
    private String fallbackUrl;
    public String getFallbackUrl() { return fallbackUrl; }
    private boolean formSend;
    public boolean isFormSend() { return formSend; }
    private boolean immersiveMode;
    public boolean isImmersiveMode() { return immersiveMode; }
    private String interceptTag;
    public String getInterceptTag() { return interceptTag; }
    private List<AdCreative> items;
    public List<AdCreative> getItems() { return items; }
    private String itemsJson;
    public void setItemsJson(String itemsJson) { this.itemsJson = itemsJson; }
    private JSONObject json;
    public JSONObject getJson() { return json; }
    private boolean landingOnly;
    public boolean isLandingOnly() { return landingOnly; }
    private int layoutMode;
    public int getLayoutMode() { return layoutMode; }
    private String link;
    public String getLink() { return link; }
    /**
     * A separate field from adLinkInfo; toJson writes only adLinkInfo.
     */
    private AdLinkInfo linkInfo;
    public AdLinkInfo getLinkInfo() { return linkInfo; }
    public void setLinkInfo(AdLinkInfo linkInfo) { this.linkInfo = linkInfo; }
    private String liveDeepLink;
    public String getLiveDeepLink() { return liveDeepLink; }
    private String liveRoomId;
    public String getLiveRoomId() { return liveRoomId; }
    /**
     * Returns the live room id, not a composite value.
     */
    public String getLiveInfo() { return getLiveRoomId(); }
    private String liveSchema;
    public String getLiveSchema() { return liveSchema; }
    private String loadDuration;
    public String getLoadDuration() { return loadDuration; }
    private String logExtra;
    public String getLogExtra() { return logExtra; }
    public void setLogExtra(String logExtra) { this.logExtra = logExtra; }
    private String materialJson;
    public void setMaterialJson(String materialJson) { this.materialJson = materialJson; }
    private int mediaType;
    public void setMediaType(int mediaType) { this.mediaType = mediaType; }
    public int getMediaType() { return mediaType; }
    private AdMeta meta;
    public AdMeta getMeta() { return meta; }
    private JSONObject metaJson;
    public JSONObject getMetaJson() { return metaJson; }
    private int mode;
    public int getMode() { return mode; }
    private int modelType;
    public int getModelType() { return modelType; }
    private String pageSource;
    public String getPageSource() { return pageSource; }
    private String pageTitle;
    public String getPageTitle() { return pageTitle; }
    private int percent;
    public int getPercent() { return percent; }
    private String placement;
    public String getPlacement() { return placement; }
    private String playDuration;
    public String getPlayDuration() { return playDuration; }
    private int playPercent;
    public int getPlayPercent() { return playPercent; }
    private String playPosition;
    public String getPlayPosition() { return playPosition; }
    private int playType;
    public int getPlayType() { return playType; }
    private int playableStyle;
    public int getPlayableStyle() { return playableStyle; }
    private String playableUrl;
    public String getPlayableUrl() { return playableUrl; }
    private PlayableInfo playableInfo;
    public PlayableInfo getPlayableInfo() { return playableInfo; }
    private int requestType;
    public int getRequestType() { return requestType; }
    private boolean preloadReady;
    public boolean isPreloadReady() { return preloadReady; }
    private int preloadWebView;
    public int getPreloadWebView() { return preloadWebView; }
    private String productId;
    public String getProductId() { return productId; }
    private float ratio;
    public float getRatio() { return ratio; }
    private int renderSource;
    public int getRenderSource() { return renderSource; }
    private String rendererType;
    public String getRendererType() { return rendererType; }
    private com.bytedance.sdk.openadsdk.bridge.model.request.RequestInfo requestInfo;
    public com.bytedance.sdk.openadsdk.bridge.model.request.RequestInfo getRequestInfo() { return requestInfo; }
    private String roomId;
    public String getRoomId() { return roomId; }
    private int screenRatio;
    public int getScreenRatio() { return screenRatio; }
    private String sdkName;
    public String getSdkName() { return sdkName; }
    private String sdkVersion;
    public String getSdkVersion() { return sdkVersion; }
    private String sessionId;
    public String getSessionId() { return sessionId; }
    private String skipReportTag;
    public String getSkipReportTag() { return skipReportTag; }
    private SlideUpConfig slideUpConfig;
    public SlideUpConfig getSlideUpConfig() { return slideUpConfig; }
    private String slotExtra;
    public String getSlotExtra() { return slotExtra; }
    private String source;
    public String getSource() { return source; }
    private List<String> startUrls;
    public List<String> getStartUrls() { return startUrls; }
    /**
     * A separate field from the public adStatus that toJson reads.
     */
    private AdStatusInfo2 statusInfo;
    public AdStatusInfo2 getStatusInfo() { return statusInfo; }
    public void setStatusInfo(AdStatusInfo2 statusInfo) { this.statusInfo = statusInfo; }
    private String suffix;
    public String getSuffix() { return suffix; }
    private int timeoutSeconds;
    public int getTimeoutSeconds() { return timeoutSeconds; }
    private String timestamp;
    public String getTimestamp() { return timestamp; }
    private String title;
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    private String trackId;
    public String getTrackId() { return trackId; }
    private String trackTime;
    public String getTrackTime() { return trackTime; }
    /**
     * A separate field from trackingConfig, which is the one toJson writes.
     */
    private TrackingConfig tracking;
    public TrackingConfig getTracking() { return tracking; }
    private String trackingId;
    public String getTrackingId() { return trackingId; }
    private String trimmedR;
    public String getTrimmedR() { return trimmedR; }
    private int type;
    public int getType() { return type; }
    private com.bytedance.sdk.openadsdk.core.ugeno.model.UgenModel ugenModel;
    public com.bytedance.sdk.openadsdk.core.ugeno.model.UgenModel getUgenModel() { return ugenModel; }
    private com.bytedance.sdk.openadsdk.core.ugeno.template.UgenoTemplate ugenoTemplate;
    public com.bytedance.sdk.openadsdk.core.ugeno.template.UgenoTemplate getUgenoTemplate() { return ugenoTemplate; }
    private String uniqueId;
    public String getUniqueId() { return uniqueId; }
    /**
     * A separate field from webUrlInterceptor, which is the one toJson uses.
     */
    private WebUrlInterceptor urlInterceptor;
    public WebUrlInterceptor getUrlInterceptor() { return urlInterceptor; }
    private boolean video;
    public boolean isVideo() { return video; }
    private String videoAdType;
    public String getVideoAdType() { return videoAdType; }
    private int videoCompleteAction;
    public int getVideoCompleteAction() { return videoCompleteAction; }
    private int videoType;
    public int getVideoType() { return videoType; }
    private JSONObject showExtra;
    public void setShowExtra(JSONObject showExtra) { this.showExtra = showExtra; }
    private int voicePlayTime;
    public void setVoicePlayTime(int voicePlayTime) { this.voicePlayTime = voicePlayTime; }
    private String voiceText;
    public void setVoiceText(String voiceText) { this.voiceText = voiceText; }
    private String adSlotId;
    public String getAdSlotId() { return adSlotId; }
    private String adTag;
    public String getAdTag() { return adTag; }
    private AdMeta displayInfo;
    public AdMeta getDisplayInfo() { return displayInfo; }
    private AdCreative image;
    public AdCreative getImage() { return image; }
    private String promptId;
    public String getPromptId() { return promptId; }
    private long downloadCount;
    public long getDownloadCount() { return downloadCount; }
    private String landingSource;
    public String getLandingSource() { return landingSource; }
    private String originRequestId;
    public String getOriginRequestId() { return originRequestId; }
    private int sampleRate;
    public int getSampleRate() { return sampleRate; }
    private String preloadKey;
    public String getPreloadKey() { return preloadKey; }
    private AdRetryConfig adRetryConfig;
    public AdRetryConfig getAdRetryConfig() { return adRetryConfig; }
    private LandingPageInfo landingPageInfo;
    public LandingPageInfo getLandingPageInfo() { return landingPageInfo; }
    private EventInfo eventInfo;
    public EventInfo getEventInfo() { return eventInfo; }
    private MaterialInfo materialInfo;
    public MaterialInfo getMaterialInfo() { return materialInfo; }
    private PageExtraInfo extraInfo;
    public PageExtraInfo getExtraInfo() { return extraInfo; }
    /**
     * Written only by the AdDownloadInfo overload of setDownloadInfo; toJson does not write it.
     */
    private AdDownloadInfo adDownloadInfo;
    public AdDownloadInfo getAdDownloadInfo() { return adDownloadInfo; }
    // The cache records' names: the ad's data and cached value are its JSON (the value as text).
    public JSONObject getAdData() { return toJson(); }
    /**
     * Same result as getAdData, built anew on each call, so changes made to the returned object do
     * not affect the model.
     */
    public JSONObject getRawData() { return toJson(); }
    /**
     * Aliases for the request getter and setter, so setAdSlot(null) follows the same wrapping rule
     * as setAdRequest.
     */
    public AdRequest getAdSlot() { return getAdRequest(); }
    public void setAdSlot(AdRequest adSlot) { setAdRequest(adSlot); }
    /**
     * Serializes a fresh toJson result each time, so the text reflects the model's current state
     * and the normalizing getters run again.
     */
    public String getCacheValue() { return toJson().toString(); }
    private long endTime;
    public long getEndTime() { return endTime; }
    private String channelName;
    public String getChannelName() { return channelName; }
    // The video cache engine that keeps this ad's material.
    public int getMaterialId() { return getCacheEngineType(); }
    /**
     * The cache engine type as decimal text, for example 2 becomes "2".
     */
    public String getMaterialIdStr() { return String.valueOf(getMaterialId()); }
    /**
     * Third accessor for the same app download field as getDownloadInfo and getAppDownloadInfo.
     */
    public AppDownloadInfo getAppInfo() { return appDownloadInfo; }
    private AppSettingsItem settingsItem;
    public AppSettingsItem getSettingsItem() { return settingsItem; }
    private int ignoredViewClickMode;
    public int getIgnoredViewClickMode() { return ignoredViewClickMode; }
    private SceneInfo sceneInfo;
    public SceneInfo getSceneInfo() { return sceneInfo; }

    // The reward pages' figures: layout and end-card styles, the share of the video that earns the reward (the play percent),
    // the draw type (2: the last page), the ugeno meta and whether the dislike button shows.
    private int layoutStyle;
    public int getLayoutStyle() { return layoutStyle; }
    public void setLayoutStyle(int layoutStyle) { this.layoutStyle = layoutStyle; }
    private int endCardStyle;
    public int getEndCardStyle() { return endCardStyle; }
    public void setEndCardStyle(int endCardStyle) { this.endCardStyle = endCardStyle; }
    /**
     * Returns playPercent, which has no setter in this class.
     */
    public int getRewardPercent() { return getPlayPercent(); }
    private int drawType;
    public int getDrawType() { return drawType; }
    public void setDrawType(int drawType) { this.drawType = drawType; }
    private com.bytedance.sdk.openadsdk.core.ugeno.model.UgenoMeta ugenoMeta;
    public com.bytedance.sdk.openadsdk.core.ugeno.model.UgenoMeta getUgenoMeta() { return ugenoMeta; }
    public void setUgenoMeta(com.bytedance.sdk.openadsdk.core.ugeno.model.UgenoMeta ugenoMeta) { this.ugenoMeta = ugenoMeta; }
    /**
     * Defaults to true, so the dislike button counts as shown until setShowDislike(false);
     * isDislikeShown returns the same value.
     */
    private boolean showDislike = true;
    public boolean isShowDislike() { return showDislike; }
    public boolean isDislikeShown() { return isShowDislike(); }
    public void setShowDislike(boolean showDislike) { this.showDislike = showDislike; }
}

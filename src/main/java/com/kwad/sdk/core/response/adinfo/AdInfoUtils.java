/*
 * Reads fields from the AdInfo ad-response model, and from AdTemplate through AdTemplateHelper,
 * and turns them into display text, flags, URLs, counts and millisecond durations for ad screens.
 * Every method is static and stateless; the only outside state read is the last ad-push show time
 * from PreferenceUtils and the services returned by ServiceProvider. Many getters dereference
 * nested sub-objects directly, so callers must pass a fully populated AdInfo, while others guard
 * against nulls and return a default instead. Material lookups go through getMaterialType, which
 * normalizes the raw type, and through getVideoMaterialFeature or getFirstType2MaterialFeature,
 * which pick the first matching feature or fall back to a fresh empty one. Settings stored in
 * seconds are turned into milliseconds by multiplying by 1000.
 */
package com.kwad.sdk.core.response.adinfo;

import strings.codec.bytes.decode.impl.StringDecoder;
import strings.codec.text.helper.TextBuilders;
import com.encoded.lookup.util.EncodedStrings;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.api.model.KSAdInfoData;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdProductInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.DisplayInfo;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.kwad.sdk.service.api.ConfigService2;
import com.kwad.sdk.utils.AdTrackConfig;
import com.kwad.sdk.utils.ListUtils;
import com.kwad.sdk.utils.ObjectUtils;
import com.kwad.sdk.utils.OrientationUtils;
import com.kwad.sdk.utils.PreferenceUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdInfoUtils {

    /**
     * Converts the raw score to a scaled float by dividing by 10, so a raw 45 gives 4.5; zero or
     * negative raw scores give 0 without dividing.
     */
    public static float getAppScore(@NonNull AdInfo adInfo) {
        if (adInfo.adBaseInfo.appScore <= 0) {
            return 0.0F;
        }
        return adInfo.adBaseInfo.appScore / 10f;
    }

    /**
     * Null-safe at both levels: a null adInfo or a null adBaseInfo gives null rather than
     * throwing.
     */
    public static String getAppPackageName(AdInfo adInfo) {
        if (adInfo != null && adInfo.adBaseInfo != null) {
            return adInfo.adBaseInfo.appPackageName;
        }
        return null;
    }

    /**
     * Splits the raw string on a decoded separator, parses each part and keeps only positive
     * values in their original order. Parts 5, 0 and 10 give [5, 10]. A part that fails to parse
     * ends the loop and is logged, but values added before it stay, so parts 5, abc and 7 give
     * [5]. An empty string, or a result with no positive values, falls back to the single entry 3,
     * so the returned list is never empty.
     */
    @Nullable
    public static List<Integer> getVideoPlayedNsList(@NonNull AdInfo adInfo) {
        String playedNsStr = adInfo.adBaseInfo.videoPlayedNS;
        ArrayList<Integer> intList = new ArrayList<>();
        if (!TextUtils.isEmpty(playedNsStr)) {
            try {
                String[] playedNsArray = playedNsStr.split(EncodedStrings.decode(new byte[]{-68}, 50));
                int length = playedNsArray.length;
                for (int i = 0; i < length; i++) {
                    int playedTime = Integer.parseInt(playedNsArray[i]);
                    if (playedTime > 0) {
                        intList.add(playedTime);
                    }
                }
            } catch (Exception e) {
                Logger2.printStackTrace(e);
            }
        }

        if (intList.isEmpty()) {
            intList.add(3);
        }
        return intList;
    }

    public static String getLiveStreamId(AdInfo adInfo) {
        return adInfo.adBaseInfo.liveStreamId;
    }

    public static int getBannerAutoPlayType(AdInfo adInfo) {
        return adInfo.adBannerInfo.videoAutoPlayType;
    }

    /**
     * Chooses a label in four steps. Ad style 2 on a template that is neither inner type 7 nor a
     * universe live ad returns one decoded constant. A null template returns a second constant. An
     * empty installAppLabel returns a third constant. Otherwise the server's label is used. The
     * first check runs before the null check, but it tests adTemplate != null itself, so a null
     * template reaches the second branch.
     */
    public static String getInstallAppLabel(AdTemplate adTemplate) {
        if (adTemplate != null && adTemplate.mAdScene != null && adTemplate.mAdScene.getAdStyle() == 2
                && !AdInfoUtils.isInnerAdType7(AdTemplateHelper.getAdInfo(adTemplate))
                && !isUniverseLiveAd(AdTemplateHelper.getAdInfo(adTemplate))) {
            return StringDecoder.decode(new byte[]{}, 171);
        }
        if (adTemplate == null) {
            return StringDecoder.decode(new byte[]{}, 218);
        }
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        if (TextUtils.isEmpty(adInfo.adBaseInfo.installAppLabel)) {
            return EncodedStrings.decode(new byte[]{}, 191);
        }
        return adInfo.adBaseInfo.installAppLabel;
    }

    /**
     * Gives the same result as reading serverExt directly, except that a null adInfo gives null
     * instead of throwing.
     */
    @Nullable
    public static String getServerExt(AdInfo adInfo) {
        if (adInfo != null && adInfo.serverExt != null) {
            return adInfo.serverExt;
        }
        return null;
    }

    /**
     * All three conditions must hold: the ad is a universe live ad (see isUniverseLiveAd),
     * CloseButtonPresenter finds non-empty live stream info, and the style config does not ask for
     * the native path for outer live ads.
     */
    public static boolean isLiveNativeAdAvailable(@NonNull AdInfo adInfo) {
        return isUniverseLiveAd(adInfo) && !TextUtils.isEmpty(CloseButtonPresenter.getLiveStreamInfo(adInfo)) && !isUseNativeForOuterLiveAd(adInfo);
    }

    /**
     * Only adInfo itself is null-checked; adBaseInfo is read without a guard.
     */
    @Nullable
    public static String getCorporationName(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.adBaseInfo.corporationName;
        }
        return null;
    }

    /**
     * Falls back to a decoded constant when realAppName is null or empty, so callers get that
     * constant in place of null.
     */
    @NonNull
    public static String getDisplayAppName(@NonNull AdInfo adInfo) {
        String realAppName = getRealAppName(adInfo);
        if (TextUtils.isEmpty(realAppName)) {
            return EncodedStrings.decode(new byte[]{}, 238);
        }
        return realAppName;
    }

    public static String getDownloadFilePath(AdInfo adInfo) {
        return adInfo.downloadFilePath;
    }

    /**
     * Collects image URLs only for normalized material types 2 and 3 (raw types 2 and 5); any
     * other type gives an empty list. Within those types it keeps each feature of featureType 2
     * that has a non-empty materialUrl, in list order. The list is newly built on each call.
     */
    @NonNull
    public static List<String> getImageUrls(@NonNull AdInfo adInfo) {
        ArrayList<String> imageUrlsList = new ArrayList<>();
        int materialType = getMaterialType(adInfo);
        if (materialType != 2 && materialType != 3) {
            return imageUrlsList;
        }
        for (AdInfo.AdMaterialInfo.MaterialFeature material : adInfo.adMaterialInfo.materialFeatureList) {
            if (material.featureType == 2 && !TextUtils.isEmpty(material.materialUrl)) {
                imageUrlsList.add(material.materialUrl);
            }
        }
        return imageUrlsList;
    }

    public static int getInterceptH5JumpTimeOut(AdInfo adInfo) {
        return adInfo.adConversionInfo.interceptH5JumpTimeOut;
    }

    /**
     * Auto-play type 0 or 1 counts as enabled, as does the default value 0. A missing adInfo or
     * banner info gives false, and any other type, such as 2, gives false.
     */
    public static boolean isBannerAutoPlayEnabled(AdInfo adInfo) {
        if (adInfo == null || adInfo.adBannerInfo == null) {
            return false;
        }
        int videoAutoPlayType = adInfo.adBannerInfo.videoAutoPlayType;
        return videoAutoPlayType == 1 || videoAutoPlayType == 0;
    }

    /**
     * Returns 0 when adInfo or its conversion info is missing; otherwise it passes the stored
     * millisecond value through unchanged.
     */
    public static long getPlayableDeeplinkLimitedTimeMs(AdInfo adInfo) {
        if (adInfo == null || adInfo.adConversionInfo == null) {
            return 0L;
        }
        return adInfo.adConversionInfo.playableDeeplinkLimitedTimeMs;
    }

    /**
     * Picks the first non-null feature of featureType 2 that has a non-empty materialUrl. When
     * none matches it logs a warning and returns a new MaterialFeature that is not added to the
     * list, so its fields hold only their defaults and writes to it are lost.
     */
    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstType2MaterialFeature(@NonNull AdInfo adInfo) {
        for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
            if (materialFeature != null && materialFeature.featureType == 2 && !TextUtils.isEmpty(materialFeature.materialUrl)) {
                return materialFeature;
            }
        }
        Logger2.w(EncodedStrings.decode(new byte[]{}, 83), StringDecoder.decode(new byte[]{}, 176));
        return new AdInfo.AdMaterialInfo.MaterialFeature();
    }

    public static int getCycleAggregateStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.cycleAggregateStyle;
    }

    private static String getRealAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.realAppName;
    }

    public static int getRewardTaskShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.showTime;
    }

    public static String getSdkExtraData(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.sdkExtraData;
    }

    /**
     * The backing switch falls back to 1 when style config is missing, so this reports true in
     * that case; only an explicit 0 disables the confirmation.
     */
    public static boolean isRewardSkipConfirmEnabled(@NonNull AdInfo adInfo) {
        return getRewardSkipConfirmSwitch(adInfo) != 0;
    }

    public static String getAppName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appName;
    }

    /**
     * Needs both the style switch and a non-empty interact template id, so a switch with no
     * template still gives false.
     */
    public static boolean isRewardVideoInteractEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.rewardVideoInteractSwitch && !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.templateId);
    }

    /**
     * Returns the shake flag only when both the native ad info and its shake info are present;
     * otherwise it logs a warning and gives false.
     */
    public static boolean isShakeEnabled(@NonNull AdInfo adInfo) {
        AdInfo.NativeAdInfo nativeAdInfo = adInfo.adStyleConfInfo.nativeAdInfo;
        if (nativeAdInfo != null) {
            AdInfo.NativeAdShakeInfo shakeInfo = nativeAdInfo.shakeInfo;
            if (shakeInfo != null) {
                return shakeInfo.enableShake;
            }
        }
        Logger2.w(StringDecoder.decode(new byte[]{}, 194), EncodedStrings.decode(new byte[]{}, 49));
        return false;
    }

    /**
     * Uses ListUtils.isNotEmpty to guard the list, so an empty list gives a new default feature. A
     * null first element is returned as is, unlike getFirstMaterialFeatureOrEmpty.
     */
    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstMaterialFeature(@NonNull AdInfo adInfo) {
        List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList = adInfo.adMaterialInfo.materialFeatureList;
        if (!ListUtils.isNotEmpty(materialFeatureList)) {
            return new AdInfo.AdMaterialInfo.MaterialFeature();
        }
        return materialFeatureList.get(0);
    }

    public static int getH5Type(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.h5Type;
    }

    /**
     * A null adInfo gives 0; style config is read without a null check.
     */
    public static int getActionBarType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.actionBarType;
    }

    /**
     * Reads from getVideoMaterialFeature, so an ad with no usable video feature gets the photoId
     * of a fresh default feature instead of an exception.
     */
    public static long getPhotoId(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).photoId;
    }

    public static long getRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardTime;
    }

    /**
     * For video material (normalized type 1) this returns the video feature's materialUrl, not a
     * cover image. For other types it returns the first URL from getImageUrls, or "" when that
     * list is empty.
     */
    @NonNull
    public static String getDisplayImageUrl(@NonNull AdInfo adInfo) {
        if (isVideoMaterial(adInfo)) {
            return getVideoUrl(adInfo);
        }
        List<String> imageUrlsList = getImageUrls(adInfo);
        return imageUrlsList.size() > 0 ? imageUrlsList.get(0) : "";
    }

    /**
     * Turns an empty cover URL into null; buildKsAdInfoData passes that null on as the video
     * cover.
     */
    private static String getVideoCoverUrl(AdInfo info) {
        AdInfo.AdMaterialInfo.MaterialFeature feature = AdInfoUtils.getVideoMaterialFeature(info);
        if (TextUtils.isEmpty(feature.coverUrl)) {
            return null;
        } else {
            return feature.coverUrl;
        }
    }

    public static String getProductName(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.productName;
    }

    /**
     * Takes the context from ConfigService when the service exists, and otherwise passes null.
     * AdTrackConfig.resolveUrl receives the raw deeplink along with the ad's client proofread-time
     * flag.
     */
    public static String getDeeplinkUrlWithContext(@NonNull AdInfo adInfo) {
        ConfigService configService = ServiceProvider.get(ConfigService.class);
        Context context = configService == null ? null : configService.getContext();
        return AdTrackConfig.resolveUrl(context, adInfo.adConversionInfo.deeplinkUrl, isClientProofreadTimeEnabled(adInfo));
    }

    /**
     * An empty h5Url returns "" before resolving, so resolveUrl is called only with a non-empty
     * URL. isAdBrowseEnabled and shouldShowVideoInH5 depend on this result being empty or not.
     */
    public static String getResolvedH5Url(@NonNull AdInfo adInfo) {
        ConfigService configService = ServiceProvider.get(ConfigService.class);
        Context context = configService == null ? null : configService.getContext();
        if (TextUtils.isEmpty(adInfo.adConversionInfo.h5Url)) {
            return "";
        }
        return AdTrackConfig.resolveUrl(context, adInfo.adConversionInfo.h5Url,
                isClientProofreadTimeEnabled(adInfo));
    }

    /**
     * A null adInfo or an empty openAppLabel gives a decoded constant; adBaseInfo itself is not
     * null-checked.
     */
    public static String getOpenAppLabel(@Nullable AdInfo adInfo) {
        if (adInfo == null || TextUtils.isEmpty(adInfo.adBaseInfo.openAppLabel)) {
            return StringDecoder.decode(new byte[]{}, 225);
        }
        return adInfo.adBaseInfo.openAppLabel;
    }

    /**
     * An empty push TK template id is logged at debug level and gives false.
     */
    public static boolean hasPushTkTemplate(@NonNull AdInfo adInfo) {
        if (TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.pushTKInfo.templateId)) {
            Logger2.d(StringDecoder.decode(new byte[]{}, 218), EncodedStrings.decode(new byte[]{}, 209));
            return false;
        }
        return true;
    }

    public static int getOcpcActionType(@NonNull AdInfo adInfo) {
        return adInfo == null ? 0 : adInfo.ocpcActionType;
    }

    /**
     * Multiplies the stored seconds by the long 1000L, so the product is computed in long, for
     * example 5 seconds gives 5000 ms. Missing style config logs a warning and gives 0.
     */
    public static long getCloseDelayMs(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.closeDelaySeconds * 1000L;
        }
        Logger2.w(EncodedStrings.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 143));
        return 0L;
    }

    public static boolean isWebPageTipbarEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.webPageTipbarSwitch;
    }

    public static int getEcpm(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.ecpm;
    }

    public static int getVideoHeight(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).videoHeight;
    }

    /**
     * Width less than or equal to height counts as not landscape, so a square video such as 720 by
     * 720 gives true.
     */
    public static boolean isVideoNotLandscape(@NonNull AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getVideoMaterialFeature(adInfo);
        return materialFeature.videoWidth <= materialFeature.videoHeight;
    }

    /**
     * The complianceInfo null check comes first so the later field read cannot throw; the result
     * is true only for app ads whose title bar text switch is exactly 1.
     */
    public static boolean isTitleBarTextEnabled(@NonNull AdInfo adInfo) {
        return adInfo.downloadSafeInfo.complianceInfo != null
                && isAppAd(adInfo) && adInfo.downloadSafeInfo.complianceInfo.titleBarTextSwitch == 1;
    }

    /**
     * The decision uses only the stored last show time and the configured interval. No call in
     * this method stores a new show time.
     */
    public static boolean shouldShowAdPush(@NonNull AdInfo adInfo) {
        //保活广告展示开关总开关
        if (!adInfo.adStyleConfInfo.adPushSwitch) {
            return false;
        }
        // Stays false only when a previous show time exists and too little time has passed since
        // then.
        boolean isIntervalValid = false;

        //上一次的时间
        long lastPushShowTime = PreferenceUtils.getLastAdPushShowTime();
        // A stored time of 0 or less means no show has been recorded, which takes the else branch.
        // A worked case: an interval of 600 s becomes 600000 ms, and a last show 700000 ms ago
        // gives 700000 > 600000, which is true. The comparison is strict, so exactly 600000 ms
        // gives false.
        if (lastPushShowTime > 0) {
            //间隔时间, 单位秒, 默认15分钟
            long intervalSecond = adInfo.adStyleConfInfo.adPushIntervalTime <= 0
                    ? 60 * 15L : adInfo.adStyleConfInfo.adPushIntervalTime;
            //间隔时间转换成毫秒
            long intervalTime = intervalSecond * 1000;
            //当前时间和上次保活展示时间的差
            long hasRun = System.currentTimeMillis() - lastPushShowTime;
            //比较间隔时间和过去已执行的时间差. 如果大于间隔 , 就可以保活 , 如果小于间隔 ,就不能保活
            isIntervalValid = hasRun > intervalTime;
        } else {
            //没有记录过保活时间 , 说明可以展示
            isIntervalValid = true;
        }
        // The outcome is logged under a decoded tag before it is returned; logging does not change
        // the result.
        String tag = EncodedStrings.decode(new byte[]{}, 125);
        TextBuilders.appendFlagAndLog(new StringBuilder(StringDecoder.decode(new byte[]{}, 106)), isIntervalValid, tag);
        return isIntervalValid;
    }

    public static boolean isH5SecondConfirmationEnabled(AdInfo adInfo) {
        return adInfo.adConversionInfo.h5SecondConfirmationSwitch;
    }

    public static int getSkipShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.skipShowTime;
    }

    public static boolean isServerCheckEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.serverCheckSwitch;
    }

    /**
     * True only when videoPlayedNSConfig parses as a JSON object with at least one key. An empty
     * object "{}" gives false, and any throwable during parsing is caught and also gives false.
     */
    public static boolean hasVideoPlayedNsConfig(AdInfo adInfo) {
        try {
            JSONObject videoPlayedNsConfig = new JSONObject(adInfo.adBaseInfo.videoPlayedNSConfig);
            return videoPlayedNsConfig.length() != 0;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * The switch falls through on purpose. Types 2 and 3 first look for a featureType 2 entry
     * using materialUrl, then coverUrl. If none matches, control drops into the case-1 loop, which
     * looks for a featureType 1 cover, and then into the case-8 loop, which looks for a
     * featureType 3 cover. For example, an image ad whose only usable feature is a video with a
     * cover returns that video cover. Type 1 checks video covers, then type-3 covers. Type 8
     * checks only type-3 covers. Anything else gives "".
     */
    @Deprecated
    public static String getCoverUrl(@NonNull AdInfo adInfo) {
        int materialType = getMaterialType(adInfo);
        switch (materialType) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature.featureType == 2) {
                        String imageUrl = !TextUtils.isEmpty(materialFeature.materialUrl) ? materialFeature.materialUrl
                                : !TextUtils.isEmpty(materialFeature.coverUrl) ? materialFeature.coverUrl : null;
                        if (imageUrl != null) {
                            return imageUrl;
                        }
                    }
                }
            case 1:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature.featureType == 1 && !TextUtils.isEmpty(materialFeature.coverUrl)) {
                        return materialFeature.coverUrl;
                    }
                }
            case 8:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature.featureType == 3 && !TextUtils.isEmpty(materialFeature.coverUrl)) {
                        return materialFeature.coverUrl;
                    }
                }
                return "";
            default:
                return "";
        }
    }

    public static boolean isRewardVideoEndCardEnabled(AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardVideoEndCardSwitch;
    }

    /**
     * Both adInfo and its conversion info are null-checked; either one missing gives null.
     */
    @Nullable
    public static String getCallbackUrl(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            return adInfo.adConversionInfo.callbackUrl;
        }
        return null;
    }

    /**
     * Takes the URL from the first usable video feature. When there is none, the value comes from
     * a fresh default feature.
     */
    public static String getVideoUrl(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).materialUrl;
    }

    /**
     * The app-ad check applies only when isUseTopInfo is true, so with false even app ads can show
     * the video in H5. Beyond that, showVideoAtH5 must be non-zero and the resolved H5 URL must
     * pass ObjectUtils.isNullString.
     */
    public static boolean shouldShowVideoInH5(@NonNull AdInfo adInfo, boolean isUseTopInfo) {
        boolean isAppAd = isUseTopInfo && isAppAd(adInfo);
        return !isAppAd && adInfo.adBaseInfo.mABParams.showVideoAtH5 != 0
                && !ObjectUtils.isNullString(getResolvedH5Url(adInfo));
    }

    public static String getDefaultText() {
        return StringDecoder.decode(new byte[]{}, 77);
    }

    /**
     * App ads (interaction type 1) never get an extra click reward, whatever the server flag says.
     */
    public static boolean isExtraClickReward(@NonNull AdInfo adInfo) {
        if (isAppAd(adInfo)) {
            return false;
        }
        return adInfo.adBaseInfo.extraClickReward;
    }

    /**
     * Seconds to milliseconds with long arithmetic, for example 3 gives 3000.
     */
    public static long getSkipShowTimeMs(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.skipShowTime * 1000L;
    }

    /**
     * Fills the public KSAdInfoData through chained setters. Every getter used here dereferences
     * adInfo, so a null adInfo throws before any setter runs. The video cover may be null when the
     * video feature has no cover.
     */
    public static KSAdInfoData buildKsAdInfoData(AdInfo adInfo) {
        KSAdInfoData adInfoData = KSAdInfoData.obtain()
                .setAdDescription(getAdDescription(adInfo))
                .setProductName(getProductName(adInfo))
                .setAdSource(getAdSourceDescription(adInfo))
                .setVideoUrl(getVideoUrl(adInfo))
                .setMaterialType(getMaterialType(adInfo))
                .setAppIconUrl(getAppIconUrl(adInfo))
                .setAppName(getAppName(adInfo))
                .setImageList(getImageList(adInfo))
                .setVideoCoverImageUrl(getVideoCoverUrl(adInfo))
                .setInteractionType(getInteractionType(adInfo));

        // The creative id is set on its own inside a try, so a throwable there still returns the
        // object with every other field already filled.
        try {
            adInfoData.setCreativeId(getCreativeId(adInfo));
        } catch (Throwable tr) {
            //Ignore
        }
        return adInfoData;
    }

    /**
     * Applies the same filtering as getImageUrls: only normalized types 2 and 3, featureType 2 and
     * a non-empty materialUrl.
     */
    private static List<String> getImageList(AdInfo adInfo) {
        ArrayList<String> imageUrlsList = new ArrayList<>();
        int materialType = getMaterialType(adInfo);
        if (materialType != 2 && materialType != 3) {
            return imageUrlsList;
        }
        for (AdInfo.AdMaterialInfo.MaterialFeature material : adInfo.adMaterialInfo.materialFeatureList) {
            if (material.featureType == 2 && !TextUtils.isEmpty(material.materialUrl)) {
                imageUrlsList.add(material.materialUrl);
            }
        }
        return imageUrlsList;
    }

    public static boolean isKsUaPattern(AdInfo adInfo) {
        return adInfo.ksUaPattern;
    }

    public static boolean isUnionMark(AdInfo adInfo) {
        return adInfo.unionMark;
    }

    /**
     * Maps the raw score to a star level in half-star steps, with each bound exclusive. Below 30
     * gives 3, below 35 gives 3.5, below 40 gives 4, below 45 gives 4.5, and anything else gives
     * 5. For example, 42 gives 4.5, and a raw 0 still gives 3, unlike getAppScore.
     */
    public static float getAppScoreLevel(@NonNull AdInfo adInfo) {
        float score = adInfo.adBaseInfo.appScore;
        if (score < 30) {
            return 3f;
        } else if (score < 35) {
            return 3.5f;
        } else if (score < 40) {
            return 4f;
        } else if (score < 45) {
            return 4.5f;
        } else {
            return 5F;
        }
    }

    /**
     * Walks the same fall-through order as getCoverUrl but reads firstFrame. For types 2 and 3 it
     * tries featureType 2, then featureType 1, then featureType 3. Type 1 tries featureType 1,
     * then featureType 3. Type 8 tries only featureType 3. Anything else gives "".
     */
    public static String getFirstFrameUrl(@NonNull AdInfo adInfo) {
        switch (getMaterialType(adInfo)) {
            case 2:
            case 3:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature.featureType == 2 && !TextUtils.isEmpty(materialFeature.firstFrame)) {
                        return materialFeature.firstFrame;
                    }
                }
            case 1:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature.featureType == 1 && !TextUtils.isEmpty(materialFeature.firstFrame)) {
                        return materialFeature.firstFrame;
                    }
                }
            case 8:
                for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                    if (materialFeature.featureType == 3 && !TextUtils.isEmpty(materialFeature.firstFrame)) {
                        return materialFeature.firstFrame;
                    }
                }
                return "";
            default:
                return "";
        }
    }

    /**
     * Chooses the first non-null feature of featureType 1 that has a non-empty materialUrl.
     * Without one it logs a warning and returns a new, unattached default feature. Many getters
     * here build on this, so a missing video gives default field values rather than a null
     * dereference.
     */
    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getVideoMaterialFeature(@NonNull AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature targetFeature = null;
        for (AdInfo.AdMaterialInfo.MaterialFeature feature : adInfo.adMaterialInfo.materialFeatureList) {
            if (feature != null && feature.featureType == 1 &&
                    !TextUtils.isEmpty(feature.materialUrl)) {
                targetFeature = feature;
                break;
            }
        }
        if (targetFeature == null) {
            Logger2.w(EncodedStrings.decode(new byte[]{}, 23), EncodedStrings.decode(new byte[]{}, 87));
            targetFeature = new AdInfo.AdMaterialInfo.MaterialFeature();
        }
        return targetFeature;
    }

    public static boolean isVideoMaterial(@NonNull AdInfo adInfo) {
        return getMaterialType(adInfo) == 1;
    }

    /**
     * Compares the featureType of whatever getFirstType2MaterialFeature returns. A matched feature
     * always has type 2, while the fallback carries whatever a new MaterialFeature starts with.
     */
    public static boolean isType2MaterialFeature(@NonNull AdInfo adInfo) {
        return getFirstType2MaterialFeature(adInfo).featureType == 2;
    }

    /**
     * Passes through only operation types 1 and 2 and maps every other value to 0. isAppAd treats
     * 1 as an app ad.
     */
    public static int getInteractionType(@NonNull AdInfo adInfo) {
        switch (adInfo.adBaseInfo.adOperationType) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }

    public static int getVideoWidth(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).videoWidth;
    }

    /**
     * Any raw type other than 1, 2, 5 or 8 becomes 0, which sends callers' switches to their
     * default branch.
     */
    public static int getMaterialType(AdInfo adInfo) {
        // 原始素材类型 5 对应 3
        switch (adInfo.adMaterialInfo.materialType) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 5:
                return 3;
            case 8:
                return 8;
            default:
                return 0;
        }
    }

    public static boolean isAdvertiserFollowed(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.followed;
    }

    public static String getAdvertiserBrief(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.brief;
    }

    /**
     * True only when the normalized interaction type is 1; type 2 and unknown types count as
     * non-app ads.
     */
    public static boolean isAppAd(@NonNull AdInfo adInfo) {
        return getInteractionType(adInfo) == 1;
    }

    @Deprecated
    public static boolean isInnerAdType1(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 1;
    }

    public static String getAdDescription(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.adDescription;
    }

    /**
     * Unlike getFirstMaterialFeature, this also replaces a null first element with a fresh
     * feature. It calls size() directly, so the list itself must not be null.
     */
    @NonNull
    public static AdInfo.AdMaterialInfo.MaterialFeature getFirstMaterialFeatureOrEmpty(@NonNull AdInfo adInfo) {
        List<AdInfo.AdMaterialInfo.MaterialFeature> materialFeatureList = adInfo.adMaterialInfo.materialFeatureList;
        AdInfo.AdMaterialInfo.MaterialFeature first = materialFeatureList.size() > 0 ? materialFeatureList.get(0) : null;
        if (first == null) {
            first = new AdInfo.AdMaterialInfo.MaterialFeature();
        }
        return first;
    }

    /**
     * Normalized type 2 reads the duration from the first type-2 feature, and every other type
     * reads it from the video feature. The value is multiplied by 1000L, so 15 gives 15000 ms.
     */
    public static long getVideoDurationMs(@NonNull AdInfo adInfo) {
        return 1000L *
                (getMaterialType(adInfo) == 2 ?
                        getFirstType2MaterialFeature(adInfo).videoDuration : getVideoMaterialFeature(adInfo).videoDuration);
    }

    /**
     * Only sound type 2 counts as on; a missing adInfo or banner info gives false.
     */
    public static boolean isBannerVideoSoundOn(AdInfo adInfo) {
        return adInfo != null && adInfo.adBannerInfo != null && adInfo.adBannerInfo.videoSoundType == 2;

    }

    @Deprecated
    public static boolean isInnerAdType7(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 7;
    }

    public static boolean needDeeplinkReplace(AdInfo adInfo) {
        return adInfo.adConversionInfo.needDeeplinkReplaceAdapta;
    }

    /**
     * When native ad info is present, shakeInfo is read without a further null check. When native
     * ad info is missing, it logs a warning and returns 2.
     */
    public static int getShakeAcceleration(@NonNull AdInfo adInfo) {
        AdInfo.NativeAdInfo nativeAdInfo = adInfo.adStyleConfInfo.nativeAdInfo;
        if (nativeAdInfo != null) {
            return nativeAdInfo.shakeInfo.acceleration;
        }
        Logger2.w(StringDecoder.decode(new byte[]{}, 158), EncodedStrings.decode(new byte[]{}, 118));
        return 2;
    }

    /**
     * A null adInfo gives one decoded constant. An empty description falls back to a second
     * constant for app ads or a third for the rest. A non-empty server description always wins.
     */
    public static String getAdActionDescription(@Nullable AdInfo adInfo) {
        if (adInfo == null) return EncodedStrings.decode(new byte[]{}, 70);
        String description = adInfo.adBaseInfo.adActionDescription;
        return !TextUtils.isEmpty(description) ? description
                : AdInfoUtils.isAppAd(adInfo) ? EncodedStrings.decode(new byte[]{}, 170)
                : StringDecoder.decode(new byte[]{}, 231);
    }

    public static boolean isBannerSupportCarousel(AdInfo adInfo) {
        return adInfo.adBannerInfo.isSupportCarousel;
    }

    /**
     * Groups raw status into buckets: 0 gives 1, 1 through 4 give 2, 8 gives 3, and null or any
     * other value gives 0.
     */
    public static int getAdStatusType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        switch (adInfo.status) {
            case 0:
                return 1;
            case 1:
            case 2:
            case 3:
            case 4:
                return 2;
            case 8:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Builds a component JSON string from the play-card and end-card page ids, using 0 for a
     * missing card. A missing styleComponentInfo, or any throwable along the nested chain, gives
     * "".
     */
    public static String getComponentParamJson(AdInfo adInfo) {
        try {
            AdMatrixInfo.StyleComponentInfo info = adInfo.adMatrixInfo.adDataV2.styleComponentInfo;
            if (info != null) {
                long playPageId = info.playCardInfo != null ? info.playCardInfo.pageId : 0L;
                long endPageId = info.endCardInfo != null ? info.endCardInfo.pageId : 0L;
                return AdMatrixInfo.ComponentParam.obtain()
                        .setPageId(playPageId)
                        .setEndCardPageId(endPageId)
                        .toJson()
                        .toString();
            }
        } catch (Throwable tr) {
            //ignore
        }
        return "";
    }

    /**
     * Any throwable while walking the nested chain, such as a null link, gives false instead of
     * propagating.
     */
    public static boolean isStyleComponentEnabled(AdInfo adInfo) {
        try {
            AdMatrixInfo.StyleComponentInfo info = adInfo.adMatrixInfo.adDataV2.styleComponentInfo;
            return info != null && info.styleComponentFlag;
        } catch (Throwable tr) {
            //ignore
            return false;
        }
    }

    /**
     * The global ConfigService2 switch can only disable browsing; a missing service does not block
     * it. After that the ad needs a non-empty resolved H5 URL and an enableAdBrowse value of
     * exactly 1.
     */
    public static boolean isAdBrowseEnabled(AdInfo adInfo) {
        ConfigService2 config = ServiceProvider.get(ConfigService2.class);
        if (config != null && config.isAdBrowseDisabled()) return false;

        return !TextUtils.isEmpty(getResolvedH5Url(adInfo)) &&
                adInfo.adStyleInfo.adBrowseInfo.enableAdBrowse == 1;
    }

    public static long getH5DeeplinkLimitedTimeMs(AdInfo adInfo) {
        long timeMs = adInfo != null && adInfo.adConversionInfo != null ? adInfo.adConversionInfo.h5DeeplinkLimitedTimeMs : 0L;
        return timeMs;
    }

    /**
     * Formats the fans text into a decoded template, then colors the first occurrence of that text
     * in the result. Flag 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so text later inserted at either
     * edge takes the color too. Returns null when getFansCountText gives null, for under 200 fans,
     * or when the text does not appear in the formatted string.
     */
    @Nullable
    public static SpannableString buildFansCountSpan(AdInfo adInfo, @ColorInt int color) {
        String fansCountText = getFansCountText(adInfo);
        if (fansCountText != null) {
            String raw = String.format(StringDecoder.decode(new byte[]{}, 42), fansCountText);
            int index = raw.indexOf(fansCountText);
            if (index >= 0) {
                SpannableString spannableString = new SpannableString(raw);
                spannableString.setSpan(new ForegroundColorSpan(color),
                        index, index + fansCountText.length(),
                        18);
                return spannableString;
            }
        }
        return null;
    }

    public static long getCreativeId(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.creativeId;
    }

    /**
     * True only for banner auto-play type 2, with null-safe access along the chain.
     */
    public static boolean isBannerAutoPlayTypeTwo(AdInfo adInfo) {
        return adInfo != null && adInfo.adBannerInfo != null && adInfo.adBannerInfo.videoAutoPlayType == 2;
    }

    public static String getMarketUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.marketUrl;
    }

    /**
     * Prefers the first frame with the video's videoWidth and videoHeight. If that URL fails
     * either ObjectUtils string check, or either dimension is 0, it switches to the cover URL and
     * the video feature's width and height fields, and marks the result as a fallback. The chosen
     * URL and flag are logged, and the returned DisplayInfo always has its fourth argument set to
     * true.
     */
    @NonNull
    public static DisplayInfo buildDisplayInfo(@NonNull AdInfo adInfo) {
        String snapshotUrl = getFirstFrameUrl(adInfo);
        int width = getVideoWidth(adInfo);
        int height = getVideoHeight(adInfo);
        boolean isFallback = false;

        if (ObjectUtils.isNullString(snapshotUrl)
                || ObjectUtils.isInvalidString(snapshotUrl)
                || width == 0 || height == 0) {
            isFallback = true;
            snapshotUrl = AdInfoUtils.getCoverUrl(adInfo);
            width = AdInfoUtils.getMaterialWidth(adInfo);
            height = AdInfoUtils.getMaterialHeight(adInfo);
        }
        String tag = StringDecoder.decode(new byte[]{}, 169);
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 10));
        builder.append(snapshotUrl);
        TextBuilders.appendTextAndFlag(new byte[]{}, 47, builder, isFallback);
        Logger2.d(tag, builder.append(StringDecoder.decode(new byte[]{}, 207)).toString());
        return new DisplayInfo(snapshotUrl, width, height, true, isFallback);
    }

    /**
     * Starts from a decoded default and replaces it only with a non-empty skipTips; the null check
     * before isEmpty is redundant but harmless.
     */
    @NonNull
    public static String getSkipTips(AdInfo adInfo) {
        String str = StringDecoder.decode(new byte[]{}, 123);
        if (adInfo != null && adInfo.adSplashInfo != null && adInfo.adSplashInfo.skipTips != null
                && !TextUtils.isEmpty(adInfo.adSplashInfo.skipTips)) {
            str = adInfo.adSplashInfo.skipTips;
        }
        return str;
    }

    public static int getRetainWindowBasedAdShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowBasedAdShowCount;
    }

    public static boolean isVideoMaterialType(AdInfo info) {
        return info.adMaterialInfo.materialType == 1;
    }

    public static int getSplashEndCardShowSecond(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowSecond;
    }

    public static boolean isFeedAutoPlayTypeTwo(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null && adInfo.adFeedInfo.videoAutoPlayType == 2;
    }

    /**
     * Walks adInfo, adBaseInfo and apiExpParam with null checks, so any missing link gives false.
     */
    public static boolean isDeeplinkOptimizeEnabled(AdInfo adInfo) {
        AdInfo.H5Config config = adInfo != null && adInfo.adBaseInfo != null && adInfo.adBaseInfo.apiExpParam != null
                ? adInfo.adBaseInfo.apiExpParam : null;
        return config != null && config.deeplinkOptimizeSwitch;
    }

    public static boolean isFullScreenEndCardEnabled(AdInfo adInfo) {
        return adInfo.fullScreenVideoInfo.fullScreenEndCardSwitch;
    }

    public static long getCallBackAdvanceMs(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.callBackAdvanceMs;
    }

    public static long getFraudVerifyAdvanceMs(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardFraudVerifyInfo.fraudVerifyAdvanceMs;
    }

    /**
     * Values that ObjectUtils.isNullString rejects come back as "", so callers never receive them.
     */
    public static String getLiveServiceToken(@NonNull AdInfo adInfo) {
        if (ObjectUtils.isNullString(adInfo.adConversionInfo.liveServiceToken)) {
            return "";
        }
        return adInfo.adConversionInfo.liveServiceToken;
    }

    public static boolean isSupportThirdDownload(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.supportThirdDownload == 1;
    }

    /**
     * Auto-play types 0 and 1 count as enabled, the same rule as isBannerAutoPlayEnabled but read
     * from the feed info.
     */
    public static boolean isFeedAutoPlayEnabled(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null
                && (adInfo.adFeedInfo.videoAutoPlayType == 1 || adInfo.adFeedInfo.videoAutoPlayType == 0);
    }

    public static boolean isFeedVideoSoundOn(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null && adInfo.adFeedInfo.videoSoundType == 2;

    }

    /**
     * Reads the feature's width field, not videoWidth; buildDisplayInfo uses it only in its
     * fallback path.
     */
    private static int getMaterialWidth(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).width;
    }

    public static String getWebPageTipbarText(AdInfo adInfo) {
        String tipText = adInfo.downloadSafeInfo.webPageTipbarText;
        return !TextUtils.isEmpty(tipText) ? tipText : StringDecoder.decode(new byte[]{}, 209);
    }

    @Nullable
    public static String getAppPermissionInfoUrl(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.appPermissionInfoUrl;
        }
        return null;
    }

    /**
     * App ads read the jump type from compliance info, and other ads read it from the no-download
     * region config. Either one missing gives -1, which is separate from any real server value.
     */
    public static int getMaterialJumpType(AdInfo adInfo) {
        if (isAppAd(adInfo)) {
            AdInfo.ComplianceInfo con = adInfo.downloadSafeInfo.complianceInfo;

            if (con == null) {
                return -1;
            }
            return con.materialJumpType;
        }

        AdInfo.UnDownloadRegionConf unDownloadConf = adInfo.unDownloadConf.unDownloadRegionConf;
        if (unDownloadConf == null) {
            return -1;
        }
        return unDownloadConf.materialJumpType;
    }

    public static boolean isSplashCountdownShown(AdInfo adInfo) {
        return adInfo != null && adInfo.adSplashInfo != null && adInfo.adSplashInfo.countdownShow == 1;
    }

    /**
     * Reads splash info without a null check, so adSplashInfo must be present.
     */
    public static boolean isImpressionStatisticalChangeEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adSplashInfo.impressionStatisticalChangeSwitch;
    }

    /**
     * Multiplies in int, unlike the long conversions elsewhere, so 30 seconds gives 30000.
     */
    public static int getAdPushShowAfterTimeMs(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adPushShowAfterTime * 1000;
    }

    /**
     * A missing style config logs a warning and gives 0 ms, the same fallback as getCloseDelayMs.
     */
    public static long getPlayableCloseMs(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.playableCloseSeconds * 1000L;
        }
        Logger2.w(StringDecoder.decode(new byte[]{}, 171), StringDecoder.decode(new byte[]{}, 26));
        return 0L;
    }

    @Nullable
    public static String getCallbackUrlInfo(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            return adInfo.adConversionInfo.callbackUrlInfo;
        }
        return null;
    }

    public static AdProductInfo getAdProductInfo(AdInfo adInfo) {
        return adInfo.adProductInfo;
    }

    /**
     * Compares two millisecond values. With a reward time of 10 s and a video of 15 s, 10000 <
     * 15000 gives true. Equal values give false, and an app ad is never pending.
     */
    public static boolean isExtraClickRewardPending(@NonNull AdInfo adInfo) {
        return isExtraClickReward(adInfo) && getRewardTimeMs(adInfo) < getVideoDurationMs(adInfo);
    }

    public static boolean isLiveOrType7Ad(@NonNull AdInfo adInfo) {
        return isUniverseLiveAd(adInfo) || isInnerAdType7(adInfo);
    }

    @Nullable
    public static String getAppPrivacyUrl(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.appPrivacyUrl;
        }
        return null;
    }

    public static String getRewardWebTaskCloseTemplateId(AdTemplate adTemplate) {
        return AdTemplateHelper.getAdInfo(adTemplate)
                .adMatrixInfo.adDataV2.rewardWebTaskCloseInfo.templateId;
    }

    @Deprecated
    public static boolean isInnerAdType4Or5(@NonNull AdInfo adInfo) {
        int innerAdType = adInfo.adStyleConfInfo.innerAdType;
        return innerAdType == 4 || innerAdType == 5;
    }

    /**
     * Uses the same source choice as getVideoDurationMs but returns the stored value without
     * scaling.
     */
    public static int getVideoDurationSeconds(@NonNull AdInfo adInfo) {
        return (getMaterialType(adInfo) == 2 ?
                getFirstType2MaterialFeature(adInfo).videoDuration :
                getVideoMaterialFeature(adInfo).videoDuration);
    }

    public static int getStatus(AdInfo adInfo) {
        return adInfo.status;
    }

    public static String getAppDownloadCountDesc(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.appDownloadCountDesc;
    }

    /**
     * Counts below 200, including negatives, give null, which makes buildFansCountSpan return
     * null. Counts from 200 to 9999 are plain digits. From 10000 up, the count is divided by
     * 10000.0, so 25000 becomes 2.5; the result is then formatted with a decoded DecimalFormat
     * pattern and given a decoded suffix.
     */
    @Nullable
    public static String getFansCountText(@NonNull AdInfo adInfo) {
        int fansCount = adInfo.advertiserInfo.fansCount;
        String fansCountText = null;
        if (fansCount >= 200 && fansCount < 10000) {
            fansCountText = String.valueOf(fansCount);
        } else if (fansCount >= 10000) {
            DecimalFormat df = new DecimalFormat(EncodedStrings.decode(new byte[]{}, 29));
            StringBuilder builder = new StringBuilder().append(df.format(fansCount / 10000.0));
            fansCountText = TextBuilders.appendTextToString(new byte[]{-87}, 207, builder);
        }
        return fansCountText;
    }

    public static int getEndCardType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.endCardType;
    }

    public static int getConfirmCardType(AdInfo adInfo) {
        if (adInfo == null) {
            return 0;
        }
        return adInfo.adStyleConfInfo.confirmCardType;
    }

    public static int getRetainWindowDailyShowCount(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowDailyShowCount;
    }

    /**
     * The three draw action bar times add up: each later time adds its own gap to the previous
     * one, and a missing or non-positive gap becomes 3. With parts 2, 4 and 0, first is 2, second
     * is 6 and third is 9.
     */
    public static int getDrawActionBarThirdTime(@NonNull AdInfo adInfo) {
        int[] times = getDrawActionBarTimes(adInfo);
        return getDrawActionBarSecondTime(adInfo) + (times[2] > 0 ? times[2] : 3);
    }

    /**
     * Adds the second gap to the first time and re-parses the string for each call it makes.
     */
    public static int getDrawActionBarSecondTime(@NonNull AdInfo adInfo) {
        int[] times = getDrawActionBarTimes(adInfo);
        return getDrawActionBarFirstTime(adInfo) + (times[1] > 0 ? times[1] : 3);
    }

    public static int getRetainWindowStyle(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowStyle;
    }

    public static String getRetainWindowText(@NonNull AdInfo adInfo) {
        return adInfo.adInsertScreenInfo.retainWindowText;
    }

    /**
     * The app icon is used only for app ads that have a non-empty icon; every other case gets the
     * advertiser portrait, even a non-app ad that carries an icon.
     */
    public static String getAppIconUrl(@NonNull AdInfo adInfo) {
        String appIconUrl = adInfo.adBaseInfo.appIconUrl;
        return !TextUtils.isEmpty(appIconUrl) && isAppAd(adInfo) ? appIconUrl :
                adInfo.advertiserInfo.portraitUrl;
    }

    /**
     * Values that ObjectUtils.isNullString rejects are replaced with a decoded constant.
     */
    public static String getAdSourceDescription(AdInfo adInfo) {
        if (ObjectUtils.isNullString(adInfo.adBaseInfo.adSourceDescription)) {
            return EncodedStrings.decode(new byte[]{}, 172);
        }
        return adInfo.adBaseInfo.adSourceDescription;
    }

    @Nullable
    public static String getIntroductionInfo(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.introductionInfo;
        }
        return null;
    }

    /**
     * A parsed value of 0 or less falls back to 3, the same default that getDrawActionBarTimes
     * uses when parsing fails.
     */
    public static int getDrawActionBarFirstTime(@NonNull AdInfo adInfo) {
        int[] times = getDrawActionBarTimes(adInfo);
        return times[0] > 0 ? times[0] : 3;
    }

    /**
     * Seconds to milliseconds in long arithmetic; isExtraClickRewardPending compares this against
     * the video duration.
     */
    public static long getRewardTimeMs(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardTime * 1000L;
    }

    /**
     * Starts from the defaults [3, 3, 3] and returns them unchanged for an empty string or fewer
     * than three parts. Parts after the third are ignored. A parse failure keeps any slots already
     * parsed and leaves later slots at 3, and it is logged. Parsed zeros or negatives are kept
     * here and replaced with 3 by the callers.
     */
    @NonNull
    private static int[] getDrawActionBarTimes(@NonNull AdInfo adInfo) {
        int[] times = new int[]{3, 3, 3};
        final String timesJson = adInfo.adBaseInfo.mABParams.drawActionBarTimes;
        if (TextUtils.isEmpty(timesJson)) {
            return times;
        }
        try {
            String[] timeStrs = timesJson.split(EncodedStrings.decode(new byte[]{}, 90));
            if (timeStrs.length < 3) {
                return times;
            }
            times[0] = Integer.parseInt(timeStrs[0]);
            times[1] = Integer.parseInt(timeStrs[1]);
            times[2] = Integer.parseInt(timeStrs[2]);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
        return times;
    }

    /**
     * A missing draw info or live type info gives card type 7.
     */
    public static int getLiveActionBarCardType(AdInfo adInfo) {
        if (adInfo.adDrawInfo != null && adInfo.adDrawInfo.liveTypeInfo != null) {
            return adInfo.adDrawInfo.liveTypeInfo.actionbarCardType;
        }
        return 7;
    }

    @Nullable
    public static String getPermissionInfo(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.permissionInfo;
        }
        return null;
    }

    /**
     * A null adInfo gives size 0; adBaseInfo is read without a guard.
     */
    public static long getPackageSize(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.adBaseInfo.packageSize;
        }
        return 0L;
    }

    public static long getAdvertiserUserId(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.userId;
    }

    public static boolean isClientProofreadTimeEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.enableClientProofreadTime;

    }

    /**
     * Requires skipSecond to be 0 or more first, then accepts skip types 0 and 2. Type 2 also
     * counts as shown in isSplashSkipShown, while type 0 counts only here.
     */
    public static boolean isSplashSkipDismissable(@Nullable AdInfo adInfo) {
        if (!hasSplashSkipSecond(adInfo)) return false;
        int skipType = adInfo.adSplashInfo.skipType;
        return skipType == 0 || skipType == 2;
    }

    public static boolean isSplashSkipShown(@NonNull AdInfo adInfo) {
        int skipType = adInfo.adSplashInfo.skipType;
        return skipType == 2 || skipType == 3;
    }

    @Nullable
    public static String getAppVersion(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.adBaseInfo.appVersion;
        }
        return null;
    }

    /**
     * All three of media app id, origin id and jump URL must be non-empty, and a null info gives
     * false.
     */
    public static boolean isSmallAppJumpValid(AdInfo.SmallAppJumpInfo smallAppJumpInfo) {
        if (smallAppJumpInfo == null) {
            return false;
        }
        return !TextUtils.isEmpty(smallAppJumpInfo.mediaSmallAppId) &&
                !TextUtils.isEmpty(smallAppJumpInfo.originId) &&
                !TextUtils.isEmpty(smallAppJumpInfo.smallAppJumpUrl);
    }

    /**
     * Portrait screens accept playable orientation 0 or 1, and landscape screens accept 0 or 2, so
     * 0 matches both. A missing playable style info gives false either way.
     */
    public static boolean isPlayableOrientationMatched(AdInfo adInfo) {
        return OrientationUtils.isOrientationPortrait() ? isPlayablePortraitOrientation(adInfo) : isPlayableLandscape(adInfo);
    }

    public static boolean hasRewardTaskTemplate(@NonNull AdInfo adInfo) {
        return !TextUtils.isEmpty(adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.templateId);
    }

    /**
     * The playable URL is trimmed before the emptiness check, so a URL of only spaces counts as
     * absent. Style info must also exist and the orientation must match the current screen.
     */
    public static boolean isPlayableEnabled(AdInfo adInfo) {
        if (adInfo == null || adInfo.adConversionInfo == null) {
            return false;
        }
        String playableUrl = adInfo.adConversionInfo.playableUrl;
        boolean hasPlayableUrl = playableUrl != null
                && adInfo.adConversionInfo.playableStyleInfo != null
                && !TextUtils.isEmpty(playableUrl.trim());
        return isPlayableOrientationMatched(adInfo) && hasPlayableUrl;
    }

    public static int getShowPageType(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.showPageType;
    }

    /**
     * Places the number between a decoded prefix and a suffix appended through TextBuilders.
     */
    public static String formatNumberLabel(int number) {
        StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 65)).append(number);
        return TextBuilders.appendTextToString(new byte[]{-121}, 241, builder);
    }

    /**
     * A null template is replaced with a decoded default before String.format runs, so the
     * template must hold a placeholder that accepts an int.
     */
    public static String formatText(int intProgress, String template) {
        if (template == null) {
            template = StringDecoder.decode(new byte[]{}, 140);
        }
        return String.format(template, intProgress);
    }

    /**
     * Both conditions are needed: universeLiveType 1 together with a non-zero advertiser user id.
     * A live type with user id 0 is not treated as live.
     */
    public static boolean isUniverseLiveAd(@NonNull AdInfo adInfo) {
        return adInfo.adBaseInfo.universeLiveType == 1 && getAdvertiserUserId(adInfo) != 0L;
    }

    private static boolean isPlayablePortraitOrientation(AdInfo adInfo) {
        if (adInfo == null || adInfo.adConversionInfo == null
                || adInfo.adConversionInfo.playableStyleInfo == null) {
            return false;
        }
        int orientation = adInfo.adConversionInfo.playableStyleInfo.playableOrientation;
        return orientation == 0 || orientation == 1;
    }

    public static boolean isVideoAutoLoopAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoAutoLoopAtH5;
    }

    private static boolean isPlayableLandscape(AdInfo adInfo) {
        if (adInfo == null || adInfo.adConversionInfo == null
                || adInfo.adConversionInfo.playableStyleInfo == null) {
            return false;
        }
        int orientation = adInfo.adConversionInfo.playableStyleInfo.playableOrientation;
        return orientation == 0 || orientation == 2;
    }

    public static boolean isRewardAdvanceEnabled(AdInfo adInfo) {
        return adInfo.adRewardInfo.callBackStrategyInfo.rewardAdvanceSwitch;
    }

    /**
     * Converts seconds to ms with long math. A missing style config logs a warning and gives 5000
     * ms rather than 0.
     */
    public static long getFullScreenSkipShowTimeMs(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.fullScreenSkipShowTime * 1000L;
        }
        Logger2.w(EncodedStrings.decode(new byte[]{}, 247), EncodedStrings.decode(new byte[]{}, 210));
        return 5000L;
    }

    public static boolean isSecWindowPopNoWifiEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopNoWifiSwitch;
    }

    private static boolean isUseNativeForOuterLiveAd(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.useNativeForOuterLiveAd;
    }

    /**
     * True for derivative material types 6 and 2 only.
     */
    public static boolean isDerivativeMaterialType6Or2(@NonNull AdInfo adInfo) {
        int derivativeType = adInfo.adMaterialInfo.derivativeMaterialType;
        return derivativeType == 6
                || derivativeType == 2;
    }

    public static int getRewardTaskType(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.taskType;
    }

    /**
     * Tries names in order: the app name for app ads or the product name otherwise, then the
     * advertiser's raw user name, then a decoded constant. Each step is taken only when the
     * previous value is null or empty.
     */
    @NonNull
    public static String getAdvertiserDisplayName(@NonNull AdInfo adInfo) {
        String advertiserDisplayName = isAppAd(adInfo) ? getAppName(adInfo) : getProductName(adInfo);
        if (TextUtils.isEmpty(advertiserDisplayName)) {
            advertiserDisplayName = adInfo.advertiserInfo.rawUserName;
        }
        if (TextUtils.isEmpty(advertiserDisplayName)) {
            advertiserDisplayName = StringDecoder.decode(new byte[]{}, 32);
        }
        return advertiserDisplayName;
    }

    public static int getCampaignType(@NonNull AdInfo adInfo) {
        return adInfo == null ? 0 : adInfo.adBaseInfo.campaignType;
    }

    public static boolean isAppSecondConfirmationEnabled(AdInfo adInfo) {
        return adInfo.adConversionInfo.appSecondConfirmationSwitch;
    }

    /**
     * An empty reward description falls back to a decoded constant.
     */
    @NonNull
    public static String getRewardDescription(@NonNull AdInfo adInfo) {
        final String rewardDesc = adInfo.adStyleInfo.adBrowseInfo.rewardDescription;
        return TextUtils.isEmpty(rewardDesc) ? EncodedStrings.decode(new byte[]{}, 235) : rewardDesc;

    }

    @NonNull
    public static String getRawUserName(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.rawUserName;
    }

    @Nullable
    public static List<Integer> getSlideAngles(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.dynamicAdStyleInfo.slideInfo.angle;
    }

    /**
     * Only adInfo is null-checked, and null gives 0; conversion info is read directly.
     */
    public static int getWebUriSourceType(@NonNull AdInfo adInfo) {
        return adInfo == null ? 0 : adInfo.adConversionInfo.webUriSourceType;
    }

    public static boolean isFeedAutoPlayTypeThree(AdInfo adInfo) {
        return adInfo != null && adInfo.adFeedInfo != null && adInfo.adFeedInfo.videoAutoPlayType == 3;
    }

    public static int getRewardInteractIntervalShow(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.intervalShow;
    }

    /**
     * Needs non-empty merchant live reservation info from CloseButtonPresenter and inner ad type 2
     * together.
     */
    @Deprecated
    public static boolean hasMerchantLiveReservation(@NonNull AdTemplate adTemplate) {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
        AdMatrixInfo.MerchantLiveReservationInfo merchantReservationInfo = CloseButtonPresenter.getMerchantLiveReservationInfo(adTemplate);
        boolean hasReservation = merchantReservationInfo != null && !merchantReservationInfo.isEmpty();
        return hasReservation && adInfo.adStyleConfInfo.innerAdType == 2;
    }

    public static boolean isSecWindowPopEnabled(AdInfo adInfo) {
        return adInfo.downloadSafeInfo.secWindowPopSwitch;
    }

    @Deprecated
    public static boolean isInnerAdType3(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.innerAdType == 3;
    }

    public static long getKeepPlayingBackOffTime(AdInfo adInfo) {
        return adInfo.adConversionInfo.keepPlayingBackOffTime;
    }

    public static boolean isSupportKeepPlaying(AdInfo adInfo) {
        return adInfo.adConversionInfo.isSupportKeepPlaying;
    }

    public static boolean hasSplashSkipSecond(@Nullable AdInfo adInfo) {
        return adInfo.adSplashInfo.skipSecond >= 0;
    }

    public static boolean isWebUriSourceTypeTwo(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.webUriSourceType == 2;
    }

    /**
     * Types 2 and 3 look for a featureType 2 blur URL. If none is found they drop to the first
     * feature's blur URL, which is also the only path for type 1. Every other type gives "".
     */
    public static String getBlurBackgroundUrl(@NonNull AdInfo adInfo) {
        int materialType = getMaterialType(adInfo);
        if (materialType == 2 || materialType == 3) {
            for (AdInfo.AdMaterialInfo.MaterialFeature materialFeature : adInfo.adMaterialInfo.materialFeatureList) {
                if (materialFeature.featureType == 2 && !TextUtils.isEmpty(materialFeature.blurBackgroundUrl)) {
                    return materialFeature.blurBackgroundUrl;
                }
            }
        } else if (materialType != 1) {
            return "";
        }
        return getFirstMaterialFeatureOrEmpty(adInfo).blurBackgroundUrl;
    }

    public static int getRewardInteractDayMaxLimit(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.dayMaxLimit;
    }

    public static int getRewardInteractShowTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.showTime;
    }

    public static int getRewardInteractRewardTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoInteractInfo.rewardTime;
    }

    public static int getRewardTaskThresholdTime(@NonNull AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.rewardVideoTaskInfo.thresholdTime;
    }

    /**
     * A missing style config logs a warning and gives 1, which isRewardSkipConfirmEnabled reads as
     * enabled.
     */
    private static int getRewardSkipConfirmSwitch(@NonNull AdInfo adInfo) {
        if (adInfo.adStyleConfInfo != null) {
            return adInfo.adStyleConfInfo.rewardSkipConfirmSwitch;
        }
        Logger2.w(EncodedStrings.decode(new byte[]{}, 166), EncodedStrings.decode(new byte[]{}, 148));
        return 1;
    }

    /**
     * Video ads are measured from the video feature and all other ads from the first type-2
     * feature. Height must be strictly greater than width, so a square gives false.
     */
    public static boolean isMaterialPortrait(AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature;
        if (isVideoMaterial(adInfo)) {
            materialFeature = getVideoMaterialFeature(adInfo);
        } else {
            materialFeature = getFirstType2MaterialFeature(adInfo);
        }
        return materialFeature.height > materialFeature.width;
    }

    /**
     * Always uses the video feature's width and height fields, whatever the material type.
     */
    public static boolean isVideoMaterialPortrait(AdInfo adInfo) {
        AdInfo.AdMaterialInfo.MaterialFeature materialFeature = getVideoMaterialFeature(adInfo);
        return materialFeature.height > materialFeature.width;
    }

    public static String getPreloadId(AdInfo adInfo) {
        return adInfo.adPreloadInfo.preloadId;
    }

    private static int getMaterialHeight(@NonNull AdInfo adInfo) {
        return getVideoMaterialFeature(adInfo).height;
    }

    public static boolean isVideoMutedAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoMutedAtH5;
    }

    public static boolean isVideoClickAtH5(@NonNull AdInfo adInfo) {
        return adInfo.adStyleConfInfo.adShowVideoH5Info.videoClickAtH5;
    }

    /**
     * The non-app check comes first, so app ads give false without evaluating
     * shouldShowLandingPage.
     */
    public static boolean shouldShowLandingPageForNonAppAd(@NonNull AdInfo adInfo) {
        return !isAppAd(adInfo) && shouldShowLandingPage(adInfo);
    }

    /**
     * Three conditions must all hold: showLandingPage is 1, the reward task is not a type-1 task
     * with a template, and the ad has no extra click reward. An ad with no task template passes
     * the middle condition whatever its task type.
     */
    public static boolean shouldShowLandingPage(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.showLandingPage == 1
                && (!hasRewardTaskTemplate(adInfo) || getRewardTaskType(adInfo) != 1)
                && !isExtraClickReward(adInfo);
    }

    @Nullable
    public static String getIntroductionInfoUrl(AdInfo adInfo) {
        if (adInfo != null) {
            return adInfo.downloadSafeInfo.introductionInfoUrl;
        }
        return null;
    }

    @Nullable
    public static String getPlayableUrl(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            return adInfo.adConversionInfo.playableUrl;
        }
        return null;
    }

    @Nullable
    public static String getAdExt(AdInfo adInfo) {
        if (adInfo != null && adInfo.adConversionInfo != null) {
            return adInfo.adConversionInfo.adExt;
        }
        return null;
    }

    public static int getActionBarCardType(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.actionBarInfo.cardType;
    }

    public static boolean isInterceptH5JumpAppMarket(AdInfo adInfo) {
        return adInfo.adConversionInfo.interceptH5JumpAppMkt;
    }

    /**
     * Values outside (0, 1] use the default ratio. The product is truncated toward zero by the int
     * cast: 0.5 gives 50 and 1.0 gives 100, while the default gives 69.99... and so 69, not 70.
     */
    public static int getImpressionLimitPercent(@NonNull AdInfo adInfo) {
        double impressionLimitSize = adInfo.adSplashInfo.impressionLimitSize;
        // 超出 (0, 1] 时使用默认比例
        return (int) ((impressionLimitSize <= 0.0 || impressionLimitSize > 1.0 ? 0.699999988079071 : impressionLimitSize)
                * 100);
    }

    /**
     * A missing adInfo or download safety info gives false.
     */
    public static boolean isDownloadPauseEnabled(AdInfo adInfo) {
        if (adInfo != null && adInfo.downloadSafeInfo != null) {
            return adInfo.downloadSafeInfo.downloadPauseEnable;
        }
        return false;
    }

    public static String getAdvertiserPortraitUrl(@NonNull AdInfo adInfo) {
        return adInfo.advertiserInfo.portraitUrl;
    }

    /**
     * Counts sound as on for type 1 here, while banner and feed use type 2.
     */
    public static boolean isDrawVideoSoundOn(AdInfo adInfo) {
        return adInfo != null && adInfo.adDrawInfo != null && adInfo.adDrawInfo.videoSoundType == 1;
    }

    /**
     * Goes through AdTemplateHelper and reads apiExpParam without any null checks.
     */
    public static boolean isAggregateMiddlePageShowPathEnabled(AdTemplate adTemplate) {
        return AdTemplateHelper.getAdInfo(adTemplate).adBaseInfo.apiExpParam.aggregateMiddlePageShowPathSwitch;
    }

    public static String getAppDownloadUrl(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.appDownloadUrl;
    }

    public static long getLiveVisitorId(@NonNull AdInfo adInfo) {
        return adInfo.adConversionInfo.liveVisitorId;
    }

    public static AdInfo.CutRuleInfo getCutRuleInfo(AdInfo adInfo) {
        return adInfo.adSplashInfo.cutRuleInfo;
    }

    public static boolean isSplashEndCardShowCountDown(AdInfo adInfo) {
        return adInfo.adMatrixInfo.adDataV2.splashEndCardTKInfo.endCardShowCountDown;
    }

    public static boolean isFraudVerifyEnabled(@NonNull AdInfo adInfo) {
        return adInfo.adRewardInfo.rewardFraudVerifyInfo.fraudVerifySwitch;
    }

    public static String getMediaSmallAppId(AdInfo adInfo) {
        return adInfo.adConversionInfo.smallAppJumpInfo.mediaSmallAppId;
    }

    /**
     * Formats through formatText using a decoded template passed in, so the default template
     * inside formatText is not used.
     */
    @Deprecated
    public static String formatWithDefaultTemplate(int number) {
        return formatText(number, StringDecoder.decode(new byte[]{}, 179));
    }

    public static int getIndustryFirstLevelId(@NonNull AdInfo adInfo) {
        return adInfo == null ? 0 : adInfo.adBaseInfo.industryFirstLevelId;
    }
}

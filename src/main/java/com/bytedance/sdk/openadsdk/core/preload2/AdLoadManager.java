/*
 * Keeps a table of download loaders, keyed by the download URL of the ad model they serve, and
 * drives them from JSON commands. Each command first goes through parseAdInfo, which either builds
 * a fresh model from the JSON or re-parses the stored raw data of the base model. loadMaterial
 * creates and registers loaders. preloadAd updates or observes them, removeAd destroys them, and
 * startAll, resume and setLoaderOption act on the ones already registered. Status changes from
 * registered loaders become events sent through eventSender, while preloadAd records
 * per-tracking-id progress in the shared static ProgressCache.
 */
package com.bytedance.sdk.openadsdk.core.preload2;

import app.codec.StringDecoder;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.AdParser;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.download.AdDownloader;
import com.bytedance.sdk.openadsdk.core.download.api.AdLoader;
import com.bytedance.sdk.openadsdk.core.download.api.AdStatusCallback;
import com.bytedance.sdk.openadsdk.core.fc.click.AdClickUtils;
import com.bytedance.sdk.openadsdk.core.download.click.AppAdController;
import com.bytedance.sdk.openadsdk.core.fc.click.BaseAdController;
import com.bytedance.sdk.openadsdk.core.download.click.StatusAdController;
import com.bytedance.sdk.openadsdk.core.host.LoadingHost;
import com.bytedance.sdk.openadsdk.core.settings.AdConfig2;
import com.bytedance.sdk.openadsdk.core.settings.AdCreative;
import com.bytedance.sdk.openadsdk.core.settings.AdLinkInfo;
import com.bytedance.sdk.openadsdk.core.settings.AdMaterial;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdStatusInfo2;
import com.bytedance.sdk.openadsdk.core.settings.AppDownloadInfo;
import com.strings.codec.alt.TextDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The loader table is a plain HashMap with no synchronization, so all calls that touch it are
 * expected to come from one thread.
 */
public class AdLoadManager implements PreloadManager {

    /**
     * Key is the download URL from the model's AppDownloadInfo, which is sometimes held in a
     * variable named pkgName. A null value is tolerated by the loops that iterate over the table.
     */
    private final Map<String, AdLoader> loaders = new HashMap<>();
    private final EventSender eventSender;
    private final AdModel adModel;
    /**
     * Applied once, when a BaseAdController loader is created; changing it later does not reach
     * existing loaders.
     */
    private boolean wifiOnly;
    /**
     * Pushed into a loader's config only when preloadAd finds that loader already registered.
     */
    private boolean autoDownload = true;
    /**
     * Like autoDownload, copied onto a loader only inside prepareLoader, not at the moment
     * setPaused is called.
     */
    private boolean paused = false;
    /**
     * Optional forward target for status callbacks of loaders built by createLoader; each callback
     * returns early while this is null.
     */
    private AdStatusCallback progressListener;

    /**
     * Instances are built only through create; eventSender may be null, in which case resume,
     * startLoader and stopLoader do nothing.
     */
    private AdLoadManager(EventSender eventSender, AdModel adModel, boolean wifiOnly) {
        this.eventSender = eventSender;
        this.adModel = adModel;
        this.wifiOnly = wifiOnly;
    }

    /**
     * Destroys every non-null registered loader and then empties the table, so later commands
     * start from an empty table.
     */
    @Override
    public void release() {
        refreshLoaders();
        for (AdLoader loader : loaders.values()) {
            if (loader != null) {
                loader.destroy();
            }
        }
        loaders.clear();
    }

    public static AdLoadManager create(EventSender eventSender, AdModel adModel, boolean wifiOnly) {
        return new AdLoadManager(eventSender, adModel, wifiOnly);
    }

    @Override
    public void refreshLoaders() {
        for (AdLoader loader : loaders.values()) {
        }
    }

    /**
     * Finds the loader by the download URL of the parsed model and resumes it; it never creates
     * one. If the JSON leads to no new model, the lookup uses the URL from the re-parsed base
     * model instead.
     */
    @Override
    public void resume(JSONObject params) {
        if (params == null || eventSender == null) {
            return;
        }
        JSONObject json = params.optJSONObject(TextDecoder.decode(new byte[]{}, 135));
        if (json != null) {
            AdModel adInfo = parseAdInfo(adModel, json, null);
            // When parseAdInfo falls back to AdParser and that result has no download info, this
            // call would throw, because nothing here checks for null.
            AdLoader adLoader = loaders.get(adInfo.getDownloadInfo().getDownloadUrl());
            if (adLoader != null) {
                adLoader.resume();
            }
        }
    }

    /**
     * Starts only loaders that are already in the table; loaders are added through loadMaterial.
     */
    @Override
    public void startAll() {
        for (AdLoader loader : loaders.values()) {
            if (loader != null) {
                loader.start();
            }
        }
    }

    /**
     * Decides between a fresh model and a re-parse of oldInfo, then applies logExt and any link
     * info to whichever one results. For example, if oldInfo has URL "a" and the JSON has "b", a
     * new model is built. If the JSON URL is "a" or empty, the re-parsed old model is used, unless
     * the nested object carries its flag set to false. A null json always takes the re-parse path,
     * and oldInfo must not be null.
     */
    public static AdModel parseAdInfo(AdModel oldInfo, JSONObject json, String logExt) {
        String sdkDownloadUrl = "";
        if (json != null) {
            sdkDownloadUrl = json.optString(app.codec.StringDecoder.decode(new byte[]{}, 50));
        }
        boolean needNewAdInfo = false;
        // only a non-empty address that differs from the current one asks for a new model
        if (oldInfo.getDownloadInfo() == null
                || oldInfo.getDownloadInfo().getDownloadUrl() == null
                || !oldInfo.getDownloadInfo().getDownloadUrl().equals(sdkDownloadUrl)) {
            needNewAdInfo = !TextUtils.isEmpty(sdkDownloadUrl);
        }
        // A nested flag set to false forces a new model even when the URLs match.
        if (json != null) {
            JSONObject tmpJSONObject = json.optJSONObject(TextDecoder.decode(new byte[]{}, 56));
            if (tmpJSONObject != null) {
                if (!tmpJSONObject.optBoolean(TextDecoder.decode(new byte[]{}, 77), true)) {
                    needNewAdInfo = true;
                }
            }
        }
        AdModel adInfo;
        // This branch is reached only with a non-null json, because both conditions that set
        // needNewAdInfo require it.
        if (needNewAdInfo) {
            adInfo = new AdModel();
            adInfo.setAdSlot(oldInfo.getAdSlot());
            adInfo.setAdStyle(oldInfo.getAdStyle());
            adInfo.setMediaType(oldInfo.getMediaType());
            // The style copied from oldInfo two lines above is replaced here by the JSON value,
            // which is 0 when the key is absent.
            adInfo.setAdStyle(json.optInt(app.codec.StringDecoder.decode(new byte[]{}, 30)));
            // The app type is hard-coded to 4 for every model built from JSON.
            adInfo.setAppType(4);
            adInfo.setTitle(json.optString(app.codec.StringDecoder.decode(new byte[]{}, 138)));
            adInfo.setDescription(json.optString(app.codec.StringDecoder.decode(new byte[]{}, 52)));
            AppDownloadInfo downloadInfo = new AppDownloadInfo();
            downloadInfo.setAppName(json.optString(app.codec.StringDecoder.decode(new byte[]{}, 71)));
            downloadInfo.setIconUrl(json.optString(TextDecoder.decode(new byte[]{}, 166)));
            downloadInfo.setDownloadUrl(sdkDownloadUrl);
            adInfo.setDownloadInfo(downloadInfo);

            JSONObject cfg = json.optJSONObject(TextDecoder.decode(new byte[]{}, 175));
            if (cfg != null) {
                AdConfig2 config2 = new AdConfig2(cfg);
                adInfo.setConfig(config2);
                // A config flag set to false disables the model; if the flag is absent it defaults
                // to true, and the model stays enabled.
                if (!cfg.optBoolean(app.codec.StringDecoder.decode(new byte[]{}, 69), true)) {
                    adInfo.setDisabled(true);
                }
            }
            JSONObject txt = json.optJSONObject(app.codec.StringDecoder.decode(new byte[]{}, 53));
            if (txt != null) {
                AdMaterial material = adInfo.getMaterial();
                if (material == null) {
                    material = new AdMaterial();
                }
                material.setType(txt.optInt(TextDecoder.decode(new byte[]{}, 33)));
                JSONArray items = txt.optJSONArray(TextDecoder.decode(new byte[]{}, 11));
                material.setItems(items);
                adInfo.setMaterial(material);
                adInfo.setMaterialJson(txt.toString());
                AdCreative adCreative = adInfo.getCreative();
                if (adCreative == null) {
                    adCreative = new AdCreative();
                }
                adCreative.setContent(txt.optString(TextDecoder.decode(new byte[]{}, 161)));
                adInfo.setCreative(adCreative);
                String carouselImages = txt.optString(TextDecoder.decode(new byte[]{}, 62));
                adInfo.setCarouselImages(carouselImages);
            }
            JSONObject extParams = json.optJSONObject(app.codec.StringDecoder.decode(new byte[]{}, 106));
            if (extParams != null) {
                int adTypeIsVideo = extParams.optInt(TextDecoder.decode(new byte[]{}, 214));
                adInfo.setMediaType(adTypeIsVideo);
            }
            int voiceplaytime = json.optInt(app.codec.StringDecoder.decode(new byte[]{}, 151));
            String voiceText = json.optString(app.codec.StringDecoder.decode(new byte[]{}, 162));
            // Voice data is stored only as a pair: a positive play time and non-empty text are
            // both needed, so a time of 0 or empty text leaves both unset.
            if (voiceplaytime > 0 && !TextUtils.isEmpty(voiceText)) {
                adInfo.setVoicePlayTime(voiceplaytime);
                adInfo.setVoiceText(voiceText);
            }
            adInfo.setDisplayDuration(json.optInt(app.codec.StringDecoder.decode(new byte[]{}, 166)));
            JSONObject statusJson = json.optJSONObject(TextDecoder.decode(new byte[]{}, 110));
            // A null status JSON is passed through, and the model keeps no status info if fromJson
            // returns null.
            AdStatusInfo2 statusInfo = AdStatusInfo2.fromJson(statusJson);
            if (statusInfo != null) {
                adInfo.setStatusInfo(statusInfo);
            }
            // A package name, when present, is added to the download info built above rather than
            // replacing it.
            String pkg = json.optString(TextDecoder.decode(new byte[]{}, 77));
            if (!TextUtils.isEmpty(pkg)) {
                AppDownloadInfo downloadInfo2;
                if (adInfo.getDownloadInfo() != null) {
                    downloadInfo2 = adInfo.getDownloadInfo();
                } else {
                    downloadInfo2 = new AppDownloadInfo();
                }
                downloadInfo2.setPackageName(pkg);
                adInfo.setDownloadInfo(downloadInfo2);
            }
        } else {
            // Same-URL updates keep the base model's parsed state and ignore the other JSON
            // fields.
            adInfo = AdParser.parse(oldInfo.getRawData());
        }
        // Both paths accept logExt, but an empty or null value keeps whatever log extra the model
        // already has.
        if (!TextUtils.isEmpty(logExt)) {
            adInfo.setLogExtra(logExt);
        }
        // Link info merges the old model's info first and the JSON info second, so on overlap the
        // JSON values are applied last.
        if (json != null && json.optJSONObject(TextDecoder.decode(new byte[]{}, 23)) != null) {
            JSONObject linkJson = json.optJSONObject(TextDecoder.decode(new byte[]{}, 23));
            AdLinkInfo linkInfo = new AdLinkInfo();
            if (oldInfo.getLinkInfo() != null) {
                linkInfo.merge(oldInfo.getLinkInfo());
            }
            linkInfo.merge(new AdLinkInfo(linkJson));
            adInfo.setLinkInfo(linkInfo);
        }
        return adInfo;
    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /**
     * Builds a model from the nested material object and passes it to startLoader. The interaction
     * type is computed only when isHotSpringPic is set; otherwise it is 0.
     */
    @Override
    public void loadMaterial(Context context, JSONObject params, String logExt, int networkType, boolean isHotSpringPic, boolean enableAppDownloadDialog) {
        if (context == null || params == null) {
            return;
        }

        JSONObject txt = params.optJSONObject(app.codec.StringDecoder.decode(new byte[]{}, 53));
        if (txt != null) {
            AdModel adInfo = parseAdInfo(adModel, txt, logExt);
            int interactionType = isHotSpringPic ? AdClickUtils.getInteractionType(adInfo) : 0;
            startLoader(context, adInfo, txt, networkType, interactionType, enableAppDownloadDialog);
        }
    }

    /**
     * Reuses a registered loader for the model's download URL and only updates its interaction
     * type. Otherwise it builds one and registers it under that URL.
     */
    private void startLoader(Context context, AdModel adInfo, JSONObject json, int networkType, int interactionType, boolean enableAppDownloadDialog) {
        if (context == null || adInfo == null || adInfo.getDownloadInfo() == null || json == null || eventSender == null) {
            return;
        }
        AdLoader loader = loaders.get(adInfo.getDownloadInfo().getDownloadUrl());
        if (loader != null) {
            loader.setInteractionType(interactionType);
        } else {
            // An unknown network type yields an empty name, and then no loader is created or
            // registered.
            String network = AdUtils.getNetworkName(networkType);
            if (TextUtils.isEmpty(network)) {
                return;
            }
            loader = createLoader(context, adInfo, json, network);
            loader.setInteractionType(interactionType);
            // The download-dialog setting applies only to AppAdController loaders and only when
            // they are first created.
            if (loader instanceof AppAdController) {
                ((AppAdController) loader).setShowDownloadDialog(enableAppDownloadDialog);
            }
            loaders.put(adInfo.getDownloadInfo().getDownloadUrl(), loader);
        }
    }

    /**
     * Parses the nested object with logExt and hands the model to prepareLoader; networkType is
     * already a name here, unlike in loadMaterial.
     */
    @Override
    public void preloadAd(Context context, JSONObject params, String networkType, String logExt) {
        if (context == null || params == null) {
            return;
        }
        JSONObject json = params.optJSONObject(StringDecoder.decode(new byte[]{}, 42));
        if (json != null) {
            AdModel adInfo = parseAdInfo(adModel, json, logExt);
            prepareLoader(context, adInfo, networkType);
        }
    }

    /**
     * Without download info, it creates and binds a loader but does not register it in the table.
     * With download info, it only touches a loader that is already registered, applying the paused
     * and autoDownload flags, rebinding it and replacing its status callback. In both cases a
     * LoadingHost context is put into loading state 1.
     */
    private void prepareLoader(Context context, AdModel adInfo, String networkName) {
        if (context == null || adInfo == null) {
            return;
        }

        AdLoader loader;
        if (adInfo.getDownloadInfo() == null) {
            loader = AdDownloader.create(context, adInfo, networkName, false);
            if (loader instanceof BaseAdController) {
                ((BaseAdController) loader).setWifiOnly(wifiOnly);
            }
            loader.bind(adInfo, false);
        } else {
            // The tracking id is captured for the callback and becomes the ProgressCache key; an
            // empty id makes every putProgress call a no-op.
            final String trackingId = adInfo.getTrackingId();
            String pkgName = adInfo.getDownloadInfo().getDownloadUrl();
            loader = loaders.get(pkgName);
            if (loader != null) {
                // Applying the flags before bind means the loader sees the current settings when
                // it rebinds.
                loader.setPaused(paused);
                if (loader instanceof BaseAdController) {
                    ((BaseAdController) loader).getConfig().setAutoDownload(autoDownload);
                } else if (loader instanceof StatusAdController) {
                    ((StatusAdController) loader).getConfig().setAutoDownload(autoDownload);
                }

                loader.bind(adInfo, false);

                // This replaces the callback installed by createLoader, so afterwards that loader
                // records only ProgressCache states instead of sending events. The codes are 1
                // idle, 2 active, 3 paused, 4 failed, 5 finished and 6 installed.
                loader.setStatusCallback(new AdStatusCallback() {
                    @Override
                    public void onDownloadFailed(long total, long current, String downloadType, String pkgName) {
                        if (total > 0) {
                            // Percentage is computed in long arithmetic, then cast: 512 of 2048
                            // bytes gives 51200 / 2048 = 25. The total > 0 check prevents division
                            // by zero, so no progress is recorded for an unknown size.
                            int progress = (int) (current * 100 / total);
                            ProgressCache.putProgress(trackingId, 4, progress);
                        }
                    }

                    @Override
                    public void onDownloadActive(long total, long current, String downloadType, String pkgName) {
                        if (total > 0) {
                            int progress = (int) (current * 100 / total);
                            ProgressCache.putProgress(trackingId, 2, progress);
                        }
                    }

                    @Override
                    public void onIdle() {
                        ProgressCache.putProgress(trackingId, 1, 0);
                    }

                    @Override
                    public void onDownloadPaused(long total, long current, String downloadType, String pkgName) {
                        if (total > 0) {
                            int progress = (int) (current * 100 / total);
                            ProgressCache.putProgress(trackingId, 3, progress);
                        }
                    }

                    @Override
                    public void onDownloadFinished(long total, String downloadType, String pkgName) {
                        ProgressCache.putProgress(trackingId, 5, 100);
                    }

                    @Override
                    public void onInstalled(String downloadType, String pkgName) {
                        ProgressCache.putProgress(trackingId, 6, 100);
                    }
                });
            }
        }
        // Runs on every path that passes the initial null check, even when no registered loader
        // was found.
        if (context instanceof LoadingHost) {
            ((LoadingHost) context).setLoadingState(1);
        }
    }

    /**
     * Parses the nested object and lets stopLoader drop the matching loader; params without that
     * object are ignored.
     */
    @Override
    public void removeAd(JSONObject params) {
        if (params == null) {
            return;
        }
        JSONObject json = params.optJSONObject(StringDecoder.decode(new byte[]{}, 245));
        if (json != null) {
            AdModel adInfo = parseAdInfo(adModel, json, null);
            stopLoader(adInfo, json);
        }
    }

    /**
     * Removes the loader registered under the model's download URL, destroys it, and sends one
     * event carrying the original JSON. Nothing is sent if the URL was not registered.
     */
    private void stopLoader(AdModel adInfo, JSONObject json) {
        if (eventSender == null || adInfo == null || adInfo.getDownloadInfo() == null) {
            return;
        }
        String pkgName = adInfo.getDownloadInfo().getDownloadUrl();
        if (loaders.containsKey(pkgName)) {
            AdLoader loader = loaders.remove(pkgName);
            try {
                if (loader != null) {
                    loader.destroy();
                }
                // A JSONException here is logged. The loader has already been removed and
                // destroyed by then, so only the event is lost.
                JSONObject result = new JSONObject();
                result.put(StringDecoder.decode(new byte[]{}, 152),
                        TextDecoder.decode(new byte[]{}, 148));
                result.put(TextDecoder.decode(new byte[]{}, 145),
                        StringDecoder.decode(new byte[]{}, 121));
                result.put(StringDecoder.decode(new byte[]{}, 160), json);
                eventSender.sendEvent(TextDecoder.decode(new byte[]{}, 69), result);
            } catch (JSONException e) {
                LogUtils2.logError(e);
            }
        }
    }

    @Override
    public void setAutoDownload(boolean autoDownload) {
        this.autoDownload = autoDownload;

    }

    /**
     * The id is the download URL the loader was registered under; an unknown id is ignored.
     */
    @Override
    public void setLoaderOption(String loaderId, boolean forceDownload) {
        if (TextUtils.isEmpty(loaderId)) {
            return;
        }
        AdLoader adLoader = loaders.get(loaderId);
        if (adLoader != null) {
            adLoader.setForceDownload(forceDownload);
        }
    }

    /**
     * Creates a loader and installs a callback that turns each status change into an event through
     * eventSender. The callback then forwards the change to progressListener.
     */
    private AdLoader createLoader(Context context, AdModel adInfo, JSONObject json, String networkName) {
        final AdLoader loader = AdDownloader.create(context, adInfo, networkName, false);
        if (loader instanceof BaseAdController) {
            ((BaseAdController) loader).setWifiOnly(wifiOnly);
        }
        loader.setStatusCallback(new AdStatusCallback() {
            @Override
            public void onDownloadFailed(long total, long current, String downloadType, String pkgName) {
                reportEvent(TextDecoder.decode(new byte[]{}, 181),
                        StringDecoder.decode(new byte[]{}, 135),
                        StringDecoder.decode(new byte[]{}, 62),
                        String.valueOf(total),
                        StringDecoder.decode(new byte[]{}, 113),
                        String.valueOf(current)
                );
                // The event is sent before the listener check, so it goes out even without a
                // listener.
                if (progressListener == null) return;
                progressListener.onDownloadFailed(total, current, downloadType, pkgName);
            }

            @Override
            public void onDownloadPaused(long total, long current, String status, String pkgname) {
                reportEvent(StringDecoder.decode(new byte[]{}, 116),
                        TextDecoder.decode(new byte[]{}, 77),
                        StringDecoder.decode(new byte[]{}, 47),
                        String.valueOf(total),
                        StringDecoder.decode(new byte[]{}, 216),
                        String.valueOf(current)
                );
                if (progressListener == null) return;
                progressListener.onDownloadPaused(total, current, status, pkgname);
            }

            @Override
            public void onIdle() {
                // An empty array passes the even-length check, so the event carries only the two
                // base fields.
                reportEvent(new String[]{});
                if (progressListener == null) return;
                progressListener.onIdle();
            }

            @Override
            public void onDownloadActive(long total, long current, String status, String pkgname) {
                reportEvent(StringDecoder.decode(new byte[]{}, 112),
                        TextDecoder.decode(new byte[]{}, 153),
                        TextDecoder.decode(new byte[]{}, 81),
                        String.valueOf(total),
                        TextDecoder.decode(new byte[]{}, 48),
                        String.valueOf(current)
                );
                if (progressListener == null) return;
                progressListener.onDownloadActive(total, current, status, pkgname);
            }

            @Override
            public void onDownloadFinished(long total, String status, String pkgname) {
                // Finished reports total for both size keys, since no separate current value
                // exists at this point.
                reportEvent(TextDecoder.decode(new byte[]{}, 174),
                        StringDecoder.decode(new byte[]{}, 77),
                        TextDecoder.decode(new byte[]{}, 189),
                        String.valueOf(total),
                        TextDecoder.decode(new byte[]{}, 151),
                        String.valueOf(total)
                );
                if (progressListener == null) return;
                progressListener.onDownloadFinished(total, status, pkgname);
            }

            @Override
            public void onInstalled(String status, String pkgname) {
                reportEvent(new String[]{});
                if (progressListener == null) return;
                progressListener.onInstalled(status, pkgname);
            }

            // Takes alternating key and value strings after two fixed fields: one constant and the
            // originating JSON. An odd count returns without sending anything; for example, three
            // arguments would leave a key with no value.
            private void reportEvent(String... keyValues) {
                if (keyValues == null || keyValues.length % 2 != 0) {
                    return;
                }
                try {

                    JSONObject result = new JSONObject();
                    result.put(StringDecoder.decode(new byte[]{}, 174),
                            TextDecoder.decode(new byte[]{}, 115));
                    result.put(TextDecoder.decode(new byte[]{}, 78), json);
                    // Pairs are added in order, so a repeated key keeps its later value, and a
                    // pair can also overwrite either base field.
                    for (int i = 0; i < keyValues.length; i += 2) {
                        result.put(keyValues[i], keyValues[i + 1]);
                    }
                    eventSender.sendEvent(TextDecoder.decode(new byte[]{}, 82), result);
                } catch (JSONException ignore) {
                }
            }
        });
        // An empty callback is installed, so the loader is given a non-null callback object.
        loader.setCallback(new AdLoader.Callback() {

        });
        return loader;
    }


    /**
     * Process-wide progress store shared by all manager instances, keyed by tracking id. Both
     * methods are synchronized on the class, so a read never sees a half-written entry.
     */
    public static class ProgressCache {
        private static ConcurrentHashMap<String, JSONObject> cache = new ConcurrentHashMap<>();

        /**
         * An empty or unknown key yields a new empty object that is not stored. A known key
         * returns the stored object itself, so later putProgress calls change what a caller
         * already holds.
         */
        public synchronized static JSONObject getProgress(String cacheKey) {
            if (TextUtils.isEmpty(cacheKey)) {
                return new JSONObject();
            }
            if (ProgressCache.cache == null) {
                return new JSONObject();
            }
            JSONObject jsonObject = ProgressCache.cache.get(cacheKey);
            return (jsonObject == null) ? new JSONObject() : jsonObject;
        }

        /**
         * Creates the entry on first use, then overwrites its fields in place. Each call sets the
         * status and percentage and also resets a third field to 0 and a fourth to a fixed string.
         * Errors while writing are logged, and the entry keeps whatever fields were already set.
         */
        public synchronized static void putProgress(String cacheKey, int status, int progress) {
            if (TextUtils.isEmpty(cacheKey)) {
                return;
            }
            if (ProgressCache.cache == null) {
                ProgressCache.cache = new ConcurrentHashMap<>();
            }
            JSONObject jsonObject = ProgressCache.cache.get(cacheKey);
            if (jsonObject == null) {
                jsonObject = new JSONObject();
                ProgressCache.cache.put(cacheKey, jsonObject);
            }
            try {
                jsonObject.put(TextDecoder.decode(new byte[]{}, 49), status);
                jsonObject.put(TextDecoder.decode(new byte[]{}, 248), progress);
                jsonObject.put(TextDecoder.decode(new byte[]{}, 135), 0);
                jsonObject.put(StringDecoder.decode(new byte[]{}, 10),
                        StringDecoder.decode(new byte[]{}, 73));
            } catch (Exception e) {
                LogUtils2.logError(e);
            }
        }
    }


}

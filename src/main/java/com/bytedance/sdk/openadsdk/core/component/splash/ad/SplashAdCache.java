/*
 * Keeps splash ads across launches in two preference stores: sharedCache, created with the
 * instance, and a second store created on first use by getCache. loadFromCache writes an expiry
 * time, a load time and a flag keyed by slot type, then queues CacheTask on ThreadPool to store
 * the response JSON and ad id in sharedCache. bindCallback checks that flag and the time window,
 * rebuilds SplashAdData from the stored JSON, hands it to the callback and then clears the entries
 * through recordShow. renderAd compares an ad's id with the one stored for its play type and, on a
 * match, marks the ad shown and finishes the flow.
 */
package com.bytedance.sdk.openadsdk.core.component.splash.ad;

import android.text.TextUtils;

import com.bytedance.sdk.component.storage.prefs.PreferenceStore;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.openadsdk.ads.model.slot.AdRequest;
import com.bytedance.sdk.openadsdk.core.AdLoadInfo;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache3.AdConfig;
import com.bytedance.sdk.openadsdk.core.component.splash.SplashUtils;
import com.bytedance.sdk.openadsdk.core.component.splash.load.flow.SplashFlow;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdData;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdInfo;
import com.bytedance.sdk.openadsdk.core.component.splash.load.model.SplashAdResult;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.device2.NetworkClient;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdReportBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable;
import com.bytedance.sdk.openadsdk.core.live.LiveManager;
import com.bytedance.sdk.openadsdk.core.logging2.LogInitializer;
import com.bytedance.sdk.openadsdk.core.settings.AdBundle;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdResponse;
import com.bytedance.sdk.openadsdk.core.settings.CacheRequest;
import com.bytedance.sdk.openadsdk.stats.event.EventBodyProvider;
import com.guard.text.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

import shield.strings.codec.text.TextDecoder;

public class SplashAdCache extends SplashAdController {
  /**
   * Built when the instance is constructed, so each SplashAdCache opens its store by name right
   * away.
   */
  private PreferenceStore sharedCache =
      NetworkClient.newRequest(TextDecoder.decode(new byte[] {}, 150));
  /**
   * Stays null until the first getCache call assigns it; volatile so other threads see the
   * assigned store.
   */
  private volatile PreferenceStore lazyCache = null;
  /**
   * Created on the first cacheAd call and then reused, with each later call swapping in the new ad
   * through setAd.
   */
  private CacheTask cacheTask;

  /**
   * When the entry is not available, res (if non-null) gets state 0, error code 1 and a message
   * before false is returned.
   */
  private boolean validateRequest(SplashAdResult res, String reqId) {
    if (!isAvailable(reqId)) {
      if (res != null) {
        res.setState(0);
        res.setErrorCode(1);
        res.setMessage(TextDecoder.decode(new byte[] {}, 169));
      }
      return false;
    } else {
      return true;
    }
  }

  /**
   * An empty id is never available; otherwise the stored flag must be true (absent reads as
   * false). Because of the short-circuit, isExpired and its report run only for flagged entries.
   */
  public boolean isAvailable(String reqId) {
    if (TextUtils.isEmpty(reqId)) {
      return false;
    } else {
      boolean available =
          getCache()
              .getBoolean(
                  new StringBuilder(TextDecoder.decode(new byte[] {}, 209))
                      .append(reqId)
                      .toString(),
                  false);
      return available && !isExpired(reqId);
    }
  }

  /**
   * Created on first use; later calls return the same store.
   */
  private PreferenceStore getCache() {
    if (lazyCache == null) {
      lazyCache =
          NetworkClient.newRequest(StringDecoder.decode(new byte[] {}, 7));
    }
    return lazyCache;
  }

  /**
   * Reads the stored JSON, parses it with AdLoadInfo.Item.fromJson and returns its adResponse; a
   * missing string, malformed JSON or a wrapper without a response all give null.
   */
  private AdResponse getCachedAd(String reqId) {
    if (TextUtils.isEmpty(reqId)) {
      return null;
    } else {
      String json =
          sharedCache.getString(
              new StringBuilder(TextDecoder.decode(new byte[] {}, 56))
                  .append(reqId)
                  .toString(),
              (String) null);
      if (!TextUtils.isEmpty(json)) {
        try {
          AdLoadInfo.Item wrapper = AdLoadInfo.Item.fromJson(new JSONObject(json));
          if (wrapper != null && wrapper.adResponse != null) {
            return wrapper.adResponse;
          }
        } catch (JSONException ignored) {
        }
      }
      return null;
    }
  }

  @Override
  public void bindCallback(SplashAdResult res, String reqId, SplashCallback callback) {
    // With an empty id or a null callback nothing happens, and the callback is not called at all.
    if (!TextUtils.isEmpty(reqId) && callback != null) {
      if (!validateRequest(res, reqId)) {
        callback.onNoCache();
      } else {
        // The callback is called even when getCachedAd returns null, because SplashAdData is still
        // built around the null response.
        SplashAdData adData = null;
        try {
          AdResponse adResp = this.getCachedAd(reqId);
          adData = new SplashAdData(adResp, true);
          AdModel model = null;
          if (adResp != null && adResp.getAds() != null && !adResp.getAds().isEmpty()) {
            model = (AdModel) adResp.getAds().get(0);
          }
          if (model != null) {
            adData.setAdModel(model);
          }
          // A live status of 3 drops the data, so the callback receives null.
          int liveStatus = LiveManager.getInstance().getLiveStatus(model);
          if (liveStatus == 3) {
            adData.setAdModel((AdModel) null);
            adData = null;
          }
        } catch (Throwable ignored) {
        }
        // Any exception above is swallowed, so this receives whatever adData held at that point,
        // possibly null.
        callback.onLoaded(adData);
        // The entries are cleared after delivery only when the AdConfig flag is not set; otherwise
        // they stay for later calls.
        if (!AdConfig.getInstance().isFlagSet()) {
          recordShow(reqId);
        }
      }
    }
  }

  /**
   * Removes the response from sharedCache and two keys from the persistent store, then logs the
   * id; an empty id does nothing.
   */
  private void recordShow(String reqId) {
    if (!TextUtils.isEmpty(reqId)) {
      PreferenceStore persistent = this.getCache();
      this.sharedCache.remove(
          new StringBuilder(StringDecoder.decode(new byte[] {}, 15))
              .append(reqId)
              .toString());
      if (persistent != null) {
        persistent.remove(
            new StringBuilder(StringDecoder.decode(new byte[] {}, 75))
                .append(reqId)
                .toString());
        persistent.remove(
            new StringBuilder(StringDecoder.decode(new byte[] {}, 133))
                .append(reqId)
                .toString());
      }

      LogInitializer.logInfo(
          TextDecoder.decode(new byte[] {}, 205),
          (new StringBuilder(TextDecoder.decode(new byte[] {}, 181))
                  .append(reqId))
              .toString());
    }
  }

  /**
   * For an expired entry, a type 4 event is reported with an extra JSON holding 0 and the elapsed
   * whole hours; start 1000 and current 8200 give 7200 seconds, so 2.
   */
  private boolean isExpired(final String reqId) {
    CacheStatus status = this.loadStatus(reqId);
    if (status.expired) {
      EventReporter.getInstance()
          .reportDefault(
              new EventBodyProvider() {
                @Override
                public JsonSerializable createBody() throws Exception {
                  long diff = status.currentTime - status.startTime;
                  JSONObject extra = new JSONObject();
                  extra.putOpt(TextDecoder.decode(new byte[] {}, 72), 0);
                  extra.putOpt(TextDecoder.decode(new byte[] {}, 74), diff / 3600L);
                  return AdReportBuilder.create()
                      .setType(4)
                      .setRequestId(reqId)
                      .setMessage(extra.toString());
                }
              });
    }

    return status.expired;
  }

  /**
   * An empty id returns the default status, which is expired. Missing keys read as 0, so an expiry
   * of 0 makes any current time expired.
   */
  private CacheStatus loadStatus(String reqId) {
    CacheStatus status = new CacheStatus();
    if (TextUtils.isEmpty(reqId)) {
      return status;
    } else {
      PreferenceStore persistent = this.getCache();
      long expiryTime =
          persistent.getLong(
              new StringBuilder(TextDecoder.decode(new byte[] {}, 108))
                  .append(reqId)
                  .toString(),
              0L);
      long startTime =
          persistent.getLong(
              new StringBuilder(TextDecoder.decode(new byte[] {}, 18))
                  .append(reqId)
                  .toString(),
              0L);
      long currentTime = System.currentTimeMillis() / 1000L;
      // Times are in seconds; the entry is valid only within [startTime, expiryTime).
      status.expired = currentTime < startTime || currentTime >= expiryTime;
      status.startTime = startTime;
      status.endTime = expiryTime;
      status.currentTime = currentTime;
      return status;
    }
  }

  /**
   * The task handles whichever ad it holds when it runs, since setAd replaces it on the shared
   * object before each submit.
   */
  private void cacheAd(AdBundle ad) {
    if (this.cacheTask == null) {
      this.cacheTask = new CacheTask(ad);
    } else {
      this.cacheTask.setAd(ad);
    }

    ThreadPool.execute(this.cacheTask, 10);
  }

  @Override
  public void renderAd(
      SplashFlow<SplashAdInfo, SplashAdResult> adTarget,
      AdModel ad,
      AdRequest req,
      boolean predict) {
    // A null ad is ignored.
    if (ad != null) {
      if (predict) {
        // This key has no suffix, and CacheTask reads it to skip ads already recorded.
        this.sharedCache.putString(StringDecoder.decode(new byte[] {}, 84), ad.getAdId());
      }

      // Once shown is set, later calls skip the id check entirely.
      if (!this.shown.get()) {
        String cachedId =
            this.sharedCache.getString(
                new StringBuilder(StringDecoder.decode(new byte[] {}, 211))
                    .append(AdUtils.getPlayType(ad))
                    .toString(),
                "");
        if (!TextUtils.isEmpty(cachedId) && cachedId.equals(ad.getAdId())) {
          this.shown.set(true);
          LogInitializer.logInfo(StringDecoder.decode(new byte[] {}, 42), new StringBuilder(StringDecoder.decode(new byte[] {}, 112)).append(cachedId).toString());
          // The entries are cleared by slot id; a null request passes null, which recordShow
          // ignores.
          recordShow(req != null ? req.getSlotId() : null);
          if (adTarget != null) {
            adTarget.finish();
          }
        }
      }
    }
  }

  @Override
  public void loadFromCache(CacheRequest ad, AdRequest req, boolean predict) {
    // A null request or a slot type of zero or below stores nothing.
    if (ad == null) {
      return;
    }
    int slotType = SplashUtils.getSlotType(ad);
    if (slotType <= 0) {
      return;
    }
    // The metadata is written on the calling thread before the background task runs, so
    // isAvailable can turn true before the response JSON is stored.
    markLoaded(slotType, ad.getAdModel().getExpireTime());
    this.cacheAd(ad);
  }

  /**
   * Writes three entries for the slot type: the ad's expire time, the current time in seconds
   * (which loadStatus later reads as the start), and the flag set to true.
   */
  private void markLoaded(int slotType, long expireSeconds) {
    PreferenceStore persistent = getCache();
    persistent.putLong(
        new StringBuilder(StringDecoder.decode(new byte[] {}, 172))
            .append(slotType)
            .toString(),
        expireSeconds);
    persistent.putLong(
        new StringBuilder(StringDecoder.decode(new byte[] {}, 46))
            .append(slotType)
            .toString(),
        System.currentTimeMillis() / 1000L);
    persistent.putBoolean(
        new StringBuilder(StringDecoder.decode(new byte[] {}, 12))
            .append(slotType)
            .toString(),
        true);
  }

  /**
   * Opens two stores by name and clears them; any failure, including when opening a store, is
   * ignored.
   */
  @Override
  public void release() {
    try {
      NetworkClient.newRequest(StringDecoder.decode(new byte[] {}, 25)).clear();
      NetworkClient.newRequest(
              StringDecoder.decode(new byte[] {}, 223))
          .clear();
    } catch (Throwable ignored) {
    }
  }

  @Override
  public void reset() {}

  @Override
  public void reportEvent(
      String event, String reqId, boolean isRealTime, boolean realtime, Object extra) {}

  /**
   * Static accessor that CacheTask uses to reach the outer instance's sharedCache.
   */
  public static PreferenceStore getSharedCache(SplashAdCache instance) {
    return instance.sharedCache;
  }

  /**
   * Hands release to the SdkContext singleton.
   */
  public static void release2() {
    SdkContext.getInstance()
        .release();
  }

  /**
   * Holds one loadStatus result; the defaults mean an entry counts as expired and all times are 0
   * until loadStatus fills them.
   */
  public static class CacheStatus {
    public boolean expired = true;
    public long startTime = 0L;
    public long endTime = 0L;
    public long currentTime = 0L;
  }

  /**
   * Inner class, so it writes into the enclosing instance's sharedCache.
   */
  public class CacheTask extends NamedRunnable {
    private AdBundle ad;

    public CacheTask(AdBundle ad) {
      super(TextDecoder.decode(new byte[] {}, 143));
      this.ad = ad;
    }

    @Override
    public void run() {
      this.processAd();
    }

    /**
     * Stops when the slot type is not positive or when the id under the fixed key equals this ad's
     * id. Otherwise it stores the response JSON (only when toJson is non-null) and then the ad id.
     * Any exception is swallowed, so a failure between the two puts leaves the JSON without the
     * id.
     */
    private void processAd() {
      try {
        int slotType = SplashUtils.getSlotType(this.ad);
        if (slotType <= 0) {
          return;
        }

        String cachedId =
            SplashAdCache.getSharedCache(SplashAdCache.this)
                .getString(
                    StringDecoder.decode(new byte[] {}, 161),
                    "");
        if (!TextUtils.isEmpty(cachedId) && cachedId.equals(this.ad.getAdModel().getAdId())) {
          LogInitializer.logInfo(
              TextDecoder.decode(new byte[] {}, 253),
              (
                      new StringBuilder(TextDecoder.decode(new byte[] {}, 242))
                          .append(slotType)
                          .append(TextDecoder.decode(new byte[] {}, 234))
                          .append(this.ad.getAdModel().getAdId()))
                  .toString());
          return;
        }

        JSONObject wrapped = this.ad.getResponse().toJson();
        if (wrapped != null) {
          SplashAdCache.getSharedCache(SplashAdCache.this)
              .putString(
                  (TextDecoder.decode(new byte[] {}, 238))
                      .concat(String.valueOf(slotType)),
                  wrapped.toString());
        }

        SplashAdCache.getSharedCache(SplashAdCache.this)
            .putString(
                (TextDecoder.decode(new byte[] {}, 56))
                    .concat(String.valueOf(slotType)),
                this.ad.getAdModel().getAdId());
        LogInitializer.logInfo(
            StringDecoder.decode(new byte[] {}, 21),
            new StringBuilder(TextDecoder.decode(new byte[] {}, 52))
                .append(slotType)
                .append(StringDecoder.decode(new byte[] {}, 25))
                .append(this.ad.getAdModel().getAdId())
                .toString());
      } catch (Throwable ignored) {
      }
    }

    /**
     * Called by cacheAd on the reused task before it is submitted again.
     */
    public void setAd(AdBundle ad) {
      this.ad = ad;
    }
  }
}

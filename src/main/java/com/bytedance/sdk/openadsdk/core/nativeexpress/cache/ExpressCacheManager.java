/*
 * Keeps a cache of express ad entries, each saved under a composite key with its URL, type, page
 * name, content and a last-update time. preloadAd builds the key and posts the write to the thread
 * pool, which goes through cacheAd into saveAd. saveAd either stores content it was given or
 * downloads it with fetchAndSave. Every write then calls trimOldEntries, which deletes the oldest
 * entries by update time. getAdValue reads an entry and refreshes its update time, so entries that
 * are read often survive trimming longer.
 */
package com.bytedance.sdk.openadsdk.core.nativeexpress.cache;

import app.codec.StringDecoder;
import app.util3.AppUtils;

import android.text.TextUtils;

import com.app.text.codec.TextDecoder;
import com.bytedance.sdk.component.request.DownloadResult;
import com.bytedance.sdk.component.request.callback.DownloadCallback;
import com.bytedance.sdk.component.cache3.BaseHttpCall;
import com.bytedance.sdk.component.cache3.UrlRequest;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.net.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.settings.AdExtraInfo;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ExpressCacheManager {

  /**
   * Declared volatile so the double-checked locking in getInstance never hands out a half-built
   * instance to another thread.
   */
  private static volatile ExpressCacheManager instance;

  public static ExpressCacheManager getInstance() {
    if (instance == null) {
      synchronized (ExpressCacheManager.class) {
        if (instance == null) {
          instance = new ExpressCacheManager();
        }
      }
    }
    return instance;
  }
  /**
   * Static bridge that lets the download callback in fetchAndSave start a trim on this manager.
   */
  public static void trimCache(ExpressCacheManager m) {
        m.trimOldEntries();
    }
  /**
   * Static bridge that the runnable posted by preloadAd uses to reach the private saveAd.
   */
  public static  void cacheAd(ExpressCacheManager manager, String key, String jsKey, String url, String extraData, String pageName) {
        manager.saveAd(key, jsKey, url, extraData, pageName);
    }


  /**
   * Does nothing for a null model or an empty name; otherwise it hands the work to the thread pool
   * and returns before the entry is stored.
   */
  public void preloadAd(AdExtraInfo adExtraInfo, String pageName, String postfix) {
    if (adExtraInfo == null) {
      return;
    }
    String name = adExtraInfo.getName();
    if (TextUtils.isEmpty(name)) {
      LogUtils2.log(StringDecoder.decode(new byte[]{}, 117), StringDecoder.decode(new byte[]{}, 13));
      return;
    }
    // The key is postfix, a decoded separator, then the name, and lookups must rebuild the same
    // shape to find the entry.
    String key = AppUtils.newBuilderWithString(postfix).append(StringDecoder.decode(new byte[]{}, 229)).append(name).toString();
    final String jsKey = adExtraInfo.getType();
    final String url = adExtraInfo.getUrl();
    final String extraData = adExtraInfo.getPackageName();
    // The configured default page name is used only when no page name was passed and postfix
    // equals the decoded constant.
    if (TextUtils.isEmpty(pageName) && postfix.equals(TextDecoder.decode(new byte[]{}, 19))) {
      pageName = AdSdkManager.getConfig().getDefaultPageName();
    }
    // pageName may be reassigned above, so the anonymous runnable cannot capture it; this final
    // copy is captured instead.
    final String fallback = pageName;
    ThreadPool.execute(new NamedRunnable(StringDecoder.decode(new byte[]{}, 233)) {
      @Override
      public void run() {
        cacheAd(ExpressCacheManager.this, key, jsKey, url, extraData, fallback);
      }
    }, 10);
  }

  // Once over the limit, drops the oldest entries until about three quarters of it remain.
  private void trimOldEntries() {
    int maxCount = SdkContext.getSettings().getMaxExpressCacheCount();

    // A setting of zero or less falls back to a limit of 100.
    if (maxCount <= 0) {
      maxCount = 100;
    }

    List<CacheEntry> entries = NativeExpressCache.getInstance().queryAll();
    // Nothing is trimmed while the count is at or below the limit.
    if (entries == null || entries.isEmpty() || maxCount >= entries.size()) {
      if (entries != null) {
        entries.size();
      }
      return;
    }

    // The target is three quarters of the limit, for example 130 entries with a limit of 100 gives
    // (int)(130 - 75.0) = 55 to delete, leaving 75.
    int toRemove = (int) (entries.size() - maxCount * 0.75F);
    if (toRemove <= 0) {
      return;
    }

    // The map sorts by update time in ascending order; entries with equal times share one key, so
    // only the last one put can be picked in this pass.
    TreeMap<Long, CacheEntry> sorted = new TreeMap<>();
    for (CacheEntry m : entries) {
      sorted.put(m.getUpdateTime(), m);
    }

    Set<String> removeIds = new HashSet<>();
    int deleted = 0;
    Set<Map.Entry<Long, CacheEntry>> entryMap = sorted.entrySet();
    // Iteration runs oldest first, so the first toRemove keys collected are the oldest entries;
    // later entries are passed over.
    for (Map.Entry<Long, CacheEntry> entry : entryMap) {
      if (entry != null && deleted < toRemove) {
        deleted++;
        CacheEntry m = entry.getValue();
        if (m != null) {
          removeIds.add(m.getKey());
        }
      }
    }
    removeAds(removeIds);
  }

  // Stores the given content, or downloads it when none was given.
  private void saveAd(String key, String jsKey, String url, String extraData, String pageName) {
    // An existing entry is found by key and URL, so a new record is only written when both are
    // present.
    CacheEntry existing = findAd(key, url);
    if (existing != null) {
      // An entry that is already cached is rewritten only when fresh content and a URL are both
      // given; otherwise it is left as it is.
      if (!TextUtils.isEmpty(extraData) && !TextUtils.isEmpty(url)) {
        saveRecord(jsKey, url, pageName, extraData, key);
      }
      return;
    }

    // Without content, the body has to be downloaded before anything is stored.
    if (TextUtils.isEmpty(extraData)) {
      fetchAndSave(jsKey, key, url, pageName, (Callback2) null);
      return;
    }

    saveRecord(jsKey, url, pageName, extraData, key);
  }

  /**
   * Stamps the entry with the current time and trims right after each save, so the store stays
   * near its limit.
   */
  private void saveRecord(String jsKey, String url, String pageName, String extraData, String key) {
    CacheEntry entry = new CacheEntry();
    entry.setType(jsKey).setPageName(pageName).setContent(extraData).setUrl(url).setKey(key).setUpdateTime(Long.valueOf(System.currentTimeMillis()));
    NativeExpressCache.getInstance().saveOrUpdate(entry, false);
    trimOldEntries();
  }



  private void fetchAndSave(final String jsKey, final String key, final String url, final String pageName, final Callback2 callback) {
    // Returns with no request when the type, key or URL is empty.
    if (TextUtils.isEmpty(jsKey) || TextUtils.isEmpty(key) || TextUtils.isEmpty(url)) {
      return;
    }
    UrlRequest request = AdConfigHolder.getInstance().getHttpClient().newRequest();
    // The request is sent to the jsKey value, while url is only stored in the record.
    request.setUrl(jsKey);
    DownloadCallback call = new DownloadCallback() {
      @Override
      public void onFailure(BaseHttpCall baseHttpCall, IOException e) {
        if (callback != null) {
          e.getMessage();
        }
      }

      @Override
      public void onResponse(BaseHttpCall baseHttpCall, DownloadResult response) {

        // A null response, a failed response or an empty body leaves the cache unchanged.
        if (response == null) {
          return;
        }
        if (!response.isSuccessful()) {
          return;
        }
        String raw = response.getBody();
        if (TextUtils.isEmpty(raw)) {
          return;
        }
        CacheEntry record = new CacheEntry()
                .setKey(key)
                .setUrl(url)
                .setType(jsKey)
                .setPageName(pageName)
                .setContent(raw)
                .setUpdateTime(Long.valueOf(System.currentTimeMillis()));
        NativeExpressCache.getInstance().saveOrUpdate(record, false);

        // Trims after the asynchronous save, as saveRecord does for direct saves.
        trimCache(ExpressCacheManager.this);

        // saveAd passes a null callback, so this block does not run on that path.
        if (callback != null) {
          try {
            new JSONObject(raw);
          } catch (JSONException parseErr) {
          }
        }
      }
    };
    request.enqueue(call);
  }

  public Set<CacheEntry> getAds(String category) {
    // Returns null rather than an empty set for an empty category.
    if (TextUtils.isEmpty(category)) {
      return null;
    }
    return NativeExpressCache.getInstance().queryByCategory(category);
  }

  public String getAdValue(String category, String postfix, String key) {
    StringBuilder builder = AppUtils.newBuilderWithString(category);
    // The lookup key is category, a decoded separator, then postfix.
    String cacheKeyStr = AppUtils.appendDecodedStrBuild(new byte[]{}, 79, builder, postfix);
    CacheEntry validItem = findAd(cacheKeyStr, key);
    if (validItem == null) {
      return null;
    }
    // A successful read refreshes the update time, which moves the entry later in the trim order.
    touchAd(validItem);
    return validItem.getPageName();
  }

  private CacheEntry findAd(String category, String key) {
    if (TextUtils.isEmpty(category) || TextUtils.isEmpty(key)) {
      return null;
    }
    NativeExpressCache cacheM = NativeExpressCache.getInstance();
    return cacheM.getCached(category, key);
  }

  /**
   * The time changes on the in-memory entry at once, and the store write runs on the thread pool
   * so the caller is not blocked.
   */
  private void touchAd(CacheEntry entry) {
    entry.setUpdateTime(Long.valueOf(System.currentTimeMillis()));
    ThreadPool.execute(new NamedRunnable(StringDecoder.decode(new byte[]{}, 8)) {
      @Override
      public void run() {
        NativeExpressCache.getInstance().saveOrUpdate(entry, true);
      }
    }, 10);
  }

  public interface Callback2 {
  }


  /**
   * Any Throwable from the delete is caught, so a failed delete leaves those entries in place
   * until a later trim.
   */
  public void removeAds(Set<String> ids) {
    try {
      NativeExpressCache.getInstance().deleteAll(ids);
    } catch (Throwable e) {
      e.getMessage();
    }
  }

}

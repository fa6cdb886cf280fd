/*
 * Keeps one shared set of remote settings (a base URL and several integer switches). Each getter
 * loads its value lazily from storage, caches it in an atomic field, and falls back to a fixed
 * default on error. The crossProcess flag decides whether reads and writes go to ProviderStore or
 * to local SharedPreferences. parseConfig updates the in-memory values first and then persists
 * them to the same store. scheduleRefresh runs doRefresh on a pool thread; doRefresh sends a
 * request built from the base URL and, when the switch is on, starts device-info collection.
 */
package com.bytedance.sdk.openadsdk.core.cache3;

import stringprotect.runtime.codec.decode.primary.StringDecoder;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.apm.common.utility.Logger;
import com.bytedance.sdk.component.request.DownloadResult;
import com.bytedance.sdk.component.net.callback.DownloadCallback;
import com.bytedance.sdk.component.cache3.BaseHttpCall;
import com.bytedance.sdk.component.cache3.UrlRequest;
import com.bytedance.sdk.component.storage.prefs.ProviderStore;
import com.bytedance.sdk.component.thread.NamedRunnable;
import com.bytedance.sdk.component.thread.ThreadPool;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.component.splash.ad.SplashAdCache;
import com.bytedance.sdk.openadsdk.core.device2.BooleanCache;
import com.bytedance.sdk.openadsdk.core.device2.DeviceInfoHelper;
import com.bytedance.sdk.openadsdk.core.device2.DeviceReporter;
import com.bytedance.sdk.openadsdk.core.mode.RunMode;
import com.bytedance.sdk.openadsdk.core.net.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.permission.DeviceInfoContext;
import com.stringprotect.secondary.codec.SecondaryStringDecoder;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public final class ConfigManager {

  /**
   * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
   */
  private volatile static ConfigManager instance;
  /**
   * Opened lazily by the first reader or writer that needs it, then reused; it is not touched
   * while crossProcess is true.
   */
  private SharedPreferences prefs;

  /**
   * Chooses the backing store for every read and write. It stays false until isCrossProcess or
   * setCrossProcess sets it, so getters called earlier read the local preferences.
   */
  private AtomicBoolean crossProcess = new AtomicBoolean(false);
  /**
   * Makes isCrossProcess read the stored flag only once per instance.
   */
  private volatile boolean initialized;

  private ConfigManager() {

  }

  /**
   * Passes one shared context to every collector: base info first, then prepareCollect, then the
   * model, screen, system and network collectors, with finishCollect last.
   */
  private void initModules() {
    DeviceInfoContext context = new DeviceInfoContext();
    AppInfo.collectBaseInfo(context);
    AppInfo.prepareCollect();
    AppInfo.collectModelInfo(context);
    AppInfo.collectScreenInfo(context);
    AppInfo.collectSystemInfo(context);
    AppInfo.collectNetworkInfo(context);
    AppInfo.finishCollect();
  }

  private SharedPreferences getPrefs() {
    // Mode 0 is Context.MODE_PRIVATE; the file name is decoded again on each call.
    return PluginDirs.getSharedPreferences(SdkContext.getContext(), SecondaryStringDecoder.decode(new byte[]{}, 216), 0);
  }

  private void doRefresh() {
    // The switch is read once, so both gated blocks use the same value even if another thread
    // changes switchEnabled partway through.
    boolean switchOn = isSwitchEnabled();
    if (switchOn) {
      SplashAdCache.release2();
      SettingsStore.getInstance();
      StateStore.getInstance();
    }
    // Any throwable from building or enqueuing the request is swallowed, so the device-collection
    // block below still runs.
    try {
      if (!RunMode.isNetworkDisabled()) {
        String url = buildUrl(StringDecoder.decode(new byte[]{}, 129));
        // A request is made only when networking is allowed and buildUrl returns a non-empty URL.
        // Both callbacks have empty bodies, so the response is not used here.
        if (!TextUtils.isEmpty(url)) {
          UrlRequest request = AdConfigHolder.getInstance().getNetClient().newRequest();
          request.setUrl(url);
          request.enqueue(new DownloadCallback() {
            @Override
            public void onSuccess(BaseHttpCall call, DownloadResult result) {
            }

            @Override
            public void onFailure(BaseHttpCall call, IOException err) {
            }
          });
        }
      }
    } catch (Throwable e) {
    }
    if (switchOn) {
      // Both device-info calls are passed 3, and initModules then runs the full collection
      // sequence.
      DeviceInfoHelper.getDeviceInfo(3);
      DeviceInfoCollector.getDeviceInfo(SdkContext.getContext(), 3);
      DeviceReporter.getSoftDecResult();

      initModules();

      // 三天（毫秒）
      BooleanCache.getFlags(259200000L);
    }
  }

  /**
   * Static bridges that the anonymous runnable in scheduleRefresh uses to reach doRefresh and the
   * fetched flag.
   */
  public static void refresh(ConfigManager m) {
    m.doRefresh();
  }

  public static AtomicBoolean getFetchedFlag(ConfigManager m) {
    return m.fetched;
  }

  /**
   * Clears the provider keys and the local preferences. It then sets switchEnabled to 0, limit to
   * 7 and count to 0 directly instead of back to the sentinel. As a result, isSwitchEnabled
   * returns false without rereading storage until parseConfig runs again. Level, flag and rule
   * keep their cached values.
   */
  public void reset() {
    try {
      ProviderStore.clearKeys(SecondaryStringDecoder.decode(new byte[]{}, 215));
      SharedPreferences.Editor editor = getPrefs().edit();
      editor.clear();
      editor.apply();
      this.switchEnabled.set(0);
      this.limit.set(7);
      this.count.set(0);
    } catch (Throwable e) {
    }
  }

  // Integer.MAX_VALUE 表示尚未读取
  private AtomicInteger level = new AtomicInteger(Integer.MAX_VALUE);

  /**
   * Like level, Integer.MAX_VALUE here means the value has not been loaded yet.
   */
  private AtomicInteger limit = new AtomicInteger(Integer.MAX_VALUE);

  /**
   * Loads the value once from the chosen store, defaulting to 7 when the key is absent. Later
   * calls return the cached value, and any failure also yields 7.
   */
  public int getLimit() {
    try {
      if (limit.get() == Integer.MAX_VALUE) {
        if (this.crossProcess.get()) {
          limit.set(
              ProviderStore.getInt(SecondaryStringDecoder.decode(new byte[]{}, 133), StringDecoder.decode(new byte[]{}, 140), 7));
        } else {
          if (prefs == null) {
            this.prefs = getPrefs();
          }
          limit.set(prefs.getInt(SecondaryStringDecoder.decode(new byte[]{}, 137), 7));
        }
      }
      return limit.get();
    } catch (Throwable e) {
    }
    return 7;
  }

  /**
   * The flag is stored as an int, and only exactly 1 counts as true. A stored 0 or 2 both give
   * false, as does any failure.
   */
  public boolean isFlag() {
    try {
      if (flag.get() == Integer.MAX_VALUE) {
        if (this.crossProcess.get()) {
          flag.set(ProviderStore.getInt(SecondaryStringDecoder.decode(new byte[]{}, 44), StringDecoder.decode(new byte[]{}, 180), 0));
        } else {
          if (prefs == null) {
            this.prefs = getPrefs();
          }
          flag.set(prefs.getInt(StringDecoder.decode(new byte[]{}, 143), 0));
        }
      }
      if (flag.get() == 1) {
        return true;
      }
    } catch (Throwable e) {
    }
    return false;
  }

  public void scheduleRefresh() {
    // The second argument, 10, is passed straight to ThreadPool.execute along with the named task.
    ThreadPool.execute(new NamedRunnable(StringDecoder.decode(new byte[]{}, 63)) {
      @Override
      public void run() {
        try {
          // If fetched is already set, the task returns. Otherwise it sets fetched before
          // refreshing, so later scheduled runs skip the refresh; nothing here ever clears it.
          if (getFetchedFlag(ConfigManager.this).get()) {
            return;
          }
          ConfigManager.getFetchedFlag(ConfigManager.this).set(true);
          ConfigManager.refresh(ConfigManager.this);
        } catch (Throwable e) {
        }
      }
    }, 10);
  }

  /**
   * When nothing is stored, the switch defaults to 1, so isSwitchEnabled returns true.
   */
  private AtomicInteger switchEnabled = new AtomicInteger(Integer.MAX_VALUE);

  public boolean isSwitchEnabled() {
    try {
      if (switchEnabled.get() == Integer.MAX_VALUE) {
        if (this.crossProcess.get()) {
          switchEnabled.set(ProviderStore.getInt(SecondaryStringDecoder.decode(new byte[]{}, 225),
              StringDecoder.decode(new byte[]{}, 250), 1));
        } else {
          if (prefs == null) {
            this.prefs = getPrefs();
          }
          switchEnabled.set(prefs.getInt(StringDecoder.decode(new byte[]{}, 194), 1));
        }
      }
      if (switchEnabled.get() == 1) {
        return true;
      }
    } catch (Throwable e) {
    }
    return false;
  }

  private volatile String baseUrl = null;
  private final AtomicBoolean fetched = new AtomicBoolean(false);

  /**
   * A null or empty cached URL counts as not loaded, so an empty stored value is read again on
   * every call. If the result is still empty after the try, the built-in default below replaces
   * it.
   */
  public String getBaseUrl() {
    try {
      if (TextUtils.isEmpty(baseUrl)) {
        if (this.crossProcess.get()) {
          this.baseUrl = ProviderStore.getString(SecondaryStringDecoder.decode(new byte[]{}, 213), StringDecoder.decode(new byte[]{}, 206), SecondaryStringDecoder.decode(new byte[]{}, 46));
        } else {
          if (prefs == null) {
            this.prefs = getPrefs();
          }
          this.baseUrl = prefs.getString(SecondaryStringDecoder.decode(new byte[]{}, 70), SecondaryStringDecoder.decode(new byte[]{}, 225));
        }
      }
    } catch (Throwable e) {
    }
    if (TextUtils.isEmpty(this.baseUrl)) {
      this.baseUrl = SecondaryStringDecoder.decode(new byte[]{}, 82);
    }
    return this.baseUrl;
  }

  private AtomicInteger count = new AtomicInteger(Integer.MAX_VALUE);

  /**
   * Defaults to 1 when the key is absent but returns 0 when reading throws. Only Exception is
   * caught here, not Throwable.
   */
  public int getCount() {
    try {
      if (count.get() == Integer.MAX_VALUE) {
        if (this.crossProcess.get()) {
          count.set(ProviderStore.getInt(SecondaryStringDecoder.decode(new byte[]{}, 208), StringDecoder.decode(new byte[]{}, 35), 1));
        } else {
          if (prefs == null) {
            this.prefs = getPrefs();
          }
          count.set(prefs.getInt(SecondaryStringDecoder.decode(new byte[]{}, 128), 1));
        }
      }
      return count.get();
    } catch (Exception e) {
    }
    return 0;
  }

  private AtomicInteger flag = new AtomicInteger(Integer.MAX_VALUE);

  private AtomicInteger rule = new AtomicInteger(Integer.MAX_VALUE);

  /**
   * Only exactly 1 means true. The loaded value is logged once, on the first load.
   */
  public boolean isRule() {
    try {
      if (rule.get() == Integer.MAX_VALUE) {
        if (this.crossProcess.get()) {
          rule.set(ProviderStore.getInt(SecondaryStringDecoder.decode(new byte[]{}, 178), SecondaryStringDecoder.decode(new byte[]{}, 77), 0));
        } else {
          if (prefs == null) {
            this.prefs = getPrefs();
          }
          rule.set(prefs.getInt(StringDecoder.decode(new byte[]{}, 149), 0));
        }
        Logger.i(StringDecoder.decode(new byte[]{}, 159), StringDecoder.decode(new byte[]{}, 159) + rule.get());
      }
      if (rule.get() == 1) {
        return true;
      }
    } catch (Throwable e) {
    }
    return false;
  }

  /**
   * Defaults to 1 both when the key is absent and on failure.
   */
  public int getLevel() {
    try {
      if (level.get() == Integer.MAX_VALUE) {
        if (this.crossProcess.get()) {
          level.set(ProviderStore.getInt(StringDecoder.decode(new byte[]{}, 229), StringDecoder.decode(new byte[]{}, 135), 1));
        } else {
          if (prefs == null) {
            this.prefs = getPrefs();
          }
          level.set(prefs.getInt(StringDecoder.decode(new byte[]{}, 147), 1));
        }
      }
      return level.get();
    } catch (Throwable e) {
    }
    return 1;
  }

  /**
   * The constructor is private, so this method is the only way to get the shared instance.
   */
  public static ConfigManager getInstance() {
    if (instance == null) {
      synchronized (ConfigManager.class) {
        if (instance == null) {
          instance = new ConfigManager();
        }
      }
    }
    return instance;
  }

  // 是否支持跨进程更新
  public boolean isCrossProcess() {
    // The default of 2 means a missing key reads as false. The result is cached, so later changes
    // in storage are not seen unless setCrossProcess overrides them.
    if (!initialized) {
      boolean result = (ProviderStore.getInt(StringDecoder.decode(new byte[]{}, 233), SecondaryStringDecoder.decode(new byte[]{}, 66), 2) == 1);
      this.crossProcess.set(result);
      initialized = true;
    }
    return this.crossProcess.get();
  }

  // 是否支持跨进程更新
  public void setCrossProcess(boolean supported) {
    // Passing false changes only the in-memory flag; nothing is persisted.
    this.crossProcess.set(supported);
    if (supported) {
      // Because crossProcess was just set to true, putInt writes this value to ProviderStore
      // rather than to the local preferences.
      putInt(SecondaryStringDecoder.decode(new byte[]{}, 26), 1);
    }
  }

  /**
   * Writes to whichever store crossProcess selects. The local path uses apply, which is
   * asynchronous, and all errors are swallowed.
   */
  private void putInt(String key, int val) {
    try {
      if (this.crossProcess.get()) {
        ProviderStore.putInt(SecondaryStringDecoder.decode(new byte[]{}, 219), key, val);
      } else {
        if (prefs == null) {
          this.prefs = getPrefs();
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, val);
        editor.apply();
      }
    } catch (Throwable e) {
    }
  }

  private void putString(String key, String val) {
    try {
      if (this.crossProcess.get()) {
        ProviderStore.putString(StringDecoder.decode(new byte[]{}, 93), key, val);
      } else {
        if (prefs == null) {
          this.prefs = getPrefs();
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, val);
        editor.apply();
      }
    } catch (Throwable e) {
    }
  }

  /**
   * Returns null when the base URL is empty; otherwise it formats the base URL and the key with a
   * decoded pattern. getBaseUrl already substitutes a default, so null comes only if that default
   * is empty too.
   */
  public static String buildUrl(String key) {
    String baseUrl = getInstance().getBaseUrl();
    if (TextUtils.isEmpty(baseUrl)) {
      return null;
    }
    return String.format(StringDecoder.decode(new byte[]{}, 17), baseUrl, key);
  }

  /**
   * Reads the host and a nested settings object. Missing fields take defaults: level 1, switch 1,
   * limit 7, count 0, flag false and rule 0.
   */
  public void parseConfig(JSONObject jSONObject) {
    try {
      String host = jSONObject.optString(StringDecoder.decode(new byte[]{}, 61),
          SecondaryStringDecoder.decode(new byte[]{}, 76));
      // The cached base URL is replaced even when the nested object turns out to be missing.
      this.baseUrl = host;
      JSONObject config = jSONObject.optJSONObject(SecondaryStringDecoder.decode(new byte[]{}, 100));
      // Without the nested object, only the host is persisted, and that is skipped when storage is
      // disabled.
      if (config == null) {
        if (RunMode.isStorageDisabled()) {
          return;
        }
        putString(StringDecoder.decode(new byte[]{}, 14), host);
        return;
      }
      int level = config.optInt(SecondaryStringDecoder.decode(new byte[]{}, 200), 1);
      this.level.set(level);
      int switchEnabled = config.optInt(StringDecoder.decode(new byte[]{}, 110), 1);
      this.switchEnabled.set(switchEnabled);
      int limit = config.optInt(StringDecoder.decode(new byte[]{}, 164), 7);
      this.limit.set(limit);
      int count = config.optInt(StringDecoder.decode(new byte[]{}, 251), 0);
      this.count.set(count);
      // The boolean is converted to 1 or 0 to match the int storage that isFlag reads.
      int flagValue = config.optBoolean(StringDecoder.decode(new byte[]{}, 19), false) ? 1 : 0;
      this.flag.set(flagValue);
      int ruleValue = config.optInt(StringDecoder.decode(new byte[]{}, 250), 0);
      this.rule.set(ruleValue);
      // The in-memory values are already set, so they take effect in this process even when
      // storage is disabled.
      if (RunMode.isStorageDisabled()) {
        return;
      }
      if (this.crossProcess.get()) {
        ProviderStore.putInt(SecondaryStringDecoder.decode(new byte[]{}, 165), SecondaryStringDecoder.decode(new byte[]{}, 233), level);
        ProviderStore.putInt(StringDecoder.decode(new byte[]{}, 184), StringDecoder.decode(new byte[]{}, 148), switchEnabled);
        ProviderStore.putInt(SecondaryStringDecoder.decode(new byte[]{}, 47), StringDecoder.decode(new byte[]{}, 43), limit);
        ProviderStore.putInt(SecondaryStringDecoder.decode(new byte[]{}, 8), SecondaryStringDecoder.decode(new byte[]{}, 73), count);
        ProviderStore.putInt(StringDecoder.decode(new byte[]{}, 140), SecondaryStringDecoder.decode(new byte[]{}, 2), flagValue);
        ProviderStore.putString(SecondaryStringDecoder.decode(new byte[]{}, 111), StringDecoder.decode(new byte[]{}, 142), host);
        ProviderStore.putInt(SecondaryStringDecoder.decode(new byte[]{}, 170), StringDecoder.decode(new byte[]{}, 211), ruleValue);
      } else {
        if (prefs == null) {
          this.prefs = this.getPrefs();
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(StringDecoder.decode(new byte[]{}, 99), level);
        editor.putInt(StringDecoder.decode(new byte[]{}, 185), switchEnabled);
        editor.putInt(SecondaryStringDecoder.decode(new byte[]{}, 224), limit);
        editor.putInt(StringDecoder.decode(new byte[]{}, 199), count);
        editor.putInt(SecondaryStringDecoder.decode(new byte[]{}, 227), flagValue);
        editor.putString(SecondaryStringDecoder.decode(new byte[]{}, 228), host);
        editor.putInt(SecondaryStringDecoder.decode(new byte[]{}, 176), ruleValue);
        // This path uses commit, which writes synchronously, unlike the apply used in putInt and
        // putString.
        editor.commit();
      }
    } catch (Throwable e) {
    }
  }

  /**
   * A trigger of 0 or below is always rejected. Otherwise getCount supplies the mode: for example,
   * count 3 accepts trigger 2 but rejects trigger 5.
   */
  public boolean shouldTrigger(int trigger) {
    if (trigger <= 0) {
      return false;
    }
    return matchesMode(trigger, getCount());
  }

  // 0：全部拒绝；1：全部允许；3：除 5 以外都允许
  private boolean matchesMode(int level, int mode) {
    // Any mode other than 0, 1 or 3 (for example 2) falls through and rejects.
    if (mode == 0) {
      return false;
    } else if (mode == 1) {
      return true;
    } else if (mode == 3) {
      return level != 5;
    }
    return false;
  }
}

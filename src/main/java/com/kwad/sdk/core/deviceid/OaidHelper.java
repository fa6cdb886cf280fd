/*
 * Resolves a device OAID and caches it in the static field oaidValue. getOaid returns a non-empty
 * override from DeviceIdUtils first, then the cached value. When fetching is allowed it starts at
 * most one background task and returns whatever the cache holds at that moment, which is empty
 * until the task or a callback fills it; otherwise it reads the stored value. The task tries
 * storage, then a reader chosen by manufacturer, then whichever OADIDSDKHelper variant reports
 * support. Non-empty results are written to preferences.
 */
package com.kwad.sdk.core.deviceid;

import app.codec.StringDecoder;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alvotec.strings.text.TextDecoder;
import com.kwad.sdk.core.oaid.ActionOaidFetcher;
import com.kwad.sdk.core.oaid.ClassOaidReader;
import com.kwad.sdk.core.oaid.CursorOaidReader;
import com.kwad.sdk.core.oaid.OaidProviderClient;
import com.kwad.sdk.core.oaid.PackageOaidReader;
import com.kwad.sdk.core.oaid.ProviderOaidReader;
import com.kwad.sdk.core.oaid.ReflectOaidReader;
import com.kwad.sdk.core.oaid.ServiceBinderOaidReader;
import com.kwad.sdk.core.oaid.ServiceIdFetcher;
import com.kwad.sdk.core.oaid.ServiceSignatureOaidFetcher;
import com.kwad.sdk.core.oaid.SettingsOaidReader;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.oaid.OADIDSDKHelper;
import com.kwad.sdk.oaid.OADIDSDKHelper25;
import com.kwad.sdk.utils.DeviceIdUtils;
import com.kwad.sdk.utils.PreferenceUtils;
import com.kwad.sdk.utils.SystemInfoUtils;
import com.kwad.sdk.utils.Task;
import com.kwad.sdk.utils.TaskExecutor;

import java.util.concurrent.atomic.AtomicBoolean;

public final class OaidHelper {
  /**
   * Set when a manufacturer reader leaves the cache empty and never cleared in this class, so
   * later fetchOaidByManufacturer calls in the same process skip the readers.
   */
  private static boolean sGetOaidFail;
  /**
   * Cache shared by caller threads, the background task and helper callbacks; an empty string
   * means no id is known yet.
   */
  private static String oaidValue = "";
  /**
   * Lets only one background task run at a time; the task clears it when it reaches its end.
   */
  private static final AtomicBoolean initStarted = new AtomicBoolean();
  /**
   * Makes the preference read happen on the first call only.
   */
  private static final AtomicBoolean loadStarted = new AtomicBoolean();

  private static String loadOaidFromStorage() {
    // After the first call this returns the current cache instead of re-reading storage, so it
    // reflects any value set since then.
    if (loadStarted.getAndSet(true)) {
      return oaidValue;
    }
    oaidValue =
        PreferenceUtils.getString(StringDecoder.decode(new byte[]{}, 167), TextDecoder.decode(new byte[]{}, 108), "");
    return oaidValue;
  }

  public static String getStoredOaid() {
    return loadOaidFromStorage();
  }

  public static AtomicBoolean getInitFlag() {
    return initStarted;
  }

  public static void onOaidReady() {
  }

  public static String getOaid(Context context) {
    // An override counts only when it is non-empty; an empty override falls through to the cache
    // checks.
    if (DeviceIdUtils.isOaidOverridden() && !TextUtils.isEmpty(DeviceIdUtils.getOverriddenOaid())) {
      return DeviceIdUtils.getOverriddenOaid();
    }
    if (!TextUtils.isEmpty(oaidValue)) {
      return oaidValue;
    }
    // Returns immediately without waiting, so the result stays empty until the started task or a
    // callback sets the cache.
    if (!DeviceIdUtils.isOaidOverridden() && SystemInfoUtils.isOaidFetchAllowed()) {
      initAsync(context);
      return oaidValue;
    }
    // Reached when fetching is disallowed or the override flag is set with an empty value, so the
    // stored id becomes the cache.
    oaidValue = loadOaidFromStorage();
    return oaidValue;
  }

  private static void fetchOaidByManufacturer(Context context) {
    // An id already in the cache, or an earlier empty result, means no reader is tried again.
    if (!TextUtils.isEmpty(oaidValue) || context == null) {
      return;
    }
    if (sGetOaidFail) {
      return;
    }
    Context applicationContext = context.getApplicationContext();
    try {
      String upperCase = Build.MANUFACTURER.toUpperCase();
      // Pick the vendor-specific OAID reader by device manufacturer.
      char c = 65535;
      // The hashCode selects a case and equals confirms the name, which guards against hash
      // collisions; c stays 65535 when nothing matches, and 65535 matches no case in the second
      // switch, so the cache stays empty.
      switch (upperCase.hashCode()) {
        case -2053026509:
          if (upperCase.equals(TextDecoder.decode(new byte[]{}, 252))) {
            c = 7;
            break;
          }
          break;
        case -1712043046:
          if (upperCase.equals(TextDecoder.decode(new byte[]{}, 36))) {
            c = 11;
            break;
          }
          break;
        case -1706170181:
          if (upperCase.equals(TextDecoder.decode(new byte[]{}, 30))) {
            c = 2;
            break;
          }
          break;
        case -1134767290:
          if (upperCase.equals(StringDecoder.decode(new byte[]{}, 182))) {
            c = 3;
            break;
          }
          break;
        case -602397472:
          if (upperCase.equals(TextDecoder.decode(new byte[]{}, 73))) {
            c = 5;
            break;
          }
          break;
        case 89163:
          if (upperCase.equals(TextDecoder.decode(new byte[]{}, 24))) {
            c = 13;
            break;
          }
          break;
        case 2018896:
          if (upperCase.equals(TextDecoder.decode(new byte[]{}, 80))) {
            c = '\f';
            break;
          }
          break;
        case 2432928:
          if (upperCase.equals(TextDecoder.decode(new byte[]{}, 99))) {
            c = 4;
            break;
          }
          break;
        case 2555124:
          if (upperCase.equals(StringDecoder.decode(new byte[]{}, 168))) {
            c = 15;
            break;
          }
          break;
        case 2634924:
          if (upperCase.equals(StringDecoder.decode(new byte[]{}, 197))) {
            c = 6;
            break;
          }
          break;
        case 68924490:
          if (upperCase.equals(TextDecoder.decode(new byte[]{}, 233))) {
            c = 1;
            break;
          }
          break;
        case 73239724:
          if (upperCase.equals(TextDecoder.decode(new byte[]{}, 23))) {
            c = '\t';
            break;
          }
          break;
        case 74632627:
          if (upperCase.equals(StringDecoder.decode(new byte[]{}, 122))) {
            c = '\n';
            break;
          }
          break;
        case 630905871:
          if (upperCase.equals(TextDecoder.decode(new byte[]{}, 32))) {
            c = '\b';
            break;
          }
          break;
        case 976565563:
          if (upperCase.equals(StringDecoder.decode(new byte[]{}, 210))) {
            c = 14;
            break;
          }
          break;
        case 2141820391:
          if (upperCase.equals(TextDecoder.decode(new byte[]{}, 79))) {
            c = 0;
            break;
          }
          break;
      }
      // Several indices share one reader class: 2 and 3 both use ReflectOaidReader, and 13, 14 and
      // 15 all use ActionOaidFetcher.
      switch (c) {
        case 0:
          oaidValue = new PackageOaidReader(applicationContext).getOAID();
          break;
        case 1:
          oaidValue = new SettingsOaidReader(applicationContext).getOAID();
          break;
        case 2:
        case 3:
          oaidValue = new ReflectOaidReader(applicationContext).getOAID();
          break;
        case 4:
        case 5:
          oaidValue = new ServiceSignatureOaidFetcher(applicationContext).getOAID();
          break;
        case 6:
          oaidValue = new CursorOaidReader(applicationContext).getOAID();
          break;
        case 7:
        case '\b':
          oaidValue = new ClassOaidReader(applicationContext).getOAID();
          break;
        case '\t':
          oaidValue = new ProviderOaidReader(applicationContext).getOAID();
          break;
        case '\n':
          oaidValue = new OaidProviderClient(applicationContext).getOAID();
          break;
        case 11:
          oaidValue = new ServiceIdFetcher(applicationContext).getOAID();
          break;
        case '\f':
          oaidValue = new ServiceBinderOaidReader(applicationContext).getOAID();
          break;
        case 13:
        case 14:
        case 15:
          oaidValue = new ActionOaidFetcher(applicationContext).getOAID();
          break;
      }
      Logger.i(StringDecoder.decode(new byte[]{}, 77), TextDecoder.decode(new byte[]{}, 120) + upperCase
          + StringDecoder.decode(new byte[]{}, 156) + oaidValue);
      // An unmatched manufacturer also leaves the cache empty, so that case is marked as a failure
      // too and is not retried.
      if (TextUtils.isEmpty(oaidValue)) {
        sGetOaidFail = true;
      }
      // saveOaid ignores empty values, so a failed lookup writes nothing to preferences.
      saveOaid(oaidValue);
    } catch (Throwable th) {
      Logger.printStackTraceOnly(th);
    }
  }

  public static void fetchOaid(Context context) {
    fetchOaidByManufacturer(context);
  }

  private static void saveOaid(String str) {
    if (!TextUtils.isEmpty(str)) {
      PreferenceUtils.putString(StringDecoder.decode(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 244), str);
    }
  }

  /**
   * Replaces the cache unconditionally, including with null or an empty string, and returns the
   * same value.
   */
  public static String setOaid(String str) {
    oaidValue = str;
    return str;
  }

  public static void persistOaid(String str) {
    saveOaid(str);
  }

  private static void initAsync(Context context) {
    if (context == null) {
      return;
    }
    // Only the caller that flips the flag from false starts a task; concurrent or later callers
    // return at once while it stays set.
    if (initStarted.getAndSet(true)) {
      return;
    }
    TaskExecutor.execute(new Task() { // from class: com.kwad.sdk.core.deviceid.OaidHelper.1
      @Override // com.kwad.sdk.utils.Task
      public final void doTask() {
        // Loads the stored id into the cache; if storage was already read, this just writes the
        // current cache back.
        OaidHelper.setOaid(OaidHelper.getStoredOaid());
        // Returning here leaves initStarted set, so later initAsync calls start no new task.
        if (!TextUtils.isEmpty(OaidHelper.oaidValue)) {
          return;
        }
        // Runs the manufacturer readers on this task's thread before trying the SDK helpers.
        OaidHelper.fetchOaid(context);
        // Only the first helper that reports support is used; its callback overwrites the cache
        // with whatever it receives and persists it only if it is non-empty.
        if (OADIDSDKHelper.isSupport()) {
          OADIDSDKHelper.getOAId(context, new OADIDSDKHelper.OaidCallback() { // from class: com.kwad.sdk.core.deviceid.OaidHelper.1.1
            @Override // com.kwad.sdk.oaid.OADIDSDKHelper.OaidCallback
            public final void onOaidReceived(String str) {
              OaidHelper.setOaid(str);
              OaidHelper.persistOaid(str);
              OaidHelper.onOaidReady();
            }
          });
        } else if (OADIDSDKHelper25.isSupport()) {
          OADIDSDKHelper25.getOAId(context, new OADIDSDKHelper25.OaidCallback25() { // from class: com.kwad.sdk.core.deviceid.OaidHelper.1.2
            @Override // com.kwad.sdk.oaid.OADIDSDKHelper25.OaidCallback25
            public final void onOaidReceived(String str) {
              OaidHelper.setOaid(str);
              OaidHelper.persistOaid(str);
              OaidHelper.onOaidReady();
            }
          });
        }
        // Cleared so a later getOaid with an empty cache can start another attempt; this runs
        // after the helper call returns, whether or not its callback has fired.
        OaidHelper.getInitFlag().set(false);
      }
    });
  }
}

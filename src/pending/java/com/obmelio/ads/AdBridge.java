/*
 * Static bridge methods that pass ad commands to the shared `AdManager` and to `AdManager2`,
 * mostly one call each, and return ints (1/0) or maps in place of richer objects. `onAdLoadEnd`
 * strips two decoded patterns from a load result, logs it, tries to read an ad id from it as JSON,
 * and reports the found ad's name (or the cleaned text) to `AdManager2`. `showAdByName` and
 * `openAd` hand their work to `ThreadUtils` runnables, and `openAd` gives up when `AdManager2` has
 * no activity. The shared state used here is the static `AdGlobalConfig.policy` and a value kept
 * in `MmkvStore`.
 */
package com.obmelio.ads;

import lib.sdk.ads.core.AdConfig;
import app.ads.core.config.AdManager;
import app.ads.config.AdManager2;
import app.ads.config.AdRequest;
import app.ads.sdk.common.global.AdGlobalConfig;
import sdk.analytics.tracker.AdPolicy;
import app.sdk.core.utils.device.DeviceInfo;
import app.assets.IntPair;
import app.assets.Logger2;
import app.assets.MmkvStore;
import app.assets.EventReporter;
import app.assets.ThreadUtils;
import app.util3.AppUtils;
import lib.text.codec.impl.decode.TextDecoder;
import com.common.text.codec.StringDecoder;
import com.soltator.ads.SplashAdActivity;

import android.content.Intent;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdBridge {
  // Cleans the load result and looks up the ad whose id it carries.
  public static void onAdLoadEnd(int i, String str) {
    // `replaceAll` reads each decoded argument as a regular expression; the cleaned text is used
    // for the log, the JSON parse and the fallback name.
    String replaceAll =
        str.replaceAll(StringDecoder.decode(new byte[0], 231), "")
            .replaceAll(StringDecoder.decode(new byte[0], 170), "");
    StringBuilder builder = new StringBuilder();
    // The log message is the id followed by the cleaned text, built in one `StringBuilder`.
    AppUtils.appendDecodedIntVoid(new byte[0], 140, builder, i);
    String message = AppUtils.appendDecodedStringBuild(new byte[0], 131, builder, replaceAll);
    Logger2.logDebugMessage(StringDecoder.decode(new byte[0], 199), message);
    // Stays null when the text is not valid JSON or lacks the key, so the fallback name below is
    // used.
    AdRequest adRequest = null;
    try {
      JSONObject jSONObject = new JSONObject(replaceAll);
      // The ad is looked up by id only when the decoded key is present.
      if (jSONObject.has(StringDecoder.decode(new byte[0], 73))) {
        adRequest =
            AdManager.getShared()
                .getAdById(
                    Integer.valueOf(jSONObject.getString(TextDecoder.decode(new byte[0], 223))));
      }
    } catch (JSONException e) {
      // JSON errors are only printed; `onLoadEnd` below still runs, with a null ad.
      e.printStackTrace();
    }
    // For example, if the id lookup finds an ad, its name is passed; otherwise the cleaned text
    // itself is passed, and `i` is passed unchanged.
    AdManager2.getInstance()
        .onLoadEnd(i, adRequest != null ? adRequest.getName() : replaceAll, adRequest);
  }

  public static void showAdByName(String string) {
    final String str = string;
    // Delay passed to `postDelayed2`: 0 normally, 100 when the name contains the decoded marker.
    int i = 0;
    if (str.contains(TextDecoder.decode(new byte[0], 99))) {
      i = 100;
    }
    ThreadUtils.postDelayed2(
        new Runnable() {
          @Override
          public void run() {
            List<AdRequest> adList = AdManager.getShared().getAdList(str);
            // Only the first ad's flag is reported; a null or empty list skips the report, but the
            // open below still runs.
            if (adList != null && adList.size() > 0) {
              EventReporter.reportFlag(ads.sdk.bridge.AdManager.getInstance().getContext(), adList.get(0).getFlag());
            }
            AdManager.getShared().openAdByName(str);
          }
        },
        i);
  }

  public static int getAdState(int i) {
    return AdManager.getShared().getAdStatus(i);
  }

  public static void updateAdLayouts() {
    AdManager.getShared().updateAdLayouts(true);
  }

  public static int registerAdConfig(String str) {
    AdConfig adConfig = new AdConfig();
    // Returns 1 only when parsing succeeds and `registerAd` accepts the config; otherwise 0.
    if (adConfig.parse(str)) {
      return AdManager.getShared().registerAd(adConfig) ? 1 : 0;
    }
    return 0;
  }

  public static void initAds() {
    AdManager2.getInstance().init();
  }

  public static boolean isMainThread() {
    return Looper.getMainLooper().getThread() == Thread.currentThread();
  }

  public static void openAd(final String str) {
    // Without an activity, only a warning is logged and nothing is posted.
    if (AdManager2.getInstance().getActivity() == null) {
      StringBuilder builder = new StringBuilder();
      AppUtils.appendDecodedStrVoid(new byte[0], 5, builder, str);
      String message = AppUtils.appendDecodedBuild(new byte[0], 90, builder);
      Logger2.logWarning(TextDecoder.decode(new byte[0], 35), message);
      return;
    }
    // The debug log below is written right after posting, so whether it comes before `openAD`
    // depends on `ThreadUtils.post2`.
    ThreadUtils.post2(
        new Runnable() {
          @Override
          public void run() {
            AdManager2.getInstance().openAD(str);
          }
        });
    StringBuilder builder = new StringBuilder();
    String message = AppUtils.appendDecodedStringBuild(new byte[0], 64, builder, str);
    Logger2.logDebugChecked(TextDecoder.decode(new byte[0], 240), message);
  }

  public static void startSplashActivity(final String str) {
    StringBuilder builder = new StringBuilder();
    String message = AppUtils.appendDecodedStrBuild(new byte[0], 146, builder, str);
    Logger2.logDebugChecked(TextDecoder.decode(new byte[0], 202), message);
    // The intent is built from the `ads.sdk.bridge.AdManager` context but started from its top
    // activity; the name travels as a decoded-key extra.
    Intent intent = new Intent(ads.sdk.bridge.AdManager.getInstance().getContext(), SplashAdActivity.class);
    intent.putExtra(TextDecoder.decode(new byte[0], 78), str);
    // Adds `FLAG_ACTIVITY_NEW_TASK` to the intent.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    ads.sdk.bridge.AdManager.getInstance().getTopActivity().startActivity(intent);
  }

  public static void closeAd(final String str) {
    AdManager.getShared().closeAD(str);
  }

  // Returns 1 when the policy allows the request, 0 otherwise or when no policy is set.
  public static int checkPolicy(String string, String string2) {
    AdPolicy adPolicy = AdGlobalConfig.policy;
    // A missing policy counts as a refusal (0).
    if (adPolicy == null) {
      return 0;
    }
    boolean matches = adPolicy.isEnabledFor(string);
    // The first argument is the `isEnabledFor` result; the policy is read again from the static
    // field, not from the checked local.
    return AdGlobalConfig.policy.checkPolicy(matches, string, string2) ? 1 : 0;
  }

  public static void releaseAd(String string) {
    // The ad is found by its config string, then released.
    AdManager.getShared().releaseAd(AdManager.getShared().getAdByConfig(string));
  }

  public static void showAdContainers() {
    AdManager.getShared().showAdContainers();
  }

  public static void discardAd(String string) {
    AdManager.getShared().discardAd(string);
  }

  public static int getAdValue(int i) {
    // The same id both selects the ad and is passed to `getValue`.
    return AdManager.getShared().getAdById(i).getValue(i);
  }

  public static void loadAd(String string) {
    AdManager.getShared().loadAd(string);
  }

  public static int getAdStatus() {
    return AdManager.getShared().getAdStatus();
  }

  public static void checkAd(String string) {
    AdManager.getShared().checkAd(string);
  }

  public static void updateAdState(String str, boolean z) {
    // Same as the three-argument form, with 0 as the third value.
    AdManager.getShared().updateAdState(str, z, 0);
  }

  public static void updateAdState(String str, boolean z, int i) {
    AdManager.getShared().updateAdState(str, z, i);
  }

  public static int getSavedValue() {
    // Returns 0 when nothing is stored under the decoded key.
    return MmkvStore.getInt2(TextDecoder.decode(new byte[0], 95), 0);
  }

  public static void setSplashContainer(int i) {
  }

  public static HashMap<String, String> getScreenSize() {
    IntPair windowSize = DeviceInfo.getWindowSize(ads.sdk.bridge.AdManager.getInstance().getContext());
    HashMap<String, String> hashMap = new HashMap<>();
    // The window size's first and second values are stored as decimal strings under two decoded
    // keys.
    hashMap.put(
        StringDecoder.decode(new byte[0], 77),
        String.valueOf(windowSize.getFirst()));
    hashMap.put(
        TextDecoder.decode(new byte[0], 229),
        String.valueOf(windowSize.getSecond()));
    return hashMap;
  }

  public static void sendAdEvent(String str, int i) {
    AdManager.getShared().onAdEvent(str, i);
  }

  public static void onExtraEvent(String string, String string2) {
  }

  public static void onColdSplashOpenResult(int i, int i1) {
    // Both ints are passed to `AdManager2` unchanged.
    AdManager2.getInstance().coldSplashOpenResult(i, i1);
  }
}

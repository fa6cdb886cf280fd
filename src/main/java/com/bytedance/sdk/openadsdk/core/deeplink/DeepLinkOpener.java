/*
 * Opens an ad's deep link, first asking the server for the link when the ad's status info requires
 * it. tryOpen reads the status info once, then chooses by mode between a secondary request, used
 * only when SdkBridgeManager is available, and a regular request with a 2000 ms timeout. Both
 * kinds of request show a loading toast and pass the reply to a callback. RequestCallback opens
 * the returned link through launchIntent, which starts the activity and reports success events or
 * calls onFailure. DeepLinkOpenerCallback hands its reply to SdkBridgeManager instead. Static
 * accessors let those callbacks reach the opener's private fields.
 */
package com.bytedance.sdk.openadsdk.core.deeplink;

import app.codec.text.strings.util.TextDecoder;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.component.utils.ActivityLauncher;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.ShowUtils;
import com.bytedance.sdk.openadsdk.core.AdLoader;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.device2.AdCountdownUtils;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.report.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.report.StatsReporter;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.settings.AdStatusInfo2;
import com.bytedance.sdk.openadsdk.playback.ThreadPoolHelper;
import com.text.codec.core.StringDecoder;

import java.util.HashMap;

import org.json.JSONObject;

public class DeepLinkOpener {

  public interface OpenListener {
    void onSuccess();
    void onFailure();
  }

  /**
   * Static and volatile, so one value is shared by every opener across threads; this class only
   * exposes it through isOpening and setOpening.
   */
  private static volatile boolean sOpening;
  private String label;
  private int loadType;
  /**
   * Filled from the model on the first tryOpen and reused afterwards, so later changes to the
   * model's status info are not picked up.
   */
  private AdStatusInfo2 statusInfo;
  /**
   * Latest loading toast. It is replaced from a thread-pool task, so it can change while a request
   * is in flight.
   */
  private Toast toast;
  private boolean autoOpen;
  private final AdModel adModel;
  private final Context context;

  public DeepLinkOpener(AdModel adModel, Context context) {
    this.adModel = adModel;
    this.context = context;
  }

  public static Context getContext(DeepLinkOpener opener) {
    return opener.context;
  }

  public static String getLabel(DeepLinkOpener opener) {
    return opener.label;
  }

  public static boolean isAutoOpen(DeepLinkOpener opener) {
    return opener.autoOpen;
  }

  public static AdModel getAdModel(DeepLinkOpener opener) {
    return opener.adModel;
  }

  public static Toast getToast(DeepLinkOpener opener) {
    return opener.toast;
  }

  public static Toast setToast(DeepLinkOpener opener, Toast toast) {
    opener.toast = toast;
    return toast;
  }

  public DeepLinkOpener setAutoOpen(boolean autoOpen) {
    this.autoOpen = autoOpen;
    return this;
  }

  // Returns 0 when nothing can be done, 1 when the secondary request does not apply,
  // and 2 when the secondary request has been started.
  private int requestSecondaryIfEnabled(OpenListener listener) {
    AdModel model = this.adModel;
    if (model == null) {
      return 0;
    }
    AdStatusInfo2 info = model.getStatusInfo();
    if (info == null) {
      return 0;
    }
    // The checks run in this order. An unsupported secondary type or an unavailable bridge returns
    // 1 before the URL is checked, so an empty secondary URL gives 0 only when a secondary request
    // would otherwise be made.
    if (info.getSecondaryType() != 1) {
      return 1;
    }
    if (!SdkBridgeManager.getInstance().isAvailable()) {
      return 1;
    }
    if (TextUtils.isEmpty(info.getSecondaryUrl())) {
      return 0;
    }
    requestSecondaryLink(listener, info);
    return 2;
  }

  public static void openDeepLink(DeepLinkOpener opener, String deepLink, AdStatusInfo2 adInfo,
                                  OpenListener listener) {
    opener.launchIntent(deepLink, adInfo, listener);
  }

  public static boolean isOpening() {
    return sOpening;
  }

  public static void setOpening(boolean opening) {
    sOpening = opening;
  }

  public DeepLinkOpener setLabel(String label) {
    this.label = label;
    return this;
  }

  public DeepLinkOpener setLoadType(int loadType) {
    this.loadType = loadType;
    return this;
  }

  /**
   * Returns true only when a request has been started or the auto-open shortcut applies. In mode
   * 2, result 0 gives false and result 2 gives true. With result 1, a regular request with a 2000
   * ms timeout starts if the status URL is non-empty; for example, secondary type 0 and URL "a"
   * start that request. In mode 1, autoOpen is needed, and an empty deep link returns true without
   * starting anything. Any other mode returns false.
   */
  public boolean tryOpen(OpenListener listener) {
    if (this.statusInfo == null) {
      AdModel model = this.adModel;
      this.statusInfo = model != null ? model.getStatusInfo() : null;
    }
    AdStatusInfo2 info = this.statusInfo;
    if (info == null) {
      return false;
    }
    int mode = info.getMode();
    if (mode != 1) {
      if (mode == 2) {
        int result = requestSecondaryIfEnabled(listener);
        if (result == 0) {
          return false;
        }
        if (result == 2) {
          return true;
        }
        if (TextUtils.isEmpty(this.statusInfo.getUrl())) {
          return false;
        }
        requestLink(listener, this.statusInfo, 2000L);
        return true;
      }
    } else if (autoOpen && (TextUtils.isEmpty(this.statusInfo.getDeepLink())
            || requestSecondaryIfEnabled(listener) == 2)) {
      return true;
    }
    return false;
  }

  /**
   * The previous toast is cancelled before a new one is created, so at most one loading toast
   * stays visible. Errors are only logged.
   */
  private void showLoadingToast() {
    ThreadPoolHelper.execute(new Runnable() {
      @Override
      public void run() {
        try {
          if (getToast(DeepLinkOpener.this) != null) {
            getToast(DeepLinkOpener.this).cancel();
          }
          DeepLinkOpener opener = DeepLinkOpener.this;
          setToast(opener, ShowUtils.createToast(getContext(opener),
                  StringDecoder.decode(new byte[]{}, 53), 1, 17, 0, 0));
          getToast(DeepLinkOpener.this).show();
        } catch (Throwable e) {
          LogUtils2.logDebug(StringDecoder.decode(new byte[]{}, 32) + e.getMessage());
        }
      }
    });
  }

  private void requestSecondaryLink(OpenListener listener, AdStatusInfo2 adInfo) {
    showLoadingToast();
    // The same listener goes to the base class, which uses it for failures, and to the subclass,
    // which passes it to the bridge. The request uses type 1 and a fixed 2000 ms timeout.
    DeepLinkOpenerCallback callback = new DeepLinkOpenerCallback(this, listener, adInfo, toast, listener);
    SdkContext.getInstance().requestDeepLink(adInfo, adModel.getAdId(), adModel.getLogExtra(), callback, 1, 2000L);
  }

  private void requestLink(OpenListener listener, AdStatusInfo2 adInfo, long timeoutMillis) {
    showLoadingToast();
    RequestCallback callback = new RequestCallback(listener, adInfo, toast);
    // Type 2 request, using the timeout chosen by the caller.
    SdkContext.getInstance().requestDeepLink(adInfo, adModel.getAdId(), adModel.getLogExtra(), callback, 2, timeoutMillis);
  }

  /**
   * Opens the link directly. FLAG_ACTIVITY_NEW_TASK is needed because the stored context may not
   * be an Activity. The name sent with the reports is the label when countdown is enabled, and
   * otherwise comes from loadType. On success the retry count becomes 1, then error, event and
   * stats reports are sent before onSuccess. On failure the retry count becomes 0 and onFailure is
   * called.
   */
  private void launchIntent(final String deepLink, final AdStatusInfo2 adInfo,
                            final OpenListener listener) {
    if (toast != null) {
      toast.cancel();
    }
    Uri uri = Uri.parse(deepLink);
    final Intent intent = new Intent(TextDecoder.decode(new byte[]{}, 236));
    intent.setData(uri);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    final boolean useCountdown = AdCountdownUtils.isCountdownEnabled(adModel);
    final String networkName = useCountdown ? label : AdUtils.getNetworkName(loadType);
    ActivityLauncher.startActivity(context, intent, new ActivityLauncher.Callback() {
      @Override
      public void onSuccess() {
        adInfo.setRetryCount(1);
        AdEventReporter.reportError(adModel, networkName, StringDecoder.decode(new byte[]{}, 160), (Throwable) null);
        HashMap<String, Object> extra = new HashMap<>();
        extra.put(StringDecoder.decode(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 114));
        AdEventReporter.sendEventMap(adModel, networkName, TextDecoder.decode(new byte[]{}, 36), extra);
        StatsReporter.getInstance().reportAsync(adModel, networkName, false);
        if (listener != null) {
          listener.onSuccess();
        }
      }

      @Override
      public void onFail(Throwable e) {
        adInfo.setRetryCount(0);
        if (listener != null) {
          listener.onFailure();
        }
      }
    }, TextUtils.equals(TextDecoder.decode(new byte[]{}, 49), TextDecoder.decode(new byte[]{}, 76)));
  }

  /**
   * An inner class, so every instance is bound to the opener that created it, which onSuccess
   * needs to open the link. It cancels only the toast it was given at construction.
   */
  public class RequestCallback implements AdLoader.Callback<JSONObject> {
    private final OpenListener listener;
    private final AdStatusInfo2 adInfo;
    private final Toast toast;

    public RequestCallback(OpenListener listener, AdStatusInfo2 adInfo, Toast toast) {
      this.listener = listener;
      this.adInfo = adInfo;
      this.toast = toast;
    }

    @Override
    public void onError(int code, String message) {
      // On any failure the retry count is reset to 0 and the captured toast is cancelled before
      // the listener hears about it.
      LogUtils2.logError(StringDecoder.decode(new byte[]{}, 82),
              TextDecoder.decode(new byte[]{}, 224) + code
                      + TextDecoder.decode(new byte[]{}, 126) + message);
      adInfo.setRetryCount(0);
      Toast pendingToast = this.toast;
      if (pendingToast != null) {
        pendingToast.cancel();
      }
      OpenListener openListener = listener;
      if (openListener != null) {
        openListener.onFailure();
      }
    }

    @Override
    public void onSuccess(JSONObject result) {
      String deepLink = result.optString(StringDecoder.decode(new byte[]{}, 175));
      if (!TextUtils.isEmpty(deepLink)) {
        openDeepLink(DeepLinkOpener.this, deepLink, adInfo, listener);
        return;
      }
      // A reply without a deep link is treated as an error with code 605, so the listener still
      // gets onFailure.
      onError(605, StringDecoder.decode(new byte[]{}, 164));
    }
  }
}

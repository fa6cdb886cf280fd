/*
 * Routes ad loading, showing and lifecycle events between callers and the ad managers, as one
 * shared instance obtained through obtain(). loadAd and requestAd hand the raw key to AdManager2,
 * turn a negative status into a ReportData error, and on success keep the AdLoadCallback under the
 * normalized key. showAd checks the key and request, records the AdListener under the request id,
 * fills in the package name and passes the request to AdManager.openAd. Later events that carry an
 * AdRequest go to whichever callback or listener its id or key finds in the three maps.
 */
package app.ads.config;

import app.ads.core.config.AdManager;
import android.text.TextUtils;

import app.ads.nativead2.NativeAdHandle;
import app.assets.AdLogUtil;
import app.core.sdk.SdkManager;
import app.image.base.SingletonBase;
import app.text.TextDecoder;
import app.util3.AppUtils;
import com.ads.ServiceHelper;
import com.strings.codec.core.StringDecoder;

import java.util.HashMap;

public class AdInteractionListener extends SingletonBase {
  /**
   * Load callbacks keyed by the value returned from ServiceHelper.ljUKZcsSynNYqcEgBXH.
   * putLoadCallback and successful loads fill it, and notifyAdFailed, notifyAdShown and
   * onLoadComplete read it. This class only replaces entries and never removes them.
   */
  private final HashMap<String, AdLoadCallback> loadCallbacks = new HashMap<>();
  /**
   * Listeners registered by key through registerListener. findListener uses them only when the id
   * map has no entry for the request, and releaseAd leaves them in place.
   */
  private final HashMap<String, AdListener> keyedListeners = new HashMap<>();
  /**
   * Listeners keyed by AdRequest id, filled by showAd and putListenerById. An entry here shadows
   * any keyed listener for the same request until releaseAd removes it.
   */
  private final HashMap<Integer, AdListener> listenersById = new HashMap<>();

  /**
   * Only this map is touched, so a listener that was found through the key map stays registered.
   */
  private void removeListenerById(AdRequest adLoader) {
    if (adLoader == null) {
      return;
    }
    if (listenersById.size() <= 0) {
      return;
    }
    listenersById.remove(adLoader.getId());
  }

  /**
   * Because SingletonBase hands out one shared instance, every caller of obtain() works on the
   * same three maps.
   */
  public static AdInteractionListener obtain() {
    return (AdInteractionListener) SingletonBase.getInstance(AdInteractionListener.class);
  }

  // A listener registered for the loader's id takes precedence over one registered for its key.
  private AdListener findListener(AdRequest adLoader) {
    if (adLoader == null) {
      return null;
    }
    if (listenersById.size() > 0 && listenersById.containsKey(adLoader.getId())) {
      return listenersById.get(adLoader.getId());
    }
    if (keyedListeners.size() <= 0 || TextUtils.isEmpty(adLoader.getKey())) {
      return null;
    }
    return keyedListeners.get(adLoader.getKey());
  }

  /**
   * The request's key is looked up as it is, without normalizing, so it must match the normalized
   * form used when the callback was stored. A null request or an empty key gives null, and the
   * notify methods then do nothing.
   */
  private AdLoadCallback findLoadCallback(AdRequest adLoader) {
    if (adLoader == null || TextUtils.isEmpty(adLoader.getKey())) {
      return null;
    }
    return loadCallbacks.get(adLoader.getKey());
  }

  /**
   * With a null callback, failures are only logged and nothing is stored in loadCallbacks.
   */
  public void loadAdWithoutCallback(String key) {
    loadAd(key, null);
  }

  /**
   * Keys that normalize to empty are ignored. A second registration for the same normalized key
   * replaces the first.
   */
  public void registerListener(String rawKey, AdListener listener) {
    String normalized = ServiceHelper.ljUKZcsSynNYqcEgBXH(rawKey);
    if (!TextUtils.isEmpty(normalized)) {
      keyedListeners.put(normalized, listener);
    }
  }

  public AdRequest getReadyParam(String key) {
    return AdManager2.getInstance().getReadyParam(key);
  }
  public boolean isADReady(String key) {
    return AdManager2.getInstance().isADReady(key);
  }

  /**
   * With no callback for the request's key, the failure is dropped.
   */
  public void notifyAdFailed(AdRequest adLoader, ReportData reportData) {
    AdLoadCallback callback = findLoadCallback(adLoader);
    if (callback != null) {
      callback.onAdLoadFailed(adLoader, reportData);
    }
  }

  public String resolveKey(String key) {
    return ServiceHelper.qwkJEdk(key);
  }
  public void notifyAdShown(AdRequest adLoader) {
    AdLoadCallback callback = findLoadCallback(adLoader);
    if (callback != null) {
      callback.onAdStarted(adLoader);
    }
  }

  /**
   * Unlike showAd, this also stores a null listener. findListener then checks containsKey, gets
   * the null value back and returns it, so any keyed listener for the request is hidden.
   */
  public void putListenerById(AdRequest adLoader, AdListener listener) {
    if (adLoader == null) {
      return;
    }
    listenersById.put(adLoader.getId(), listener);
  }
  /**
   * Only AdManager.onAdUpdated is told; the listeners and callbacks for this request stay
   * registered.
   */
  public void destroyAd(AdRequest adLoader) {
    if (adLoader == null) {
      return;
    }
    AdManager.getShared().onAdUpdated(adLoader);
  }
  public void putLoadCallback(String rawKey, AdLoadCallback callback) {
    String normalized = ServiceHelper.ljUKZcsSynNYqcEgBXH(rawKey);
    if (!TextUtils.isEmpty(normalized)) {
      loadCallbacks.put(normalized, callback);
    }
  }

  /**
   * Checks run in order: key first, then request. Only a call that passes both records its
   * listener, so a rejected call reports onAdError without leaving a listener behind.
   */
  public void showAd(String rawKey, AdRequest model, AdLoadCallback callback, AdListener listener) {
    String normalizedKey = ServiceHelper.ljUKZcsSynNYqcEgBXH(rawKey);
    AdLogUtil.Logger2.logDebugMessage(TextDecoder.decode(new byte[]{},65), AppUtils.joinDecoded(new byte[]{},42,new StringBuilder(),normalizedKey));
    AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{},248), TextDecoder.decode(new byte[]{},64)+listener);
    // The key must contain the separator used below to split off the package name; otherwise the
    // listener gets an error and no ad is opened.
    if(TextUtils.isEmpty(normalizedKey) || !normalizedKey.contains(TextDecoder.decode(new byte[]{},36))){
      if (listener != null) {
        ReportData reportAdapter2 = new ReportData(StringDecoder.decode(new byte[]{},11), StringDecoder.decode(new byte[]{},117), "", "");
        listener.onAdError(reportAdapter2);
      }
      return;
    }
    if (model == null) {
      if (listener != null) {
        ReportData reportAdapter2 = new ReportData(StringDecoder.decode(new byte[]{},103), TextDecoder.decode(new byte[]{},74), "", "");
        listener.onAdError(reportAdapter2);
      }
      return;
    }
    if(listener != null){
      listenersById.put(model.getId(), listener);
    }

    // The package name is the part of the key before the separator.
    int m = normalizedKey.indexOf(TextDecoder.decode(new byte[]{},36));
    // indexOf cannot be negative here because of the contains check. If the separator is first
    // found at index 5, packageName is the first five characters; a separator at index 0 gives an
    // empty name.
    String packageName = normalizedKey.substring(0,m);
    AdLogUtil.Logger2.logDebugMessage(TextDecoder.decode(new byte[]{},230), AppUtils.appendDecoded(new byte[]{},1,new StringBuilder(),packageName));

    // A loader that AdManager already holds for this id takes priority: its non-empty package name
    // and one extra value are copied onto the model.
    AdRequest loader = AdManager.getShared().getAdById(model.getId());
    if(loader != null && !loader.getPackageName().isEmpty()){
      model.setPackageName(loader.getPackageName());
      String type = loader.getExtra(StringDecoder.decode(new byte[]{},151));
      model.setExtra(TextDecoder.decode(new byte[]{},154), type);
    }
    // The key prefix is used only when neither the model nor the stored loader supplied a package
    // name, and it is recorded as an extra too.
    if(model.getPackageName().isEmpty()){
      model.setPackageName(packageName);
      model.setExtra(StringDecoder.decode(new byte[]{},108), packageName);
    }
    // The raw key, not the normalized one, is kept on the model before openAd is called with a
    // null second argument.
    model.setRawKey(rawKey);
    AdManager.getShared().openAd(model, null);
  }

  /**
   * Forwards to onAdShown of the request's listener and keeps the listener registered.
   */
  public void reportAdClosed(AdRequest model) {
    AdListener listener = findListener(model);
    AdLogUtil.Logger2.logDebugMessage(TextDecoder.decode(new byte[]{},146), TextDecoder.decode(new byte[]{},6));
    if (listener != null) {
      AdLogUtil.Logger2.logDebugMessage(TextDecoder.decode(new byte[]{},85), StringDecoder.decode(new byte[]{},40));
      listener.onAdShown(model);
    }
  }

  /**
   * While the SDK is not ready, events are dropped, not queued.
   */
  public void trackEvent(String eventName) {
    if (SdkManager.getInstance().isSdkReady()) {
      ServiceHelper.EgSQmXHuupOpRXNk(eventName);
    }
  }

  /**
   * Unlike the other lookups, the key is used exactly as passed, so callers must supply the
   * normalized key that the callback was stored under.
   */
  public void onLoadComplete(String key) {
    AdLoadCallback callback = loadCallbacks.get(key);
    if (callback != null) {
      callback.onAdFinished();
    }
  }

  /**
   * Forwards to onAdClosed of the request's listener without removing it.
   */
  public void rewardAd(AdRequest model) {
    AdListener listener = findListener(model);
    if (listener != null) {
      listener.onAdClosed(model);
    }
  }


  public NativeAdHandle getAdInfo(AdRequest model) {
    return AdManager.getShared().getAdHandler(model);
  }

  /**
   * Follows the same flow as loadAd, but also passes retryCount and category to AdManager2.loadAD.
   */
  public void requestAd(String rawKey, AdLoadCallback callback, int retryCount, int category) {
    String normalized = ServiceHelper.ljUKZcsSynNYqcEgBXH(rawKey);
    AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{},16), AppUtils.appendDecoded(new byte[]{},170,new StringBuilder(),normalized));
    if (TextUtils.isEmpty(normalized)) {
      if (callback != null) {
        ReportData errorReport = new ReportData(TextDecoder.decode(new byte[]{},13), StringDecoder.decode(new byte[]{},218), "", "");
        callback.onLoadError(errorReport);
        callback.onAdFinished();
      }
      return;
    }
    // The raw key goes to AdManager2; the normalized key is used only for the empty check and for
    // storing the callback.
    int status = AdManager2.getInstance().loadAD(rawKey, retryCount, category);

    AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{},162), AppUtils.appendDecodedInt(new byte[]{},149,new StringBuilder(),status));
    // Statuses -1 to -5 each map to a fixed report. Any other negative value, say -7, becomes a
    // report whose first field is the status joined to an empty string. Zero or above counts as
    // success.
    if (status < 0) {
      ReportData errorReport;
      if(status == -1){
        errorReport = new ReportData(StringDecoder.decode(new byte[]{},219), StringDecoder.decode(new byte[]{},117), "", "");
      } else if(status == -2){
        errorReport = new ReportData(StringDecoder.decode(new byte[]{},11), TextDecoder.decode(new byte[]{},21), "", "");
      } else if(status == -3){
        errorReport = new ReportData(TextDecoder.decode(new byte[]{},204), StringDecoder.decode(new byte[]{},173), "", "");
      } else if(status == -4){
        errorReport = new ReportData(StringDecoder.decode(new byte[]{},183), TextDecoder.decode(new byte[]{},54), "", "");
      } else if(status == -5){
        errorReport = new ReportData(TextDecoder.decode(new byte[]{},141), StringDecoder.decode(new byte[]{},101), "", "");
      } else {
        errorReport = new ReportData(AppUtils.concatIntString(status, ""), "", "", "");
      }
      AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{},222), StringDecoder.decode(new byte[]{},218)+errorReport.toJson());
      // On failure the callback gets onLoadError and then onAdFinished, and it is not stored.
      if(callback != null){
        callback.onLoadError(errorReport);
        callback.onAdFinished();
      }
    } else if(callback != null){
      // The callback is stored before onAdLoaded runs, so a notify call made from inside
      // onAdLoaded already finds it.
      loadCallbacks.put(normalized, callback);
      callback.onAdLoaded();
    }
  }

  public void loadAd(String rawKey, AdLoadCallback callback) {
    String normalized = ServiceHelper.ljUKZcsSynNYqcEgBXH(rawKey);
    AdLogUtil.Logger2.logDebugMessage(TextDecoder.decode(new byte[]{},144), AppUtils.appendDecoded(new byte[]{},49,new StringBuilder(),normalized));
    if (TextUtils.isEmpty(normalized)) {
      if (callback != null) {
        ReportData errorReport = new ReportData(StringDecoder.decode(new byte[]{},169), StringDecoder.decode(new byte[]{},73), "", "");
        callback.onLoadError(errorReport);
        callback.onAdFinished();
      }
      return;
    }
    int status = AdManager2.getInstance().loadAD(rawKey);

    AdLogUtil.Logger2.logDebugMessage(TextDecoder.decode(new byte[]{},28), AppUtils.appendDecodedInt(new byte[]{},125,new StringBuilder(),status));
    // Uses the same status mapping as requestAd, with its own report values.
    if (status < 0) {
      ReportData errorReport;
      if(status == -1){
        errorReport = new ReportData(StringDecoder.decode(new byte[]{},254), StringDecoder.decode(new byte[]{},234), "", "");
      } else if(status == -2){
        errorReport = new ReportData(StringDecoder.decode(new byte[]{},132), StringDecoder.decode(new byte[]{},142), "", "");
      } else if(status == -3){
        errorReport = new ReportData(TextDecoder.decode(new byte[]{},217), TextDecoder.decode(new byte[]{},76), "", "");
      } else if(status == -4){
        errorReport = new ReportData(StringDecoder.decode(new byte[]{},56), TextDecoder.decode(new byte[]{},148), "", "");
      } else if(status == -5){
        errorReport = new ReportData(TextDecoder.decode(new byte[]{},240), StringDecoder.decode(new byte[]{},70), "", "");
      } else {
        errorReport = new ReportData(AppUtils.concatIntString(status, ""), "", "", "");
      }
      AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{},168), StringDecoder.decode(new byte[]{},194)+errorReport.toJson());
      if(callback != null){
        callback.onLoadError(errorReport);
        callback.onAdFinished();
      }
    } else if(callback != null){
      loadCallbacks.put(normalized, callback);
      callback.onAdLoaded();
    }
  }

  /**
   * Returns false without asking ServiceHelper until the SDK reports ready.
   */
  public boolean canShowAd(String key) {
    if (SdkManager.getInstance().isSdkReady()) {
      return ServiceHelper.NwXKvr(key);
    }
    return false;
  }

  public void failAd(AdRequest model, ReportData reportData) {
    AdListener listener = findListener(model);
    if (listener != null) {
      listener.onAdFailed(model, reportData);
    }
  }

  /**
   * Forwards to onAdClicked of the request's listener.
   */
  public void notifyAdDismissed(AdRequest adLoader) {
    AdListener listener = findListener(adLoader);
    if (listener != null) {
      listener.onAdClicked(adLoader);
    }
  }

  /**
   * Only this event unregisters anything. After onAdRewarded the id entry is removed, so later
   * events for the request fall back to a keyed listener if one exists.
   */
  public void releaseAd(AdRequest model) {
    AdLogUtil.Logger2.logDebugMessage(StringDecoder.decode(new byte[]{},186), StringDecoder.decode(new byte[]{},227)+keyedListeners.size());
    AdListener listener = findListener(model);
    if (listener != null) {
      AdLogUtil.Logger2.logDebugMessage(TextDecoder.decode(new byte[]{},241), TextDecoder.decode(new byte[]{},185));
      listener.onAdRewarded(model);
      removeListenerById(model);
    }
  }

  public NativeAdHandle getAdProvider(String key) {
    return AdManager.getShared().requestDefaultAd(key);
  }


  /**
   * loadAd and requestAd call onAdFinished after each onLoadError they issue, and onLoadComplete
   * calls it on its own.
   */
  public interface AdLoadCallback{
    void onAdLoaded();
    void onAdStarted(AdRequest adLoader);
    void onAdLoadFailed(AdRequest adLoader, ReportData reportData);
    void onLoadError(ReportData reportData);
    void onAdFinished();
  }

  /**
   * The methods are reached as follows: onAdError from showAd's checks, onAdFailed from failAd,
   * onAdShown from reportAdClosed, onAdClicked from notifyAdDismissed, onAdClosed from rewardAd
   * and onAdRewarded from releaseAd.
   */
  public interface AdListener{
    void onAdFailed(AdRequest adLoader, ReportData reportData);
    void onAdShown(AdRequest adLoader);
    void onAdClicked(AdRequest adLoader);
    void onAdError(ReportData reportData);
    void onAdRewarded(AdRequest adLoader);
    void onAdClosed(AdRequest adLoader);
  }
}

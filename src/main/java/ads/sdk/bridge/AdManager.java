package ads.sdk.bridge;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

import app.ui.base.ApplicationHolder;

/**
 * Holds the application and the activity in front, for the code that needs a context
 * without having one handed in.
 */
public class AdManager implements Application.ActivityLifecycleCallbacks {

    private static volatile AdManager instance;

    private final Application application;
    private WeakReference<Activity> resumedActivity = new WeakReference<>(null);
    private app.config3.RemoteConfig configModel;
    private app.config3.XmlConfig primaryAdData;
    private final java.util.List<ResultCallback> resultCallbacks = new java.util.concurrent.CopyOnWriteArrayList<>();
    private String setting = "";

    /** Told of the current setting when it is added, and again each time the setting changes. */
    public interface ResultCallback {
        void onResult(boolean changed, String setting);
    }

    private AdManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager(ApplicationHolder.INSTANCE.getApplication());
                }
            }
        }
        return instance;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    public Activity getActivity() {
        return resumedActivity.get();
    }

    /** Whether the application has been handed in. */
    public boolean isInitialized() {
        return application != null;
    }

    /** Whether this build runs on a channel that asks for its own device id chain; none is set up here. */
    public boolean isSpecialChannel() {
        return false;
    }

    /** Shows the launch (splash) ad by starting the app's launcher activity, which shows it. */
    public void showLaunchAd() {
        android.content.Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        if (intent != null) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }
    }

    /** The app's ad config, loaded on first use from the bundled asset or the saved file. */
    public app.config3.RemoteConfig getConfigModel() {
        if (configModel == null) {
            configModel = app.config3.RemoteConfig.load(application);
        }
        return configModel;
    }

    /** The primary ad data (XmlConfig) handed in at run time; no file of the build hands one in, so callers read the saved XML file. */
    public app.config3.XmlConfig getPrimaryAdData() {
        return primaryAdData;
    }

    /** Turns the app's log output on or off, as its config file's debug switch says. */
    public void setLogEnabled(boolean enabled) {
        sdk.analytics.logging.LogDispatcher.getInstance().setEnabled(enabled);
    }

    public void addResultCallback(ResultCallback callback) {
        resultCallbacks.add(callback);
        callback.onResult(false, setting);
    }

    /** Keeps the new setting (the user's token) and tells each result callback. */
    public void onSettingChanged(String value) {
        setting = value == null ? "" : value;
        for (ResultCallback callback : resultCallbacks) {
            callback.onResult(true, setting);
        }
    }

    /** Reports that an attribution or settings SDK started, with its account, id and kind. */
    public void sendInitReport(String account, String id, int type) {
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("account", account);
        params.put("id", id);
        params.put("type", String.valueOf(type));
        app.analytics.core.AnalyticsManager.getInstance().event(getContext(), "init_report", params);
    }

    /** Drops the ad config and ad data read so far; the next use reads them again. */
    public void releaseAll() {
        configModel = null;
        primaryAdData = null;
    }

    /** Reads the ad config ahead while nothing else runs. */
    public void onIdle() {
        getConfigModel();
    }

    /** Forgets the user's setting and tells each result callback. */
    public void resetSession() {
        onSettingChanged("");
    }

    public Activity getTopActivity() {
        return getActivity();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumedActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (resumedActivity.get() == activity) {
            resumedActivity = new WeakReference<>(null);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}

/*
 * Base type for a plugin that the host drives through Activity lifecycle hooks, data requests
 * answered through ExtraDataCallback, permission and activity results, and events. Subclasses must
 * supply the abstract queries, data requests, result handlers, onStop and fillExtras. Every other
 * hook is an empty default, so overriding it is optional. The default getters report no name,
 * logging off and no extras.
 */
package social.agent;

import ads.sdk.bridge.AdManager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import java.util.HashMap;

public abstract class BasePlugin {
    public String getName() {
        return null;
    }

    public abstract int getType();

    public abstract boolean isSupported();
    public abstract boolean isAvailable();

    public abstract boolean isEnabled();

    /**
     * Returns a boxed Boolean, so an override that returns null throws when a caller unboxes the
     * result.
     */
    public Boolean isLoggingEnabled() {
        return false;
    }

    /**
     * The default ignores the map, and getExtras returns null, so values put here are kept only if
     * a subclass stores them.
     */
    public void putExtras(HashMap<String, String> map) {
    }

    public HashMap<String, String> getExtras() {
        return null;
    }

    public abstract ExtraData getDefaultExtraData();

    public abstract ExtraData getExtraData();


    public void collectData(HashMap<String, String> dataMap, ExtraDataCallback callback) {}

    public void submitData(HashMap<String, String> dataMap, ExtraDataCallback callback) {}

    public abstract void requestDataWithCode(ExtraDataCallback callback, int requestCode);

    public abstract void cancelRequest(ExtraDataCallback callback);

    public abstract void requestData(ExtraDataCallback callback);

    public abstract void handlePermissionResult(int requestCode, String[] permissions, String results, String extra, ExtraDataCallback callback);

    public abstract void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    public void requestPermissions(int requestCode, ExtraDataCallback callback) {}

    public void runOnReady(Context lifecycle, Runnable action) {}

    public void onEvent(String eventName, String eventData) {}

    public void sendEvent(String event, String jsonData, ExtraDataCallback callback) {}

    public void onAttach(Activity activity) {}

    public void onCreate(Activity activity, Bundle savedInstanceState) {}

    public void onStart() {}

    public void onResume(Activity activity) {}

    public void onFocus(Activity activity) {}

    public void onPause(Activity activity) {}

    public abstract void onStop();

    public void onSaveInstanceState(Activity activity) {}

    public void onDestroy(Activity activity) {}

    public void onNewIntent(Activity activity, Intent intent) {}

    public void onRestart(Activity activity) {}

    public void onConfigurationChanged(Activity activity, Configuration newConfig) {}

    /**
     * Uses the context held by the AdManager singleton rather than an Activity. Toast.makeText
     * must be called on a thread with a Looper, normally the main thread.
     */
    public void showToast(String message) {
        Toast.makeText(AdManager.getInstance().getContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void applyExtras(HashMap<String, String> extras) {}

    public abstract void fillExtras(HashMap<String, String> extras, ExtraDataCallback callback);
}

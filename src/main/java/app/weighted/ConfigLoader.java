/*
 * Reads one integer setting from the raw JSON of the ad manager's remote config model, falling
 * back to 0 whenever the model, its JSON or the parse is unavailable.
 */
package app.weighted;

import ads.sdk.bridge.AdManager;

import app.assets.Logger2;
import app.config3.RemoteConfig;

import android.text.TextUtils;

import org.json.JSONObject;

public class ConfigLoader {
    private static final String TAG = app.codec.StringDecoder.decode(new byte[]{}, 146);

    public static int getCachedCount() {
        RemoteConfig model = AdManager.getInstance().getConfigModel();
        int count = 0;
        if (model != null) {
            String json = model.getRawJson();
            Logger2.logDebugChecked(app.codec.StringDecoder.decode(new byte[]{}, 164), app.codec.StringDecoder.decode(new byte[]{}, 216) + json);
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optInt yields 0 when the key is absent or not numeric, so a missing setting
                    // also gives 0.
                    count = jsonObject.optInt(app.codec.StringDecoder.decode(new byte[]{}, 193));
                    Logger2.logDebugChecked(app.codec.StringDecoder.decode(new byte[]{}, 204), app.codec.StringDecoder.decode(new byte[]{}, 197) + count);
                } catch (Exception e) {
                    // Parse failures are printed and swallowed, so the method then returns the
                    // initial 0.
                    e.printStackTrace();
                }
            }
        }
        return count;
    }
}

/*
 * Keeps a singleton JSON configuration and exposes its fields, with overrides from NoticeDialog
 * where that object supplies a non-empty value. getConfig loads the copy stored in MMKV once, the
 * first time it is needed. fetchConfig requests a fresh copy while nothing has been saved yet, and
 * saveConfig stores it before parseJson copies its keys into fields. The three share methods build
 * a URL from one of the base URLs or the key, the label, the app label and the device id, then
 * pass it to AdGlobalConfig.launcher.
 */
package app.remoteconfig;

import app.assets.Logger2;
import app.assets.MmkvStore;
import app.config3.NoticeDialog;
import app.image.base.SingletonBase;
import app.text.StringParts;
import com.cytezo.DeviceInfo;
import com.strings.codec.StringDecoder;
import app.ads.sdk.common.global.AdGlobalConfig;
import sdk.analytics.tracker.ShareLauncher;
import ads.sdk.bridge.EventTracker;

import android.app.Activity;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances come from SingletonBase.getInstance, so every caller of getConfig shares the fields
 * below.
 */
public class RemoteConfig extends SingletonBase {
    public static final int TYPE_SIX = 6;
    /**
     * -1 is the "not known yet" value that resultCode, cachedMode and timeout start at.
     */
    public static final int UNSET = -1;
    /**
     * Holds the last JSON text that parsed as an object; it stays null until then, which is what
     * hasConfig reports.
     */
    private JSONObject config;
    private int resultCode = -1;
    private String text = "";
    private String fallbackUrl = app.codec.StringDecoder.decode(new byte[]{}, 142);
    private String fallbackKey = app.codec.StringDecoder.decode(new byte[]{}, 156);
    /**
     * Set when the parsed JSON supplies either fallbackUrl or fallbackKey; the share methods then
     * leave the extra argument empty while a network is present.
     */
    private boolean hasRemote = false;
    private int cachedMode = -1;
    private String label = "";
    /**
     * loaded becomes true only once saveConfig receives non-empty text, and that stops fetchConfig
     * from making further requests; requested only makes sure the stored copy is read a single
     * time.
     */
    private boolean loaded = false;
    private boolean requested = false;
    private int timeout = -1;
    private int version = 1;

    /**
     * Static pass-through that lets the anonymous callback in fetchConfig reach the private
     * saveConfig.
     */
    public static void applyConfig(RemoteConfig object, String string) {
        object.saveConfig(string);
    }

    public static RemoteConfig getConfig() {
        RemoteConfig config = (RemoteConfig) SingletonBase.getInstance(RemoteConfig.class);
        config.ensureLoaded();
        return config;
    }

    private void ensureLoaded() {
        if (!loaded && !requested) {
            // requested is set before the read, so a stored value that is empty or does not parse
            // is not read again.
            requested = true;
            parseJson(MmkvStore.getString2(StringDecoder.decode(new byte[]{70, -3, 102, -29, -76, -124, 28, -105, -76, -7, 49, -15, 80, 105, 2}, 195), ""));
        }
    }

    /**
     * Static reader used by the fetchConfig callback to compare the code before and after a
     * response.
     */
    public static int readResultCode(RemoteConfig object) {
        return object.resultCode;
    }

    /**
     * Each key is optional and is copied into its field only when present; a key that is missing
     * leaves the earlier value in place.
     */
    private void parseJson(String json) {
        StringBuilder builder = new StringBuilder();
        String message = StringParts.joinDecoded(new byte[]{}, 251, builder, json);
        Logger2.logDebugMessage(StringDecoder.decode(new byte[]{109, -50, -71, -57, -9, 100, 123, -49, 1, -87, 30, -60, -77, 64, 95, 31}, 118), message);
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject object = new JSONObject(json);
                // config is assigned before the fields are read, so if a later getString or getInt
                // throws, config and any fields already set keep their new values.
                config = object;
                if (object.has(app.codec.StringDecoder.decode(new byte[]{113, 33, -125, 65, -77}, 230))) {
                    fallbackUrl = object.getString(StringDecoder.decode(new byte[]{45, -61, -106, 117}, 49));
                    hasRemote = true;
                }
                if (object.has(app.codec.StringDecoder.decode(new byte[]{-111, -97, -112, 92, -1, -13, 1, 85}, 168))) {
                    fallbackKey = object.getString(StringDecoder.decode(new byte[]{109, -58, -26, -18, -88, 86, -127, 66}, 95));
                    hasRemote = true;
                }
                if (object.has(app.codec.StringDecoder.decode(new byte[]{-66, -58, -2, -82}, 116))) {
                    // The code is stored as a string and parsed to an int, so "3" gives 3, while
                    // "abc" throws NumberFormatException, which the catch below handles, and the
                    // old code is kept.
                    resultCode = Integer.parseInt(object.getString(StringDecoder.decode(new byte[]{4, -55, 106, 5, -29, -62, -87, -109}, 1)));
                }
                if (object.has(app.codec.StringDecoder.decode(new byte[]{74, 45, 84, 16, 13, -51, -77, 63}, 234))) {
                    text = object.getString(app.codec.StringDecoder.decode(new byte[]{68, -110, 11, -117, -71, 45, 34, -94, 118, 89}, 171));
                }
                if (object.has(app.codec.StringDecoder.decode(new byte[]{88, -102, -103, 12}, 243))) {
                    version = object.getInt(StringDecoder.decode(new byte[]{-27, 102, -32, 43, -87, -113, -75, -25, -6, 59, 10, 0, -91, -126, 96, -81}, 102));
                }
                if (object.has(app.codec.StringDecoder.decode(new byte[]{70, 116, 91, -8}, 92))) {
                    timeout = object.getInt(app.codec.StringDecoder.decode(new byte[]{109, -64, 122, 62, -37, 0, 31}, 7));
                }
                // A successful parse resets these two, so a missing key gives 0 and "", not -1;
                // with 0, getCachedMode no longer consults NoticeDialog.
                cachedMode = 0;
                label = "";
                if (object.has(app.codec.StringDecoder.decode(new byte[]{71, -95, -30, -23}, 231))) {
                    cachedMode = object.getInt(StringDecoder.decode(new byte[]{17, -45, 77, -43, -116, 57, -126, -18}, 126));
                }
                if (object.has(app.codec.StringDecoder.decode(new byte[]{60, 24, -42, -19, 120}, 144))) {
                    label = object.getString(app.codec.StringDecoder.decode(new byte[]{-30, -95, -9, -107, 52, 3, -34, 82, 98, -35, -2, -25}, 28));
                }
            } catch (NumberFormatException | JSONException e) {
                // Malformed JSON or a non-numeric code is only printed, and no error reaches the
                // caller.
                e.printStackTrace();
            }
        }
    }

    /**
     * Empty text changes nothing: loaded stays false and nothing is stored. Other text is stored
     * before parsing, so it sets loaded even if it does not parse.
     */
    private void saveConfig(String json) {
        if (!TextUtils.isEmpty(json)) {
            loaded = true;
            MmkvStore.getMmkv().putString(app.codec.StringDecoder.decode(new byte[]{28, 19, 65, 42, -127, 24, -29, 90, -21, -99, -8, -124}, 166), json);
            parseJson(json);
        }
    }

    public boolean hasConfig() {
        return config != null;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public String getText() {
        return text;
    }

    public int getCode() {
        return resultCode;
    }

    public int getVersion() {
        return version;
    }

    public int getTimeout() {
        return timeout;
    }

    /**
     * Consults NoticeDialog only while no JSON has been parsed (cachedMode is -1); an empty
     * setting gives 2, otherwise its text is parsed, for example "5" gives 5. The result is kept
     * in the field, so the setting is read just once, and a non-numeric setting throws
     * NumberFormatException from here.
     */
    public int getCachedMode() {
        if (cachedMode == -1) {
            cachedMode = !TextUtils.isEmpty(NoticeDialog.getInstance().getSetting(app.codec.StringDecoder.decode(new byte[]{78, 49, -12, 72, -107}, 87))) ? Integer.parseInt(NoticeDialog.getInstance().getSetting(StringDecoder.decode(new byte[]{-6, -71, -84, 84}, 191))) : 2;
        }
        return cachedMode;
    }

    /**
     * A non-empty path from NoticeDialog wins; otherwise a fixed decoded string is returned.
     */
    public String getBackupUrl() {
        return !TextUtils.isEmpty(NoticeDialog.getInstance().getBackupAssetPath()) ? NoticeDialog.getInstance().getBackupAssetPath() : app.codec.StringDecoder.decode(new byte[]{-13, 60, 71, 2, -115, 71, -76, 98}, 13);
    }

    public String getServerUrl() {
        return !TextUtils.isEmpty(NoticeDialog.getInstance().getServerUrl()) ? NoticeDialog.getInstance().getServerUrl() : fallbackUrl;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Prefers the NoticeDialog app id and falls back to fallbackKey, which starts as a decoded
     * constant and can be replaced by the parsed JSON.
     */
    public String getKey() {
        return !TextUtils.isEmpty(NoticeDialog.getInstance().getAppId()) ? NoticeDialog.getInstance().getAppId() : fallbackKey;
    }


    /**
     * A code that is already known is reported at once; a request is still sent if nothing has
     * been saved yet.
     */
    public void fetchConfig( ResultListener listener) {
        if (resultCode != -1) {
            if (listener != null) {
                listener.onResult(resultCode);
            }
        }
        if (!loaded) {
            String decryptData = DeviceInfo.transformValue(app.codec.StringDecoder.decode(new byte[]{77, -106, -17, 72}, 167), app.codec.StringDecoder.decode(new byte[]{-115, -20, -119, -94, -30, 15, 5, -89, -108, -29, -98}, 70));
            // Takes the text that starts two characters after the first marker and ends one
            // character before the second marker; for markers at 10 and 30 this is substring(12,
            // 29).
            String substring = decryptData.substring(decryptData.indexOf(app.codec.StringDecoder.decode(new byte[]{-63, -20}, 208)) + 2, decryptData.indexOf(app.codec.StringDecoder.decode(new byte[]{-114, 14, -75, -115, -117, -26, 26}, 87)) - 1);
            // Appends the install id, device id, version name and package name to the transformed
            // value, each after its own decoded separator.
            StringBuilder builder = StringParts.newBuilder(StringParts.newBuilder(StringParts.newBuilder(StringParts.newBuilder(StringParts.newBuilder(decryptData).append(app.codec.StringDecoder.decode(new byte[]{-59, -2, -95, 29, 62, -52}, 216)).append(DeviceInfo.getInstallId()).toString()).append(StringDecoder.decode(new byte[]{90, 31, 1, -114, 75}, 51)).append(DeviceInfo.getDeviceId()).toString()).append(StringDecoder.decode(new byte[]{51, -102, -25, -122, 11, -62}, 136)).append(DeviceInfo.getAppVersionName2()).toString()).append(StringDecoder.decode(new byte[]{-14, -108, -82, 40, -71, 65, 100, 120}, 84)).append(DeviceInfo.getPackageName()).toString());
            EventTracker.requestAsync(StringParts.joinDecoded(new byte[]{}, 138, builder, substring), new EventTracker.Callback() {

                            @Override
                            public void onResult(String result) {
                                // the listener is only told here if no result code had been reported before
                                int wasUnset = RemoteConfig.readResultCode(RemoteConfig.this) != -1 ? 0 : 1;
                                // The response passes through saveConfig, so an empty response
                                // changes nothing and the listener then gets the same code as
                                // before.
                                RemoteConfig.applyConfig(RemoteConfig.this, result);
                                if (listener != null && wasUnset != 0) {
                                    listener.onResult(RemoteConfig.readResultCode(RemoteConfig.this));
                                }
                            }
                        });
        }
    }

    /**
     * Adds the label twice around the app label and ends with the device id, on top of
     * getBackupUrl.
     */
    public void showShareImageDialog(Activity activity, int label) {
        StringBuilder builder = StringParts.newBuilder(getBackupUrl());
        StringBuilder builder1 = StringParts.newBuilder(StringParts.appendInt(StringParts.appendDecoded(new byte[]{}, 209, builder), label));
        StringBuilder builder2 = StringParts.newBuilder(StringParts.newBuilder(StringParts.appendDecoded(new byte[]{}, 7, builder1)).append(DeviceInfo.getAppLabel()).toString());
        StringBuilder builder3 = StringParts.newBuilder(StringParts.appendInt(StringParts.appendDecoded(new byte[]{}, 254, builder2), label));
        String url = StringParts.newBuilder(StringParts.appendDecoded(new byte[]{}, 50, builder3)).append(DeviceInfo.getDeviceId()).toString();
        ShareLauncher shareLauncher = AdGlobalConfig.launcher;
        if (shareLauncher != null) {
            // This method always passes an empty extra, and does nothing if no launcher has been
            // set.
            shareLauncher.launch(activity, url, StringDecoder.decode(new byte[]{-80, 75, 26, -84, 126, -80, 23, -47, 89, -48}, 237), "");
        }
    }

    public void showShareTextDialog(Activity activity, int label) {
        // The decoded extra is passed when no remote URL or key was parsed, or when the network
        // type is 0.
        String extra = hasRemote && DeviceInfo.getNetworkType() != 0 ? ""
                : app.codec.StringDecoder.decode(new byte[]{-94, 101, -33, -124, -126, 22, -74, -6, -84, -86}, 208);
        StringBuilder builder = StringParts.newBuilder(getKey());
        StringBuilder builder1 = StringParts.newBuilder(StringParts.appendInt(StringParts.appendDecodedPart(new byte[]{}, 10, builder), label));
        StringBuilder builder2 = StringParts.newBuilder(StringParts.newBuilder(StringParts.appendDecodedPart(new byte[]{}, 54, builder1)).append(DeviceInfo.getAppLabel()).toString());
        String url = StringParts.newBuilder(StringParts.appendDecoded(new byte[]{}, 70, builder2)).append(DeviceInfo.getDeviceId()).toString();
        String extraQuery = NoticeDialog.getInstance().getExtraText();
        // NoticeDialog's extra text is added after a decoded separator only when it is non-empty.
        if (!TextUtils.isEmpty(extraQuery)) {
            StringBuilder builder3 = StringParts.newBuilder(url);
            url = StringParts.appendString(StringParts.appendDecodedPart(new byte[]{}, 0, builder3), extraQuery);
        }
        ShareLauncher shareLauncher = AdGlobalConfig.launcher;
        if (shareLauncher != null) {
            shareLauncher.launch(activity, url, StringDecoder.decode(new byte[]{-19, 87, 125, -116, -82, 35, -77, 50}, 1), extra);
        }
    }

    /**
     * Builds the URL the same way as showShareImageDialog, starting from getServerUrl, and may add
     * NoticeDialog's extra text as showShareTextDialog does.
     */
    public void showShareLinkDialog(Activity activity, int label) {
        String extra = hasRemote && DeviceInfo.getNetworkType() != 0 ? ""
                : StringDecoder.decode(new byte[]{-79, 109, 44, -89, 66, -70}, 234);
        StringBuilder builder = StringParts.newBuilder(getServerUrl());
        StringBuilder builder1 = StringParts.newBuilder(StringParts.appendInt(StringParts.appendDecodedPart(new byte[]{}, 158, builder), label));
        StringBuilder builder2 = StringParts.newBuilder(StringParts.newBuilder(StringParts.appendDecodedPart(new byte[]{}, 213, builder1)).append(DeviceInfo.getAppLabel()).toString());
        StringBuilder builder3 = StringParts.newBuilder(StringParts.appendInt(StringParts.appendDecoded(new byte[]{}, 139, builder2), label));
        String url = StringParts.newBuilder(StringParts.appendDecoded(new byte[]{}, 61, builder3)).append(DeviceInfo.getDeviceId()).toString();
        String extraQuery = NoticeDialog.getInstance().getExtraText();
        if (!TextUtils.isEmpty(extraQuery)) {
            StringBuilder builder4 = StringParts.newBuilder(url);
            url = StringParts.appendString(StringParts.appendDecoded(new byte[]{}, 150, builder4), extraQuery);
        }
        ShareLauncher shareLauncher = AdGlobalConfig.launcher;
        if (shareLauncher != null) {
            shareLauncher.launch(activity, url, StringDecoder.decode(new byte[]{-36, 90, 29, -65, 82, 87, 26, 112, 68, -75, -59}, 11), extra);
        }
    }

    /**
     * Returns "" when nothing has parsed, and optString also returns "" when the key is absent.
     */
    public String getString(String key) {
        JSONObject object = config;
        return object != null ? object.optString(key) : "";
    }

    /**
     * Reads one field of config whose value is itself JSON text, parses it, and looks up the key
     * in it; any failure, including text that is not JSON, gives "".
     */
    public String getNestedValue(String key) {
        String newStrBuild = "";
        try {
            JSONObject object = config;
            if (!(object == null || TextUtils.isEmpty(object.optString(app.codec.StringDecoder.decode(new byte[]{-124, -107, -119, -12, 48}, 204))))) {
                newStrBuild = new JSONObject(object.optString(app.codec.StringDecoder.decode(new byte[]{87, 12, -96, -20, 95}, 113))).optString(key);
            }
        } catch (Throwable th) {
        }
        return newStrBuild;
    }

    /**
     * Receives the result code, which can be -1 if a response carried no code.
     */
    public interface ResultListener {
        void onResult(int i);
    }
}

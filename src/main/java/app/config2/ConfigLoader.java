/*
 * Reads a settings file from the app's external files directory once per process and exposes the
 * values through a lazily created singleton. getInstance builds the object and calls loadConfig.
 * loadConfig has IniConfigStore parse the file, then fetches each setting with two decoded
 * arguments and keeps it in a field. When a value is non-empty it also goes to the matching
 * DeviceInfo save method. A status of 1 additionally turns on logging in LogDispatcher and
 * AdManager, and the getters only return what loadConfig left in the fields.
 */
package app.config2;

import ads.sdk.bridge.AdManager;
import ads.sdk.bridge.RequestConfig;
import app.assets.Logger2;
import app.text.codec.TextDecoder;
import app.text.format.DecodedJoiner;
import com.cytezo.DeviceInfo;
import com.text.codec.core.StringDecoder;
import sdk.analytics.logging.LogDispatcher;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class ConfigLoader {
    /**
     * Created and loaded on the first getInstance call; every later call returns this same object.
     */
    private static ConfigLoader instance = null;

    private String appId;
    private String apiKey;
    private String appSecret;
    private String pushKey;
    private String channel;
    private String adKey;
    private String statsKey;
    private String token;

    private String url;

    private boolean enabled;
    private boolean debug;
    private boolean ready;
    /**
     * Stays -1 when the file is missing or its status entry is empty, so a caller can tell an
     * unset status from a parsed one.
     */
    private int status = -1;
    private String logServer;

    private String name;

    /**
     * Called only from getInstance, right after construction; any setting absent from the file
     * leaves its field at its default and skips its DeviceInfo save.
     */
    private void loadConfig() {
        String path = "";
        
        Context context = AdManager.getInstance().getContext();
        if (context != null) {
            // getExternalFilesDir(null) returns null when shared storage is unavailable, and path
            // then stays empty.
            if (AdManager.getInstance().getContext().getExternalFilesDir(null) != null)
                path = AdManager.getInstance().getContext().getExternalFilesDir(null).getAbsolutePath();
            else
                Logger2.logDebug(StringDecoder.decode(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 22));
        } else {
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 189), StringDecoder.decode(new byte[]{}, 181));
        }

        if (TextUtils.isEmpty(path))
            path = "";
            
        StringBuilder message = new StringBuilder();
        Logger2.logDebug(TextDecoder.decode(new byte[]{}, 125), DecodedJoiner.join(new byte[]{}, 58, message, path));
        
        // With an empty path the file name is resolved under an empty parent rather than under the
        // external files directory.
        File file = new File(path, TextDecoder.decode(new byte[]{}, 134));
        if (file.exists()) {
            // A parse failure is only printed, and the reads below still run against whatever
            // IniConfigStore holds.
            try {
                IniConfigStore.loadFile(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger2.logDebug(StringDecoder.decode(new byte[]{}, 105), TextDecoder.decode(new byte[]{}, 187) + file.getPath());

            String v = IniConfigStore.getProperty(StringDecoder.decode(new byte[]{}, 248), StringDecoder.decode(new byte[]{}, 226));
            // parseBoolean gives true only for "true" in any letter case; a null or other value
            // gives false.
            ready = Boolean.parseBoolean(v);
            v = IniConfigStore.getProperty(TextDecoder.decode(new byte[]{}, 56), TextDecoder.decode(new byte[]{}, 178));
            // A non-numeric value makes Integer.valueOf throw NumberFormatException, which nothing
            // here catches, so loadConfig stops and every setting read after this one stays unset.
            // The assignment inside the call both stores status and passes it on.
            if (!TextUtils.isEmpty(v))
                DeviceInfo.setIntPreference(status = Integer.valueOf(v).intValue());

            // Example: a status entry of "1" builds a RequestConfig with debug on, and its
            // getDebug value switches on both LogDispatcher and AdManager logging. Any other value
            // leaves those logging settings untouched.
            if (status == 1) {
                RequestConfig.Builder builder = new RequestConfig.Builder();
                builder.disableCache();
                builder.setDebug(true);
                builder.disableCompression();
                RequestConfig config = builder.build();
                if (config != null) {
                    LogDispatcher.getInstance().setEnabled(config.getDebug());
                }
                AdManager.getInstance().setLogEnabled(config.getDebug());
            }
            
            v = IniConfigStore.getProperty(StringDecoder.decode(new byte[]{}, 119), StringDecoder.decode(new byte[]{}, 69));
            // The field takes the raw value even when it is null or empty, while only a non-empty
            // value is persisted; each block below follows the same pattern.
            name = v;
            if (!TextUtils.isEmpty(v)) {
                DeviceInfo.saveStoredName(name);
            }

            v = IniConfigStore.getProperty(TextDecoder.decode(new byte[]{}, 123), TextDecoder.decode(new byte[]{}, 130));
            url = v;
            if (!TextUtils.isEmpty(v)) {
                DeviceInfo.saveUrl(url);
            }

            v = IniConfigStore.getProperty(TextDecoder.decode(new byte[]{}, 141), TextDecoder.decode(new byte[]{}, 60));
            logServer = v;
            if (!TextUtils.isEmpty(v)) {
                DeviceInfo.saveLogServer(logServer);
            }

            v = IniConfigStore.getProperty(TextDecoder.decode(new byte[]{}, 29), TextDecoder.decode(new byte[]{}, 118));
            channel = v;
            if (!TextUtils.isEmpty(v)) {
                DeviceInfo.saveChannel(channel);
            }

            v = IniConfigStore.getProperty(StringDecoder.decode(new byte[]{}, 16), StringDecoder.decode(new byte[]{}, 191));
            appSecret = v;
            if (!TextUtils.isEmpty(v)) {
                DeviceInfo.saveAppSecret(appSecret);
            }

            v = IniConfigStore.getProperty(TextDecoder.decode(new byte[]{}, 94), StringDecoder.decode(new byte[]{}, 89));
            statsKey = v;
            if (!TextUtils.isEmpty(v)) {
                DeviceInfo.saveStatsKey(statsKey);
            }

            v = IniConfigStore.getProperty(TextDecoder.decode(new byte[]{}, 71), TextDecoder.decode(new byte[]{}, 237));
            appId = v;
            if (!TextUtils.isEmpty(v)) {
                DeviceInfo.saveAppId(appId);
            }

            v = IniConfigStore.getProperty(TextDecoder.decode(new byte[]{}, 208), TextDecoder.decode(new byte[]{}, 156));
            adKey = v;
            if (!TextUtils.isEmpty(v)) {
                DeviceInfo.saveAdKey(adKey);
            }

            v = IniConfigStore.getProperty(TextDecoder.decode(new byte[]{}, 215), StringDecoder.decode(new byte[]{}, 155));
            pushKey = v;
            if (!TextUtils.isEmpty(v)) {
                DeviceInfo.savePushKey(pushKey);
            }

            v = IniConfigStore.getProperty(TextDecoder.decode(new byte[]{}, 123), TextDecoder.decode(new byte[]{}, 54));
            apiKey = v;
            if (!TextUtils.isEmpty(v)) {
                DeviceInfo.saveApiKey(apiKey);
            }
        } else {
            // Without the file every field keeps its default and nothing is sent to DeviceInfo.
            Logger2.logDebug(TextDecoder.decode(new byte[]{}, 15), StringDecoder.decode(new byte[]{}, 137));
        }
    }

    /**
     * The instance is assigned before loadConfig runs, so if loading throws, that partly filled
     * object is kept and later calls return it without reading the file again.
     */
    public static ConfigLoader getInstance() {
        if (instance == null) {
            instance = new ConfigLoader();
            instance.loadConfig();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    /**
     * True only when the file's entry parsed as "true" during the first getInstance call.
     */
    public boolean isReady() {
        return this.ready;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getStatus() {
        return this.status;
    }

    public String getName() {
        return this.name;
    }

    public boolean isDebug() {
        return this.debug;
    }
}

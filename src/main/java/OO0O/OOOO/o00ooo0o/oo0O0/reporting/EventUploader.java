package OO0O.OOOO.o00ooo0o.oo0O0.reporting;

import app.assets.Base64Strings;
import app.assets.Logger2;
import app.assets.MmkvStore;
import app.text.codec.impl.core.StringDecoder;
import app.http.client.HttpClientManager;
import app.http.client.HttpResponse;
import app.image.task.BackgroundExecutor;

import com.cytezo.DeviceInfo;
import com.cytezo.ReportHelper;
import com.strings.codec.legacy.LegacyStringDecoder;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventUploader {

    public static final HashMap<String, EventUploader> registry = new HashMap();

    public static void register(String eventName, EventUploader eventUploader) {
        if (!registry.containsKey(eventName)) {
            registry.put(eventName, eventUploader);
        }
    }

    private String buildPayload(String eventName) {
        try {
            JSONObject payload = new JSONObject();
            payload.put(StringDecoder.decode(new byte[0], 110), DeviceInfo.getInstallId());
            payload.put(LegacyStringDecoder.decode(new byte[0], 226), DeviceInfo.getAppVersionName2());
            payload.put(StringDecoder.decode(new byte[0], 30), DeviceInfo.getDeviceIdentifier());
            payload.put(StringDecoder.decode(new byte[0], 128), DeviceInfo.getStoredHost());
            payload.put(LegacyStringDecoder.decode(new byte[0], 12), DeviceInfo.getSecondaryId());
            payload.put(LegacyStringDecoder.decode(new byte[0], 189), eventName);
            return DeviceInfo.transformValue(StringDecoder.decode(new byte[0], 7), StringDecoder.decode(new byte[0], 45)) + Base64Strings.encode(payload.toString());
        } catch (Throwable th) {
            th.printStackTrace();
            return "";
        }
    }

    public static EventUploader get(String eventName) {
        return registry.get(eventName);
    }

    public void handleResponse(HttpResponse result, String eventName) {
        try {
            final String body = result.getMessage();
            JSONObject respJson = new JSONObject(body);
            if (!respJson.has(LegacyStringDecoder.decode(new byte[0], 14))) {
                return;
            }
            ReportHelper.reportEvent(StringDecoder.decode(new byte[0], 22));
            int code = respJson.optInt(StringDecoder.decode(new byte[0], 238));
            String tag = LegacyStringDecoder.decode(new byte[0], 55);
            Logger2.logDebugChecked(tag, eventName + StringDecoder.decode(new byte[0], 244) + code);
            if (code != 0) {
                MmkvStore.putString3(StringDecoder.decode(new byte[0], 117) + eventName, body);
                final ConfigManager cm = ConfigManager.getInstance(eventName);
                if (cm != null) {
                    final JSONArray configArray = respJson.optJSONArray(LegacyStringDecoder.decode(new byte[0], 73));
                    cm.loadConfig(eventName, configArray, 1);
                }
            } else {
                finish(eventName);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public void uploadWithRetry(final String name) {
        BackgroundExecutor.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                // Up to three attempts; a non-200 status waits two seconds before retrying,
                // while an exception ends the attempts.
                int attemptsLeft = 3;
                while (attemptsLeft > 0) {
                    try {
                        ReportHelper.reportEvent(StringDecoder.decode(new byte[0], 80));
                        String payload = buildPayload(name);
                        HttpClientManager client = HttpClientManager.getInstance();
                        HttpResponse result = client.getSync(payload);
                        int statusCode = result.getStatusCode();
                        String message = result.getMessage();
                        String tag = StringDecoder.decode(new byte[0], 231);
                        Logger2.logDebugChecked(tag, LegacyStringDecoder.decode(new byte[0], 21) + name + LegacyStringDecoder.decode(new byte[0], 140) + payload + LegacyStringDecoder.decode(new byte[0], 164) + statusCode + LegacyStringDecoder.decode(new byte[0], 100) + message);
                        if (statusCode == 200) {
                            ReportHelper.reportEvent(StringDecoder.decode(new byte[0], 110));
                            handleResponse(result, name);
                            break;
                        }
                        ReportHelper.reportEvent(LegacyStringDecoder.decode(new byte[0], 126));
                        attemptsLeft--;
                        Thread.sleep(2000);
                    } catch (Throwable th) {
                        String message = name + LegacyStringDecoder.decode(new byte[0], 204) + th;
                        String tag = StringDecoder.decode(new byte[0], 75);
                        Logger2.logDebug(tag, message);
                        finish(name);
                        th.printStackTrace();
                        break;
                    }
                }
            }
        });
    }

    public void finish(String eventName) {
        ConfigManager cm = ConfigManager.getInstance(eventName);
        if (cm != null) {
            cm.updateState(eventName, true);
        }
    }

    public void fetchConfig(String eventName) {
        try {
            String key = StringDecoder.decode(new byte[0], 229) + eventName;
            String cachedJson = MmkvStore.getString2(key, "");
            String tag = StringDecoder.decode(new byte[0], 153);
            Logger2.logDebugChecked(tag, eventName + LegacyStringDecoder.decode(new byte[0], 165) + cachedJson);
            JSONObject cachedObj = new JSONObject(cachedJson);
            if (cachedObj.has(StringDecoder.decode(new byte[0], 112))) {
                ConfigManager cm = ConfigManager.getInstance(eventName);
                if (cm != null) {
                    JSONArray configArray = cachedObj.optJSONArray(StringDecoder.decode(new byte[0], 236));
                    cm.loadConfig(eventName, configArray, 1);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}

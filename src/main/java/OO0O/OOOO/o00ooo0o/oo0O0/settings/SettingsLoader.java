/*
 * Fetches a remote configuration and stores the result. start calls fetchConfig, which skips the
 * fetch when a stored flag is already set. Otherwise it asks AdGlobalConfig.configLoader for a
 * path string, and a non-empty path is appended to a resolved host and requested on a background
 * executor with retries. When the response code is 0, the data is parsed, persisted and reported
 * through analytics. The CloseListener given to setListener receives onFinish on the skip,
 * empty-path and parsed-response paths, so set it before calling start.
 */
package OO0O.OOOO.o00ooo0o.oo0O0.settings;

import app.analytics.core.AnalyticsManager;
import ads.sdk.bridge.AdManager;
import app.ads.sdk.common.global.AdGlobalConfig;
import app.callbacks.CloseListener;
import app.callbacks.result.ResultListener;
import app.image.task.BackgroundExecutor;
import app.http.client.HttpClientManager;
import app.http.client.HttpResponse;
import app.assets.Logger2;
import app.assets.MmkvStore;
import app.strings.builder.decode.DecodeHelper;
import app.strings.table.lookup.StringTable;
import com.hosts.HostResolver;
import com.text.codec.runtime.StringDecoder;

import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONObject;

public class SettingsLoader {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static SettingsLoader instance;
    /**
     * Stays null until setListener is called, and then no one is notified.
     */
    private CloseListener listener;

    private SettingsLoader() {
    }

    /**
     * Every field is read with optString, so a missing key becomes an empty string instead of
     * throwing. A malformed body throws in the JSONObject constructor and is caught, so nothing is
     * stored. The final boolean is written last, so it is set only when every earlier step
     * succeeded.
     */
    private void parseConfig(String responseBody) {
        try {
            JSONObject root = new JSONObject(responseBody);
            String host = root.optString(StringTable.decode(new byte[]{}, 15));
            String serviceName = root.optString(StringTable.decode(new byte[]{}, 10));
            String role = root.optString(StringTable.decode(new byte[]{}, 19));
            String version = root.optString(StringDecoder.decode(new byte[]{}, 245));
            String configPath = root.optString(StringTable.decode(new byte[]{}, 226));

            MmkvStore.putInt3(StringTable.decode(new byte[]{}, 201), 1);
            AdManager.getInstance().sendInitReport(version, host, 0);
            MmkvStore.getMmkv().putString(StringTable.decode(new byte[]{}, 103), responseBody);

            // configPath fills the fifth parameter, which reportConfigEvent puts under its own
            // key.
            reportConfigEvent(host, serviceName, role, version, configPath);
            MmkvStore.putBoolean3(StringDecoder.decode(new byte[]{}, 8), true);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }


    /**
     * Puts the five values under separate keys and sends them as one analytics event. Any failure
     * is printed and swallowed, so parseConfig still goes on to store its flag.
     */
    private void reportConfigEvent(String host, String serviceName,
                                     String role, String version, String timestamp) {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put(StringDecoder.decode(new byte[]{}, 247), host);
            params.put(StringDecoder.decode(new byte[]{}, 69), serviceName);
            params.put(StringTable.decode(new byte[]{}, 118), role);
            params.put(StringDecoder.decode(new byte[]{}, 4), version);
            params.put(StringDecoder.decode(new byte[]{}, 43), timestamp);
            AnalyticsManager.getInstance().event(AdManager.getInstance().getContext(),
                    StringTable.decode(new byte[]{}, 80), params);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private boolean isConfigLoaded() {
        // Defaults to false, so a fresh install always takes the fetch path.
        return MmkvStore.getBoolean2(
                StringTable.decode(new byte[]{}, 242), false);
    }

    public static SettingsLoader getInstance() {
        if (instance == null) {
            instance = new SettingsLoader();
        }
        return instance;
    }

    public void start() {
        // Returns before any network work finishes, because the request runs in the background, so
        // this log comes before the result.
        fetchConfig();

        Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 133),
                StringTable.decode(new byte[]{}, 114));
    }

    public void setListener(CloseListener callback) {
        listener = callback;
    }

    private void fetchConfig() {
        if (!isConfigLoaded()) {
            AdGlobalConfig.configLoader.load(new ResultListener() {
                @Override
                public void onResultText(String s) {
                    // Stores the received string even when it is empty.
                    MmkvStore.putString3(StringDecoder.decode(new byte[]{}, 0), s);

                    Logger2.logDebugChecked(StringTable.decode(new byte[]{}, 28),
                            DecodeHelper.decodeStrBuild(new byte[]{}, 21, new StringBuilder(), s));

                    // With an empty or null path no request is made and the listener is told at
                    // once.
                    if (!TextUtils.isEmpty(s)) {

                        requestWithRetry(s);
                    } else if (listener != null) {
                        listener.onFinish();
                    }
                }
            });
        } else {
            Logger2.logDebugChecked(StringTable.decode(new byte[]{}, 35),
                    StringDecoder.decode(new byte[]{}, 90));

            if (listener != null) {
                listener.onFinish();
            }
        }
    }

    private void requestWithRetry(String configUrl) {
        final String endpoint = configUrl;
        // The loop runs on BackgroundExecutor so the calling thread is not blocked; endpoint is
        // final so the anonymous Runnable can capture it.
        BackgroundExecutor.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                // Up to four attempts; a non-200 response is retried after a two second pause
                int attempts = 4;
                while (attempts > 0) {
                    try {
                        // The host is resolved again on every attempt, and the endpoint is
                        // appended to it.
                        String fullUrl = HostResolver.resolve(StringDecoder.decode(new byte[]{}, 29),
                                StringDecoder.decode(new byte[]{}, 195)) + endpoint;

                        HttpResponse response = HttpClientManager.getInstance().getSync(fullUrl);

                        Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 168),
                                StringDecoder.decode(new byte[]{}, 213) + fullUrl);

                        // If all four replies are non-200, attempts goes 4, 3, 2, 1, 0 with a
                        // two-second sleep after each (about eight seconds in total), and the loop
                        // then ends without notifying the listener.
                        if (response.getStatusCode() != 200) {
                            attempts--;
                            Thread.sleep(2000L);
                            Logger2.logDebugChecked(StringDecoder.decode(new byte[]{}, 191),
                                    StringDecoder.decode(new byte[]{}, 84));
                            continue;
                        } else {
                            String body = response.getMessage();

                            Logger2.logDebugChecked(StringTable.decode(new byte[]{}, 37),
                                    StringDecoder.decode(new byte[]{}, 232) + body);

                            // A null body skips parsing and the listener, and then breaks.
                            if (body != null) {
                                JSONObject jsonObject = new JSONObject(body);
                                // optInt returns 0 when the key is absent, so a body without it
                                // takes the parse path.
                                int code = jsonObject.optInt(StringTable.decode(new byte[]{}, 190));
                                String data = jsonObject.optString(StringDecoder.decode(new byte[]{}, 110));

                                if (code == 0) {
                                    parseConfig(data);
                                } else {
                                    // With a non-zero code the data string goes to analytics
                                    // instead of being parsed.
                                    AnalyticsManager.getInstance().event(
                                            AdManager.getInstance().getContext(),
                                            StringTable.decode(new byte[]{}, 24), data);
                                }

                                if (listener != null) {
                                    listener.onFinish();
                                }
                            }
                        }
                        // Reached after any 200 response, so a success is never retried.
                        break;
                    } catch (Throwable t) {
                        // Any exception, including interruption of the sleep or a JSON parse
                        // failure, ends the task with no retry and no listener call.
                        t.printStackTrace();
                        return;
                    }
                }
            }
        });
    }

}

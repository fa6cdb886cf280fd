/*
 * Reads and writes location-related strings in MmkvStore under keys built by StringDecoder and
 * SDKCfg. The getters return stored values with an empty-string default, and getCountry falls back
 * to the device locale when its value is empty. fetchIpCity sends a request through
 * HttpClientManager unless a separate key already holds a value. Its callback then parses the JSON
 * reply and stores three fields from it.
 */
package app.assets;

import android.text.TextUtils;

import com.shared.text.decoder.StringDecoder;

import app.http.client.HttpClientManager;
import app.http.client.HttpHelper;
import app.http.client.HttpResponse;
import sdk.res.text.codec.strings.SDKCfg;

import java.util.Locale;

import org.json.JSONObject;

public class IpCityLocator {
    public static String TAG = "NetIpCityUtils";

    private static IpCityLocator instance;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static IpCityLocator getInstance() {
        if (instance == null) {
            instance = new IpCityLocator();
        }
        return instance;
    }

    public String getCountry() {
        String cached = MmkvStore.getString2(StringDecoder.decode(new byte[]{}, 74), "");
        // A missing or empty stored value falls back to the default locale's country code, which
        // can itself be empty.
        if (TextUtils.isEmpty(cached)) {
            return Locale.getDefault().getCountry();
        }
        return cached;
    }

    public String getCachedIp() {
        return MmkvStore.getString2(StringDecoder.decode(new byte[]{}, 190), "");
    }

    public String getCachedRegion() {
        return MmkvStore.getString2(SDKCfg.decode(new byte[]{}, 206), "");
    }

    public void fetchIpCity() {
        String uid = MmkvStore.getString2(StringDecoder.decode(new byte[]{}, 90), "");
        // Any non-empty value under this key skips the request entirely, so nothing is fetched or
        // overwritten.
        if (!TextUtils.isEmpty(uid)) {
            return;
        }
        HttpClientManager httpUtil = HttpClientManager.getInstance();
        HttpHelper.ResponseCallback responseCallback = new HttpHelper.ResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                String message = response.getMessage();
                if (!TextUtils.isEmpty(message)) {
                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        // optString yields an empty string for an absent key, so a reply missing
                        // one of these fields still stores an empty value for it.
                        String cc = jsonObject.optString(StringDecoder.decode(new byte[]{}, 136));
                        String ip = jsonObject.optString(StringDecoder.decode(new byte[]{}, 250));
                        String cn = jsonObject.optString(SDKCfg.decode(new byte[]{}, 90));

                        MmkvStore.putString3(SDKCfg.decode(new byte[]{}, 163), ip);
                        MmkvStore.putString3(StringDecoder.decode(new byte[]{}, 80), cc);
                        MmkvStore.putString3(StringDecoder.decode(new byte[]{}, 86), cn);

                        Logger2.logDebug(TAG, StringDecoder.decode(new byte[]{}, 191) + ip + StringDecoder.decode(new byte[]{}, 101) + cc + SDKCfg.decode(new byte[]{}, 2) + cn);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger2.logDebug(TAG, StringDecoder.decode(new byte[]{}, 52) + e.getMessage());
                    }
                } else {
                    Logger2.logDebugChecked(TAG, StringDecoder.decode(new byte[]{}, 51));
                }
            }
        };

        httpUtil.getStringAsync(SDKCfg.decode(new byte[]{}, 69), null, responseCallback, SDKCfg.decode(new byte[]{}, 23));
    }
}

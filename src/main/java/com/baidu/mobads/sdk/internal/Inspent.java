/*
 * Takes selected fields from an incoming ad JSON object and stores them in the static map1. When
 * tjEvent runs for a request, it adds the request's details to that same map, files it in
 * common_maps under the request's ad id, and hands it to the global AdTracker if a remote switch
 * reads 1. tjShowEvent later looks the map up by ad id and passes it to EventReporter. emSong must
 * run before tjEvent, because tjEvent does nothing while map1 is null.
 */
package com.baidu.mobads.sdk.internal;

import app.ads.config.AdRequest;
import ads.sdk.bridge.AdManager;
import app.ads.sdk.common.global.AdGlobalConfig;
import sdk.analytics.tracker.AdTracker;
import app.assets.EventReporter;
import app.assets.Logger2;
import app.util3.AppUtils;
import core.util.text.codec.strings.StringDecoder;

import android.text.TextUtils;
import android.util.Log;

import com.prirofen.BaiduAdapter;
import com.ads.RemoteConfig;
import com.shared.text.codec.TextDecoder;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class Inspent {
    
    /**
     * Keyed by AdRequest.getAdId(). Each value is the map1 object itself, so two tjEvent calls
     * with no emSong between them file one shared map under both ids.
     */
    private static HashMap<String, HashMap> common_maps = new HashMap();
    /**
     * Set by emSong to its field map. It is null when the JSON had neither a url nor a brand
     * value, and null makes tjEvent a no-op.
     */
    public static HashMap map1;
    public static void emSong(JSONObject json_){
        String str = StringDecoder.decode(new byte[] {}, 221) + json_;
        String tagPrefix = StringDecoder.decode(new byte[] {}, 136);
        // Long payloads are logged in chunks of 4000 characters
        if (str.length() > 4000) {
            for (int i = 0; i < str.length(); i = i + 4000) {
                // For example, a 9000-character string logs [0,4000) and [4000,8000) with
                // buildTag, then [8000,9000) with buildLastTag. The loop index i goes into each
                // tag.
                if (i + 4000 < str.length())
                    Log.i(AppUtils.buildTag(new byte[] { 93 }, 110,
                            AppUtils.newBuilder(tagPrefix), i), str.substring(i, i + 4000));
                else
                    Log.i(AppUtils.buildLastTag(new byte[] {}, 101,
                            AppUtils.newBuilder(tagPrefix), i),
                            str.substring(i, str.length()));
            }
        } else {
            Log.i(StringDecoder.decode(new byte[] {}, 177), str);
        }
        String id = json_.optString(StringDecoder.decode(new byte[] {}, 250));
        String name = json_.optString(StringDecoder.decode(new byte[] {}, 117));
        String url = json_.optString(StringDecoder.decode(new byte[] {}, 189));
        json_.optString(TextDecoder.decode(new byte[] {}, 34));
        String brand = json_.optString(TextDecoder.decode(new byte[] {}, 214));
        HashMap map = new HashMap();
        map.put(TextDecoder.decode(new byte[] {}, 91), name);
        map.put(StringDecoder.decode(new byte[] {}, 67), url);
        map.put(StringDecoder.decode(new byte[] {}, 143), id);
        // Cleared first so that a payload lacking both values leaves no map from an earlier call.
        map1 = null;
        // The double negation means url is empty and brand is empty. Only then is the map logged
        // and dropped. Either value present keeps the map, although brand itself is not put into
        // it.
        if (!(!TextUtils.isEmpty(url) || !TextUtils.isEmpty(brand))) {
            Logger2.logDebugMessage(
                    BaiduAdapter.TAG,
                    StringDecoder.decode(new byte[] {}, 68) + map);
        }else{
            map1 = map;
        }

    }

    /**
     * Returns true only when a remote config string parses as JSON and its integer field equals 1.
     * Presence is tested with one key and the integer is read with another. A JSONException from
     * either step is caught and leaves the result false, as does an empty config.
     */
    private static boolean isReportData(){
        boolean bl = false;
        String tj =  RemoteConfig.fetchValue(
                StringDecoder.decode(new byte[] {}, 31));
        if(!TextUtils.isEmpty(tj)){
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(tj);
                if(jsonObject.has(TextDecoder.decode(new byte[]{}, 232))){
                    int s = jsonObject.getInt(TextDecoder.decode(new byte[]{}, 145));
                    Logger2.logDebugChecked(BaiduAdapter.TAG,TextDecoder.decode(new byte[]{}, 179)+s);
                    if( s == 1) bl = true;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }else{
            Logger2.logDebugChecked(BaiduAdapter.TAG,TextDecoder.decode(new byte[]{}, 10));
        }
        return bl;

    }

    /**
     * Mutates map1 in place, adding the ad id, type, the ad string and a zero before storing it.
     */
    public static void tjEvent(AdRequest builder, String ad){
        if(map1 != null) {
            String id_ = builder.getAdId();
            map1.put(TextDecoder.decode(new byte[]{}, 23), id_);
            map1.put(StringDecoder.decode(new byte[]{}, 240), builder.getType());
            map1.put(TextDecoder.decode(new byte[]{}, 181), ad);
            map1.put(TextDecoder.decode(new byte[]{}, 55), 0);
            common_maps.put(builder.getAdId(), map1);
            // The switch is re-read on every call, so a config change applies to the next request.
            // Tracking is also skipped when AdGlobalConfig.adTracker is null.
            if(isReportData()) {
                AdTracker tracker = AdGlobalConfig.adTracker;
                if (tracker != null) {
                    tracker.initWithKey(AdManager.getInstance().getApplication(),
                            TextDecoder.decode(new byte[]{}, 232), map1);
                }
            }
        }
    }

    public static void tjShowEvent(AdRequest builder){
        // param is null when tjEvent stored nothing for this ad id, including when map1 was null
        // at that time.
        HashMap param = common_maps.get(builder.getAdId());
        EventReporter.reportEvent(AdManager.getInstance().getApplication(),StringDecoder.decode(new byte[]{}, 146),param);

    }
}

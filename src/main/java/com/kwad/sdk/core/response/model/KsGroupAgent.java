/*
 * Reads an ad response JSON, picks one ad from its array, and stores a per-ad parameter map in
 * hashMaps keyed by the response's ad id. The map holds the app name, creative id, an exemption
 * value, the ad type registered earlier through setAdType, the ad id and a status code. tjEvent
 * and tjShowEvent later look up that map by ad id, add a field and pass it to an event tracker or
 * reporter. So afterToJson2 must run for an ad id before either event method can report anything
 * for it.
 */
package com.kwad.sdk.core.response.model;

import ads.sdk.bridge.AdManager;
import app.ads.sdk.common.global.AdGlobalConfig;
import app.assets.Logger2;
import app.assets.EventReporter;
import app.ads.config.AdRequest;
import app.text.codec.core.impl.TextDecoder;
import com.util.strings.codec.StringDecoder;

import android.text.TextUtils;

import com.ads.KuaishouAdapter;
import com.ads.RemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KsGroupAgent {
    /**
     * Shared per-ad parameter maps; the event methods write into these same map objects, so fields
     * they add stay for later reports.
     */
    public static HashMap<String, HashMap> hashMaps = new HashMap<String,HashMap>();
    private static List<Object> ksAdInfos = new ArrayList<>();
    /**
     * Filled only by setAdType; an id with no entry gives a null ad type in afterToJson2.
     */
    public static HashMap<String, String> adTypeMap = new HashMap();
    public static void afterToJson2(JSONObject data) {

        String adId = data.optString(StringDecoder.decode(new byte[]{}, 244));
        String ads = data.optString(StringDecoder.decode(new byte[]{}, 197));
        String viewApp = StringDecoder.decode(new byte[]{}, 250) + data;
        Logger2.logDebug(StringDecoder.decode(new byte[]{}, 23), viewApp);
        try {
            String contenId = StringDecoder.decode(new byte[]{}, 215);
            JSONObject obj = null;

            // If the field is missing or not an array, the outer catch ends the call and nothing
            // is stored.
            JSONArray arr = new JSONArray(ads);
            // The loop stops at the first element whose text contains the marker; if none matches,
            // obj is the last element, and an empty array leaves obj null.
            for(int i=0; i<arr.length(); i++){
                obj = arr.getJSONObject(i);
                if(obj.toString().contains(TextDecoder.decode(new byte[]{}, 25))){
                    break;
                }
            }

            if(obj ==null){
                return;
            }
            // get throws if the key is missing and the cast fails on a non-object, so either
            // failure ends the call through the outer catch.
            JSONObject adinfo = (JSONObject) obj.get(TextDecoder.decode(new byte[]{}, 173));
            JSONObject video = (JSONObject) obj.get(TextDecoder.decode(new byte[]{}, 99));

            String appName = null;
            try {
                appName = adinfo.optString(TextDecoder.decode(new byte[]{}, 30), "");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            String appExemption = null;
            try {
                appExemption = adinfo.optString(StringDecoder.decode(new byte[]{}, 147), "");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            // The null defaults let TextUtils.isEmpty treat a missing key and an empty value
            // alike.
            String apkurl = video.optString(StringDecoder.decode(new byte[]{}, 97), null);

            String appIconUrl = video.optString(StringDecoder.decode(new byte[]{}, 201), null);

            String appPackage = video.optString(TextDecoder.decode(new byte[]{}, 3), null);
            String vid = data.optString(StringDecoder.decode(new byte[]{}, 80));


            String adid = data.optString(StringDecoder.decode(new byte[]{}, 212));

            String reportActionUrl = data.optString(TextDecoder.decode(new byte[]{}, 176));

            String adInfoList = data.optString(TextDecoder.decode(new byte[]{}, 66));

            // get throws when the key is absent, so each inner try leaves its value null instead
            // of dropping the whole ad.
            String action = null;
            try {
                 action = adinfo.get(TextDecoder.decode(new byte[]{}, 51)).toString();

            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            String clickUrl = null;
            try {
                clickUrl = adinfo.get(StringDecoder.decode(new byte[]{}, 141)).toString();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            String creativeId = null;
            try {
                // The creative id is logged only when the lookup succeeds.
                creativeId = adinfo.get(StringDecoder.decode(new byte[]{}, 164)).toString();
                Logger2.logDebugMessage(contenId, TextDecoder.decode(new byte[]{}, 251) + creativeId);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }





                    // a missing icon URL takes precedence over a missing apk URL
                    int status = 0;
                    // Example: an empty app name gives 1 whatever the URLs are; a name with no apk
                    // URL but an icon gives 7; a name with neither URL gives 2; all present gives
                    // 0.
                    if(TextUtils.isEmpty(appName)){
                        status = 1;
                    }else{
                        if(TextUtils.isEmpty(apkurl)){
                            status = 7;
                        }
                        if(TextUtils.isEmpty(appIconUrl)){
                            status = 2;
                        }
                    }

                    HashMap<String, Object> param = new HashMap<>();
                    param.put(StringDecoder.decode(new byte[]{}, 131), appName);
                    param.put(TextDecoder.decode(new byte[]{}, 80), creativeId);
                    param.put(StringDecoder.decode(new byte[]{}, 54), appExemption);




                    param.put(StringDecoder.decode(new byte[]{}, 4), getAdType(adId));
                    param.put(TextDecoder.decode(new byte[]{}, 40), status);
                    param.put(StringDecoder.decode(new byte[]{}, 208), adId);

                    // A later response with the same ad id replaces the earlier map, dropping any
                    // fields the event methods added.
                    hashMaps.put(adId, param);


        } catch (Throwable e) {
            e.printStackTrace();

        }




    }


    private static String getAdType(String adId){
        String adType = adTypeMap.get(adId);
        return adType;
    }

    /**
     * Reads the remote config on every call and returns true only when it parses, has the checked
     * key, and the read int equals 1; a missing int or bad JSON is caught and gives false.
     */
    private static boolean isReportData(){
        boolean result = false;
        String json  = RemoteConfig.fetchValue(StringDecoder.decode(new byte[]{}, 247));
        if(!TextUtils.isEmpty(json)){
            try {
                JSONObject data = new JSONObject(json);
                if(data.has(TextDecoder.decode(new byte[]{}, 59))){
                    int reportStatus = data.getInt(StringDecoder.decode(new byte[]{}, 248));
                    Logger2.logDebugChecked(KuaishouAdapter.TAG, TextDecoder.decode(new byte[]{}, 118) +reportStatus);
                    if(reportStatus == 1){
                        result = true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else{
            Logger2.logDebugChecked(KuaishouAdapter.TAG,  StringDecoder.decode(new byte[]{}, 3));
        }

        return result;
    }

    /**
     * Must be called before afterToJson2 for the same id for the type to be stored; a repeat call
     * overwrites.
     */
    public static void setAdType(String adId, String adType){
        adTypeMap.put(adId, adType);
    }

    /**
     * Reports only when the remote switch is on, a map exists for the id and a global tracker is
     * set. The tag is written into the stored map, so later reports for this ad, including
     * tjShowEvent, carry it too.
     */
    public static void tjEvent(String adId, String tag, int event){

        HashMap<String, Object> eventTracker = hashMaps.get(adId);
        if(isReportData() && eventTracker!=null){
            eventTracker.put(TextDecoder.decode(new byte[]{}, 228), tag);
            if(AdGlobalConfig.adTracker!=null && eventTracker.size()!=0){
                Logger2.logDebugMessage(KuaishouAdapter.TAG, StringDecoder.decode(new byte[]{}, 75) + eventTracker);
                AdGlobalConfig.adTracker.trackEvent(AdManager.getInstance().getApplication(), StringDecoder.decode(new byte[]{}, 224), (HashMap) eventTracker);
            }
        }
    }


    /**
     * Unlike tjEvent, this method has no remote-config check and reports whenever a map exists for
     * the request's ad id. It adds the request's report value to the stored map before sending.
     */
    public static void tjShowEvent(AdRequest adRequest){

        HashMap<String, Object> eventTracker = hashMaps.get(adRequest.getAdId());
        if(eventTracker!=null){
            Integer percent = adRequest.getReportValue();
            eventTracker.put(StringDecoder.decode(new byte[]{}, 152), percent);
            Logger2.logDebugMessage(KuaishouAdapter.TAG, TextDecoder.decode(new byte[]{}, 107) + eventTracker);
            EventReporter.reportEvent(AdManager.getInstance().getApplication(), StringDecoder.decode(new byte[]{}, 147), (HashMap) eventTracker);
        }
    }
}

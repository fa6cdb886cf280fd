/*
 * Builds ad event records and reports them. reportEvent works on a new thread: it derives a path
 * segment and a host value from the ad address, fills a key-value map and an AdConfig record, and
 * appends the record to the shared static pending list. It passes the map to the global tracker
 * only when remote config enables reporting. flushReports later runs a delayed task that re-sends
 * each pending record whose type id matches the request through EventReporter, then trims the list
 * once it grows past 500 entries.
 */
package app.ads.interstitial;

import app.ads.nativead.AdConfig;
import app.ads.config.AdRequest;
import ads.sdk.bridge.AdManager;
import app.assets.EventReporter;
import app.assets.Logger2;
import app.assets.ThreadUtils;
import app.ads.sdk.common.global.AdGlobalConfig;
import app.http.client.HttpClientManager;
import app.text.codec.core.strings.StringDecoder;
import android.text.TextUtils;

import com.ads.RemoteConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdReporter {

    /**
     * Keyed by the path segment taken from an ad address, with that same segment as the value; an
     * entry is added only the first time a segment is seen.
     */
    public static HashMap<String,String> seenUrls = new HashMap<>();
    /**
     * Filled by reportEvent and replayed by flushReports; the oldest third is dropped once it
     * holds more than 500 records.
     */
    private static List<AdConfig> pendingReports = new ArrayList<>();

    /**
     * Fetches the page at input synchronously, so callers must be off the main thread. It keeps
     * the text from a first marker onward, cuts that at a second marker, then keeps what follows
     * the position of a third marker plus one character.
     */
    public static String extractHost(String input) {

        // Downloads the page and cuts out the value between the decoded markers
        String html = HttpClientManager.getInstance().getSync(input).toString();
        // Stays empty unless every cut below succeeds.
        String result="";
        try {
            // A missing first marker makes indexOf return -1, substring throw, and the method
            // return the empty result.
            String recode = html.substring(html.indexOf(StringDecoder.decode(new byte[]{}, 21)));
            String recode2 = recode.substring(0,recode.indexOf(com.strings.cipher.table.StringDecoder.decode(new byte[]{}, 55)));
            // If the third marker is absent, indexOf gives -1 and the +1 turns it into 0, so the
            // whole cut segment is returned.
            result = recode2.substring(recode2.indexOf(com.strings.cipher.table.StringDecoder.decode(new byte[]{}, 133))+1);


        }catch (Exception e){
            e.printStackTrace();
        }


        return result;
    }

    /**
     * Hands out the live shared list, so callers that add or remove change the state flushReports
     * reads; elements must be cast to AdConfig.
     */
    public static List getPendingReports() {
        return pendingReports;
    }

    /**
     * Runs the replay on a task posted 100 ms later, using the request only for its type id.
     */
    public static void flushReports(AdRequest request) {
        ThreadUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                try {
                    HashMap<String,String> load = new HashMap<>();

                    // The size is re-read on every pass, and nothing is removed inside this loop,
                    // so each record is visited once.
                    for (int i = 0; i < AdReporter.getPendingReports().size(); i++) {
                        // Null entries and records of another type id are not reported; only the
                        // map as built so far is logged. The map is reused, so each match
                        // overwrites the previous values under the same keys before sending.
                        if (AdReporter.getPendingReports().get(i)!=null && request.getTypeId() == ((AdConfig) AdReporter.getPendingReports().get(i)).type) {
                            String label = StringDecoder.decode(new byte[]{}, 25);
                            load.put(label, ((AdConfig) AdReporter.getPendingReports().get(i)).label);

                            String url = com.strings.cipher.table.StringDecoder.decode(new byte[]{}, 32);
                            load.put(url, ((AdConfig) AdReporter.getPendingReports().get(i)).url);

                            String key = StringDecoder.decode(new byte[]{}, 124);
                            load.put(key, ((AdConfig) AdReporter.getPendingReports().get(i)).key);

                            String tag = com.strings.cipher.table.StringDecoder.decode(new byte[]{}, 139);
                            load.put(tag, ((AdConfig) AdReporter.getPendingReports().get(i)).tag);

                            String extra = com.strings.cipher.table.StringDecoder.decode(new byte[]{}, 68);
                            load.put(extra, ((AdConfig) AdReporter.getPendingReports().get(i)).extra);

                            String value = StringDecoder.decode(new byte[]{}, 229);
                            load.put(value, ((AdConfig) AdReporter.getPendingReports().get(i)).value);

                            String sb2 = StringDecoder.decode(new byte[]{}, 73);
                            Logger2.logDebugMessage(sb2, com.strings.cipher.table.StringDecoder.decode(new byte[]{}, 105) + load);

                            // One event goes out per matching record, so three matching records
                            // give three reports.
                            EventReporter.reportEvent(AdManager.getInstance().getApplication(), StringDecoder.decode(new byte[]{}, 205), load);

                        } else {
                            String sb3 = com.strings.cipher.table.StringDecoder.decode(new byte[]{}, 46);
                            Logger2.logDebugMessage(sb3, StringDecoder.decode(new byte[]{}, 6) + load);
                        }
                    }

                    String sb = StringDecoder.decode(new byte[]{}, 21);
                    Logger2.logDebugMessage(sb, StringDecoder.decode(new byte[]{}, 202) + AdReporter.getPendingReports().size());

                    // Trimming happens only above 500 entries; at exactly 500 nothing is removed.
                    if(AdReporter.getPendingReports().size()<=500) return;

                    //remove first 1/3 of the list
                    int removeCount = AdReporter.getPendingReports().size()/3;
                    for(int i=0;i< removeCount;i++){
                        // Removing index 0 each time drops the oldest records first, since
                        // reportEvent appends at the end.
                        AdReporter.getPendingReports().remove(0);
                    }

                    String sb4 = StringDecoder.decode(new byte[]{}, 6);
                    Logger2.logDebugMessage(sb4, StringDecoder.decode(new byte[]{}, 186) + AdReporter.getPendingReports().size());

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 100L);
    }

    /**
     * Returns at once; all work, including the network fetch inside extractHost, runs on a new
     * thread that captures request, url and value.
     */
    public static void reportEvent(AdRequest request, String url, String value) {

        new Thread(new Runnable() {
            @Override
            public void run() {


                HashMap<String,String> map = new HashMap<>();
                AdConfig report = new AdConfig();
                // With an address, the label and host come from the two extract helpers; without
                // one, both are empty and a different tag is stored.
                if (!TextUtils.isEmpty(url)) {

                    String label = AdReporter.extractPath(url);
                    String s = StringDecoder.decode(new byte[]{}, 208);
                    map.put(s, label);
                    String url1 = AdReporter.extractHost(url);
                    String s2 = StringDecoder.decode(new byte[]{}, 42);
                    map.put(s2, url1);
                    String s3 = request.getType();
                    String s4 = StringDecoder.decode(new byte[]{}, 18);
                    map.put(s4, s3);
                    String s5 = com.strings.cipher.table.StringDecoder.decode(new byte[]{}, 31);
                    String s6 = StringDecoder.decode(new byte[]{}, 188);
                    map.put(s6, s5);
                    String s7 = com.strings.cipher.table.StringDecoder.decode(new byte[]{}, 127);
                    String s8 = request.getExtra();
                    map.put(s7, s8);
                    String s9 = value;
                    String s10 = StringDecoder.decode(new byte[]{}, 214);
                    map.put(s10, s9);

                    report.label = label;
                    // extractHost runs a second time here, so the page is fetched twice for each
                    // report.
                    report.url = AdReporter.extractHost(url);
                    report.key = request.getType();
                    report.tag = com.strings.cipher.table.StringDecoder.decode(new byte[]{}, 40);
                    report.extra = request.getExtra();
                    report.value = value;
                    report.type = request.getTypeId();
                    if (!seenUrls.containsKey(label)) {
                        String sb = label;

                        seenUrls.put(label, sb);
                    }
                } else {
                    String url2 = com.strings.cipher.table.StringDecoder.decode(new byte[]{}, 209);
                    map.put(url2, "");
                    String tag2 = StringDecoder.decode(new byte[]{}, 135);
                    map.put(tag2, "");
                    String key = request.getType();
                    String key2 = StringDecoder.decode(new byte[]{}, 93);
                    map.put(key2, key);
                    String value2 = com.strings.cipher.table.StringDecoder.decode(new byte[]{}, 51);
                    String label2 = StringDecoder.decode(new byte[]{}, 153);
                    map.put(value2, label2);
                    String extra2 = request.getExtra();
                    String extra3 = StringDecoder.decode(new byte[]{}, 223);
                    map.put(extra3, extra2);
                    String value3 = value;
                    String label3 = com.strings.cipher.table.StringDecoder.decode(new byte[]{}, 188);
                    map.put(label3, value3);

                    report.label = "";
                    report.url = "";
                    report.key = request.getType();
                    report.tag = StringDecoder.decode(new byte[]{}, 67);
                    report.extra = request.getExtra();
                    report.value = value;
                    report.type = request.getTypeId();

                }



                //add report to the list
                getPendingReports().add(report);
                // The record is queued whether or not the remote switch is on, so flushReports can
                // still replay it when the tracker call is skipped.
                if (AdReporter.isReportingEnabled()) {
                    // When no tracker is set, the map is built but not sent.
                    if(AdGlobalConfig.adTracker!=null)
                        AdGlobalConfig.adTracker.initWithKey(AdManager.getInstance().getApplication(), com.strings.cipher.table.StringDecoder.decode(new byte[]{}, 189), map);
                }
            }
        }).start();



    }

    /**
     * Logs and returns an empty string for null or empty input. Otherwise it keeps the text from a
     * first marker onward. If that text contains another marker, it cuts at a further marker and
     * keeps what follows one more; if not, it keeps what follows a fourth marker.
     */
    public static String extractPath(String input) {

        // Cuts a segment out of the address between the decoded markers
        String result="";
        if(TextUtils.isEmpty(input)){
            String sb = com.strings.cipher.table.StringDecoder.decode(new byte[]{}, 180);
            Logger2.logDebugMessage(sb, com.strings.cipher.table.StringDecoder.decode(new byte[]{}, 203));
            return "";
        }
        try {
            // A missing first marker makes substring throw, so the method returns an empty string.
            String recode = input.substring(input.indexOf(StringDecoder.decode(new byte[]{}, 49)));

            String recode2, result2;
            if (recode.contains(StringDecoder.decode(new byte[]{}, 133))) {
                recode2 = recode.substring(0, recode.indexOf(com.strings.cipher.table.StringDecoder.decode(new byte[]{}, 190)));
                // As in extractHost, an absent marker gives -1 + 1 = 0 and keeps the whole
                // segment.
                result2 = recode2.substring(recode2.indexOf(StringDecoder.decode(new byte[]{}, 112)) + 1);
            } else {
                recode2 = recode;
                result2 = recode2.substring(recode2.indexOf(com.strings.cipher.table.StringDecoder.decode(new byte[]{}, 4)) + 1);
            }
            result = result2;

        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Reads a remote config string and returns true only when it parses as a JSON object that has
     * the checked field and whose integer read equals 1. An empty value, a missing field, any
     * other integer or a parse error gives false.
     */
    public static boolean isReportingEnabled() {
        String value = RemoteConfig.fetchValue(com.strings.cipher.table.StringDecoder.decode(new byte[]{}, 189));
        if (TextUtils.isEmpty(value)) {

            String reportingEnabled = StringDecoder.decode(new byte[]{}, 120);
            String reportingEnabled2 = StringDecoder.decode(new byte[]{}, 174);
            Logger2.logDebugChecked(reportingEnabled, reportingEnabled2);
            return false;
        } else {
            try {
                JSONObject jsObjConfigPrice = new JSONObject(value);
                if (jsObjConfigPrice.has(StringDecoder.decode(new byte[]{}, 214))) {
                    // getInt throws JSONException when its key is missing or not numeric; the
                    // catch below turns that into false.
                    int enabled = jsObjConfigPrice.getInt(com.strings.cipher.table.StringDecoder.decode(new byte[]{}, 0));
                    String reportingEnabled3 = com.strings.cipher.table.StringDecoder.decode(new byte[]{}, 3);
                    Logger2.logDebugChecked(reportingEnabled3, StringDecoder.decode(new byte[]{}, 19) + enabled);
                    if (enabled == 1) {
                        return true;
                    }
                } else {
                    return false;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return false;
        }
    }
}

/*
 * Maps an EventReport to and from JSON: parseJson and toJson cast the JsonModel to EventReport,
 * which throws ClassCastException for any other model, and forward to the private read and write
 * helpers. Reading fills a count and a list of ListStatsItem, each parsed by its own parseJson
 * from one array element. Writing emits the count only when it is nonzero and emits the list as it
 * is.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.strings.text.decode.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.m.report.event.EventReport;
import com.kwad.sdk.m.report.event.ListStatsItem;
import com.kwad.sdk.utils.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ListStatsConfigJsonAdapter implements JsonParser2 {
    
    @Override
    public final void parseJson(JsonModel type, JSONObject json) {
        readListStatsConfig((EventReport) type, json);
    }
    
    @Override
    public final JSONObject toJson(JsonModel type, JSONObject json) {
        return writeListStatsConfig((EventReport) type, json);
    }
    
    /**
     * A null object leaves the model untouched. Otherwise count becomes 0 when its key is missing,
     * and items is replaced by a fresh list that stays empty if no array is present, so earlier
     * contents never survive a read.
     */
    private static void readListStatsConfig(EventReport listStatsConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        listStatsConfig.count = jsonObject.optInt(StringDecoder.decode(new byte[]{}, 49));
        listStatsConfig.items = new ArrayList<ListStatsItem>();
        JSONArray jsonArraymItems = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, 19));
        if (jsonArraymItems != null) {
            for (int i = 0; i < jsonArraymItems.length(); i++) {
                ListStatsItem item = new ListStatsItem();
                item.parseJson(jsonArraymItems.optJSONObject(i));
                listStatsConfig.items.add(item);
            }
        }
    }
    
    private static JSONObject writeListStatsConfig(EventReport listStatsConfig, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A zero count is left out, which matches what optInt returns for a missing key on the
        // reading side.
        if (listStatsConfig.count != 0) {
            JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 108), listStatsConfig.count);
        }
        JsonUtils.putValue(jsonObject, StringDecoder.decode(new byte[]{}, 217), listStatsConfig.items);
        return jsonObject;
    }
}

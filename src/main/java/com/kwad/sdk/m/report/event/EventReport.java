/*
 * Serializes a count and a list of key/value stats items into JSON. Each item's pair and then the
 * count go into one inner object, which is placed under a single fixed key of the returned outer
 * object.
 */
package com.kwad.sdk.m.report.event;

import com.guard.strings.codec.StringDecoder;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.commercial.model.CommercialInfo;
import com.kwad.sdk.utils.JsonUtils;
import runtime.util.text.codec.impl.TextDecoder;

import java.util.List;

import org.json.JSONObject;

@KsJson
public class EventReport extends CommercialInfo {

  public int count;

  public List<ListStatsItem> items;

  @Override
  public JSONObject toJson() {
    JSONObject item_data = new JSONObject();
    // The loop requires items to be non-null.
    for (ListStatsItem listStatsItem : items) {
      JsonUtils.putValue(item_data, listStatsItem.key, listStatsItem.value);
    }
    JsonUtils.putValue(item_data, StringDecoder.decode(new byte[]{}, 128), count);

    JSONObject data = new JSONObject();
    JsonUtils.putValue(data, TextDecoder.decode(new byte[]{}, 98), item_data);
    return data;
  }
}

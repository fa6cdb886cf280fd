/*
 * Reads and writes a NamedItemList as one JSON array, turning each element into a NamedItem
 * through that item's own parseJson. toJson hands the whole items list to JsonUtils.putValue.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.m.report.event.NamedItem;
import com.kwad.sdk.m.report.event.NamedItemList;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NamedItemListParser implements JsonParser2 {
	

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((NamedItemList)model, json);
	}

	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((NamedItemList)model, json);
	}

	
	private static void readFields(NamedItemList list, JSONObject json) {
		if (json != null) {
			// The list is replaced before the array lookup, so a missing or non-array entry leaves
			// an empty list, not the previous items.
			list.items = new ArrayList();
			JSONArray array = json.optJSONArray(StringDecoder.decode(new byte[]{}, 11));
			if (array != null) {
				for(int i = 0; i < array.length(); ++i) {
					NamedItem item = new NamedItem();
					// A non-object element reaches parseJson as null, yet an item is still added,
					// so the list length equals the array length.
					item.parseJson(array.optJSONObject(i));
					list.items.add(item);
				}
			}

		}
	}

	
	private static JSONObject writeFields(NamedItemList list, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 109), list.items);
		return json;
	}
}

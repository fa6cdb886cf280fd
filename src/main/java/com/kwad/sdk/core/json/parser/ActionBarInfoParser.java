/*
 * Converts an ActionBarInfo model to and from a JSONObject holding three long time values.
 * parseJson and toJson only cast the generic JsonModel and pass it to the static helpers below, so
 * any other model type raises ClassCastException. Reading returns early on a null object and
 * leaves the model unchanged. Writing creates a new object when none is given and leaves out zero
 * values.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.textcodec.strings.util.TextDecoder;

import org.json.JSONObject;

/**
 * PlayDetailInfo.ActionBarInfo Json转换类
 */

public final class ActionBarInfoParser implements JsonParser2
{
	@Override
	public final void parseJson(JsonModel model, JSONObject json)
	{
		// The cast is the only type check; the JsonParser2 caller must pair this parser with an
		// ActionBarInfo instance.
		parseFields((AdStyleInfo.PlayDetailInfo.ActionBarInfo) model, json);
	}

	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json)
	{
		return writeFields((AdStyleInfo.PlayDetailInfo.ActionBarInfo) model, json);
	}

	private static void parseFields(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject json)
	{
		if (json == null)
		{
			return;
		}
		// optLong returns 0 when a key is absent or cannot be read as a number, so each missing
		// time reads as 0.
		actionBarInfo.translateBtnShowTime = json.optLong(StringDecoder.decode(new byte[]{}, 140));
		actionBarInfo.lightBtnShowTime = json.optLong(TextDecoder.decode(new byte[]{}, 144));
		actionBarInfo.cardShowTime = json.optLong(TextDecoder.decode(new byte[]{}, 159));
	}

	private static JSONObject writeFields(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject json)
	{
		if (json == null)
		{
			json = new JSONObject();
		}
		// Zero counts as unset and is skipped, so parsing the output gives 0 again through
		// optLong's default.
		if (actionBarInfo.translateBtnShowTime != 0L)
		{
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 91), actionBarInfo.translateBtnShowTime);
		}
		if (actionBarInfo.lightBtnShowTime != 0L)
		{
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 18), actionBarInfo.lightBtnShowTime);
		}
		if (actionBarInfo.cardShowTime != 0L)
		{
			JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 24), actionBarInfo.cardShowTime);
		}
		// The given object is filled in place and returned, so callers can chain it into a larger
		// JSON tree.
		return json;
	}
}

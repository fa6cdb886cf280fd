/*
 * Converts a BlockRuleManager.BlockRules.MethodRule, a className and methodName pair, to and from
 * JSON. The public methods cast to MethodRule and call the static helpers, which write into the
 * caller's JSONObject, or a new one when it is null.
 */
package com.kwad.sdk.core.json.parser;

import app.codec.StringDecoder;

import com.kwad.sdk.context.BlockRuleManager;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.strings.codec.impl.TextDecoder;

import org.json.JSONObject;

public final class ReportInfoParser2 implements JsonParser2 {
	

	@Override
	public final void parseJson(JsonModel model, JSONObject json) {
		readFields((BlockRuleManager.BlockRules.MethodRule)model, json);
	}

	
	@Override
	public final JSONObject toJson(JsonModel model, JSONObject json) {
		return writeFields((BlockRuleManager.BlockRules.MethodRule)model, json);
	}

	
	private static void readFields(BlockRuleManager.BlockRules.MethodRule rule, JSONObject json) {
		// A null json leaves both names as they were.
		if (json != null) {
			rule.className = json.optString(StringDecoder.decode(new byte[]{}, 82));
			// optString returns "null" for a JSON null; this and an absent key both end up as "".
			if (JSONObject.NULL.toString().equals(rule.className)) {
				rule.className = "";
			}

			rule.methodName = json.optString(StringDecoder.decode(new byte[]{}, 60));
			if (JSONObject.NULL.toString().equals(rule.methodName)) {
				rule.methodName = "";
			}
		}
	}

	
	private static JSONObject writeFields(BlockRuleManager.BlockRules.MethodRule rule, JSONObject json) {
		if (json == null) {
			json = new JSONObject();
		}

		// Each name is written only when non-empty, so a rule with no className produces an object
		// holding at most methodName.
		if (rule.className != null && !rule.className.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 128), rule.className);
		}

		if (rule.methodName != null && !rule.methodName.equals("")) {
			com.kwad.sdk.utils.JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 214), rule.methodName);
		}

		return json;
	}
}

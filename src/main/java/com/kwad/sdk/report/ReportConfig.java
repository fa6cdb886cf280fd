/*
 * Top-level report configuration parsed from one JSON object: a flush interval in milliseconds and
 * an ordered list of rules. Order matters, because the manager uses the first rule that matches.
 */
package com.kwad.sdk.report;

import app.util.text.codec.strings.StringDecoder;

import androidx.annotation.Nullable;

import com.app.text.codec.TextDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class ReportConfig implements JsonModel {

  public long intervalTime;

  public List<EventRule> rules;

  public long getIntervalTime() {
    // Any non-positive stored value, including an explicit 0 from the JSON, falls back to 5000 ms.
    if (intervalTime > 0) {
      return intervalTime;
    } else {
      // 默认5秒
      return 5 * 1000;
    }
  }

  public void parseJson(@Nullable JSONObject json) {
    // optInt supplies 5000 when the key is missing.
    intervalTime = json.optInt(StringDecoder.decode(new byte[]{}, 240), 5 * 1000);
    rules = new ArrayList<>();
    JSONArray ruleArray = json.optJSONArray(TextDecoder.decode(new byte[]{}, 202));
    if (ruleArray != null) {
      for (int i = 0; i < ruleArray.length(); i++) {
        // An entry that is not an object still adds a rule, left at its defaults: null filters,
        // type 0 and rate 0.
        EventRule rule = new EventRule();
        rule.parseJson(ruleArray.optJSONObject(i));
        rules.add(rule);
      }
    }
  }

  @Override
  public JSONObject toJson() {
    return null;
  }
}

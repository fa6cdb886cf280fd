/*
 * Describes one reporting rule read from JSON: a sample rate, a type code, an environment filter
 * over app ids, SDK versions and device ids, and a page filter over page ids, action ids and
 * keywords. parseJson builds both filters anew on each call, and the manager's matching code later
 * reads their lists. The environment filter also stores its own match verdict in state, which
 * starts as UNSET. toJson returns null in all three classes here, so they are only read from JSON,
 * never written back.
 */
package com.kwad.sdk.report;

import app.util.text.codec.strings.StringDecoder;

import androidx.annotation.Nullable;

import com.app.text.codec.TextDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class EventRule implements JsonModel {

  public EnvFilter envFilter;

  public PageFilter pageFilter;

  public int type;

  public double sampleRate;

  public void parseJson(@Nullable JSONObject json) {
    if (json == null) {
      return;
    }
    // optDouble yields NaN for a missing key. NaN fails the sampleRate > 0 test in the manager's
    // matchRule, so a rule without a rate never matches.
    sampleRate = json.optDouble(TextDecoder.decode(new byte[]{}, 163));
    // Defaults to 1 when absent. The manager treats only type 2 differently, passing true to
    // ActionCache.add.
    type = json.optInt(TextDecoder.decode(new byte[]{}, 68), 1);
    // Both filters are created even when their sub-object is missing. The child parseJson then
    // returns early and leaves its lists null, which the manager's matchers treat as no
    // constraint.
    this.envFilter = new EnvFilter();
    this.envFilter.parseJson(json.optJSONObject(TextDecoder.decode(new byte[]{}, 57)));
    this.pageFilter = new PageFilter();
    this.pageFilter.parseJson(json.optJSONObject(StringDecoder.decode(new byte[]{}, 77)));
  }

  @Override
  public JSONObject toJson() {
    return null;
  }

  public static final class EnvFilter implements JsonModel {

    /**
     * Values for state: UNSET means the filter has not been evaluated yet, and the other two
     * record the cached verdict.
     */
    public static int UNSET = -1;
    public static int DISABLED = 0;
    public static int OK = 1;

    public List<String> appIds;

    public List<String> sdkVersions;

    public List<String> deviceIds;

    /**
     * Written by the manager after the first evaluation and then reused for every later event
     * matched against this rule.
     */
    public int state = UNSET;

    public boolean isEnabled() {
      return state == OK;
    }

    public void setEnabled(boolean enabled) {
      state = enabled ? OK : DISABLED;
    }

    public void parseJson(@Nullable JSONObject json) {
      if (json == null) {
        return;
      }
      // Each list is replaced by a new one, empty when its key is missing. Entries are read with
      // optString, so non-string values are stored in their string form.
      appIds = new ArrayList<>();
      JSONArray keyArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 178));
      if (keyArray != null) {
        for (int i = 0; i < keyArray.length(); i++) {
          appIds.add(keyArray.optString(i));
        }
      }
      sdkVersions = new ArrayList<>();
      // The array read here fills sdkVersions, whatever the local variable is called.
      JSONArray pageIdsArray = json.optJSONArray(TextDecoder.decode(new byte[]{}, 41));
      if (pageIdsArray != null) {
        for (int i = 0; i < pageIdsArray.length(); i++) {
          sdkVersions.add(pageIdsArray.optString(i));
        }
      }

      deviceIds = new ArrayList<>();
      JSONArray deviceIdsArray = json.optJSONArray(TextDecoder.decode(new byte[]{}, 126));
      if (deviceIdsArray != null) {
        for (int i = 0; i < deviceIdsArray.length(); i++) {
          deviceIds.add(deviceIdsArray.optString(i));
        }
      }
    }

    @Override
    public JSONObject toJson() {
      return null;
    }
  }

  /**
   * Per-event conditions. The manager matches page and action ids exactly and keywords as
   * substrings of the event's tag.
   */
  public static final class PageFilter implements JsonModel {

    public List<String> pageIds;

    public List<String> actionIds;

    public List<String> keywords;

    public void parseJson(@Nullable JSONObject json) {
      if (json == null) {
        return;
      }
      pageIds = new ArrayList<>();
      // Same pattern as the environment filter: each list is rebuilt, and left empty when its key
      // is absent.
      JSONArray keyArray = json.optJSONArray(TextDecoder.decode(new byte[]{}, 51));
      if (keyArray != null) {
        for (int i = 0; i < keyArray.length(); i++) {
          pageIds.add(keyArray.optString(i));
        }
      }
      actionIds = new ArrayList<>();
      JSONArray actionIdsArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 186));
      if (actionIdsArray != null) {
        for (int i = 0; i < actionIdsArray.length(); i++) {
          actionIds.add(actionIdsArray.optString(i));
        }
      }
      keywords = new ArrayList<>();
      JSONArray keywordsArray = json.optJSONArray(StringDecoder.decode(new byte[]{}, 24));
      if (keywordsArray != null) {
        for (int i = 0; i < keywordsArray.length(); i++) {
          keywords.add(keywordsArray.optString(i));
        }
      }
    }

    @Override
    public JSONObject toJson() {
      return null;
    }
  }
}

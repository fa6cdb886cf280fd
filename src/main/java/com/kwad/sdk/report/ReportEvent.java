/*
 * One reported UI event, built fluently: create, then chain setters for page, element and tag. The
 * sample rate is set later from the matching rule. toJson writes the rate, its rounded reciprocal,
 * the timestamp and the three ids.
 */
package com.kwad.sdk.report;

import app.util.text.codec.strings.StringDecoder;

import com.app.text.codec.TextDecoder;

import org.json.JSONObject;

public final class ReportEvent implements JsonModel {

  /**
   * Set at construction, so an event queued before init keeps the time report was called, not the
   * time it is matched.
   */
  public long timestamp = System.currentTimeMillis();

  public double sampleRate;

  public String pageId;

  public String elementId;

  public String tag;

  public static ReportEvent create() {
    return new ReportEvent();
  }


  public ReportEvent setPageId(String pageId) {
    this.pageId = pageId;
    return this;
  }

  public ReportEvent setElementId(String elementId) {
    this.elementId = elementId;
    return this;
  }

  public ReportEvent setTag(String tag) {
    this.tag = tag;
    return this;
  }

  public ReportEvent setSampleRate(double sampleRate) {
    this.sampleRate = sampleRate;
    return this;
  }

  @Override
  public JSONObject toJson() {
    JSONObject json = new JSONObject();
    JsonUtils.putDouble(json, StringDecoder.decode(new byte[]{}, 8), sampleRate);
    // The reciprocal is rounded half up to a whole number: rate 0.3 gives 3.33, written as 3, and
    // 0.25 gives 4. matchRule only assigns rates above 0, which keeps the divisor non-zero.
    JsonUtils.putDouble(json, StringDecoder.decode(new byte[]{}, 201), ReportUtils.reciprocal(sampleRate));
    JsonUtils.putValue(json, TextDecoder.decode(new byte[]{}, 172), timestamp);
    JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 220), pageId);
    JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 48), elementId);
    JsonUtils.putValue(json, StringDecoder.decode(new byte[]{}, 23), tag);
    return json;
  }
}

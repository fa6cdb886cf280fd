/*
 * Builds the upload body for one event: copies every key of the device-info JSON into a new
 * object, then adds the page id, the action id, the event timestamp and a random UUID. Those four
 * are written last, so they overwrite any device-info entries under the same keys. toJson and
 * toString both expose this same object.
 */
package com.kwad.sdk.report;

import app.util.text.codec.strings.StringDecoder;

import androidx.annotation.NonNull;

import com.app.text.codec.TextDecoder;

import java.util.Iterator;
import java.util.UUID;

import org.json.JSONObject;

public final class ReportPayload implements JsonModel {

  public String actionId;
  public JSONObject params;

  public ReportPayload(String pageId, String actionId, ReportEvent event) {
    this.params = new JSONObject();
    // This field holds a random UUID, distinct from the actionId constructor argument, which is
    // stored under a different key.
    this.actionId = UUID.randomUUID().toString();
    // The manager must already hold a device-info provider, since its JSON is read here without a
    // null check.
    DeviceInfoProvider deviceInfo = ReportManager.getInstance().getDeviceInfo();
    JSONObject json = deviceInfo.getDeviceInfoJson();
    Iterator<String> keys = json.keys();

    while (keys.hasNext()) {
      String key = keys.next();
      JsonUtils.putObject(params, key, json.opt(key));
    }
    JsonUtils.putValue(params, StringDecoder.decode(new byte[]{}, 114), pageId);
    JsonUtils.putValue(params, TextDecoder.decode(new byte[]{}, 199), actionId);
    JsonUtils.putValue(params, TextDecoder.decode(new byte[]{}, 221), event.timestamp);
    JsonUtils.putValue(params, StringDecoder.decode(new byte[]{}, 254), this.actionId);
  }

  @Override
  public JSONObject toJson() {
    return params;
  }

  @NonNull
  @Override
  public String toString() {
    return params.toString();
  }
}

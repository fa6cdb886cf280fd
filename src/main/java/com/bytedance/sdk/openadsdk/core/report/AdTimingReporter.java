/*
 * Sends timing and lifecycle events for one ad model: start, load, error, finish, a count report
 * and a session duration. All of them except the session duration go through
 * sendEventWithDuration. That method drops events until setEnabled(true) is called, and also when
 * the model or event name is empty. It stores the properties as a string and attaches a duration
 * only when it is positive. reportStart and reportFinish each act once, and reportSessionDuration
 * reports only after start and before finish. Every duration is capped at 600000 ms.
 */
package com.bytedance.sdk.openadsdk.core.report;

import app.codec.StringDecoder;

import android.text.TextUtils;

import com.app.text.codec.TextDecoder;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.analytics.report.JsonCallback;
import com.bytedance.sdk.openadsdk.check.AdCheckUtils;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.ugeno.UgenoAdUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class AdTimingReporter {

  private final AdModel adModel;
  /**
   * Set by reportStart; until then reportSessionDuration does nothing.
   */
  private volatile boolean started = false;
  private String tag = TextDecoder.decode(new byte[]{}, 156);
  private long resumeTime = 0L;
  private long lastReportTime = 0L;
  private long lastResumeTime = 0L;
  private long startTime = 0L;
  private long endTime = 0L;
  private long sessionStartTime = 0L;

  private AtomicInteger errorCount = new AtomicInteger(0);
  private boolean enabled = false;
  /**
   * Set by reportFinish; after that, reportFinish and reportSessionDuration both return at once.
   */
  private AtomicBoolean finished = new AtomicBoolean(false);

  public AdTimingReporter(AdModel adModel) {
    this.adModel = adModel;
  }

  public void onResume() {
    // resumeTime and lastResumeTime get the same instant, and onPause clears only lastResumeTime.
    lastResumeTime = System.currentTimeMillis();
    resumeTime = System.currentTimeMillis();
  }

  // the pause ends the last resumed stretch
  public void onPause() {
    lastResumeTime = 0L;
  }

  public void reportSessionDuration() {
    if (finished.get()) {
      return;
    }
    if (!started) {
      return;
    }

    // Calls AdEventReporter directly rather than sendEventWithDuration, so the enabled flag does
    // not gate this event.
    AdEventReporter.sendEvent(adModel, tag, TextDecoder.decode(new byte[]{}, 135), new JsonCallback() {

      @Override
      public void fillParams(JSONObject adInfo) throws JSONException {
        JSONObject raw = new JSONObject();
        raw.putOpt(StringDecoder.decode(new byte[]{}, 68), TextDecoder.decode(new byte[]{}, 7));
        if (adModel != null && UgenoAdUtils.isUgenoAd(adModel)) {
          adInfo.putOpt(TextDecoder.decode(new byte[]{}, 108), adModel.getUgenoInfo());
        }
        AdCheckUtils.appendAdInfo(raw, adModel);
        adInfo.putOpt(TextDecoder.decode(new byte[]{}, 128), raw);

        // The session length runs from reportStart; for example 700000 ms elapsed is reported as
        // 600000.
        adInfo.put(StringDecoder.decode(new byte[]{}, 189), Math.min(System.currentTimeMillis() - sessionStartTime, 600000L));
      }
    });
  }

  public void reportStart() {
    // Only the first call records the start times and sends the event.
    if (started) {
      return;
    }
    startTime = System.currentTimeMillis();
    sessionStartTime = System.currentTimeMillis();
    started = true;
    JSONObject ext = new JSONObject();
    try {
      ext.putOpt(TextDecoder.decode(new byte[]{}, 150), TextDecoder.decode(new byte[]{}, 40));
      if (adModel != null && UgenoAdUtils.isUgenoAd(adModel)) {
        ext.putOpt(TextDecoder.decode(new byte[]{}, 123), adModel.getUgenoInfo());
      }
    } catch (Exception ignored) {
    }
    sendEvent(StringDecoder.decode(new byte[]{}, 44), ext);
  }


  /**
   * Events routed through sendEventWithDuration are dropped until this is called with true; it
   * returns this for chaining.
   */
  public AdTimingReporter setEnabled(boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  public void reportLoad() {
    JSONObject ext = new JSONObject();
    try {
      ext.putOpt(StringDecoder.decode(new byte[]{}, 190), StringDecoder.decode(new byte[]{}, 10));
      if (adModel != null && UgenoAdUtils.isUgenoAd(adModel)) {
        ext.putOpt(StringDecoder.decode(new byte[]{}, 32), adModel.getUgenoInfo());
      }
    } catch (JSONException e) {
      LogUtils2.logException(e);
    }
    sendEvent(StringDecoder.decode(new byte[]{}, 210), ext);
  }

  public void reportError(int errorCode, String errorMsg) {
    JSONObject ext = new JSONObject();
    try {
      ext.putOpt(TextDecoder.decode(new byte[]{}, 252), TextDecoder.decode(new byte[]{}, 140));
      if (adModel != null && UgenoAdUtils.isUgenoAd(adModel)) {
        ext.putOpt(TextDecoder.decode(new byte[]{}, 119), adModel.getUgenoInfo());
      }
      ext.putOpt(TextDecoder.decode(new byte[]{}, 94), errorCode);
      ext.putOpt(StringDecoder.decode(new byte[]{}, 88), errorMsg);
    } catch (JSONException e) {
      LogUtils2.logException(e);
    }
    sendEvent(StringDecoder.decode(new byte[]{}, 119), ext);
  }

  public void reportFinish(long down) {
    if (finished.get()) {
      return;
    }
    finished.set(true);
    endTime = System.currentTimeMillis();
    JSONObject ext = new JSONObject();
    // If reportStart never ran, startTime is 0 and the difference is the current epoch time, which
    // the cap below reduces to 600000.
    long duration = endTime - startTime;
    try {
      ext.putOpt(TextDecoder.decode(new byte[]{}, 7), StringDecoder.decode(new byte[]{}, 128));
      ext.put(StringDecoder.decode(new byte[]{}, 3), down);
      if (adModel != null && UgenoAdUtils.isUgenoAd(adModel)) {
        ext.putOpt(StringDecoder.decode(new byte[]{}, 49), adModel.getUgenoInfo());
      }
    } catch (JSONException e) {
      LogUtils2.logException(e);
    }
    sendEventWithDuration(TextDecoder.decode(new byte[]{}, 35), ext, Math.min(duration, 600000L));
  }

  public void reportCount(int count) {
    lastReportTime = System.currentTimeMillis();
    // resumeTime is never cleared, so the max is the latest resume; for example resumed at 1000
    // and reported at 4000 gives 3000, and with no resume at all the epoch time is capped to
    // 600000.
    long sessionTime = lastReportTime - Math.max(resumeTime, lastResumeTime);
    JSONObject ext = new JSONObject();
    try {
      ext.put(TextDecoder.decode(new byte[]{}, 237), 2);
      ext.put(StringDecoder.decode(new byte[]{}, 142), errorCount.get());
      ext.put(TextDecoder.decode(new byte[]{}, 153), count);
      ext.putOpt(TextDecoder.decode(new byte[]{}, 30), TextDecoder.decode(new byte[]{}, 40));
      if (adModel != null && UgenoAdUtils.isUgenoAd(adModel)) {
        ext.putOpt(StringDecoder.decode(new byte[]{}, 218), adModel.getUgenoInfo());
      }
    } catch (JSONException e) {
      LogUtils2.logException(e);
    }
    sendEventWithDuration(StringDecoder.decode(new byte[]{}, 253), ext, Math.min(sessionTime, 600000L));
  }

  private void sendEvent(String eventName, JSONObject properties) {
    // Passing -1 means no duration field is added.
    sendEventWithDuration(eventName, properties, -1L);
  }

  private void sendEventWithDuration(String eventName, JSONObject properties, long duration) {
    if (!enabled) {
      return;
    }
    if (adModel == null) {
      return;
    }
    if (TextUtils.isEmpty(eventName)) {
      return;
    }
    JSONObject extJson = null;
    if (properties != null) {
      try {
        extJson = new JSONObject();
        // The properties are stored as one JSON string, not as a nested object.
        extJson.put(StringDecoder.decode(new byte[]{}, 147), properties.toString());
        // A zero or negative duration is left out of the payload.
        if (duration > 0L) {
          extJson.put(TextDecoder.decode(new byte[]{}, 61), duration);
        }
      } catch (JSONException e) {
        LogUtils2.logException(e);
      }
    }
    AdEventReporter.sendJsonObjectEvent(this.adModel, this.tag, eventName, extJson);
  }
}

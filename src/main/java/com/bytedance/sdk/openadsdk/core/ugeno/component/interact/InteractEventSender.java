/*
 * Reports interaction telemetry for one ad. Three methods submit a body provider to the
 * EventReporter singleton; each provider builds a small JSON object and wraps it as the message of
 * an AdReportBuilder tagged with the ad's request id and a decoded type. sendEvent instead derives
 * a feed code from the details map and reports through ExpressEventHelper.reportEventWithMap with
 * the ad's description.
 */
package com.bytedance.sdk.openadsdk.core.ugeno.component.interact;

import app.support.strings.codec.bytes.TextDecoder;
import com.bytedance.sdk.openadsdk.core.settings.AdDisplayConfig;
import com.bytedance.sdk.openadsdk.core.settings.AdModel;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.bytedance.sdk.openadsdk.core.tt.report.AdReportBuilder;
import com.bytedance.sdk.openadsdk.core.tt.report.JsonSerializable;
import com.bytedance.sdk.openadsdk.stats.event.EventBodyProvider;
import com.support.strings.codec.StringDecoder;

import java.util.Map;

import org.json.JSONObject;

public class InteractEventSender {

    /**
     * Read inside provideBody, so the request id comes from whichever model is set when the
     * reporter builds the body.
     */
    public AdModel adSession;

    public InteractEventSender(AdModel model) {
        this.adSession = model;
    }

    /**
     * The countdown is captured as a final value and only serialized when provideBody is invoked.
     */
    public void sendCountdown(final int countdown) {
        EventReporter.getInstance().submit(new EventBodyProvider() {

            @Override
            public JsonSerializable provideBody() throws Exception {
                JSONObject countdownObj = new JSONObject();
                countdownObj.putOpt(StringDecoder.decode(new byte[]{}, 117), countdown);
                return AdReportBuilder
                        .create()
                        .setRequestId(adSession.getRequestId())
                        .setType(TextDecoder.decode(new byte[]{}, 152))
                        .setMessage(countdownObj.toString());
            }
        }, StringDecoder.decode(new byte[]{}, 188));
    }

    /**
     * The state code and reward flag go into a single message as two fields.
     */
    public void sendStateEvent(final int stateEvent, final boolean isReward) {
        EventReporter.getInstance().submit(new EventBodyProvider() {

            @Override
            public JsonSerializable provideBody() throws Exception {
                JSONObject countdownObj = new JSONObject();
                countdownObj.putOpt(TextDecoder.decode(new byte[]{}, 71), stateEvent);
                countdownObj.putOpt(TextDecoder.decode(new byte[]{}, 77), isReward);
                return AdReportBuilder
                        .create()
                        .setRequestId(adSession.getRequestId())
                        .setType(StringDecoder.decode(new byte[]{}, 107))
                        .setMessage(countdownObj.toString());
            }
        }, TextDecoder.decode(new byte[]{}, 23));
    }

    public void sendStatus(final int status) {
        EventReporter.getInstance().submit(new EventBodyProvider() {

            @Override
            public JsonSerializable provideBody() throws Exception {
                JSONObject stateObj = new JSONObject();
                stateObj.putOpt(StringDecoder.decode(new byte[]{}, 146), status);
                return AdReportBuilder
                        .create()
                        .setRequestId(adSession.getRequestId())
                        .setType(TextDecoder.decode(new byte[]{}, 160))
                        .setMessage(stateObj.toString());
            }
        }, TextDecoder.decode(new byte[]{}, 6));
    }

    public void sendEvent(boolean valid, Map<String, Object> details) {
        // The feed code comes from an integer in details: 1 stays 1, 0 becomes 2, and any other
        // integer, a non-Integer value, a missing key or a null map gives -1. For example a value
        // of 0 reports feed 2.
        String description = AdDisplayConfig.getDescription(adSession);
        int feed = -1;
        if (details != null) {
            Object object = details.get(StringDecoder.decode(new byte[]{}, 87));
            if (object instanceof Integer) {
                int v = (int) object;
                feed = (v == 1) ? 1 : ((v == 0) ? 2 : -1);
            }
        }
        // details is forwarded unchanged, and the helper adds the validity, feed and description
        // fields to it.
        ExpressEventHelper.reportEventWithMap(adSession, valid, description, feed, details);
    }


}

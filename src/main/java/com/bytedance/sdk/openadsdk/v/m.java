/*
 * Times events reported for a `v` call object and turns each event name into a description string.
 * `vf` records a start timestamp and, on the first call per instance only, runs three setup calls
 * on the call object. `s` adds the time elapsed since that start to a running total. Both send the
 * event through the private mapper `m`. `s` depends on `vf` having run first, because the start
 * timestamp stays 0 until then. A class-wide counter gives each instance a numbered label.
 */
package com.bytedance.sdk.openadsdk.v;

import app.codec.strings.decoder.StringDecoder;
import com.app.text.cipher.StringCipher;

import com.bytedance.sdk.component.x.m.m_2;
import com.bytedance.sdk.component.x.m.vf_2;
import com.bytedance.sdk.component.x.tt;
import com.bytedance.sdk.component.x.v;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

public class m implements tt {
    /**
     * Class-wide count of instances created; each constructor increments it before building the
     * label, so the first instance is numbered 1.
     */
    private static int vf = 0;
    /**
     * Start timestamp in milliseconds, set by `vf`; it stays 0 until `vf` has run.
     */
    private long s = 0;
    /**
     * Running total of elapsed milliseconds, added to by every `s` call.
     */
    private long m;
    private String cy;
    /**
     * Set once the one-time setup calls on the call object have run.
     */
    private boolean qv;

    public m() {
        vf++;
        // Label is a decoded prefix plus this instance's number, e.g. the third instance created
        // gets the prefix followed by 3.
        cy = new StringBuilder(StringDecoder.decode(new byte[]{}, 28)).append(vf).toString();
    }

    @ATSMethod(2)
    @Override
    public void s(String event, v call) {
        // Measured from the most recent `vf`; if `vf` never ran, the start is 0 and elapsed equals
        // the full current epoch time in milliseconds.
        long elapsed = System.currentTimeMillis() - s;
        m += elapsed;
        m(event, call);
    }

    @ATSMethod(1)
    @Override
    public void vf(String event, v call) {
        // The guard is per instance, not per call object, so a different call object passed later
        // never gets these three calls.
        if (!qv) {
            call.s();
            call.m();
            call.qv();
            qv = true;
        }
        // Start time is taken after the setup calls, so their duration is not counted in the
        // elapsed total.
        s = System.currentTimeMillis();
        m(event, call);
    }

    // Maps an event name to its description; unknown names are returned unchanged.
    private String m(String event, v call) {
        if (event == null) {
            return event;
        }
        int index = -1;
        // Two-stage lookup: the hash code picks a candidate, and `equals` confirms it so a
        // colliding string is not misread; no match leaves `index` at -1, which reaches `default`.
        switch (event.hashCode()) {
            case -1867169789:
                if (event.equals(StringDecoder.decode(new byte[]{}, 198))) {
                    index = 8;
                }
                break;
            case -1584526165:
                if (event.equals(StringDecoder.decode(new byte[]{}, 199))) {
                    index = 4;
                }
                break;
            case -1442758754:
                if (event.equals(StringCipher.decode(new byte[]{}, 142))) {
                    index = 10;
                }
                break;
            case -1428113824:
                if (event.equals(StringCipher.decode(new byte[]{}, 142))) {
                    index = 5;
                }
                break;
            case -1335717394:
                if (event.equals(StringDecoder.decode(new byte[]{}, 142))) {
                    index = 1;
                }
                break;
            case -1281977283:
                if (event.equals(StringDecoder.decode(new byte[]{}, 46))) {
                    index = 9;
                }
                break;
            case -1076854124:
                if (event.equals(StringCipher.decode(new byte[]{}, 1))) {
                    index = 2;
                }
                break;
            case 1017400004:
                if (event.equals(StringCipher.decode(new byte[]{}, 42))) {
                    index = 3;
                }
                break;
            case 1478448621:
                if (event.equals(StringCipher.decode(new byte[]{}, 149))) {
                    index = 7;
                }
                break;
            case 1718821013:
                if (event.equals(StringDecoder.decode(new byte[]{}, 208))) {
                    index = 6;
                }
                break;
            case 2067979407:
                if (event.equals(StringCipher.decode(new byte[]{}, 215))) {
                    index = 0;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                // Unlike the other cases, this one replaces `event` and breaks, so the new value
                // leaves through the shared `return event` at the end.
                event = StringDecoder.decode(new byte[]{}, 16);
                break;
            case 1:
                return StringCipher.decode(new byte[]{}, 162);
            case 2:
                return StringCipher.decode(new byte[]{}, 218);
            case 3:
                return StringCipher.decode(new byte[]{}, 15);
            case 4:
                return StringDecoder.decode(new byte[]{}, 74);
            case 5:
                return StringDecoder.decode(new byte[]{}, 253);
            case 6:
                // The only mapping that includes data from the call: a fixed prefix followed by
                // `call.uv()`.
                return new StringBuilder(StringDecoder.decode(new byte[]{}, 37)).append(call.uv()).toString();
            case 7:
                return StringCipher.decode(new byte[]{}, 235);
            case 8:
                return StringCipher.decode(new byte[]{}, 163);
            case 9:
                // A detailed message is built only when the call is an `m_2` whose `u()` is
                // non-null; every other case falls to the fixed text below.
                if (call instanceof m_2) {
                    vf_2 errorInfo = ((m_2) call).u();
                    if (errorInfo != null) {
                        Throwable throwable = errorInfo.m();
                        // Joins `errorInfo.vf()`, `errorInfo.s()` and the throwable's message with
                        // fixed separators, using a fixed placeholder when there is no throwable.
                        return new StringBuilder(StringCipher.decode(new byte[]{}, 20)).append(errorInfo.vf()).append(StringDecoder.decode(new byte[]{}, 175)).append(errorInfo.s()).append(StringCipher.decode(new byte[]{}, 36)).append(throwable != null ? throwable.getMessage() : StringDecoder.decode(new byte[]{}, 22)).toString();
                    }
                }
                return StringDecoder.decode(new byte[]{}, 101);
            case 10:
                return StringCipher.decode(new byte[]{}, 63);
            default:
                break;
        }
        return event;
    }

}

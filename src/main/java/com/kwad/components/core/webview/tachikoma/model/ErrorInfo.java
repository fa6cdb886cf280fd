/*
 * Holds a result state string, an error code, a type and a reason read from JSON. Each predicate
 * compares resultState with a fixed decoded string. The comparisons use TextUtils.equals, so a
 * null resultState is compared without throwing. getErrorReasonCode turns the textual reason into
 * an int and falls back to 0.
 */
package com.kwad.components.core.webview.tachikoma.model;

import android.text.TextUtils;

import strings.codec.alt.decoder.impl.AltStringDecoder;

import com.strings.codec.core.StringDecoder;
import com.kwad.sdk.core.response.json.JsonModel;
import com.ksad.json.annotation.KsJson;

@KsJson
public class ErrorInfo extends JsonModel {
    public String resultState;
    public int errorCode;
    public int type;
    public String errorReason;

    public final boolean isFailed() {
        return TextUtils.equals(AltStringDecoder.decode(new byte[]{}, 224), this.resultState);
    }

    public final boolean isPending() {
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, 162), this.resultState);
    }

    public final boolean isSucceeded() {
        return TextUtils.equals(AltStringDecoder.decode(new byte[]{}, 126), this.resultState);
    }

    public final boolean isTimeout() {
        return TextUtils.equals(StringDecoder.decode(new byte[]{}, 189), this.resultState);
    }

    public final boolean isCanceled() {
        return TextUtils.equals(AltStringDecoder.decode(new byte[]{}, 19), this.resultState);
    }

    public final boolean isInvalid() {
        return TextUtils.equals(AltStringDecoder.decode(new byte[]{}, 13), this.resultState);
    }

    /**
     * errorReason is parsed as a long and then narrowed to int, so "42" gives 42, while
     * "4294967297" (2^32 + 1) wraps to 1. A null, empty or non-numeric reason throws
     * NumberFormatException, which is logged and returned as 0. That makes it indistinguishable
     * from a reason of "0".
     */
    public final int getErrorReasonCode() {
        try {
            return (int) Long.parseLong(this.errorReason);
        } catch (NumberFormatException e) {
            com.kwad.sdk.core.log.Logger2.printStackTrace(e);
            return 0;
        }
    }
}

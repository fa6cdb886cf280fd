/*
 * Runtime exception that puts a decoded prefix before the message, which becomes "null" when
 * errorMsg is null, and keeps the cause.
 */
package com.bytedance.adsdk.script.error;

import app.core.codec.strings.decode.StringDecoder;

public class ScriptException extends RuntimeException {

    public ScriptException(String errorMsg, Throwable throwable) {
        super(StringDecoder.decode(new byte[]{}, 22).concat(String.valueOf(errorMsg)), throwable);
    }

}

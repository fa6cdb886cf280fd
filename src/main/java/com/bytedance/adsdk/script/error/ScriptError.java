/*
 * Runtime error whose message is built by combining errorMsg, a decoded fragment and the given
 * line into one string.
 */
package com.bytedance.adsdk.script.error;

import app.util3.AppUtils;

public class ScriptError extends RuntimeException {
    public ScriptError(String errorMsg,String line) {
        super(AppUtils.appendDecodedStringBuild(new byte[]{}, 134, AppUtils.newBuilderWithString(errorMsg), line));
    }
}

/*
 * Builds log and error text for the bridge; a static debug switch, set by ConfigLoader, decides
 * whether the message body is added to formatLog output.
 */
package com.bytedance.sdk.component.bridge;

import runtime.strings.builder.support.DecodingStringBuilders;
import runtime.strings.decode.table.impl.TableStringDecoder;

import android.text.TextUtils;

import com.strings.codec.text.StringDecoder;

public class DebugLog {
    private static boolean debug;

    /**
     * Null or empty input returns a fixed text at once, before the debug switch is read.
     */
    public static String formatLog(String message) {
        if (TextUtils.isEmpty(message)){
            return StringDecoder.decode(new byte[]{}, 218) ;
        }

        // With debug on, the first and last characters are stripped; a two-character message gives
        // an empty body and takes the else branch as if debug were off, and a one-character
        // message throws StringIndexOutOfBoundsException.
        String data = debug ? message.substring(1, message.length() - 1) : "";
        message = TableStringDecoder.decode(new byte[]{}, 143) + message;
        if (!data.isEmpty()) {
            StringBuilder builder = DecodingStringBuilders.newBuilder(message);
            DecodingStringBuilders.appendDecodedThen(new byte[]{28}, 54, builder, data);
            message = DecodingStringBuilders.appendAndFinish(new byte[]{}, 248, builder);
        }else {
            StringBuilder builder = DecodingStringBuilders.newBuilder(message);
            message = DecodingStringBuilders.appendAndBuild(new byte[]{75}, 131, builder);
        }
        return message;

    }

    public static String getDefault() {
        return "";
    }
    public static void setDebug(boolean debug) {
        DebugLog.debug = debug;
    }



    /**
     * Only a BridgeError code is included; any other throwable, including null, contributes 0
     * because instanceof is false.
     */
    public static String formatError(Throwable throwable) {
        StringBuilder builder = new StringBuilder(TableStringDecoder.decode(new byte[]{}, 33))
                .append(throwable instanceof BridgeError ? ((BridgeError) throwable).code : 0);
        return DecodingStringBuilders.appendAndFinish(new byte[]{}, 238, builder);
    }

}

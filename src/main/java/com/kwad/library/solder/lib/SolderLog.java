/*
 * Static logging helpers that build one message from a tag and a text through buildMessage and
 * pass it to AppLog. The overloads that take a throwable log at verbose level, and the two-string
 * overload uses warnPair.
 */
package com.kwad.library.solder.lib;

import app.network.log.AppLog;
import app.util3.AppUtils;

import com.common.text.codec.StringDecoder;

public final class SolderLog {
    /**
     * Joins a fixed prefix, the tag, a separator, the text, a suffix and the result of empty(), in
     * that order.
     */
    private static String buildMessage(String tag, String text) {
    	StringBuilder builder = new StringBuilder(StringDecoder.decode(new byte[]{}, 0x57));
    	builder.append(tag);
    	AppUtils.appendDecodedStrVoid(new byte[]{}, 0x21, builder, text);
    	builder.append(StringDecoder.decode(new byte[]{}, 0x81))
    			.append(empty());
    	return builder
                .toString();
    }

    private static String empty() {
    	String decodedStr = "";
    	return decodedStr;
    }

    public static void e(String tag, String text) {
        AppLog.warnPair(app.util.codec.text.decoder.StringDecoder.decode(new byte[]{}, 0x1b), buildMessage(tag, text));
    }

    public static void e(String tag, String text, Throwable throwable) {
        String logMsg = buildMessage(tag, text);

        AppLog.verbose(StringDecoder.decode(new byte[]{}, 0x8e), logMsg, throwable);
    }

    public static void e(String tag, Throwable throwable) {
    	// Passes an empty text, so the message holds only the tag and the fixed pieces.
    	AppLog.verbose(app.util.codec.text.decoder.StringDecoder.decode(new byte[]{}, 0xe1), buildMessage(tag, ""), throwable);
    }
}

/*
 * Turns an ActivityManager.ProcessErrorStateInfo into one text block. It appends seven fields in a
 * fixed order: condition, process name, pid, uid, tag, short message and long message. Each field
 * sits between a prefix and a suffix string from StringDecoder or TextDecoder. The filled builder
 * is handed to BuilderDecoder.appendAndBuild, and its result is the returned string.
 */
package com.bytedance.anr.watch;

import android.app.ActivityManager;

import com.strings.runtime.decoder.StringDecoder;

import text.codec.builder.impl.BuilderDecoder;
import text.codec.bytes.decode.impl.TextDecoder;

public class AnrInfoFormatter {

    /**
     * A null field is appended as the text "null" by StringBuilder. A null processErrorStateInfo
     * throws NullPointerException at the first field read, which is the condition.
     */
    public static String format(ActivityManager.ProcessErrorStateInfo processErrorStateInfo) {
        StringBuilder builder = new StringBuilder();
        builder.append(TextDecoder.decode(new byte[]{}, 248));
        builder.append(new StringBuilder(StringDecoder.decode(new byte[]{}, 254)).append(processErrorStateInfo.condition).append(TextDecoder.decode(new byte[]{}, 98)).toString());
        builder.append(new StringBuilder(StringDecoder.decode(new byte[]{}, 29)).append(processErrorStateInfo.processName).append(StringDecoder.decode(new byte[]{}, 18)).toString());
        builder.append(new StringBuilder(StringDecoder.decode(new byte[]{}, 7)).append(processErrorStateInfo.pid).append(TextDecoder.decode(new byte[]{}, 213)).toString());
        builder.append(new StringBuilder(StringDecoder.decode(new byte[]{}, 105)).append(processErrorStateInfo.uid).append(StringDecoder.decode(new byte[]{}, 236)).toString());
        builder.append(new StringBuilder(TextDecoder.decode(new byte[]{}, 142)).append(processErrorStateInfo.tag).append(StringDecoder.decode(new byte[]{}, 209)).toString());
        builder.append(new StringBuilder(StringDecoder.decode(new byte[]{}, 192)).append(processErrorStateInfo.shortMsg).append(TextDecoder.decode(new byte[]{}, 16)).toString());
        builder.append(new StringBuilder(StringDecoder.decode(new byte[]{}, 23)).append(processErrorStateInfo.longMsg).append(StringDecoder.decode(new byte[]{}, 240)).toString());
        return BuilderDecoder.appendAndBuild(new byte[]{}, 170, builder);
    }
}

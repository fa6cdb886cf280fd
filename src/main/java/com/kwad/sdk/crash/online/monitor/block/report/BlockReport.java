/*
 * Report type for block-monitor events: passes the caller's context and int, plus two fixed
 * decoded strings, to BaseReport; the tag is decoded once at class load.
 */
package com.kwad.sdk.crash.online.monitor.block.report;

import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.core.report.BaseReport;
import com.runtime.strings.cipher.TextDecoder;

public final class BlockReport extends BaseReport {
    private static String reportTag = TextDecoder.decode(new byte[]{}, 241);

    public BlockReport(@Nullable Context context, int i) {
        super(context, TextDecoder.decode(new byte[]{}, 45), i, reportTag);
    }
}

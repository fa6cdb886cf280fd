/*
 * Accepts a file name only when the whole name matches a regular expression that is compiled once
 * per filter instance.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import app.codec.runtime.text.util.StringDecoder;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

public final class PatternFilenameFilter implements FilenameFilter {

    private Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, 188));

    @Override
    public boolean accept(File dir, String name) {
        return pattern.matcher(name).matches();
    }

}

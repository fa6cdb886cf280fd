/*
 * Base loader whose doLoad only checks that the given path names an existing file and throws
 * LoadError code 4001 otherwise; subclasses call it first.
 */
package com.kwad.library.solder.lib;

import app.support.codec.text.strings.StringDecoder;

import android.content.Context;

import com.guard.text.codec.TextDecoder;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.task.Plugin2;

import java.io.File;

public class LocalPluginLoader extends Plugin2 {

    public LocalPluginLoader(String str) {
        super(str);
    }

    /**
     * Only a missing file ends in an exception; both branches of the prefix test return normally,
     * so the prefix does not reject a path.
     */
    private static void verifyFile(File file) throws PluginError.LoadError {
        if (file.exists()) {
            if (!file.getAbsolutePath().trim().startsWith(TextDecoder.decode(new byte[]{}, 0))) {
                new StringBuilder(TextDecoder.decode(new byte[]{}, 203)).append(file.getAbsolutePath());
                return;
            }
            return;
        }
        throw new PluginError.LoadError(StringDecoder.decode(new byte[]{}, 235), 4001);
    }

    @Override
    public void doLoad(Context context, String str) throws PluginError.LoadError {
        new StringBuilder(TextDecoder.decode(new byte[]{}, 30)).append(str);
        verifyFile(new File(str));
    }
}

/*
 * Holds two charsets resolved once when the class loads, and a helper that deletes everything
 * under a directory depth-first.
 */
package com.bytedance.sdk.component.cache.io;

import app.codec.text.strings.decode.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public final class FileUtils {
    public static final Charset PRIMARY_CHARSET = Charset.forName(StringDecoder.decodeStr(new byte[]{}, 153));
    public static final Charset SECONDARY_CHARSET = Charset.forName(StringDecoder.decodeStr(new byte[]{}, 136));

    /**
     * Empties the directory but keeps the directory itself. Subdirectories are emptied by
     * recursion before their own delete, because File.delete fails on a non-empty directory.
     */
    public static void deleteRecursively(File file) throws IOException {
        File[] files = file.listFiles();
        // listFiles returns null for a non-directory or an unreadable one, and that case is
        // reported as an IOException.
        if (files == null) {
            throw new IOException(com.textcodec.runtime.decoder.StringDecoder.decode(new byte[]{}, 74).concat(String.valueOf(file)));
        }
        for (File f : files) {
            if (f.isDirectory()) {
                deleteRecursively(f);
            }
            if (!f.delete()) {
                throw new IOException(com.textcodec.runtime.decoder.StringDecoder.decode(new byte[]{}, 48).concat(String.valueOf(f)));
            }
        }
    }
}

// Stand-in for the SDK class com.kwad.library.solder.lib.io.PluginExtractor, which this repository lacks: unpacks a plugin
// package (a zip) and copies its entries out.
package com.kwad.library.solder.lib.io;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class PluginExtractor {
    public static List<String> extractFiles(File pluginFile, File toDir) throws IOException {
        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(pluginFile)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                if (entry.isDirectory() || name.contains("..") || name.contains("/")) {
                    continue;
                }
                try (InputStream in = zip.getInputStream(entry); OutputStream out = new FileOutputStream(new File(toDir, name))) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                names.add(name);
            }
        }
        return names;
    }

    public static File copyFile(File fromDir, String name, File toDir) {
        File from = new File(fromDir, name);
        File to = new File(toDir, name);
        return from.renameTo(to) ? to : null;
    }
}

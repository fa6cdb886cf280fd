// Stand-in for the bundled ad SDK class com.bytedance.diagnostics.util.FileHelper, which this repository lacks: writes and deletes report files.
package com.bytedance.diagnostics.util;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;

public class FileHelper {
    public static String writeJsonFile(File dir, String name, String formatVersion, JSONObject json, boolean mode) throws java.io.IOException {
        if (dir == null || json == null) {
            return null;
        }
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(json.toString().getBytes("UTF-8"));
        }
        return file.getAbsolutePath();
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    public static void writeLogFile(android.content.Context context, String name, String content) {
        File dir = new File(context.getFilesDir(), "log");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            if (content != null) {
                out.write(content.getBytes("UTF-8"));
            }
        } catch (java.io.IOException ignored) {
        }
    }
}

// Stand-in for the bundled ad SDK class com.bytedance.diagnostics.util.FileHelper, which the first commit lacks: writes and deletes report files.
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
}

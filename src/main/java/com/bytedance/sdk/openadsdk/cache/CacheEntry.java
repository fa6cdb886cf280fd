/*
 * Holds the record for one cached file: a numeric id, a file name, a dir value that AdCacheManager
 * uses as the download URL, and creation and expiry times in milliseconds. It is built from JSON
 * and written back to JSON, and each file operation first checks that the name resolves inside the
 * given base directory.
 */
package com.bytedance.sdk.openadsdk.cache;

import app.codec.strings.runtime.core.StringDecoder;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.text.codec.core.TextDecoder;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

public class CacheEntry {
    private long id;
    private String fileName;
    private String dir;

    private long createTime;
    private long expireTime;

    /**
     * optLong and optString fall back to 0 and an empty string for missing keys, so an entry
     * without an expiry time counts as expired at once.
     */
    public CacheEntry(JSONObject json) {
        this.id = json.optLong(StringDecoder.decode(new byte[]{}, 201));
        this.dir = json.optString(TextDecoder.decode(new byte[]{}, 39));
        this.fileName = json.optString(TextDecoder.decode(new byte[]{}, 75));
        this.createTime = json.optLong(TextDecoder.decode(new byte[]{}, 120));
        this.expireTime = json.optLong(TextDecoder.decode(new byte[]{}, 99));
    }

    /**
     * JSON errors are logged, and the object is returned with whatever fields were put before the
     * failure.
     */
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(TextDecoder.decode(new byte[]{}, 76), id);
            json.put(StringDecoder.decode(new byte[]{}, 139), dir);
            json.put(StringDecoder.decode(new byte[]{}, 246), fileName);
            json.put(StringDecoder.decode(new byte[]{}, 5), createTime);
            json.put(TextDecoder.decode(new byte[]{}, 229), expireTime);
        } catch (Exception e) {
            LogUtils2.error(TextDecoder.decode(new byte[]{}, 69),
                    e.getMessage());
        }
        return json;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Compares against wall-clock milliseconds; an entry is expired from the instant the clock
     * reaches expireTime.
     */
    public boolean isExpired() {
        return System.currentTimeMillis() >= expireTime;
    }

    public String getFileName() {
        return fileName;
    }

    public String getDir() {
        return dir;
    }

    /**
     * Returns true only when the file existed inside baseDir and was deleted. A name outside
     * baseDir, a missing file or an exception from delete gives false.
     */
    public boolean deleteFile(String baseDir) {
        if (!isInsideDir(baseDir)) {
            return false;
        }
        File file = new File(baseDir, fileName);
        if (file.exists()) {
            try {
                return file.delete();
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Falls back to the current time when the name is outside baseDir or the file is missing.
     */
    public long lastModified(String baseDir) {
        if (!isInsideDir(baseDir)) {
            return System.currentTimeMillis();
        }
        File file = new File(baseDir, fileName);
        if (file.exists()) {
            return file.lastModified();
        }
        return System.currentTimeMillis();
    }

    /**
     * Same canonical-path test as AdCacheManager.isInsideDir. An empty name resolves to baseDir
     * itself, which lacks the trailing separator, so it is rejected.
     */
    private boolean isInsideDir(String baseDir) {
        if (fileName == null) {
            return false;
        }
        try {
            String base = new File(baseDir, ".").getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base += File.separator;
            }
            return new File(baseDir, fileName).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }
}

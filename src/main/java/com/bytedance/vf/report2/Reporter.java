/*
 * Process-wide singleton that hands diagnostic JSON to HookState. send writes the object to a
 * uniquely named cache file, adds one field, uploads it and deletes the file only on success, so a
 * failed upload leaves the file on disk. buildPayload writes the object to a temp-named file and
 * returns its path without uploading. Both methods skip null or empty objects and swallow every
 * error.
 */
package com.bytedance.vf.report2;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.cache.CacheManager;
import com.bytedance.diagnostics.util.FileDirs;
import com.bytedance.diagnostics.util.FileHelper;
import com.guard.strings.codec.TextDecoder;

import org.json.JSONObject;

public class Reporter {
    @SuppressLint("StaticFieldLeak")
    private static volatile Reporter instance;
    private volatile Context context;

    private Reporter(@NonNull Context context) {
        this.context = context;
    }

    /**
     * Builds the instance on first call with the context CacheManager holds at that time.
     */
    public static Reporter getInstance() {
        if (instance == null) {
            instance = new Reporter(CacheManager.getContext());
        }
        return instance;
    }

    public void send(JSONObject jsonObject) {
        if (jsonObject == null || jsonObject.length() <= 0) {
            return;
        }
        try {
            // The same format version is used for the cached file and for the upload call.
            String formatVersion = HookState.getFormatVersion(CacheManager.getConfig().getValues());
            String filePath = FileHelper.writeJsonFile(FileDirs.getCacheFile(context), FileDirs.generateUniqueId(), formatVersion, jsonObject, HookState.getUploadMode());
            // This field is added after the file was written, so it is in the uploaded body but
            // not in the cached copy.
            jsonObject.put(TextDecoder.decode(new byte[]{}, 14), TextDecoder.decode(new byte[]{}, 164));
            // The written file is removed only after a successful upload
            if (HookState.upload(formatVersion, jsonObject.toString()).isSuccess()) {
                FileHelper.deleteFile(filePath);
            }
        } catch (Throwable e) {
        }
    }

    @Nullable
    public String buildPayload(JSONObject jsonObject) {
        if (jsonObject == null || jsonObject.length() <= 0) {
            return null;
        }
        try {
            String formatVer = HookState.getFormatVersion(CacheManager.getConfig().getValues());
            String filePath = FileHelper.writeJsonFile(FileDirs.getCacheFile(context), FileDirs.generateTempName(), formatVer, jsonObject, HookState.getPayloadMode());
            // Null is returned for empty input or when writing throws.
            return filePath;
        } catch (Throwable e) {
            return null;
        }
    }
}

/*
 * Keeps a persisted list of media files that should sit in the media cache directory, downloads
 * the ones missing from disk, and deletes those that expire or exceed the configured limit. The
 * singleton loads the saved list when it is constructed. scheduleUpdate flattens a JSON payload
 * into entry objects, and about 20 seconds later updateEntries merges them, trims, starts
 * downloads, saves the list and deletes dropped files, all under one lock. Downloads run
 * asynchronously and clear their name from pendingFiles when done, so a file is not started twice
 * while in flight. A final sweep removes files in the directory that no entry claims.
 */
package com.bytedance.sdk.openadsdk.cache;

import android.text.TextUtils;

import app.codec.strings.runtime.core.StringDecoder;

import com.bykv.vk.openvk.component.video.api.model.DownloadRequest;
import com.bykv.vk.openvk.component.video.api.model.DownloadTask2;
import com.bytedance.sdk.component.request.DownloadResult;
import com.bytedance.sdk.component.request.RequestClient;
import com.bytedance.sdk.component.cache3.BaseHttpCall;
import com.bytedance.sdk.component.cache3.DownloadCache;
import com.bytedance.sdk.component.request.callback.DownloadCallback;
import com.bytedance.sdk.component.utils.FileNameUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.component.utils.MainHandler;
import com.bytedance.sdk.openadsdk.core.AdStatsRecorder;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.config.AdConfigHolder;
import com.bytedance.sdk.openadsdk.playback.MediaCacheManager;
import com.text.codec.core.TextDecoder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdCacheManager {
    /**
     * Entries keyed by their file name; a later entry with the same name replaces the earlier one.
     */
    private Map<String, CacheEntry> cache = new HashMap<>();
    /**
     * Held by updateEntries around every change to cache and by releaseKey around removals from
     * pendingFiles.
     */
    private ReentrantLock lock = new ReentrantLock();
    /**
     * File names whose download has started but has not yet reported success or failure.
     */
    private Set<String> pendingFiles = new HashSet<>();

    /**
     * Called only from updateEntries while lock is held. Removes expired entries from cache, then,
     * if more than the configured limit remain, removes the first excess entries of the sorted
     * list. Returns every removed entry keyed by file name so its file can be deleted after the
     * list is saved.
     */
    private Map<String, CacheEntry> trimCache() {
        Map<String, CacheEntry> deleteMap = new HashMap<>();
        Iterator<Map.Entry<String, CacheEntry>> iterator = cache.entrySet().iterator();
        // Collects the entries that survive the expiry pass, so its size equals cache.size()
        // afterwards.
        ArrayList<CacheEntry> list = new ArrayList<>();

        while (iterator.hasNext()) {
            Map.Entry<String, CacheEntry> next = iterator.next();
            if (next.getValue().isExpired()) {
                deleteMap.put(next.getKey(), next.getValue());
                iterator.remove();
            } else {
                list.add(next.getValue());
            }
        }

        int limit = SdkContext.getInstance().getCacheLimit();
        // Counted after expired entries are gone: with 12 live entries and a limit of 10, excess
        // is 2 and two entries are removed.
        int excess = cache.size() - limit;

        if (excess > 0) {
            // Newest first; equal times fall back to file modification time.
            Collections.sort(list, new Comparator<CacheEntry>() {
                @Override
                public int compare(CacheEntry o1, CacheEntry o2) {
                    int f = Long.compare(o2.getCreateTime(), o1.getCreateTime());
                    if (f == 0) {
                        String baseDir = MediaCacheManager.getBaseDirPath();
                        // lastModified falls back to the current time when a file is missing or
                        // outside the base directory, so such entries sort after existing files
                        // among equal creation times.
                        return Long.compare(o1.lastModified(baseDir), o2.lastModified(baseDir));
                    }
                    return f;
                }
            });

            for (int i = 0; i < excess; i++) {
                CacheEntry entry = list.get(i);
                cache.remove(entry.getFileName());
                deleteMap.put(entry.getFileName(), entry);
            }
        }

        return deleteMap;
    }

    /**
     * Deletes the file of each removed entry; CacheEntry.deleteFile skips names that resolve
     * outside the base directory.
     */
    private void delete(Map<String, CacheEntry> deleteMap) {
        for (String key : deleteMap.keySet()) {
            deleteMap.get(key).deleteFile(MediaCacheManager.getBaseDirPath());
        }
    }

    /**
     * Flattens a two-level payload: each object in the outer array may hold an inner array, and
     * all inner elements are appended in order to one result. A missing outer array or non-object
     * elements give fewer or no results, and the method never returns null.
     */
    private JSONArray parseFileList(JSONObject json) {
        JSONArray array = json.optJSONArray(TextDecoder.decode(new byte[]{}, 18));
        JSONArray fileArray = new JSONArray();

        if (array == null) {
            return fileArray;
        }

        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj != null) {
                JSONArray files = obj.optJSONArray(TextDecoder.decode(new byte[]{}, 49));
                if (files != null) {
                    for (int j = 0; j < files.length(); j++) {
                        // Elements are copied as they are; non-object items are dropped later,
                        // when updateEntries reads them with optJSONObject.
                        fileArray.put(files.opt(j));
                    }
                }
            }
        }
        return fileArray;
    }

    /**
     * Serializes every current entry into one JSON array string and stores it through
     * AdStatsRecorder, from which the constructor reads the list back.
     */
    private void saveCache() {
        JSONArray array = new JSONArray();
        for (String key : cache.keySet()) {
            CacheEntry entry = cache.get(key);
            if (entry != null) {
                array.put(entry.toJson());
            }
        }
        String str = array.toString();
        AdStatsRecorder.getInstance().putString(StringDecoder.decode(new byte[]{}, 32), str);
    }

    private RequestClient getDownloader() {
        return AdConfigHolder.getInstance().getRequestClient();
    }

    /**
     * Lazy holder: INSTANCE is built when Holder is first used, and JVM class initialization runs
     * that construction once, even across threads.
     */
    public static final class Holder {
        private static final AdCacheManager INSTANCE = new AdCacheManager();

        public static AdCacheManager getInstance() {
            return INSTANCE;
        }
    }

    public static AdCacheManager getInstance() {
        return Holder.getInstance();
    }

    /**
     * Restores the saved entry list. An empty or missing value leaves the cache empty, and a parse
     * failure is ignored, keeping whatever entries were added before it.
     */
    private AdCacheManager() {
        String str = AdStatsRecorder.getInstance().getString(TextDecoder.decode(new byte[]{}, 119), "");
        if (TextUtils.isEmpty(str)) {
            return;
        }

        try {
            JSONArray array = new JSONArray(str);
            for (int i = 0; i < array.length(); i++) {
                addEntry(array.optJSONObject(i));
            }
        } catch (Throwable th) {
        }
    }

    /**
     * Null input, such as a non-object array element, is ignored.
     */
    private void addEntry(JSONObject json) {
        if (json != null) {
            CacheEntry entry = new CacheEntry(json);
            cache.put(entry.getFileName(), entry);
        }
    }

    /**
     * Nothing is scheduled when the payload holds no files.
     */
    public void scheduleUpdate(JSONObject json) {
        final JSONArray fileArray = parseFileList(json);
        if (fileArray == null || fileArray.length() == 0) {
            return;
        }

        // The work is posted to the MainHandler handler with a 20000 ms delay, so updateEntries
        // runs on that handler's thread about 20 seconds later.
        MainHandler.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                fileArray.length();
                updateEntries(fileArray);
            }
        }, 20000L);
    }

    /**
     * Steps run in a fixed order under lock: merge the new entries, trim, start downloads for the
     * trimmed set, persist it, and only then delete the dropped files. The directory sweep runs
     * after the lock is released and uses the count of files still missing.
     */
    private void updateEntries(JSONArray array) {
        int toDownload;
        try {
            lock.lock();

            int size = array.length();
            for (int i = 0; i < size; i++) {
                addEntry(array.optJSONObject(i));
            }

            Map<String, CacheEntry> deleteMap = trimCache();
            toDownload = downloadMissing();
            saveCache();
            delete(deleteMap);
        } finally {
            lock.unlock();
        }
        cleanupFiles(toDownload);
    }

    /**
     * Returns how many entries lack a non-empty file on disk, including ones already downloading.
     * It starts a download for each of those whose name is not already in pendingFiles.
     */
    private int downloadMissing() {
        int count = 0;
        for (String key : cache.keySet()) {
            DownloadTask2 task = buildRequest(cache.get(key));
            if (task != null) {
                String dir = task.getDir();
                String fileName = task.getFileName();
                String url = task.getUrl();

                File file = new File(dir, fileName);
                // A zero-length file counts as missing, so an empty file is fetched again.
                if (!file.exists() || file.length() <= 0) {
                    count++;

                    if (pendingFiles.contains(fileName)) {
                        LogUtils2.info(StringDecoder.decode(new byte[]{}, 35),
                                new StringBuilder(TextDecoder.decode(new byte[]{}, 200))
                                        .append(fileName)
                                        .append(TextDecoder.decode(new byte[]{}, 176))
                                        .toString());
                    } else {
                        // Recorded before the download starts, so a later pass under the lock will
                        // not start the same file again until releaseKey runs.
                        pendingFiles.add(fileName);
                        startDownload(url, dir, fileName);
                    }
                }
            }
        }
        return count;
    }

    /**
     * Sweeps the cache directory only when the number of files exceeds the limit minus pending
     * downloads. For a limit of 10 and 3 downloads, 8 files trigger it. Any file whose key is not
     * an entry name is deleted.
     */
    private void cleanupFiles(int downloadCount) {
        File cacheDir = new File(MediaCacheManager.getBaseDirPath());
        File[] files = cacheDir.listFiles();
        int limit = SdkContext.getInstance().getCacheLimit();

        // listFiles gives null when the directory does not exist or cannot be read, and the sweep
        // is then skipped.
        if (files != null && files.length > limit - downloadCount) {
            for (int i = 0; i < files.length; i++) {
                String fileKey = fileKey(files[i]);
                if (!cache.containsKey(fileKey) && files[i].exists()) {
                    files[i].delete();
                    LogUtils2.error(StringDecoder.decode(new byte[]{}, 26),
                            TextDecoder.decode(new byte[]{}, 189).concat(String.valueOf(fileKey)));
                }
            }
        }
    }

    /**
     * Cuts the file name at the last occurrence of a fixed marker string so it can be matched
     * against entry names; a name without the marker is used whole.
     */
    private String fileKey(File file) {
        String name = file.getName();
        int idx = name.lastIndexOf(StringDecoder.decode(new byte[]{}, 58));
        return idx != -1 ? name.substring(0, idx) : name;
    }

    private void startDownload(final String url, String dir, final String fileName) {
        DownloadCache call = getDownloader().newSyncCall();
        call.setUrl(url);
        call.setCachePath(dir, fileName);
        // Both outcomes release the name, so a failed file can be downloaded again on the next
        // update.
        call.loadAsync(new DownloadCallback() {
            @Override
            public void onSuccess(BaseHttpCall te, DownloadResult qb) {
                releaseKey(fileName);
            }

            @Override
            public void onFailure(BaseHttpCall te, IOException iOException) {
                LogUtils2.error(TextDecoder.decode(new byte[]{}, 100),
                        new StringBuilder(TextDecoder.decode(new byte[]{}, 138))
                                .append(url)
                                .append(StringDecoder.decode(new byte[]{}, 14))
                                .append(iOException)
                                .toString());
                releaseKey(fileName);
            }
        });
    }

    /**
     * Takes the lock because pendingFiles is also read and written inside updateEntries.
     */
    private void releaseKey(String fileName) {
        try {
            lock.lock();
            pendingFiles.remove(fileName);
        } finally {
            lock.unlock();
        }
    }

    /**
     * The entry's getDir value serves as the download URL, and when the entry has no file name,
     * one is derived from that URL. Returns null for a null entry or for a name that resolves
     * outside the base directory, and such entries are neither counted nor downloaded.
     */
    private DownloadTask2 buildRequest(CacheEntry entry) {
        if (entry == null) {
            return null;
        }

        String fileName;
        String entryFileName = entry.getFileName();
        if (TextUtils.isEmpty(entryFileName)) {
            fileName = FileNameUtils.getFileNameFromUrl(entry.getDir());
        } else {
            fileName = entryFileName;
        }

        if (!isInsideDir(MediaCacheManager.getBaseDirPath(), fileName)) {
            return null;
        }

        DownloadRequest req = new DownloadRequest();
        req.setUrl(entry.getDir());
        req.setFileName(fileName);
        req.setMode(0);

        DownloadTask2 task = new DownloadTask2(MediaCacheManager.getBaseDirPath(), req, req, 0, 0);
        task.setDir(MediaCacheManager.getBaseDirPath());
        return task;
    }

    /**
     * Compares canonical paths with a trailing separator on the base. For base /c, the name ../x
     * resolves to /x and is rejected, and the separator keeps a sibling such as /c2/x from passing
     * as inside /c. Resolution errors also give false.
     */
    private static boolean isInsideDir(String baseDir, String fileName) {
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

/*
 * Works out which CPU ABI this process runs native code under, then finds and extracts a plugin
 * archive's matching native libraries into a target directory. The ABI is detected once, when the
 * class loads, and kept in currentAbi. Detection first reads the ABI the application itself was
 * installed with, checked against the process bitness. If that gives nothing, it picks the first
 * device-supported ABI that the host APK has libraries for. The caller may first run
 * checkNativeLibs to test an archive, then pass the grouped entries it returns to
 * extractNativeLibs so the archive is not scanned twice.
 */
package com.bytedance.pangle.runtime;

import app.codec.text.decoding.StringDecoder;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.pangle.Zeus;
import com.bytedance.pangle.log.ZeusLogger;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.util.FieldUtils;
import com.bytedance.pangle.util.FileCopier;
import com.bytedance.pangle.util.IoUtils;
import com.bytedance.pangle.util.DeviceInfo;
import com.bytedance.pangle.util.Pair2;
import com.bytedance.sdk.openadsdk.api.PluginInstaller;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeLibLoader {
    /**
     * Maps each ABI name this loader recognises to its pointer width, 32 or 64. Archive folders
     * whose name is not a key here are ignored when entries are grouped, and getAbiBits reads
     * widths from here.
     */
    private static Map<String, Integer> abiBitsMap = new HashMap<>();
    private static String currentAbi;

    static {
        abiBitsMap.put(com.text.codec.alt.StringDecoder.decode(new byte[]{}, 35), 64);
        abiBitsMap.put(StringDecoder.decode(new byte[]{}, 250), 32);
        abiBitsMap.put(StringDecoder.decode(new byte[]{}, 79), 32);
        abiBitsMap.put(StringDecoder.decode(new byte[]{}, 197), 64);
        abiBitsMap.put(com.text.codec.alt.StringDecoder.decode(new byte[]{}, 205), 32);
        abiBitsMap.put(com.text.codec.alt.StringDecoder.decode(new byte[]{}, 215), 64);
        abiBitsMap.put(StringDecoder.decode(new byte[]{}, 3), 32);
        // Runs after the map is filled, because detection looks up widths in abiBitsMap.
        currentAbi = detectAbi();
    }

    /**
     * Tries the app-info route first; its null result means it could not settle on an ABI, so the
     * host-APK scan is used. Both steps write what they find into the same JSON object, but that
     * object is not returned from here.
     */
    private static String detectAbi() {
        JSONObject jSONObject = buildAbiJson();
        String resolveAbiFromAppInfo = resolveAbiFromAppInfo(jSONObject);
        if (resolveAbiFromAppInfo == null) {
            return detectSupportedAbi(jSONObject);
        }
        return resolveAbiFromAppInfo;
    }

    /**
     * Seeds the detection record with fixed key/value pairs. A JSONException is reported rather
     * than thrown, so a partly filled object is still returned.
     */
    private static JSONObject buildAbiJson() {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(com.text.codec.alt.StringDecoder.decode(new byte[]{}, 169), StringDecoder.decode(new byte[]{}, 137));
            jSONObject.put(com.text.codec.alt.StringDecoder.decode(new byte[]{}, 133), StringDecoder.decode(new byte[]{}, 119));
            jSONObject.put(StringDecoder.decode(new byte[]{}, 147), com.text.codec.alt.StringDecoder.decode(new byte[]{}, 1));
            jSONObject.put(com.text.codec.alt.StringDecoder.decode(new byte[]{}, 233), com.text.codec.alt.StringDecoder.decode(new byte[]{}, 229));
            jSONObject.put(StringDecoder.decode(new byte[]{}, 252), StringDecoder.decode(new byte[]{}, 99));
            jSONObject.put(com.text.codec.alt.StringDecoder.decode(new byte[]{}, 18), com.text.codec.alt.StringDecoder.decode(new byte[]{}, 82));
            jSONObject.put(StringDecoder.decode(new byte[]{}, 161), com.text.codec.alt.StringDecoder.decode(new byte[]{}, 98));
            jSONObject.put(StringDecoder.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 32));
        } catch (JSONException e) {
            PluginInstaller.report(e);
        }
        return jSONObject;
    }

    public static int getAbiBits() {
        String currentAbi2 = getCurrentAbi();
        // Unboxes the stored width, so the current ABI must be a key of abiBitsMap.
        return abiBitsMap.get(currentAbi2).intValue();
    }

    /**
     * Copies the host libraries the plugin shares first, then extracts the archive's libraries for
     * the current ABI into destDir, creating it if needed. Nothing is extracted when the archive
     * has no entries for that ABI. The str value names the plugin looked up through Zeus. The
     * archive is closed in the finally block on every path, including failures.
     */
    public static void extractNativeLibs(File zipFile, File destDir, String str, Map<String, List<ZipEntry>> groupedEntries) throws IOException {
        ZipFile zipFile2 = null;
        try {
            copySharedHostSos(str, destDir);
            zipFile2 = new ZipFile(zipFile);
            if (groupedEntries == null) {
                // A null map means the caller did not run checkNativeLibs, so the archive is
                // scanned here.
                groupedEntries = groupEntriesByAbi(zipFile2);
            }
            boolean hasAbiEntries = hasAbiEntries(groupedEntries, currentAbi);
            ZeusLogger.i(StringDecoder.decode(new byte[]{}, 138), StringDecoder.decode(new byte[]{}, 254) + hasAbiEntries + StringDecoder.decode(new byte[]{}, 195) + str);
            if (hasAbiEntries) {
                List<ZipEntry> selectEntriesForAbi = selectEntriesForAbi(groupedEntries);
                // Null or empty means that no folder on the priority list for the current ABI held
                // entries, and this is only logged.
                if (selectEntriesForAbi != null && !selectEntriesForAbi.isEmpty()) {
                    if (!destDir.exists()) {
                        destDir.mkdirs();
                    }
                    for (ZipEntry zipEntry : selectEntriesForAbi) {
                        extractEntry(zipFile2, zipEntry, destDir);
                    }
                } else {
                    ZeusLogger.i(com.text.codec.alt.StringDecoder.decode(new byte[]{}, 11), StringDecoder.decode(new byte[]{}, 12) + str);
                }
            }
        } finally {
            if (zipFile2 != null) {
                zipFile2.close();
            }
        }
    }

    /**
     * Opens the installed host APK and collects the ABI folder names it holds libraries for. It
     * then returns the first device-supported ABI, in the device's preference order, that appears
     * among them. If the APK has no such folders, the device's primary ABI is used straight away.
     * When nothing matches, or any step throws, control falls through to the primary-ABI fallback
     * at the end.
     */
    private static String detectSupportedAbi(JSONObject jSONObject) {
        String[] strArr;
        try {
            String str = Zeus.getAppApplication().getPackageManager().getPackageInfo(Zeus.getAppApplication().getPackageName(), 0).applicationInfo.sourceDir;
            ZipFile zipFile2 = new ZipFile(new File(str));
            // The key set is copied into its own HashSet before the archive is closed, so the
            // lookups below do not depend on the open ZipFile.
            Set<String> keySet = new HashSet<>(groupEntriesByAbi(zipFile2).keySet());
            try {
                zipFile2.close();
            } catch (IOException e) {
                ZeusLogger.w(com.text.codec.alt.StringDecoder.decode(new byte[]{}, 39), com.text.codec.alt.StringDecoder.decode(new byte[]{}, 55));
            }
            if (DeviceInfo.isLollipopOrLater()) {
                strArr = Build.SUPPORTED_ABIS;
            } else {
                // Older devices expose only a primary and a secondary ABI field, so these two
                // stand in for the ordered supported list.
                strArr = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
            }
            if (keySet.isEmpty()) {
                ZeusLogger.w(StringDecoder.decode(new byte[]{}, 151), com.text.codec.alt.StringDecoder.decode(new byte[]{}, 117) + strArr[0]);
                putJsonSafely(jSONObject, StringDecoder.decode(new byte[]{}, 68), strArr[0]);
                return strArr[0];
            }
            for (String str2 : strArr) {
                if (keySet.contains(str2)) {
                    ZeusLogger.w(StringDecoder.decode(new byte[]{}, 85), com.text.codec.alt.StringDecoder.decode(new byte[]{}, 194) + str2);
                    putJsonSafely(jSONObject, com.text.codec.alt.StringDecoder.decode(new byte[]{}, 103), str2);
                    return str2;
                }
            }
        } catch (Throwable th) {
            ZeusLogger.errReport(com.text.codec.alt.StringDecoder.decode(new byte[]{}, 243), StringDecoder.decode(new byte[]{}, 105), th);
            putJsonSafely(jSONObject, StringDecoder.decode(new byte[]{}, 131), com.text.codec.alt.StringDecoder.decode(new byte[]{}, 200));
        }
        // The primary ABI is reached after a failure or when none of the device's ABIs is packaged
        // in the host APK.
        if (DeviceInfo.isLollipopOrLater()) {
            putJsonSafely(jSONObject, StringDecoder.decode(new byte[]{}, 64), Build.SUPPORTED_ABIS[0]);
            return Build.SUPPORTED_ABIS[0];
        }
        putJsonSafely(jSONObject, StringDecoder.decode(new byte[]{}, 115), Build.CPU_ABI);
        return Build.CPU_ABI;
    }

    /**
     * For each library name the plugin lists in mSharedHostSos, copies the host's copy into the
     * plugin's library directory. The host's library path may hold several directories joined by
     * the path separator, and they are searched in that order. Nothing happens when the list is
     * empty or the host has no library path.
     */
    private static void copySharedHostSos(String str, File file) throws IOException {
        Plugin plugin = Zeus.getPlugin(str);
        if (plugin.mSharedHostSos.size() == 0) {
            return;
        }
        // A working copy of the names. A name is removed once copied, so a later directory holding
        // the same file does not overwrite the first copy.
        ArrayList arrayList = new ArrayList(plugin.mSharedHostSos);
        String str2 = Zeus.getAppApplication().getApplicationInfo().nativeLibraryDir;
        if (TextUtils.isEmpty(str2)) {
            return;
        }
        String[] split = str2.split(File.pathSeparator);
        for (String str3 : plugin.mSharedHostSos) {
            for (String str4 : split) {
                File file2 = new File(str4, str3);
                if (arrayList.contains(str3) && file2.exists()) {
                    FileCopier.copyFile(file2.getAbsolutePath(), new File(file, str3).getAbsolutePath());
                    ZeusLogger.i(StringDecoder.decode(new byte[]{}, 184), StringDecoder.decode(new byte[]{}, 21) + file2.getAbsolutePath());
                    arrayList.remove(str3);
                }
            }
        }
    }

    /**
     * Reports whether the archive holds at least one non-directory entry whose name matches the
     * library pattern, stopping at the first match. The archive is closed on every exit. An
     * IOException is reported and yields false, while any other Throwable is rethrown after
     * closing.
     */
    public static boolean hasNativeLibEntry(File file) {
        ZipFile zipFile = null;
        boolean found = false;
        try {
            zipFile = new ZipFile(file);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            Pattern compile = Pattern.compile(com.text.codec.alt.StringDecoder.decode(new byte[]{}, 113));
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (!entry.isDirectory() && compile.matcher(entry.getName()).matches()) {
                    found = true;
                    break;
                }
            }
        } catch (IOException e) {
            ZeusLogger.errReport(com.text.codec.alt.StringDecoder.decode(new byte[]{}, 22), com.text.codec.alt.StringDecoder.decode(new byte[]{}, 13), e);
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException unused) {
                    ZeusLogger.w(com.text.codec.alt.StringDecoder.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 126));
                }
            }
            return false;
        } catch (Throwable th) {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException unused) {
                    ZeusLogger.w(StringDecoder.decode(new byte[]{}, 106), StringDecoder.decode(new byte[]{}, 142));
                }
            }
            throw th;
        }
        if (found) {
            try {
                zipFile.close();
            } catch (IOException unused) {
                ZeusLogger.w(StringDecoder.decode(new byte[]{}, 225), com.text.codec.alt.StringDecoder.decode(new byte[]{}, 78));
            }
            return true;
        }
        try {
            zipFile.close();
        } catch (IOException unused) {
            ZeusLogger.w(com.text.codec.alt.StringDecoder.decode(new byte[]{}, 234), com.text.codec.alt.StringDecoder.decode(new byte[]{}, 139));
        }
        return false;
    }

    /**
     * Buckets the archive's native-library entries by ABI folder. An entry is kept only if it is
     * not a directory, lacks the excluded substring, starts with the required prefix and matches
     * the pattern. Its second-to-last path segment must also be a key of abiBitsMap. For example,
     * segments a/b/c.so yield the key b. Each bucket is a LinkedList in archive order, and an
     * archive with no qualifying entries gives an empty map.
     */
    private static Map<String, List<ZipEntry>> groupEntriesByAbi(ZipFile zipFile) {
        HashMap<String, List<ZipEntry>> hashMap = new HashMap<>();
        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        Pattern compile = Pattern.compile(com.text.codec.alt.StringDecoder.decode(new byte[]{}, 128));
        while (entries.hasMoreElements()) {
            ZipEntry nextElement = entries.nextElement();
            if (!nextElement.isDirectory() && !nextElement.getName().contains(com.text.codec.alt.StringDecoder.decode(new byte[]{}, 8)) && nextElement.getName().startsWith(StringDecoder.decode(new byte[]{}, 3)) && compile.matcher(nextElement.getName()).matches()) {
                // Entry names are split on File.separator, which on Android is the same slash that
                // zip entry paths use.
                String[] split = nextElement.getName().split(File.separator);
                if (split != null && split.length >= 2) {
                    // the parent folder of the library names its ABI
                    String str = split[split.length - 2];
                    if (abiBitsMap.containsKey(str)) {
                        if (hashMap.get(str) == null) {
                            hashMap.put(str, new LinkedList<>());
                        }
                        hashMap.get(str).add(nextElement);
                    }
                }
            }
        }
        ZeusLogger.i(com.text.codec.alt.StringDecoder.decode(new byte[]{}, 38), com.text.codec.alt.StringDecoder.decode(new byte[]{}, 140) + zipFile.getName() + com.text.codec.alt.StringDecoder.decode(new byte[]{}, 150) + hashMap.toString());
        return hashMap;
    }

    /**
     * Builds the ordered list of entries to extract for currentAbi. Some ABIs draw on one folder
     * and others on two, the first folder taking priority. The hashCode switch narrows to one
     * candidate name and equals confirms it. If currentAbi matches none of the seven names, c
     * stays 65535, no case runs and an empty list is returned. A null or empty map returns null
     * instead.
     */
    private static List<ZipEntry> selectEntriesForAbi(Map<String, List<ZipEntry>> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        LinkedList linkedList = new LinkedList();
        HashSet hashSet = new HashSet();
        char c = 65535;
        switch (currentAbi.hashCode()) {
            case 1431565292:
                if (currentAbi.equals(StringDecoder.decode(new byte[]{}, 88))) {
                    c = 0;
                    break;
                }
                break;
            case -1073971299:
                if (currentAbi.equals(StringDecoder.decode(new byte[]{}, 14))) {
                    c = 5;
                    break;
                }
                break;
            case -806050265:
                if (currentAbi.equals(com.text.codec.alt.StringDecoder.decode(new byte[]{}, 49))) {
                    c = 3;
                    break;
                }
                break;
            case -738963905:
                if (currentAbi.equals(StringDecoder.decode(new byte[]{}, 116))) {
                    c = 2;
                    break;
                }
                break;
            case 117110:
                if (currentAbi.equals(StringDecoder.decode(new byte[]{}, 197))) {
                    c = 4;
                    break;
                }
                break;
            case 3351711:
                if (currentAbi.equals(StringDecoder.decode(new byte[]{}, 170))) {
                    c = 6;
                    break;
                }
                break;
            case 145444210:
                if (currentAbi.equals(StringDecoder.decode(new byte[]{}, 158))) {
                    c = 1;
                    break;
                }
                break;
        }
        switch (c) {
            case 0:
                // Each case passes the same list and name set to addEntriesFor, so across calls a
                // file name is taken at most once.
                addEntriesFor(map, StringDecoder.decode(new byte[]{}, 121), linkedList, hashSet);
                break;
            case 1:
                // Both folders are consulted, the first winning. For example, if each holds a file
                // with the same name, only the first folder's copy is extracted, while a file
                // present only in the second folder is still added.
                addEntriesFor(map, StringDecoder.decode(new byte[]{}, 36), linkedList, hashSet);
                addEntriesFor(map, StringDecoder.decode(new byte[]{}, 57), linkedList, hashSet);
                break;
            case 2:
                addEntriesFor(map, com.text.codec.alt.StringDecoder.decode(new byte[]{}, 37), linkedList, hashSet);
                addEntriesFor(map, StringDecoder.decode(new byte[]{}, 155), linkedList, hashSet);
                break;
            case 3:
                addEntriesFor(map, com.text.codec.alt.StringDecoder.decode(new byte[]{}, 245), linkedList, hashSet);
                break;
            case 4:
                addEntriesFor(map, com.text.codec.alt.StringDecoder.decode(new byte[]{}, 127), linkedList, hashSet);
                break;
            case 5:
                addEntriesFor(map, com.text.codec.alt.StringDecoder.decode(new byte[]{}, 232), linkedList, hashSet);
                break;
            case 6:
                addEntriesFor(map, StringDecoder.decode(new byte[]{}, 99), linkedList, hashSet);
                break;
        }
        return linkedList;
    }

    /**
     * Appends the entries of one ABI folder, skipping any whose bare file name (the text after the
     * last separator) is already in the set. Set and list are updated together, so after a call
     * every name in the set has exactly one entry in the list. An absent or empty folder adds
     * nothing.
     */
    private static void addEntriesFor(Map<String, List<ZipEntry>> map, String str, List<ZipEntry> list, Set<String> set) {
        List<ZipEntry> list2 = map.get(str);
        if (list2 == null || list2.size() == 0) {
            return;
        }
        for (ZipEntry zipEntry : list2) {
            String substring = zipEntry.getName().substring(zipEntry.getName().lastIndexOf(File.separator) + 1);
            if (!set.contains(substring)) {
                list.add(zipEntry);
                set.add(substring);
            }
        }
    }

    /**
     * Writes one entry to parent under its bare file name, replacing any existing file. Entries
     * whose name contains the excluded substring are skipped silently.
     */
    private static void extractEntry(ZipFile zipFile, ZipEntry zipEntry, File parent) throws IOException {
        String name = zipEntry.getName();
        if (name.contains(com.text.codec.alt.StringDecoder.decode(new byte[]{}, 93))) {
            return;
        }
        String substring = name.substring(name.lastIndexOf(File.separator) + 1);
        File file = new File(parent, substring);
        boolean z = false;
        int i = 0;
        // Retry loop: each attempt deletes any partial file and copies again. The counter starts
        // at 0 and is bumped after each failure until it reaches 3. So attempts one to three may
        // fail and be retried, and a fourth failure rethrows the IOException to the caller.
        do {
            if (file.exists()) {
                file.delete();
            }
            try {
                ZeusLogger.i(StringDecoder.decode(new byte[]{}, 97), com.text.codec.alt.StringDecoder.decode(new byte[]{}, 96) + zipEntry + StringDecoder.decode(new byte[]{}, 176) + file);
                IoUtils.copy(zipFile.getInputStream(zipEntry), new FileOutputStream(file));
                z = true;
            } catch (IOException e) {
                if (i < 3) {
                    i++;
                } else {
                    throw e;
                }
            }
        } while (!z);
    }

    /**
     * Normally returns the value set during class loading. It runs detection again only if that
     * value is null.
     */
    public static String getCurrentAbi() {
        String str = currentAbi;
        if (str != null) {
            return str;
        }
        currentAbi = detectAbi();
        return currentAbi;
    }

    /**
     * On Lollipop or later, reads the ABI string stored in the application's ApplicationInfo
     * through reflection. The string is accepted in one of two cases. The process bitness may be
     * unknown, which happens before Marshmallow or when it cannot be read. Otherwise the bitness
     * must equal the width abiBitsMap gives for that string. A mismatch, a null field or an older
     * platform returns null so the caller falls back. An exception, including the unboxing failure
     * when the string is not a key of abiBitsMap, is reported and also returns null.
     */
    private static String resolveAbiFromAppInfo(JSONObject jSONObject) {
        if (DeviceInfo.isLollipopOrLater()) {
            try {
                String str = (String) FieldUtils.readField(Zeus.getAppApplication().getApplicationInfo(), com.text.codec.alt.StringDecoder.decode(new byte[]{}, 2));
                ZeusLogger.w(StringDecoder.decode(new byte[]{}, 26), StringDecoder.decode(new byte[]{}, 40) + str);
                putJsonSafely(jSONObject, StringDecoder.decode(new byte[]{119, 76, 76, 90, 117, 100, 67, 99, 57, 120, 57, 80, 86, 105, 88, 101, 47, 119, 61, 61, 10}, 166), str);
                if (str != null) {
                    // Process.is64Bit needs Marshmallow, so earlier platforms leave the bitness at
                    // 0, meaning unknown.
                    boolean b = DeviceInfo.isMarshmallowOrLater();
                    int i = 0;
                    if (b) {
                        boolean logged = false;
                        try {
                            if (android.os.Process.is64Bit()) {
                                i = 64;
                            } else {
                                i = 32;
                            }
                            try {
                                ZeusLogger.w(com.text.codec.alt.StringDecoder.decode(new byte[]{}, 166), StringDecoder.decode(new byte[]{}, 45) + i);
                                logged = true;
                            } catch (Exception unused) {
                            }
                        } catch (Exception unused2) {
                            i = 0;
                        }
                        // reached when the process bitness could not be read or logged
                        if (!logged) {
                            ZeusLogger.w(StringDecoder.decode(new byte[]{67, 109, 56, 89, 90, 107, 69, 77, 99, 89, 88, 86, 50, 73, 82, 54, 88, 110, 69, 61, 10}, 58), com.text.codec.alt.StringDecoder.decode(new byte[]{}, 50) + i);
                        }
                    } else {
                        ZeusLogger.w(com.text.codec.alt.StringDecoder.decode(new byte[]{-118, -17, -104, -26, -63, -116, -15, 5, 85, 88, 4, -6, -34, -15}, 74), StringDecoder.decode(new byte[]{80, 108, 56, 112, 84, 84, 78, 111, 78, 118, 83, 50, 107, 115, 85, 119, 67, 67, 99, 51, 103, 71, 109, 102, 87, 49, 118, 104, 118, 121, 75, 83, 120, 103, 77, 122, 75, 43, 73, 49, 103, 56, 80, 118, 47, 56, 48, 67, 53, 87, 106, 102, 100, 121, 84, 49, 54, 77, 86, 111, 115, 118, 82, 87, 115, 66, 109, 79, 57, 56, 115, 119, 115, 103, 61, 61, 10}, 238));
                        i = 0;
                    }
                    putJsonSafely(jSONObject, com.text.codec.alt.StringDecoder.decode(new byte[]{}, 104), String.valueOf(i));
                    // With unknown bitness there is nothing to check the field against, so it is
                    // trusted as it stands.
                    if (i == 0) {
                        ZeusLogger.w(com.text.codec.alt.StringDecoder.decode(new byte[]{-38, -65, -56, -74, -111, -36, -95, 85, 5, 8, 84, -86, -114, -95}, 196), com.text.codec.alt.StringDecoder.decode(new byte[]{78, 47, 89, 61, 67, 24, 70, -124, -58, -30, -75, 64, 120, 87, 71, -16, 25, -17, 43, 43, -111, -49, 82, -30, -74, 115, 67, 91, -110, 69, -13, -77, -126, -98, -4, 50, -14, 115, -46, 125, 28, -30, -7, -115}, 144) + str);
                        return str;
                    } else if (abiBitsMap.get(str).intValue() == i) {
                        ZeusLogger.w(com.text.codec.alt.StringDecoder.decode(new byte[]{12, 105, 30, 96, 71, 10, 119, -125, -45, -34, -126, 124, 88, 119}, 179), com.text.codec.alt.StringDecoder.decode(new byte[]{-24, -119, -1, -101, -27, -66, -32, 34, 96, 68, 19, -26, -34, -15, -31, 86, -65, 73, -115, -115, 55, 105, -12, 68, 16, -43, -27, -3, 52, -29, 85, 21, 39, 59, 89, -105, 87, -42, 119, -40, -71, 71, 92, 40}, 235) + str);
                        return str;
                    }
                }
            } catch (Exception e) {
                ZeusLogger.errReport(com.text.codec.alt.StringDecoder.decode(new byte[]{}, 149), com.text.codec.alt.StringDecoder.decode(new byte[]{}, 85), e);
                putJsonSafely(jSONObject, com.text.codec.alt.StringDecoder.decode(new byte[]{}, 37), StringDecoder.decode(new byte[]{}, 179));
            }
        }
        return null;
    }

    /**
     * Scans an archive once and returns whether it is usable with the current ABI, together with
     * the grouped entries for later extraction. An archive with no native-library entries counts
     * as usable, because there is nothing to match. An IOException gives false with whatever was
     * grouped before the failure; other Throwables are rethrown after the archive is closed.
     */
    public static Pair2<Boolean, Map<String, List<ZipEntry>>> checkNativeLibs(File zipFile) {
        HashMap<String, List<ZipEntry>> hashMap = new HashMap<>();
        ZipFile zipFile2 = null;
        boolean z;
        try {
            zipFile2 = new ZipFile(zipFile);
            // Copied into a local map so the same instance is returned on both the success and the
            // IOException paths.
            hashMap.putAll(groupEntriesByAbi(zipFile2));
            if (hashMap.isEmpty()) {
                ZeusLogger.i(StringDecoder.decode(new byte[]{}, 82), com.text.codec.alt.StringDecoder.decode(new byte[]{}, 58) + zipFile);
                z = true;
            } else {
                z = hasAbiEntries(hashMap, currentAbi);
                if (z) {
                    ZeusLogger.i(StringDecoder.decode(new byte[]{}, 150), StringDecoder.decode(new byte[]{}, 47) + z + com.text.codec.alt.StringDecoder.decode(new byte[]{}, 19) + zipFile);
                } else {
                    ZeusLogger.w(StringDecoder.decode(new byte[]{87, 106, 57, 73, 78, 104, 70, 99, 73, 100, 87, 70, 105, 78, 81, 113, 68, 105, 69, 61, 10}, 160), com.text.codec.alt.StringDecoder.decode(new byte[]{78, 47, 89, 61, 67, 24, 70, -124, -58, -30, -75, 64, 120, 87, 71, -16, 25, -14, 0, 9, -76, -59, 94, -13, -110, 102, 95, 99, -118, 92, -3, -70, -14, -83, -100, 85, -100, 16, -85, 80, 43}, 184) + z + com.text.codec.alt.StringDecoder.decode(new byte[]{}, 220) + zipFile);
                }
            }
        } catch (IOException e) {
            ZeusLogger.errReport(StringDecoder.decode(new byte[]{}, 171), StringDecoder.decode(new byte[]{}, 29), e);
            if (zipFile2 != null) {
                try {
                    zipFile2.close();
                } catch (IOException unused2) {
                    ZeusLogger.w(StringDecoder.decode(new byte[]{}, 92), com.text.codec.alt.StringDecoder.decode(new byte[]{}, 214));
                }
            }
            return new Pair2<>(Boolean.FALSE, hashMap);
        } catch (Throwable th) {
            if (zipFile2 != null) {
                try {
                    zipFile2.close();
                } catch (IOException unused3) {
                    ZeusLogger.w(com.text.codec.alt.StringDecoder.decode(new byte[]{}, 192), StringDecoder.decode(new byte[]{}, 50));
                }
            }
            throw th;
        }
        try {
            zipFile2.close();
        } catch (IOException unused) {
            ZeusLogger.w(com.text.codec.alt.StringDecoder.decode(new byte[]{}, 113), StringDecoder.decode(new byte[]{}, 237));
        }
        return new Pair2<>(Boolean.valueOf(z), hashMap);
    }

    /**
     * Two specific ABI names are satisfied by either of two other folder keys. Every other ABI
     * needs its own folder to be present, and a null or unknown name simply finds no key.
     */
    private static boolean hasAbiEntries(Map<String, List<ZipEntry>> map, String str) {
        if (!TextUtils.equals(str, com.text.codec.alt.StringDecoder.decode(new byte[]{}, 114)) && !TextUtils.equals(str, StringDecoder.decode(new byte[]{}, 182))) {
            return map.containsKey(str);
        }
        return map.containsKey(StringDecoder.decode(new byte[]{}, 157)) || map.containsKey(StringDecoder.decode(new byte[]{}, 238));
    }

    /**
     * Lets each detection step record a value without a JSONException stopping the step; the
     * exception is only reported.
     */
    private static void putJsonSafely(JSONObject jSONObject, String str, String str2) {
        try {
            jSONObject.put(str, str2);
        } catch (JSONException e) {
            PluginInstaller.report(e);
        }
    }
}

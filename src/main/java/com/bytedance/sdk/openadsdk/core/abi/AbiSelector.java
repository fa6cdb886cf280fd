/*
 * Works out which native ABI the SDK should use and caches it in a static field that is filled
 * once when the class loads. selectAbi first asks detectAbiFromApp for the ABI recorded on the
 * installed ApplicationInfo. That answer is kept only when its bit width from abiBits matches the
 * running process, or when the width cannot be read. When that step yields null, selectAbiFromApk
 * scans the APK's entries and picks the first device-preferred ABI that has libraries packaged.
 * Both steps write intermediate values through putReport into the JSONObject that buildReport
 * starts.
 */
package com.bytedance.sdk.openadsdk.core.abi;

import app.codec.text.cipher.runtime.StringDecoder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.guard.text.codec.StringCipher;

import java.io.File;
import java.io.IOException;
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

public class AbiSelector {

    /**
     * Result of selectAbi, set in the static block; getAbi recomputes it only while it is still
     * null.
     */
    private static String cachedAbi;
    private static String cpuAbi;
    /**
     * Known ABI names mapped to their bit width, 32 or 64. It filters the APK's library
     * directories and gives detectAbiFromApp the width to compare with the process.
     */
    private static Map<String, Integer> abiBits = new HashMap<String, Integer>();
    static {
        if (VersionUtil.isLollipopOrLater()) {
            AbiSelector.cpuAbi = Build.SUPPORTED_ABIS[0];
        } else {
            AbiSelector.cpuAbi = Build.CPU_ABI;
        }
        abiBits.put(StringCipher.decode(new byte[]{}, 37), 64);
        abiBits.put(StringCipher.decode(new byte[]{}, 24), 32);
        abiBits.put(StringDecoder.decode(new byte[]{}, 178), 32);
        abiBits.put(StringDecoder.decode(new byte[]{}, 125), 64);
        abiBits.put(StringDecoder.decode(new byte[]{}, 84), 32);
        abiBits.put(StringCipher.decode(new byte[]{}, 119), 64);
        abiBits.put(StringCipher.decode(new byte[]{}, 232), 32);
        // Must run after the abiBits puts because selectAbi reads the map. With an empty map
        // groupLibsByAbi would keep no entries, and the width lookup in detectAbiFromApp would
        // fail.
        cachedAbi = selectAbi();
    }

    /**
     * Starts the report with a fixed set of eight key/value pairs. A JSONException on any put is
     * only logged, so the returned object may be partly filled.
     */
    private static JSONObject buildReport() {
        JSONObject reportDto = new JSONObject();
        try {
            reportDto.put(StringCipher.decode(new byte[]{}, 149), StringCipher.decode(new byte[]{}, 146));
            reportDto.put(StringDecoder.decode(new byte[]{}, 135), StringDecoder.decode(new byte[]{}, 71));
            reportDto.put(StringCipher.decode(new byte[]{}, 77), StringCipher.decode(new byte[]{}, 93));
            reportDto.put(StringDecoder.decode(new byte[]{}, 37), StringCipher.decode(new byte[]{}, 23));
            reportDto.put(StringCipher.decode(new byte[]{}, 186), StringCipher.decode(new byte[]{}, 62));
            reportDto.put(StringCipher.decode(new byte[]{}, 1), StringCipher.decode(new byte[]{}, 161));
            reportDto.put(StringDecoder.decode(new byte[]{}, 222), StringCipher.decode(new byte[]{}, 246));
            reportDto.put(StringCipher.decode(new byte[]{}, 182), StringCipher.decode(new byte[]{}, 127));
        } catch (JSONException e) {
            LogUtils2.printThrowable(e);
        }
        return reportDto;
    }

    /**
     * One report object is shared by both steps, so entries written by detectAbiFromApp are still
     * present when the APK scan adds its own.
     */
    private static String selectAbi() {
        String abi;
        JSONObject reportDto = buildReport();
        abi = detectAbiFromApp(reportDto);
        if (abi == null) {
            abi = selectAbiFromApk(reportDto);
        }
        return abi;
    }

    /**
     * Groups the APK's file entries that match the pattern by their parent directory name, keeping
     * only names that are keys of abiBits. For a path a/X/libfoo.so the split gives [a, X,
     * libfoo.so], so X becomes the group key. Names with fewer than two path parts are skipped.
     */
    private static Map<String, List<ZipEntry>> groupLibsByAbi(ZipFile zipFile) {
        Map<String, List<ZipEntry>> map = new HashMap<String, List<ZipEntry>>();
        Enumeration<? extends ZipEntry> zipEntryEnumeration = zipFile.entries();
        ZipEntry zipEntry;
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, 159));
        while (zipEntryEnumeration.hasMoreElements()) {
            zipEntry = zipEntryEnumeration.nextElement();
            if (zipEntry.isDirectory()){
                continue; // 只找文件
            }
            if (pattern.matcher(zipEntry.getName()).matches()) {
                String[] arr = zipEntry.getName().split(File.separator);
                if (arr == null || arr.length < 2)
                    continue;
                String abi = arr[arr.length - 2];
                if (abiBits.containsKey(abi)){ // 以abi做为分组名字
                    if (map.get(abi) == null)
                        map.put(abi, new LinkedList<ZipEntry>());
                    map.get(abi).add(zipEntry);
                }
            }
        }
        LogUtils2.debug(StringCipher.decode(new byte[]{}, 196), new StringBuilder(StringCipher.decode(new byte[]{}, 61)).append(zipFile.getName()).append(StringCipher.decode(new byte[]{}, 64)).append(map.toString()).toString());
        return map;
    }

    /**
     * 从apk包中获取libs下的abi
     */
    private static String selectAbiFromApk(JSONObject reportDto) {
        // Any Throwable in this block, such as a missing package or an unreadable APK, is logged
        // and recorded, and control falls through to the device's primary ABI below.
        try {
            Context context = SdkContext.getContext();
            String sourceDir = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.sourceDir;
            ZipFile zipFile = new ZipFile(new File(sourceDir));
            Map<String, List<ZipEntry>> map = groupLibsByAbi(zipFile);
            // Copies only the ABI names before the zip is closed; the entries themselves are not
            // needed afterwards.
            Set<String> availableAbi = new HashSet<String>(map.keySet());
            try {
                zipFile.close();
            } catch (IOException e) {
                LogUtils2.info(StringCipher.decode(new byte[]{}, 254), StringCipher.decode(new byte[]{}, 75));
            }
            // Device ABIs in preference order: SUPPORTED_ABIS on Lollipop and later, otherwise the
            // primary then the secondary CPU ABI.
            String[] orderedAbi = VersionUtil.isLollipopOrLater() ? Build.SUPPORTED_ABIS : new String[]{Build.CPU_ABI, Build.CPU_ABI2};
            // An APK with no libraries under any known ABI directory gets the device's most
            // preferred ABI.
            if (availableAbi.isEmpty()) {
                LogUtils2.info(StringDecoder.decode(new byte[]{}, 169), new StringBuilder(StringCipher.decode(new byte[]{}, 226)).append(orderedAbi[0]).toString());
                putReport(reportDto, StringCipher.decode(new byte[]{}, 10), orderedAbi[0]);
                return orderedAbi[0];
            } else {
                // The first device-preferred ABI that the APK ships wins. For example, with
                // preferences [P, S] and libraries only under S, P is skipped and S is returned.
                // If none match, the loop ends and control reaches the fallback after the try.
                for (String abi : orderedAbi) {
                    if (availableAbi.contains(abi)) {
                        LogUtils2.info(StringCipher.decode(new byte[]{}, 203), StringDecoder.decode(new byte[]{}, 154).concat(String.valueOf(abi)));
                        putReport(reportDto, StringCipher.decode(new byte[]{}, 90), abi);
                        return abi;
                    }
                }
            }
        } catch (Throwable e) {
            LogUtils2.error(StringDecoder.decode(new byte[]{}, 238), StringDecoder.decode(new byte[]{}, 99), e);
            putReport(reportDto, StringDecoder.decode(new byte[]{}, 106), StringCipher.decode(new byte[]{}, 26));
        }
        // Shared fallback for a failed scan and for an APK whose ABIs overlap none of the device's
        // list.
        if (VersionUtil.isLollipopOrLater()) {
            putReport(reportDto, StringDecoder.decode(new byte[]{}, 90), Build.SUPPORTED_ABIS[0]);
            return Build.SUPPORTED_ABIS[0];
        }
        putReport(reportDto, StringDecoder.decode(new byte[]{}, 132), Build.CPU_ABI);
        return Build.CPU_ABI;
    }

    /**
     * Normally returns the value computed at class load. The null check makes a later call run
     * selection again if that value was null.
     */
    public static String getAbi() {
        if (cachedAbi != null)
            return cachedAbi;
        cachedAbi = selectAbi();
        return cachedAbi;
    }

    /**
     * Returns the ABI recorded on the installed ApplicationInfo when it can be accepted, or null
     * so the caller scans the APK. It always returns null before Lollipop.
     */
    private static String detectAbiFromApp(JSONObject reportDto) {
        if (VersionUtil.isLollipopOrLater()) { // 通过反射机制，获取apk在安装后记录的abi信息
            try {
                ApplicationInfo applicationInfo = SdkContext.getContext().getApplicationInfo();
                String abi = (String) ReflectUtils.getFieldValue(applicationInfo, StringDecoder.decode(new byte[]{56, 73, 76, 112, 105, 101, 67, 115, 120, 121, 57, 47, 90, 104, 88, 117, 122, 119, 61, 61, 10}, 220));
                LogUtils2.info(StringCipher.decode(new byte[]{}, 147), StringDecoder.decode(new byte[]{}, 227).concat(String.valueOf(abi)));
                putReport(reportDto, StringDecoder.decode(new byte[]{56, 73, 76, 112, 105, 101, 67, 115, 120, 121, 57, 47, 90, 104, 88, 117, 122, 119, 61, 61, 10}, 28), abi);
                // A null recorded ABI skips the width check, and the method returns null.
                if (abi != null) {
                    int sp = 0;
                    // 获取当前进程的位数，无法获取时为0
                    if (VersionUtil.isMarshmallowOrLater()) {
                        // Process.is64Bit is only available from Marshmallow. If it throws, sp
                        // keeps its initial 0, which the check below treats as unknown width.
                        try {
                            sp = android.os.Process.is64Bit() ? 64 : 32;
                            LogUtils2.info(StringCipher.decode(new byte[]{}, 86), StringDecoder.decode(new byte[]{}, 120).concat(String.valueOf(sp)));
                        } catch (Exception e) {
                            LogUtils2.info(StringCipher.decode(new byte[]{}, 153), StringCipher.decode(new byte[]{}, 6).concat(String.valueOf(sp)));
                        }
                    } else {
                        LogUtils2.info(StringCipher.decode(new byte[]{24, 121, 15, 107, 21, 78, 16, -46, -112, -76, -29, 22, 46, 1, 17}, 179), StringCipher.decode(new byte[]{-104, -7, -113, -21, -107, -50, -112, 82, 16, 52, 99, -106, -82, -127, -111, 38, -49, 57, -3, -3, 71, 25, -124, 52, 96, -91, -107, -115, 68, -109, 37, 101, 73, 89, 107, -92, 67, -50, 121, -47, -126, 83, 78, 99, -50, 20, 82, -16, 22, -65, 40, 81, 109, -106, 20}, 243));
                        sp = 0;
                    }
                    putReport(reportDto, StringDecoder.decode(new byte[]{}, 79), String.valueOf(sp));
                    if (sp == 0){ // 无法获取位数时直接使用abi
                        LogUtils2.info(StringCipher.decode(new byte[]{116, 21, 99, 7, 121, 34, 124, -66, -4, -40, -113, 122, 66, 109, 125}, 229), StringCipher.decode(new byte[]{-32, -127, -9, -109, -19, -74, -24, 42, 104, 76, 27, -18, -42, -7, -23, 94, -73, 65, -123, -123, 63, 97, -4, 76, 24, -35, -19, -11, 60, -21, 93, 29, 44, 48, 82, -100, 92, -35, 124, -45, -78, 76, 87, 35}, 7) + abi);
                        return abi;
                    }
                    // Accepts the recorded ABI only when its width equals the process width. For
                    // example, a 64-bit ABI in a 32-bit process (64 != 32) returns null, and the
                    // APK scan decides. An ABI absent from abiBits makes get return null, the
                    // unboxing throws, and the catch below records the failure and returns null.
                    if (abiBits.get(abi).intValue() == sp){ // 匹配
                        LogUtils2.info(StringCipher.decode(new byte[]{}, 233), StringDecoder.decode(new byte[]{84, 105, 57, 90, 80, 85, 77, 89, 82, 111, 84, 71, 52, 114, 86, 65, 101, 70, 100, 72, 56, 66, 110, 118, 75, 121, 117, 82, 122, 49, 76, 105, 116, 110, 78, 68, 87, 53, 74, 70, 56, 55, 79, 66, 110, 102, 56, 120, 56, 88, 68, 82, 102, 104, 47, 104, 43, 111, 52, 61, 10}, 232) + abi);
                        return abi;
                    }
                }
            } catch (Exception e) {
                LogUtils2.error(StringDecoder.decode(new byte[]{}, 46), StringDecoder.decode(new byte[]{}, 200), e);
                putReport(reportDto, StringCipher.decode(new byte[]{}, 220), StringDecoder.decode(new byte[]{}, 6));
            }
        }
        // Reached on pre-Lollipop devices, on a null recorded ABI, on a width mismatch, and after
        // any caught exception.
        return null;
    }


    /**
     * Adds one string entry and logs a JSONException instead of propagating it, so reporting never
     * interrupts ABI selection.
     */
    private static void putReport(JSONObject obj, String key, String val){
        try {
            obj.put(key, val);
        } catch (JSONException e) {
            LogUtils2.printThrowable(e);
        }
    }
}

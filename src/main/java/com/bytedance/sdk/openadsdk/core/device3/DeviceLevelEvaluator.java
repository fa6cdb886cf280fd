/*
 * Rates the device from total RAM and maximum CPU frequency, stores the results in SharedPrefs
 * under getConfigName and reports them through EventReporter. checkAndEvaluate is the entry point:
 * each of its two steps runs only when a settings flag allows it and a stored timestamp is missing
 * or at least 180 days old. The memory step runs evaluateAndReport, which combines getMemoryLevel
 * and getCpuLevel into an overall level that saveLevel keeps. The CPU step runs reportDeviceInfo,
 * which sends the device model to a remote URL and stores the number it returns. CPU frequency
 * comes from per-core files with a keyed text file as fallback, and the core count comes from two
 * files and then a filtered directory listing.
 */
package com.bytedance.sdk.openadsdk.core.device3;

import app.codec.strings.runtime.text.StringDecoder;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.bytedance.sdk.component.request.DownloadResult;
import com.bytedance.sdk.component.cache3.UrlRequest;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.ats.SharedPrefs;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.cache3.SettingsStore;
import com.bytedance.sdk.openadsdk.core.device2.AdUtils;
import com.bytedance.sdk.openadsdk.core.net.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.pitaya.EventStore;
import com.bytedance.sdk.openadsdk.core.report2.EventReporter;
import com.guard.strings.codec.TextDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceLevelEvaluator implements EventStore {
    private static volatile DeviceLevelEvaluator instance;
    
    /**
     * Accepts names that start with the decoded prefix and are all digits from index 3 to the end;
     * a name with nothing after index 3 passes.
     */
    private static final FileFilter cpuDirFilter = new FileFilter() {
        @Override
        public boolean accept(File pathname) {
            String path = pathname.getName();
            int i = 3;
            if (path.startsWith(TextDecoder.decode(new byte[]{}, 10))) {
                for (; i < path.length(); i++) {
                    if (!Character.isDigit(path.charAt(i))) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
    };
    
    /**
     * 计算 CPU 等级
     *
     * @return 0 = 低端,
     * 1=中端,
     * 2=高端,
     * 3为特高级
     */
    private static int getCpuLevel() {
        // Divides by 1000 before the thresholds: 1800000 gives 1800 and level 1, and 2200000 gives
        // level 2. A failed read (-1) gives 0 and level 0, so an unreadable CPU counts as the
        // lowest tier.
        int cpuFreq = getMaxCpuFreq();
        int freq = cpuFreq / 1000;
        return freq <= 1600 ? 0 : freq <= 2000 ? 1 : freq <= 2500 ? 2 : 3;
    }
    
    private void reportDeviceInfo() {
        try {
            // The URL carries two query parameters; the second holds the encoded JSON of a fixed
            // field and Build.MODEL.
            UrlRequest request = AdConfigHolder.getInstance().getHttpClient().newRequest();
            JSONObject eventJson = new JSONObject();
            eventJson.put(TextDecoder.decode(new byte[]{}, 25), TextDecoder.decode(new byte[]{}, 41));
            eventJson.put(StringDecoder.decode(new byte[]{}, 105), Build.MODEL);
            request.setUrl(
                    Uri.parse(
                            AdUtils.buildUrl(TextDecoder.decode(new byte[]{}, 200))).buildUpon()
                            .appendQueryParameter(TextDecoder.decode(new byte[]{}, 239), TextDecoder.decode(new byte[]{}, 89))
                            .appendQueryParameter(TextDecoder.decode(new byte[]{}, 151), com.bytedance.sdk.component.utils.EncodeUtils.encode(eventJson.toString()))
                            .toString());
            
            // execute runs on the caller's thread; a null or failed response stores and reports
            // nothing.
            DownloadResult response = request.execute();
            if (response != null && response.isSuccess()) {
                JSONObject json = new JSONObject(response.getBody());
                // Only a status field equal to 200 stores a timestamp and the returned double and
                // reports it. optDouble gives NaN when the field is missing, which is stored as
                // "NaN". Any other status stores a fixed marker string instead.
                if (json.optInt(TextDecoder.decode(new byte[]{}, 62)) == 200) {
                    double cpuMtk = json.optDouble(TextDecoder.decode(new byte[]{}, 102));
                    putString(StringDecoder.decode(new byte[]{}, 76), String.valueOf(System.currentTimeMillis()));
                    putString(StringDecoder.decode(new byte[]{}, 157), String.valueOf(cpuMtk));
                    
                    JSONObject data = new JSONObject();
                    data.put(TextDecoder.decode(new byte[]{}, 168), cpuMtk);
                    EventReporter.getInstance().reportClick(data);
                    return;
                }
                putString(StringDecoder.decode(new byte[]{}, 55), StringDecoder.decode(new byte[]{}, 239));
            }
        } catch (Exception e) {
            // Network, parse or JSON errors are logged and reported as -1 in place of a value.
            com.bytedance.sdk.component.utils.LogUtils2.logError(e);
            JSONObject data = new JSONObject();
            try {
                data.put(TextDecoder.decode(new byte[]{}, 229), -1);
                EventReporter.getInstance().reportClick(data);
            } catch (JSONException ex) {
                com.bytedance.sdk.component.utils.LogUtils2.logError(ex);
            }
        }
    }
    
    /**
     * 手机 CPU 的最大频率
     * 依次读取每个核心的频率文件，取其中的最大值；
     * 如果都获取失败，则尝试从另一个文件中解析。
     *
     * @return 最大频率，获取失败时返回 -1
     */
    public static int getMaxCpuFreq() {
        int result = -1;
        try {
            int maxFreq = -1;
            // getCpuCoreCount is called again on each pass; if it returns -1 the loop body never
            // runs and the fallback file decides.
            for (int i = 0; i < getCpuCoreCount(); ++i) {
                String cpuFreqPath = new StringBuilder(StringDecoder.decode(new byte[]{}, 70)).append(i).append(StringDecoder.decode(new byte[]{}, 42)).toString();
                File cpuFreqFile = new File(cpuFreqPath);
                // Missing or unreadable core files are skipped without error.
                if (cpuFreqFile.exists() && cpuFreqFile.canRead()) {
                    byte[] buf = new byte[128];
                    FileInputStream fis = new FileInputStream(cpuFreqFile);
                    try {
                        // Reads at most 128 bytes and parses the leading run of digits, so
                        // "1804800\n" gives 1804800. If there are no leading digits, parseInt("")
                        // throws NumberFormatException and that core is skipped.
                        fis.read(buf);
                        int num = 0;
                        // 统计文件开头连续数字的长度，保存到 num 变量中
                        while (Character.isDigit(buf[num]) && num < 128) {
                            num++;
                        }
                        
                        Integer curFreq = Integer.parseInt(new String(buf, 0, num));
                        if (curFreq > maxFreq) {
                            maxFreq = curFreq;
                        }
                        
                    } catch (NumberFormatException ignored) {
                    } finally {
                        fis.close();
                    }
                }
            }
            
            // Used only when no core gave a value. The parsed number is multiplied by 1000, so a
            // not-found -1 becomes -1000, which is not greater than -1, and maxFreq stays -1.
            if (maxFreq == -1) {
                FileInputStream fis = new FileInputStream(StringDecoder.decode(new byte[]{}, 208));
                try {
                    int freq = findIntValueAfterKey(StringDecoder.decode(new byte[]{}, 90), fis);
                    freq = freq * 1000;
                    if (freq > maxFreq) {
                        maxFreq = freq;
                    }
                    
                } finally {
                    fis.close();
                }
            }
            
            // An IOException, for example when the fallback file cannot be opened, skips this
            // assignment and returns -1.
            result = maxFreq;
        } catch (IOException e) {
        }
        
        return result;
    }
    
    public static int getCpuCoreCount() {
        // Tries two files parsed by parseTrailingIndex, then counts directory entries that pass
        // cpuDirFilter. If listFiles returns null, the NullPointerException is caught and -1 is
        // returned.
        int cpuCount = -1;
        try {
            cpuCount = readCpuFreqFromFile(TextDecoder.decode(new byte[]{}, 108));
            if (-1 == cpuCount) {
                cpuCount = readCpuFreqFromFile(StringDecoder.decode(new byte[]{}, 101));
            }
            
            if (cpuCount == -1) {
                cpuCount = new File(TextDecoder.decode(new byte[]{}, 187)).listFiles(cpuDirFilter).length;
            }
        } catch (SecurityException | NullPointerException ignored) {
        }
        
        return cpuCount;
    }
    
    public static DeviceLevelEvaluator getInstance() {
        if (instance == null) {
            synchronized (DeviceLevelEvaluator.class) {
                if (instance == null) {
                    instance = new DeviceLevelEvaluator();
                }
            }
        }
        
        return instance;
    }
    
    private int evaluateAndReport() {
        int memoryLevel = getMemoryLevel(SdkContext.getContext());
        int cpuLevel = getCpuLevel();
        // Worked cases: memory 0 or 1, or CPU 0, gives 2. Memory 2 with any CPU above 0 gives 1.
        // Memory 3 or 4 with CPU 2 or 3 gives 0. Memory 3 or 4 with CPU 1 stays at the default 1.
        int level = 1;
        if (memoryLevel == 0 || memoryLevel == 1 || cpuLevel == 0) {
            level = 2;
        } else if (memoryLevel == 2 && cpuLevel > 0) {
            level = 1;
        } else {
            if (memoryLevel > 2) {
                if (cpuLevel > 1) {
                    level = 0;
                }
            } else {
                level = -1000;
            }
        }
        
        // Both levels and the run time are stored before reporting, and they are stored even if
        // building the JSON fails.
        putString(TextDecoder.decode(new byte[]{}, 209), String.valueOf(memoryLevel));
        putString(TextDecoder.decode(new byte[]{}, 40), String.valueOf(cpuLevel));
        putString(StringDecoder.decode(new byte[]{}, 238), String.valueOf(System.currentTimeMillis()));
        
        JSONObject data = new JSONObject();
        try {
            data.put(TextDecoder.decode(new byte[]{}, 68), memoryLevel);
            data.put(StringDecoder.decode(new byte[]{}, 213), cpuLevel);
            data.put(TextDecoder.decode(new byte[]{}, 9), level);
        } catch (JSONException e) {
            com.bytedance.sdk.component.utils.LogUtils2.logError(e);
        }
        
        // Reports the raw levels first; saveLevel then keeps the combined level in prefs and in
        // SettingsStore.
        EventReporter.getInstance().reportRaw(data);
        saveLevel(level);
        return level;
    }
    
    /**
     * 获得内存容量
     */
    @TargetApi(16)
    public static long getTotalMemory(Context context) {
        // totalMem needs API 16, as the annotation marks; context must be non-null, since
        // getSystemService is called on it.
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, 144));
        am.getMemoryInfo(memoryInfo);
        return memoryInfo.totalMem;
    }
    
    public void checkAndEvaluate() {
        // The two checks are independent, so either, both or neither may run on one call.
        if (SdkContext.getSettings().isMemoryInfoEnabled() && isMemoryInfoExpired()) {
            evaluateAndReport();
        }
        
        if (SdkContext.getSettings().isCpuInfoEnabled() && isCpuInfoExpired()) {
            reportDeviceInfo();
        }
    }
    
    public boolean isCpuInfoExpired() {
        String time = getString(StringDecoder.decode(new byte[]{}, 154));
        // An empty value means the check has never been stored, so it counts as expired.
        if (time.isEmpty()) {
            return true;
        }
        
        // A stored value that is not a number makes parseLong throw NumberFormatException, which
        // is not caught here.
        long lastTime = Long.parseLong(time);
        // 15552000000 ms is 180 days (180 × 86400000).
        return System.currentTimeMillis() - lastTime >= 15552000000L;
    }
    
    public boolean isMemoryInfoExpired() {
        String time = getString(StringDecoder.decode(new byte[]{}, 139));
        if (time.isEmpty()) {
            return true;
        }
        
        long lastTime = Long.parseLong(time);
        return System.currentTimeMillis() - lastTime >= 15552000000L;
    }
    
    private static int findIntValueAfterKey(String key, FileInputStream inputStream) {
        byte[] buffer = new byte[1024];
        int numRead;
        try {
            // Only one read of up to 1024 bytes is scanned; a key beyond that is not found. End of
            // stream (-1) skips the loop and returns -1.
            numRead = inputStream.read(buffer);
            for (int i = 0; i < numRead; i++) {
                // 如果第一个字突就是目标内容
                if ((buffer[i] == '\n' || i == 0)) {
                    if (buffer[i] == '\n') {
                        // Moving i past the newline also advances the outer loop, so this byte is
                        // not checked again as a line start.
                        i++;
                    }
                    
                    for (int j = i; j < numRead; j++) {
                        int offset = j - i;
                        if (buffer[j] != key.charAt(offset)) {
                            break;
                        }
                        if (offset == key.length() - 1) {
                            // A full match parses the first digit run on the rest of that line: a
                            // line made of the key followed by ": 1800" returns 1800.
                            return parseDigitsAt(buffer, j);
                        }
                    }
                }
            }
        } catch (IOException | NumberFormatException e) {
            LogUtils2.logError(e);
        }
        
        return -1;
    }
    
    private static int readCpuFreqFromFile(String path) {
        // Only the first line is read; a missing file or read error returns -1.
        try (InputStream stream = new FileInputStream(path)) {
            return parseTrailingIndex(new BufferedReader(new InputStreamReader(stream)).readLine());
        } catch (IOException ignored) {
            return -1;
        }
    }
    
    /**
     * 从一个字节数组的指定偏移量开始，在遇到换行符之前查找第一个数字字符，
     * 然后从该位置开始读取连续的数字字符，并将它们转换为一个整数值。如果没有找到数字，返回 -1。
     */
    private static int parseDigitsAt(byte[] bytes, int index) {
        // Scanning starts at the key's last byte and stops at the first newline, so digits on
        // later lines are ignored.
        while (index < bytes.length) {
            if (bytes[index] == '\n') {
                break;
            }
            
            if (Character.isDigit(bytes[index])) {
                int start = index;
                while (++index < bytes.length && Character.isDigit(bytes[index])) {
                }
                // Builds a string from start up to index and parses it; a run too large for int
                // throws NumberFormatException, which findIntValueAfterKey catches.
                return Integer.parseInt(new String(bytes, 0, start, index - start));
            }
            index++;
        }
        
        return -1;
    }
    
    private static int parseTrailingIndex(String input) {
        // A matching line gives its number from index 2 onward plus one: if that part is "7", the
        // result is 8.
        if (null != input && input.matches(StringDecoder.decode(new byte[]{}, 121))) {
            return Integer.valueOf(input.substring(2)) + 1;
        }
        
        return -1;
    }
    
    private static int getMemoryLevel(Context context) {
        // Integer division gives whole MiB, and the thresholds are decimal thousands: 3584 MiB is
        // at most 4000, so level 2, and 2048 MiB is level 1.
        long totalMemoryMB = getTotalMemory(context) / 1048576L;
        return totalMemoryMB <= 2000L ? 0 : totalMemoryMB <= 3000L ? 1 : totalMemoryMB <= 4000L ? 2 : totalMemoryMB <= 6000L ? 3 : 4;
    }
    
    @Override
    public String getConfigName() {
        // The prefs file name shared by getString and putString.
        return TextDecoder.decode(new byte[]{}, 106);
    }
    
    @Override
    public String getString(String key) {
        return SharedPrefs.get(this.getConfigName()).getString(key, "");
    }
    
    @Override
    public void putString(String key, String value) {
        SharedPrefs.get(this.getConfigName()).putString(key, value);
    }
    
    private void saveLevel(int level) {
        // The same level goes to prefs and to SettingsStore.setCacheVersion.
        putString(StringDecoder.decode(new byte[]{}, 165), String.valueOf(level));
        SettingsStore.getInstance().setCacheVersion(level);
        
    }
}

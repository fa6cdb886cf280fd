/*
 * Detects an application-not-responding event for the current process and sends one report about
 * it. report collects a thread-stack JSON and an ANR text from AnrUtils and requires the
 * CacheManager tracker context to be ready. For type 200 it replaces the stack with what
 * parseTraceFile extracts from a trace file. parseTraceFile reads the file in one pass with
 * findLine and readBlock, checks the pid and process name, and stores the trace time so traces
 * less than 20 seconds apart are dropped. TraceCheckTask calls report periodically once start has
 * run, and TraceFileObserver calls it when a matching file is written.
 */
package com.bytedance.anr.watch;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Process;
import android.text.TextUtils;

import com.bytedance.cache.AdRecord;
import com.bytedance.cache.CacheListener;
import com.bytedance.cache.CacheManager;
import com.bytedance.vf.report.ReportBuilder;
import com.bytedance.activity.tracker.ModuleManager;
import com.bytedance.vf.report2.Reporter;
import com.bytedance.diagnostics.util.DebugLog;
import com.bytedance.diagnostics.util.FileHelper;
import com.bytedance.diagnostics.util.IoUtils;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.api.plugin.PluginDirs;
import com.strings.runtime.decoder.StringDecoder;

import text.codec.bytes.decode.impl.TextDecoder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class AnrMonitor {
    private final Context context;
    private final SharedPreferences prefs;
    /**
     * Keeps start from creating a second TraceCheckTask.
     */
    private volatile boolean started = false;
    private TraceFileObserver observer;
    private TraceCheckTask checkTask;
    /**
     * Time in ms of the last accepted trace, loaded from prefs in the constructor. A value of 0
     * means no trace has been accepted yet and turns off the 20-second check.
     */
    private volatile long lastTraceTime;
    /**
     * Passed to AnrUtils.buildThreadStackInfo on every report. It is public static volatile so any
     * thread can change it and the change is seen.
     */
    public static volatile boolean enabled = true;

    public AnrMonitor(Context context) {
        // Only an Application context is accepted, so null or any other Context subclass throws
        // before prefs are opened.
        if (context == null || !(context instanceof Application)) {
            throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 189));
        }
        this.context = context;
        this.prefs = PluginDirs.getPrefs(context, StringDecoder.decode(new byte[]{}, 211), Context.MODE_PRIVATE);
        this.lastTraceTime = this.prefs.getLong(StringDecoder.decode(new byte[]{}, 3), 0L);
    }

    /**
     * The TraceCheckTask constructor is what schedules polling, so no checks happen until start
     * runs. Calls after the first return early.
     */
    public void start() {
        if (started) {
            return;
        }
        checkTask = new TraceCheckTask(this);
        started = true;
    }

    /**
     * Returns false when there is no ANR text or the tracker context is missing, not ready or
     * throws. Otherwise it returns true, even when no stack was found or sending failed.
     * TraceCheckTask treats true as handled and stops polling. spiner is only forwarded to
     * AnrUtils.getAnrInfo.
     */
    public boolean report(int type, String traceFile, int spiner) {
        JSONObject threadStack = null;
        // A failure here is logged and leaves threadStack null, so the report then depends on the
        // trace file.
        try {
            threadStack = AnrUtils.buildThreadStackInfo(AnrMonitor.enabled);
        } catch (Throwable t) {
            LogUtils2.printError(t);
        }
        String crashLog = AnrUtils.getAnrInfo(context, spiner);
        if (TextUtils.isEmpty(crashLog)) {
            return false;
        }
        try {
            CacheListener trackerContext = CacheManager.getTracker().getContext();
            if (trackerContext == null || !trackerContext.isReady()) {
                return false;
            }
        } catch (Throwable t) {
            return false;
        }
        // 用 trace 文件的解析结果替换堆栈
        if (type == 200) {
            JSONObject result = parseTraceFile(traceFile, Process.myPid(),
                    context.getPackageName());
            if (result != null && result.length() > 0) {
                threadStack = result;
            }
        }
        // When both sources are empty nothing is sent, yet report still returns true.
        if (threadStack != null && threadStack.length() > 0) {
            try {
                threadStack.put(TextDecoder.decode(new byte[]{}, 185), Process.myPid());
                threadStack.put(TextDecoder.decode(new byte[]{}, 32), context.getPackageName());
                threadStack.put(StringDecoder.decode(new byte[]{}, 60), 0);
                ReportBuilder reportBuilder = new ReportBuilder(new JSONObject());;
                reportBuilder.put(StringDecoder.decode(new byte[]{}, 92), threadStack.toString());
                reportBuilder.put(TextDecoder.decode(new byte[]{}, 201), 1);
                reportBuilder.put(TextDecoder.decode(new byte[]{}, 146), System.currentTimeMillis());
                reportBuilder.put(TextDecoder.decode(new byte[]{}, 204), TextDecoder.decode(new byte[]{}, 4));
                reportBuilder.put(TextDecoder.decode(new byte[]{}, 37), System.currentTimeMillis());
                reportBuilder.put(TextDecoder.decode(new byte[]{}, 37), System.currentTimeMillis());
                reportBuilder.put(StringDecoder.decode(new byte[]{}, 109), crashLog);
                // ModuleManager.collect produces the final ReportBuilder for AdRecord.ANR, and
                // Reporter sends its payload.
                ReportBuilder data = ModuleManager.getInstance().collect(AdRecord.ANR, reportBuilder);
                FileHelper.writeLogFile(context, AdRecord.ANR.getName(), null);
                Reporter.getInstance().send(data.getPayload());
                drainPending(crashLog);
            } catch (Throwable throwable) {
                DebugLog.logException(throwable);
            }
        }
        return true;
    }

    private static void drainPending(String refreshInfo) {
        for (Object content : CacheManager.getTracker().getStore()) {
            AdRecord type = AdRecord.ANR;
        }
    }


    /**
     * Returns null for an empty path, an unreadable file, a missing header or process-name line, a
     * pid or name mismatch, a trace within 20 s of the last one, no target thread, or any
     * exception. On success it returns a JSON with the timestamp, the target thread's stack and a
     * flag. One reader is shared, so the header must come before the process name and the thread
     * blocks.
     */
    public JSONObject parseTraceFile(String traceFile, int pid, String processName) {
        if (TextUtils.isEmpty(traceFile)) {
            return null;
        }
        File file = new File(traceFile);
        if (!file.exists() || !file.canRead()) {
            return null;
        }
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new FileReader(file));
            // findLine uses matches(), so each pattern has to match a whole line, not part of one.
            Pattern beg = Pattern.compile(StringDecoder.decode(new byte[]{}, 76));
            Pattern tid = Pattern.compile(StringDecoder.decode(new byte[]{}, 161));
            Pattern pname = Pattern.compile(TextDecoder.decode(new byte[]{}, 250));
            Pattern end = Pattern.compile(StringDecoder.decode(new byte[]{}, 15));
            SimpleDateFormat sdf = new SimpleDateFormat(
                    TextDecoder.decode(new byte[]{}, 174), Locale.US);
            boolean isAnrTrace = false;

            // 检索进程 pid
            Object[] pair = findLine(bufferedReader, beg);
            if (pair == null) {
                return null;
            }
            // On the header line, field 2 gives the pid and fields 4 and 5, joined, give the date
            // and time parsed by sdf. A short or malformed line throws, and the catch turns that
            // into null.
            long pidInLine = Long.parseLong(pair[1].toString().split(TextDecoder.decode(new byte[]{}, 251))[2]);

            // 检索时间
            long ts = sdf.parse(pair[1].toString().split(StringDecoder.decode(new byte[]{}, 63))[4]
                    + TextDecoder.decode(new byte[]{}, 102)
                    + pair[1].toString().split(TextDecoder.decode(new byte[]{}, 207))[5]).getTime();

            // 检索进程名
            pair = findLine(bufferedReader, pname);
            if (pair == null) {
                return null;
            }
            String processInLine = pair[1].toString().split(StringDecoder.decode(new byte[]{}, 236))[2];
            // A trace from another process is rejected. The name comparison ignores case.
            if (pidInLine != pid || !processInLine.equalsIgnoreCase(processName)) {
                return null;
            }

            // 忽略重复记录和过于邻近的记录
            if (lastTraceTime != 0 && Math.abs(lastTraceTime - ts) < 20 * 1000) {
                // Example: last accepted 10:00:00.000 and this trace 10:00:15.000 gives 15000 <
                // 20000, so it is dropped. Math.abs also drops traces up to 20 s older than the
                // last one.
                return null;
            }
            // The time is recorded before the target thread is found, so a trace later rejected
            // for lacking it still blocks others within 20 s.
            lastTraceTime = ts;
            if (prefs != null) {
                // apply() saves the time in the background without waiting.
                prefs.edit().putLong(TextDecoder.decode(new byte[]{}, 52), lastTraceTime).apply();
            }

            JSONObject crashInfo = new JSONObject();
            crashInfo.put(TextDecoder.decode(new byte[]{}, 104), ts);

            // 检索线程信息
            while (true) {
                // Reads forward to the next line that matches either the tid or the end pattern.
                pair = findLine(bufferedReader, tid, end);

                // 进程信息结束
                if (pair == null || pair[0] != end) {
                    // The loop goes on only when the line found matched end. A tid match or end of
                    // file leaves the loop.
                    break;
                }

                // 线程 tid
                long tidInLine = -1;
                // The tag is the first match with its first and last characters removed; for
                // example, a 6-character match gives its 4 middle characters.
                Matcher m = Pattern.compile(TextDecoder.decode(new byte[]{}, 118))
                        .matcher(pair[1].toString());
                String tag = "";
                if (m.find()) {
                    tag = m.group().substring(1, m.group().length() - 1);
                }
                m = Pattern.compile(TextDecoder.decode(new byte[]{}, 37)).matcher(pair[1].toString());
                if (m.find()) {
                    String pidStr = m.group();
                    // The tid is the integer after the first separator in the second match. A
                    // non-numeric value throws, and the catch returns null.
                    tidInLine = Integer.parseInt(pidStr.substring(pidStr.indexOf(StringDecoder.decode(new byte[]{}, 232)) + 1));
                }

                // 检索堆栈信息
                String stack = readBlock(bufferedReader);

                // A thread counts only with a tid, a tag and a non-empty stack. The first one
                // whose tag matches the target, ignoring case, supplies the stack and ends the
                // search.
                if (tidInLine != -1 && !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(stack)) {
                    if (tag.equalsIgnoreCase(TextDecoder.decode(new byte[]{}, 240))) {
                        crashInfo.put(TextDecoder.decode(new byte[]{}, 52), stack);
                        isAnrTrace = true;
                        break;
                    }
                }
            }
            // When no thread matched the target tag, the trace is not reported.
            if (!isAnrTrace) {
                return null;
            }
            crashInfo.put(TextDecoder.decode(new byte[]{}, 251), 1);
            return crashInfo;
        } catch (Exception e) {
            LogUtils2.printError(e);
        } finally {
            IoUtils.closeQuietly(bufferedReader);
        }
        return null;
    }

    /**
     * Consumes lines until one fully matches any pattern, testing the patterns in the given order
     * for each line. It returns {pattern, line}, so callers compare pair[0] by identity. It
     * returns null at end of file or on any read error, because all throwables are caught.
     */
    private Object[] findLine(BufferedReader bufferedReader, Pattern... patterns) throws IOException {
        if (bufferedReader == null || patterns == null || patterns.length <= 0) {
            return null;
        }
        try {
            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                for (Pattern pattern : patterns) {
                    if (pattern.matcher(line).matches()) {
                        return new Object[]{pattern, line};
                    }
                }
            }
        } catch (Throwable e) {
            return null;
        }
        return null;
    }

    /**
     * Collects lines up to the first empty or whitespace-only line, which is consumed but not
     * kept, and follows each kept line with a separator. It returns an empty string when the first
     * line is blank or the file has ended.
     */
    private String readBlock(BufferedReader bufferedReader) throws IOException {
        if (bufferedReader == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        String line;
        while ((line = bufferedReader.readLine()) != null) {
            if (line.trim().length() <= 0) {
                break;
            }
            sb.append(line);
            sb.append(TextDecoder.decode(new byte[]{}, 167));
        }
        return sb.toString();
    }

}

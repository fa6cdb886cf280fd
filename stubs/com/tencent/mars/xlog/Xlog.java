// Stand-in for Tencent's mars-xlog appender (com.tencent.mars.xlog.Xlog), whose native library does not
// load on the JVM: it writes plain text lines to <logdir>/<nameprefix>_<yyyyMMdd>.xlog, buffered in
// async mode until a flush or close, and drops files older than the max alive time when it opens.
package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog implements Log.LogImp {
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_NONE = 6;

    public static final int AppednerModeAsync = 0;
    public static final int AppednerModeSync = 1;

    public static final int ZLIB_MODE = 0;

    private static final String LEVELS = "VDIWEF";

    public static class XLogConfig {
        public int level = LEVEL_INFO;
        public int mode = AppednerModeAsync;
        public String logdir;
        public String nameprefix;
        public String pubkey = "";
        public int compressmode = ZLIB_MODE;
        public int compresslevel = 0;
        public String cachedir;
        public int cachedays = 0;
    }

    private int level = LEVEL_NONE;
    private int mode = AppednerModeAsync;
    private boolean consoleOpen;
    private long maxAliveSeconds = 10L * 24 * 60 * 60;
    private File file;
    /**
     * Async lines wait only in this in-memory buffer, so a crash before a flush loses them;
     * mars-xlog keeps its async buffer in a memory-mapped file that outlives the process.
     */
    private final StringBuilder buffer = new StringBuilder();

    /**
     * The instance pointer is ignored.
     */
    public void setMaxAliveTime(long logInstancePtr, long aliveSeconds) {
        maxAliveSeconds = aliveSeconds;
    }

    /**
     * cacheDir and cacheDays are ignored here, while mars-xlog writes through its cache directory;
     * the pubkey and compression settings of XLogConfig are never applied either.
     */
    @Override
    public synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir, String namePrefix,
                                          int cacheDays) {
        this.level = level;
        this.mode = mode;
        File dir = new File(logDir);
        dir.mkdirs();
        long oldest = System.currentTimeMillis() - maxAliveSeconds * 1000;
        File[] old = dir.listFiles((d, name) -> name.endsWith(".xlog"));
        if (old != null) {
            for (File f : old) {
                if (f.lastModified() < oldest) f.delete();
            }
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        file = new File(dir, namePrefix + "_" + day + ".xlog");
    }

    @Override
    public synchronized void appenderClose() {
        appenderFlush(true);
        file = null;
    }

    @Override
    public synchronized void appenderFlush(boolean isSync) {
        if (file == null || buffer.length() == 0) return;
        try (Writer out = new FileWriter(file, true)) {
            out.write(buffer.toString());
            buffer.setLength(0);
        } catch (IOException ignored) {
            // the lines stay buffered for the next flush
        }
    }

    @Override
    public void setConsoleLogOpen(boolean open) {
        consoleOpen = open;
    }

    @Override
    public synchronized void log(int level, String tag, String msg) {
        if (level < this.level || file == null) return;
        if (consoleOpen) android.util.Log.println(level + 2, tag, msg);
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        buffer.append('[').append(LEVELS.charAt(Math.min(level, 5))).append("][").append(time).append("][")
                .append(tag).append("] ").append(msg).append('\n');
        if (mode == AppednerModeSync) appenderFlush(true);
    }
}

// Stand-in for the bundled ad SDK class com.bytedance.sdk.openadsdk.stats.upload.StatsUploader, which this repository lacks: keeps the stats lines it is given; it uploads nothing.
package com.bytedance.sdk.openadsdk.stats.upload;

import java.util.ArrayList;
import java.util.List;

public class StatsUploader {
    private static final StatsUploader INSTANCE = new StatsUploader();
    private final List<String> records = new ArrayList<>();
    public static StatsUploader getInstance() { return INSTANCE; }
    public synchronized void record(String line) { records.add(line); }
}

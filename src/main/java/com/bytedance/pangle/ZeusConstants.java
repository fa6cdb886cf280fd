/*
 * Holds the fixed values for plugin handling: directory and asset paths, a metadata prefix, size
 * and time limits, a config server address, an activity name and two provider authorities. The
 * limits are raw numbers, milliseconds for the expiry and fetch times, so readers must convert
 * units themselves.
 */
package com.bytedance.pangle;

import com.v.q.kyZAL;

import o00o0oO0.o000O0.oO.ooO0o00.ooO0o00.ooO0o00;

public class ZeusConstants {
    public static String INTERNAL_PLUGIN_DIR = kyZAL.ooO0o00(new byte[]{}, 111);
    public static String DOWNLOAD_DIR = kyZAL.ooO0o00(new byte[]{}, 101);
    public static String PLUGIN_DIR = ooO0o00.ooO0o00(new byte[]{}, 211);
    public static String INTERNAL_PLUGIN_ASSETS_PATH = ooO0o00.ooO0o00(new byte[]{}, 115);
    /**
     * The first decoded part is upper-cased and the second is appended unchanged, so only the
     * leading part changes case.
     */
    public static final String METE_DATA_PREFIX = ooO0o00.ooO0o00(new byte[]{}, 158).toUpperCase() + ooO0o00.ooO0o00(new byte[]{}, 132);
    /**
     * 33554432 is 32 × 1024 × 1024 bytes.
     */
    public static final int MAX_SIZE = 33554432;     //32M 最大下载包或文件大小
    public static final String sdkId = kyZAL.ooO0o00(new byte[]{}, 106);
    public static final String CONTENT_TYPE = kyZAL.ooO0o00(new byte[]{}, 1);
    public static final String PLUGIN_CONFIG_SERVER_URL = ooO0o00.ooO0o00(new byte[]{}, 238); //插件云控配置下载地址
    /**
     * 259200000 ms is 3 × 86400000 ms.
     */
    public static final long DOWNLOAD_TEMP_FILE_PAST_TIME = 259200000L;  //下载中文件过期时间 3天
    public static final long PRE_DOWNLOAD_PLUGIN_PAST_TIME = 86400000L;  //启动下载插件过期时间 24小时

    public static final long AUTO_DOWNLOAD_INTERVAL = 1800L;  // 自动下载间隔
    /**
     * 300000 ms is 5 × 60 × 1000.
     */
    public static final long FETCH_PLUGIN_CONFIG_MIN_INTERVAL = 300000L; //5分钟
    /**
     * 5000 ms is five seconds.
     */
    public static final long REQUEST_HAS_NEW_PLUGIN_INTERVAL = 5000L; // 请求是否有新插件的时间间隔
    public static final String TARGET_ACTIVITY = ooO0o00.ooO0o00(new byte[]{}, 19);
    public static final String SERVER_MANAGER_AUTHORITY = ooO0o00.ooO0o00(new byte[]{}, 145);
    public static final String PROVIDER_MANAGER_AUTHORITY = kyZAL.ooO0o00(new byte[]{}, 133);
}

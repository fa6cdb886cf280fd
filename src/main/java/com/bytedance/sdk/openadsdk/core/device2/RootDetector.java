/*
 * Offers two checks tied to debug output. One reports whether the SDK or the host app runs in
 * debug mode; the other turns on several SDK loggers and debug tools when an external command
 * prints true.
 */
package com.bytedance.sdk.openadsdk.core.device2;

import app.codec.StringDecoder;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.bykv.vk.openvk.component.video.api.log.VideoLogger;
import com.bytedance.sdk.component.network.log.NetworkLog;
import com.bytedance.sdk.component.request.RequestClient;
import com.bytedance.sdk.component.utils.LogUtils2;
import com.bytedance.sdk.openadsdk.bridge.model.config.SdkConfig;
import com.bytedance.sdk.openadsdk.core.AdSdkManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.tools.DebugTools;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class RootDetector {

    /**
     * True when the SDK manager is in debug mode or the app's FLAG_DEBUGGABLE flag is set. A null
     * context or any other exception gives false.
     */
    public static boolean isDebuggable() {
        try {
            if (AdSdkManager.getInstance().isDebug()) {
                return true;
            }
            Context context = SdkContext.getContext();
            return (context.getApplicationInfo() != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        } catch (Exception e) {
            return false;
        }
    }


    public static void detectRoot(SdkConfig config) {
        try {
            // Runs only when the config asks for the check and logging is still off, so once
            // logging has been enabled, later calls do nothing.
            if (config.isDebugCheckEnabled()) {
                // 本地没有开关
                if (!LogUtils2.isEnabled()) {
                    long startTime = System.currentTimeMillis();
                    java.lang.Process process = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, 59));
                    InputStreamReader inputStreamReader = new InputStreamReader(process.getInputStream());
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    // Only the first output line is read. parseBoolean treats anything but true
                    // (case ignored) as false, including no output, where readLine returns null.
                    boolean hasRoot = Boolean.parseBoolean(bufferedReader.readLine());
                    // 命令输出为true时执行后续开启流程
                    if (hasRoot) {
                        LogUtils2.enable();
                        VideoLogger.enable();
                        RequestClient.setupLogging();
                        DebugTools.start();
                        NetworkLog.setEnabled(true);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

}

// Stand-in for the UC crash SDK's client callback interface (bundled with Umeng's crash SDK), not rebuilt.
package com.uc.crashsdk.export;

import java.io.File;

public interface ICrashClient {
    void onLogGenerated(File file, String type);

    File onBeforeUploadLog(File file);

    void onCrashRestarting(boolean restarting);

    void onClientProcessLogGenerated(String processName, File file, String type);

    void onAddCrashStats(String processName, int key, int count);

    String onGetCallbackInfo(String category, boolean isJavaCrash);
}

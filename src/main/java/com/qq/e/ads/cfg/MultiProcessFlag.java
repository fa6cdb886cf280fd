/*
 * Holds a process-wide multi-process flag in static fields that only the first set call can
 * change; until then isMultiProcess returns false.
 */
package com.qq.e.ads.cfg;

import app.codec.text.strings.util.StringDecoder;

import com.qq.e.comm.util.GDTLogger;

public class MultiProcessFlag {

    public static boolean multiProcessSet;
    public static boolean multiProcess;

    public static boolean isMultiProcess()
    {
        return multiProcess;
    }

    /**
     * 设置是否为多进程模式，只有第一次调用生效，之后的调用只记录警告
     * @param isMultiProcess  是否为多进程
     */
    public static void setMultiProcess(boolean isMultiProcess)
    {
        // multiProcessSet makes the first call win, so a later call with a different value leaves
        // the flag unchanged and only logs a warning.
        if (!multiProcessSet) {
            multiProcessSet = true;
            multiProcess = isMultiProcess;
        } else {
            GDTLogger.w(StringDecoder.decode(new byte[]{}, 17));
        }
    }

}

// Stand-in for the Tencent GDT ad SDK: its plugin error reporter (logs only).
package com.qq.e.comm.managers.plugin;

import com.qq.e.comm.util.GDTLogger;

public class a {
    public static void a(Throwable t, String msg) { GDTLogger.w(msg, t); }
}

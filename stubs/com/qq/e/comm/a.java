// Stand-in for the Tencent GDT ad SDK: its check that the app declares what the SDK needs.
package com.qq.e.comm;

import android.content.Context;

import com.qq.ads.comm.ManifestChecker;

public class a {
    public static boolean a(Context context) { return ManifestChecker.checkRequirements(context); }
}

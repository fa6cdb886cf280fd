// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.resource.cache.CacheDirs, which this repository lacks: the root folder of the dynamic-render resource caches.
package com.bytedance.sdk.component.adexpress.resource.cache;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.SdkContext;

import java.io.File;

public class CacheDirs {
    public static File getRootDir() {
        Context context = SdkContext.getContext();
        return context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
    }
}

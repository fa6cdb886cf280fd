// Stand-in for the bundled ad SDK class com.bytedance.sdk.component.adexpress.cache.CacheStorage, which this
// repository lacks: the base folder of the template cache (the app's files folder, or the temp folder with no context).
package com.bytedance.sdk.component.adexpress.cache;

import android.content.Context;

import com.bytedance.sdk.component.adexpress.AdContext;

import java.io.File;

public class CacheStorage {
    public static File getBaseDir() {
        Context context = AdContext.getContext();
        return context != null ? context.getFilesDir() : new File(System.getProperty("java.io.tmpdir"));
    }
}

// Stand-in for the bundled ad SDK class com.bykv.vk.component.ttvideo.DataLoaderHelper, which this repository lacks: a plain class with only the members its callers use.
package com.bykv.vk.component.ttvideo;

public class DataLoaderHelper {
    public static class DataLoaderCacheInfo {
        public long mCacheSizeFromZero;
        public long mMediaSize;
    }
}

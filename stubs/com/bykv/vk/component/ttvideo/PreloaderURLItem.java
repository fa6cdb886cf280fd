// Stands in for the video SDK class com.bykv.vk.component.ttvideo.PreloaderURLItem, which this repository does not hold: one url to preload into a cache file.
package com.bykv.vk.component.ttvideo;

public class PreloaderURLItem {
    public final String key;
    public final long size;
    public final String[] urls;
    public final String path;
    private IPreLoaderItemCallBackListener listener;

    public PreloaderURLItem(String key, String videoId, long size, String[] urls, String path) {
        this.key = key;
        this.size = size;
        this.urls = urls;
        this.path = path;
    }

    public void setCallBackListener(IPreLoaderItemCallBackListener listener) { this.listener = listener; }

    public IPreLoaderItemCallBackListener getCallBackListener() { return listener; }
}

// Stands in for the video SDK class com.bykv.vk.component.ttvideo.PreLoaderItemCallBackInfo, which this repository does not hold: a preload item's state.
package com.bykv.vk.component.ttvideo;

public class PreLoaderItemCallBackInfo {
    private final int key;

    public PreLoaderItemCallBackInfo(int key) { this.key = key; }

    public int getKey() { return key; }
}

// Stands in for the video SDK interface com.bykv.vk.component.ttvideo.IPreLoaderItemCallBackListener, which this repository does not hold: told of a preload item's progress.
package com.bykv.vk.component.ttvideo;

public interface IPreLoaderItemCallBackListener {
    void preloadItemInfo(PreLoaderItemCallBackInfo info);
}

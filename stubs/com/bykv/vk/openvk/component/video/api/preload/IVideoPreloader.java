// Stands in for the ad SDK interface com.bykv.vk.openvk.component.video.api.preload.IVideoPreloader, which this repository does not hold: preloads a video and reports how it went.
package com.bykv.vk.openvk.component.video.api.preload;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.model.DownloadTask2;

public interface IVideoPreloader {
    void preload(Context context, DownloadTask2 task, PreloadCallback callback);

    interface PreloadCallback {
        void onPreloadSuccess(DownloadTask2 task, int code);

        void onPreloadError(DownloadTask2 task, int code, String message);

        void onPreloadFinish(DownloadTask2 task, int code);
    }
}

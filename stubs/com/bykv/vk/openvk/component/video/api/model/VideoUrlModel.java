// Stand-in for the bundled ad SDK class com.bykv.vk.openvk.component.video.api.model.VideoUrlModel, which this repository lacks:
// the video task the cache engines and players take (DownloadTask2, which holds its members) under another name.
package com.bykv.vk.openvk.component.video.api.model;

public class VideoUrlModel extends DownloadTask2 {
}

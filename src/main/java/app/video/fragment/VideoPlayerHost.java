package app.video.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

/**
 * 视频播放容器接口
 * 定义视频 Fragment 需要提供的基础功能
 */
public interface VideoPlayerHost {
    /**
     * 获取视频状态 LiveData
     * @return 状态数据流
     */
    LiveData<Object> getVideoState();

    /**
     * 获取播放状态 LiveData
     * @return 播放状态数据流
     */
    LiveData<Object> getPlayState();

    /**
     * 获取 Fragment 实例
     * @return Fragment 对象
     */
    Fragment getFragment() throws RuntimeException;
}

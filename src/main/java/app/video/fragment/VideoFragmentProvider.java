package app.video.fragment;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import app.session.RequestParams;

/**
 * 视频 Fragment 提供者
 */
public interface VideoFragmentProvider extends IProvider {
    /**
     * 创建视频 Fragment
     * @param context 上下文
     * @param params 请求参数
     * @return VideoPlayerHost 实例
     */
    VideoPlayerHost createFragment(Context context, RequestParams params);
}

/*
 * Ties an XNativeView's playback to its window attachment: attaching triggers render and detaching
 * triggers pause.
 */
package ads.init;

import android.view.View;

import com.baidu.mobads.sdk.api.XNativeView;

public class VideoAttachListener implements View.OnAttachStateChangeListener {
    /**
     * The video being driven; NativeFeedLoader registers this listener on that same view.
     */
    public final XNativeView videoView;

    public VideoAttachListener(XNativeView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        videoView.render();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        videoView.pause();
    }
}

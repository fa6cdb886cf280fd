/*
 * Playback listener attached to each video XNativeView built by NativeFeedLoader. Every callback,
 * from rendering start through pause, resume, completion and error, only writes a debug log
 * message under the Baidu adapter tag. No playback event reaches the ad slot or changes any state.
 */
package ads.init;

import app.assets.Logger2;

import com.baidu.mobads.sdk.api.INativeVideoListener;
import com.prirofen.BaiduAdapter;
import com.common.text.codec.StringDecoder;

public class NativeVideoListener implements INativeVideoListener {
    @Override
    public void onCompletion() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 66));
    }

    @Override
    public void onRenderingStart() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 191));
    }

    @Override
    public void onPause() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, ads.support.text.codec.impl.StringDecoder.decode(new byte[]{}, 89));
    }

    @Override
    public void onResume() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, ads.support.text.codec.impl.StringDecoder.decode(new byte[]{}, 43));
    }

    @Override
    public void onError() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 4));
    }
}

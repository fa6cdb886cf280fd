/*
 * Listener passed when a shake view is rendered; its only callback, onDismiss, writes a debug log
 * message and nothing else.
 */
package ads.init;

import app.assets.Logger2;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.prirofen.BaiduAdapter;
import com.common.text.codec.StringDecoder;

public class ShakeViewListener implements NativeResponse.AdShakeViewListener {
    @Override
    public void onDismiss() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, StringDecoder.decode(new byte[]{}, 147));
    }
}

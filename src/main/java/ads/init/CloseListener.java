/*
 * Close handler for an ad slot; on a native close it only writes a debug log message.
 */
package ads.init;

import app.ads.config.AdRequest;
import app.assets.Logger2;

import com.prirofen.BaiduAdapter;

public class CloseListener implements AdRequest.AdCloseCallback {
    @Override
    public void nativeClose() {
        Logger2.logDebugMessage(BaiduAdapter.TAG, ads.support.text.codec.impl.StringDecoder.decode(new byte[]{}, 170));
    }
}

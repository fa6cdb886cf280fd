/*
 * Receives the Baidu SDK init result and only logs it: each callback writes one debug entry with a
 * decoded tag and message.
 */
package ads.init;

import app.assets.Logger2;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.text.codec.base.StringDecoder;

public class AdInitListener implements BDAdConfig.BDAdInitListener {

    @Override
    public void fail() {
        Logger2.logDebug(StringDecoder.decode(new byte[]{}, 101), StringDecoder.decode(new byte[]{}, 145));
    }

    @Override
    public void success() {
        Logger2.logDebug(StringDecoder.decode(new byte[]{}, 187), app.codec.StringDecoder.decode(new byte[]{}, 254));
    }
}

/*
 * When the native ad is closed, removes the express ad from the loader's loaded-ad map under the
 * request key and then destroys it; nothing happens when the listener holds no ad.
 */
package ad.express;

import com.ads.headline.HeadlineAdAdapter;
import com.shared.text.codec.StringDecoder;

import app.ads.config.AdRequest;
import app.assets.Logger2;

public class CloseListener implements AdRequest.AdCloseCallback {
    public final InteractionListener interaction;

    public CloseListener(InteractionListener interactionListener) {
        this.interaction = interactionListener;
    }

    @Override
    public void nativeClose() {
        if (interaction.nativeAd != null) {
            interaction.listener.loader.loadedAds.remove(interaction.listener.request.getRequestKey());
            interaction.nativeAd.destroy();
            Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 250));
        }
    }

}

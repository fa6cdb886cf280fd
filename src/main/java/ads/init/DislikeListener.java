/*
 * Handles the dislike menu of a rendered express ad. Choosing an item cancels the request in the
 * shared AdManager and marks it closed, and for one placement it also resets the handler's state.
 * Opening and closing the menu are only logged.
 */
package ads.init;

import app.codec.strings.core.impl.StringDecoder;
import app.ads.core.config.AdManager;
import app.assets.Logger2;

import com.baidu.mobads.sdk.api.ExpressResponse;
import com.text.codec.core.ByteStringDecoder;

public class DislikeListener implements ExpressResponse.ExpressDislikeListener {
    public final InteractionListener interactionListener;

    public DislikeListener(InteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    @Override // com.baidu.mobads.sdk.api.ExpressResponse.ExpressDislikeListener
    public void onDislikeItemClick(String s) {
        String TAG = this.interactionListener.expressAdCallback.adSlot.logTag;
        Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 37) + s);
        // The reset depends on the placement. Cancelling and marking closed below run on every
        // dislike click.
        if (this.interactionListener.expressAdCallback.requestHandler.getPlacement().equals(StringDecoder.decode(new byte[]{}, 9))) {
            this.interactionListener.expressAdCallback.requestHandler.resetState();
        }
        // Cancellation is keyed by getAdId. The holder's response map is keyed by getId, and that
        // entry is not touched here.
        AdManager.getShared().cancelAdRequest(this.interactionListener.expressAdCallback.requestHandler.getAdId());
        this.interactionListener.expressAdCallback.requestHandler.markClosed();
    }

    @Override // com.baidu.mobads.sdk.api.ExpressResponse.ExpressDislikeListener
    public void onDislikeWindowClose() {
        String TAG = this.interactionListener.expressAdCallback.adSlot.logTag;
        Logger2.logDebugMessage(TAG, ByteStringDecoder.decode(new byte[]{}, 122));
    }

    @Override // com.baidu.mobads.sdk.api.ExpressResponse.ExpressDislikeListener
    public void onDislikeWindowShow() {
        String TAG = this.interactionListener.expressAdCallback.adSlot.logTag;
        Logger2.logDebugMessage(TAG, StringDecoder.decode(new byte[]{}, 114));
    }
}

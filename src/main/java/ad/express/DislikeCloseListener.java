/*
 * Bridges the native ad container's close button to the ad SDK's dislike dialog: each close click
 * shows the dialog passed in at construction.
 */
package ad.express;

import app.ads.nativead2.NativeAdContainer;
import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeCloseListener implements NativeAdContainer.ClickCloseListener {
    public final TTAdDislike dislikeDialog;

    public DislikeCloseListener(TTAdDislike dislikeDialog) {
        this.dislikeDialog = dislikeDialog;
    }

    @Override
    public void onClose() {
        dislikeDialog.showDislikeDialog();
    }
}

package ad.express;

import app.ads.nativead2.NativeAdContainer2;
import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeCloseListener implements NativeAdContainer2.ClickCloseListener {
    public final TTAdDislike dislikeDialog;

    public DislikeCloseListener(TTAdDislike dislikeDialog) {
        this.dislikeDialog = dislikeDialog;
    }

    @Override
    public void onClose() {
        dislikeDialog.showDislikeDialog();
    }
}

/*
 * Forwards each click on the view it is attached to into the presenter's ad handle as a CLICK
 * action, passing the clicked view along.
 */
package ads.nativead.template;

import ads.sdk.core.nativead.template.AdViewHolder;
import android.view.View;
import app.ads.nativead2.NativeAdHandle;

public final class ButtonClickListener implements View.OnClickListener {
    public final AdViewHolder presenter;

    public ButtonClickListener(AdViewHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View it) {
        this.presenter.adHandle.bindClick(NativeAdHandle.RegisterViewClickListener.ACTION.CLICK, it);
    }
}

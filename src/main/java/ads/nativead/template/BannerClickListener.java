/*
 * Sends a click on a banner view to the ad handle held by the AdViewHolder given at construction,
 * as a normal click that carries the clicked view.
 */
package ads.nativead.template;

import ads.sdk.core.nativead.template.AdViewHolder;
import app.ads.nativead2.NativeAdHandle;

import android.view.View;

/**
 * 点击
 */
public final class BannerClickListener implements View.OnClickListener {

    /**
     * Read on each click, so it must be non-null by then.
     */
    public final AdViewHolder presenter;

    public BannerClickListener(AdViewHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        AdViewHolder nativeTemplateView = presenter;
        (nativeTemplateView.adHandle).handleAction(NativeAdHandle.RegisterViewClickListener.ClickType.NORMAL, v);
    }
}

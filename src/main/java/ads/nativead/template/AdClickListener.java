package ads.nativead.template;

import app.ads.nativead2.NativeAdHandle;

import android.view.View;

public final class AdClickListener
        implements View.OnClickListener {

    public final PopupAdView holder;

    public AdClickListener(PopupAdView holder) {
        this.holder = holder;
    }

    // forwards the click on a registered view to the ad data
    @Override
    public final void onClick(View view) {
        holder.adHandle.handleAction(NativeAdHandle.RegisterViewClickListener.Type.CLICK, view);
    }
}

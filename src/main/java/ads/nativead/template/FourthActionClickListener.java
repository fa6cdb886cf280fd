/*
 * Sends each click on the attached view to the holder's ad handle through bindClick, using the
 * TERTIARY target and passing the clicked view.
 */
package ads.nativead.template;

import ads.sdk.core.nativead.template.AdViewHolder;
import app.ads.nativead2.NativeAdHandle;

import android.view.View;

public final class FourthActionClickListener implements View.OnClickListener {

    public final AdViewHolder owner;

    @Override
    public final void onClick(View v) {
        // The holder's adHandle is read at click time, not when the listener is built, so the
        // handle must be set before the first click.
        owner.adHandle.bindClick(NativeAdHandle.RegisterViewClickListener.Target.TERTIARY, v);
    }

    public FourthActionClickListener(AdViewHolder owner) {
        this.owner = owner;
    }
}

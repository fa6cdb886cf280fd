/*
 * Passes each click on the view it is attached to on to the owning PopupAdView's
 * reportThirdButtonClick, along with the clicked view.
 */
package ads.nativead.template;

import android.view.View;

public final class FirstActionClickListener implements View.OnClickListener {

    public final PopupAdView owner;
    @Override
    public final void onClick(View v) {
        owner.reportThirdButtonClick(v);
    }

    public FirstActionClickListener(PopupAdView owner) {
        this.owner = owner;
    }
}

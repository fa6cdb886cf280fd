package ads.nativead.template;

import app.ads.nativead2.ActionType2;

import android.view.View;

public final class FourthActionClickListener implements View.OnClickListener {

    public final NativeAdView5 owner;

    @Override
    public final void onClick(View v) {
        owner.actionHandler.onAction(ActionType2.RegisterViewClickListener.Target.TERTIARY, v);
    }

    public FourthActionClickListener(NativeAdView5 owner) {
        this.owner = owner;
    }
}

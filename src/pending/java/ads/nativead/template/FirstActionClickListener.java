package ads.nativead.template;

import app.ads.nativead2.ActionType2;

import android.view.View;

public final class FirstActionClickListener implements View.OnClickListener {

    public final PopupAdView owner;
    @Override
    public final void onClick(View v) {
        owner.actionHandler.onAction(ActionType2.RegisterViewClickListener.Target.PRIMARY, v);
    }

    public FirstActionClickListener(PopupAdView owner) {
        this.owner = owner;
    }
}

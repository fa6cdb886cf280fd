package ads.nativead.template;

import app.ads.nativead2.ActionType2;

import android.view.View;

public final class SecondActionClickListener implements View.OnClickListener {
    public final NativeTemplateView owner;

    @Override
    public final void onClick(View v) {
        owner.actionHandler.onAction(ActionType2.RegisterViewClickListener.Target.PRIMARY, v);
    }

    public SecondActionClickListener(NativeTemplateView owner) {
        this.owner = owner;
    }
}

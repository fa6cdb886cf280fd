package ads.nativead.template;

import app.ads.nativead2.ActionType2;

import android.view.View;

public final class ThirdActionClickListener implements View.OnClickListener {

    public final NativeTemplateView owner;
    @Override
    public final void onClick(View v) {
        owner.actionHandler.onAction(ActionType2.RegisterViewClickListener.Target.SECONDARY, v);
    }

    public ThirdActionClickListener(NativeTemplateView owner) {
        this.owner = owner;
    }
}

package ads.nativead.template;

import android.view.View;
import app.ads.nativead2.ActionType2;

public final class ButtonClickListener implements View.OnClickListener {
    public final NativeAdView5 presenter;

    public ButtonClickListener(NativeAdView5 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View it) {
        this.presenter.clickDispatcher.dispatchClick(ActionType2.RegisterViewClickListener.ACTION.CLICK, it);
    }
}

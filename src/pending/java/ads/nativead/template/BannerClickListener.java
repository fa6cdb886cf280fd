package ads.nativead.template;

import app.ads.nativead.template.AdInteractionListener;

import android.view.View;

/**
 * 点击
 */
public final class BannerClickListener implements View.OnClickListener {

    public final NativeTemplateView presenter;

    public BannerClickListener(NativeTemplateView presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {
        NativeTemplateView nativeTemplateView = presenter;
        (nativeTemplateView.clickHandler).handleClick(AdInteractionListener.RegisterViewClickListener.ClickType.NORMAL, v);
    }
}

/*
 * Turns a click on any view it is attached to into a CLICK action on the owning ClickHandler's
 * adHandle, passing the clicked view along; the listener holds only that owner reference.
 */
package ads.nativead.template;

import app.ads.nativead2.NativeAdHandle;
import app.sdk.ads.nativead.template.ClickHandler;

import android.view.View;

public final class ButtonClickListener2 implements View.OnClickListener {


    /**
     * 表示外部类的实例
     */
    public final ClickHandler owner;

    /**
     * 需要外部类实例参与创建该类的实例
     */
    public ButtonClickListener2(ClickHandler owner) {

        this.owner = owner;
    }

    /**
     * 点击事件处理
     */
    @Override
    public final void onClick(View view) {
        this.owner.adHandle.handleAction(NativeAdHandle.RegisterViewClickListener.Type.CLICK, view);

    }
}

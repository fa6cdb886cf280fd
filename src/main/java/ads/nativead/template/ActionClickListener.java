/*
 * Forwards a click on any view it is attached to into the PopupAdView it was built with, passing
 * the clicked view to that owner's reportSecondButtonClick; it keeps no other state.
 */
package ads.nativead.template;

import android.view.View;

/**
 * 点击事件处理的类
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * 外部类的实例
     */
    public final PopupAdView owner;

    /**
     * 需要外部类实例参与创建该类的实例
     */
    public ActionClickListener(PopupAdView owner) {
        this.owner = owner;
    }

    /**
     * 点击事件处理
     *
     * @param actButton 被点击的视图
     */
    @Override
    public final void onClick(View actButton) {
        //我们广告的自己定义的点击事件中回调了
        this.owner.reportSecondButtonClick(actButton);
    }

}

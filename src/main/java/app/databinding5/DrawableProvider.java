/*
 * ARouter provider that supplies an icon and a background drawable.
 */
package app.databinding5;

import android.graphics.drawable.Drawable;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface DrawableProvider extends IProvider {

    Drawable getIcon();

    Drawable getBackgroundDrawable();
}

/*
 * Supplies an image widget with a decoded name and the drawable resource R.drawable.rwa as its
 * image.
 */
package app.binding.feature.skin;

import app.codec.text.core.StringDecoder;
import com.mykj.mjqlzs.R;

public final class SkinDrawableInfo extends ImageWidgetProvider {

	@Override
	public String getWidgetName() {
		return StringDecoder.decode(new byte[]{}, 33);
	}

	@Override
	public int getImageResId() {
		return R.drawable.rwa;
	}

}

/*
 * Clickable text span drawn in a fixed colour with an underline that, when clicked, opens its URL
 * through NoticeDialog. If AdManager has no activity at that moment, it posts a LinkRetryTask to
 * run after 500 ms instead, so a click made before an activity exists is not lost.
 */
package app.config3;

import ads.sdk.bridge.AdManager;
import app.assets.Logger2;
import app.assets.ThreadUtils;
import app.text.EncodedStrings;

import android.app.Activity;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class LinkSpan extends ClickableSpan {
	public LinkSpan(NoticeDialog dialog, String url, int color) {
		this.url = url;
		this.color = color;
	}

	@Override
	public void onClick(View widget) {
		Activity la = AdManager.getInstance().getActivity();
		String lmsg = EncodedStrings.decode(new byte[]{},46) + url + EncodedStrings.decode(new byte[]{},33) + la;
		Logger2.logDebugChecked(EncodedStrings.decode(new byte[]{},87), lmsg);
		// With no activity the link cannot open yet; the retry task reads the activity again when
		// it fires half a second later.
		if (la != null)
			NoticeDialog.openLink(la, url);
		else
			ThreadUtils.postDelayed2(new LinkRetryTask(this), 500L);
	}

	@Override
	public void updateDrawState(@NonNull TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(color);
		ds.setUnderlineText(true);
	}

	public final String url;
	public final int    color;
}

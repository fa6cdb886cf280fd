/*
 * Forwards each TkSourceInfo given to dispatch to the inherited respond method. All other behavior
 * comes from BaseHandler.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.kwad.components.core.webview.tachikoma.model.TkSourceInfo;
import com.runtime.codec.strings.StringDecoder;

public final class DisplayHandler extends BaseHandler {
	@Override
	@NonNull
	public final String getKey() {
		return StringDecoder.decode(new byte[]{}, 161);
	}

	public final void dispatch(TkSourceInfo sourceInfo) {
		super.respond(sourceInfo);
	}
}

/*
 * Plain BaseHandler subclass that only supplies its bridge key; all handling is inherited.
 */
package com.kwad.components.core.webview.tachikoma.handler;

import androidx.annotation.NonNull;

import com.runtime.codec.strings.StringDecoder;

public class SimpleHandler extends BaseHandler {

	@Override
	@NonNull
	public final String getKey() {
		return StringDecoder.decode(new byte[]{}, 229);
	}
}

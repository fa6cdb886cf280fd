/*
 * Deferred Runnable that opens its span's URL with whatever activity AdManager holds when it runs.
 */
package app.config3;

import ads.sdk.bridge.AdManager;

public class LinkRetryTask implements Runnable {
	public LinkRetryTask(LinkSpan s) {
		span = s;
	}

	@Override
	public void run() {
		NoticeDialog.openLink(AdManager.getInstance().getActivity(), span.url);
	}

	private final LinkSpan span;
}

/*
 * Sends a close-button listener's error and list-load callbacks to the superclass on the main
 * thread. Each method checks whether the current Looper is the main Looper. It then either calls
 * the superclass immediately or posts that call to AdRuntimeState's main Handler. The Function
 * given to the constructor is only passed on to the superclass.
 */
package com.bytedance.sdk.openadsdk.core.callback;

import app.codec.text.support.impl.StringDecoder;

import android.os.Looper;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.bridge.ad.listener.base.CloseButtonPresenterListener;
import com.bytedance.sdk.openadsdk.core.AdRuntimeState;
import com.bytedance.sdk.openadsdk.widget.ad.presenter.CloseButtonPresenter;

import java.util.List;
import java.util.function.Function;

// Delivers callbacks on the main thread, reposting calls made from other threads.
public class MainThreadCloseButtonCallback extends CloseButtonPresenterListener implements AdCallback {
	private long createdAt = System.currentTimeMillis();
	public MainThreadCloseButtonCallback(Function<SparseArray<Object>, Object> task) {
		super(task);
	}
	@Override
	public void onError(final int code, String message) {
		// A null message is swapped for StringDecoder's result before dispatch, so both the direct
		// and the posted path see the same replacement.
		if (message == null) {
            message = StringDecoder.decode(new byte[]{
            }, 109);
		}
		if (Looper.myLooper() == Looper.getMainLooper()) {
			super.onError(code, message);
		} else {
			final String msg = message;
			AdRuntimeState.getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					MainThreadCloseButtonCallback.super.onError(code, msg);
				}
			});
		}
	}
	@Override
	public void onAdsLoaded(final List<CloseButtonPresenter> ads) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			super.onAdsLoaded(ads);
		} else {
			// Posting delays delivery, so code after onAdsLoaded returns on a worker thread can
			// run before the superclass receives the list.
			AdRuntimeState.getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					MainThreadCloseButtonCallback.super.onAdsLoaded(ads);
				}
			});
		}
	}
	@Override
	public long getCreatedAt() {
		return createdAt;
	}
}

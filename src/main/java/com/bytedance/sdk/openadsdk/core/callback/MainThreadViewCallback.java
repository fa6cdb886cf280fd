/*
 * Sends a view listener's timeout, update, error and single-ad load callbacks to the superclass on
 * the main thread. Each of the four overrides compares the current Looper with the main Looper. It
 * calls the superclass directly when they match, and otherwise posts the call to AdRuntimeState's
 * main Handler. A posted call runs only after the calling method has returned.
 */
package com.bytedance.sdk.openadsdk.core.callback;

import android.os.Looper;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.bridge.ad.listener.base.ViewPresenterListener;
import com.bytedance.sdk.openadsdk.core.AdRuntimeState;
import com.bytedance.sdk.openadsdk.widget.ad.presenter.ViewPresenter;
import com.stringcodec.runtime.support.StringDecoder;

import java.util.function.Function;

// Delivers callbacks on the main thread, reposting calls made from other threads.
public class MainThreadViewCallback extends ViewPresenterListener implements AdCallback {
	/**
	 * Creation time in epoch milliseconds, captured once when the instance is built.
	 */
	private long createdAt = System.currentTimeMillis();
	public MainThreadViewCallback(Function<SparseArray<Object>, Object> task) {
		super(task);
	}
	@Override
	public void onTimeout() {
		// On a background thread onTimeout returns before the superclass handles the timeout.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			super.onTimeout();
		} else {
			AdRuntimeState.getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					MainThreadViewCallback.super.onTimeout();
				}
			});
		}
	}
	@Override
	public void onAdUpdated(final ViewPresenter ad) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			super.onAdUpdated(ad);
		} else {
			AdRuntimeState.getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					MainThreadViewCallback.super.onAdUpdated(ad);
				}
			});
		}
	}
	@Override
	public void onError(final int code, String message) {
		if (message == null) {
            message = StringDecoder.decode(new byte[]{
            }, 234);
		}
		if (Looper.myLooper() == Looper.getMainLooper()) {
			super.onError(code, message);
		} else {
			// The message parameter may have been reassigned, so it is copied to a final local the
			// Runnable can capture.
			final String msg = message;
			AdRuntimeState.getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					MainThreadViewCallback.super.onError(code, msg);
				}
			});
		}
	}
	@Override
	public void onAdLoaded(final ViewPresenter ad) {
		// The ad reference is captured as is and handed to the superclass when the posted Runnable
		// runs.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			super.onAdLoaded(ad);
		} else {
			AdRuntimeState.getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					MainThreadViewCallback.super.onAdLoaded(ad);
				}
			});
		}
	}
	@Override
	public long getCreatedAt() {
		return createdAt;
	}
}

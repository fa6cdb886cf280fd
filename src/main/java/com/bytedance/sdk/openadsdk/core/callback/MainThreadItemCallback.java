/*
 * Sends an item listener's error and list-load callbacks to the superclass on the main thread.
 * Each override tests the current Looper against the main Looper. It then calls the superclass in
 * place, or posts the same call to AdRuntimeState's main Handler to run later.
 */
package com.bytedance.sdk.openadsdk.core.callback;

import app.codec.text.support.impl.StringDecoder;

import android.os.Looper;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.bridge.ad.listener.base.ItemPresenterListener;
import com.bytedance.sdk.openadsdk.core.AdRuntimeState;
import com.bytedance.sdk.openadsdk.widget.ad.presenter.ItemPresenter;

import java.util.List;
import java.util.function.Function;

// Delivers callbacks on the main thread, reposting calls made from other threads.
public class MainThreadItemCallback extends ItemPresenterListener implements AdCallback {
	/**
	 * Creation time in epoch milliseconds, fixed when the object is built and exposed through
	 * getCreatedAt.
	 */
	private long createdAt = System.currentTimeMillis();
	public MainThreadItemCallback(Function<SparseArray<Object>, Object> task) {
		super(task);
	}
	@Override
	public void onError(final int code, String message) {
		if (message == null) {
            message = StringDecoder.decode(new byte[]{
            }, 112);
		}
		if (Looper.myLooper() == Looper.getMainLooper()) {
			super.onError(code, message);
		} else {
			// The reassigned parameter cannot be captured by the Runnable, so this final copy
			// carries the possibly replaced message.
			final String msg = message;
			AdRuntimeState.getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					MainThreadItemCallback.super.onError(code, msg);
				}
			});
		}
	}
	@Override
	public void onAdsLoaded(final List<ItemPresenter> ads) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			super.onAdsLoaded(ads);
		} else {
			AdRuntimeState.getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					MainThreadItemCallback.super.onAdsLoaded(ads);
				}
			});
		}
	}
	@Override
	public long getCreatedAt() {
		return createdAt;
	}
}

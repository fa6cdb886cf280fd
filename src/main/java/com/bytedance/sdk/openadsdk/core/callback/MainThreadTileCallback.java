/*
 * Sends a tile listener's error and list-load callbacks to the superclass on the main thread. Each
 * override checks whether the current Looper is the main Looper. It then either calls the
 * superclass at once or posts that call to AdRuntimeState's main Handler for later execution.
 */
package com.bytedance.sdk.openadsdk.core.callback;

import app.codec.text.support.impl.StringDecoder;

import android.os.Looper;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.bridge.ad.listener.base.TilePresenterListener;
import com.bytedance.sdk.openadsdk.core.AdRuntimeState;
import com.bytedance.sdk.openadsdk.widget.ad.presenter.TilePresenter;

import java.util.List;
import java.util.function.Function;

// Delivers callbacks on the main thread, reposting calls made from other threads.
public class MainThreadTileCallback extends TilePresenterListener implements AdCallback {
	/**
	 * Fixed at construction in epoch milliseconds and read back by getCreatedAt.
	 */
	private long createdAt = System.currentTimeMillis();
	public MainThreadTileCallback(Function<SparseArray<Object>, Object> task) {
		super(task);
	}
	@Override
	public void onError(final int code, String message) {
		if (message == null) {
            message = StringDecoder.decode(new byte[]{
            }, 198);
		}
		// Checked after the null replacement, so the replaced message is the one dispatched on
		// either path.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			super.onError(code, message);
		} else {
			// A final copy is required because the reassigned parameter cannot be captured by the
			// anonymous Runnable.
			final String msg = message;
			AdRuntimeState.getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					MainThreadTileCallback.super.onError(code, msg);
				}
			});
		}
	}
	@Override
	public void onAdsLoaded(final List<TilePresenter> ads) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			super.onAdsLoaded(ads);
		} else {
			AdRuntimeState.getMainHandler().post(new Runnable() {
				@Override
				public void run() {
					MainThreadTileCallback.super.onAdsLoaded(ads);
				}
			});
		}
	}
	@Override
	public long getCreatedAt() {
		return createdAt;
	}
}

/*
 * Wraps a DFA delegate that the plugin manager supplies asynchronously. The constructor checks SDK
 * initialization, the app id, the context and the manifest, then fetches the plugin factory on the
 * shared executor and creates the delegate on the main thread. Calls to loadGDTApk that arrive
 * before the delegate is ready are counted and replayed once it exists. startInstall forwards only
 * when a delegate exists.
 */
package com.qq.e.ads.dfa;

import app.codec.text.strings.util.StringDecoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.strings.codec.core.ByteStringDecoder;
import com.qq.ads.comm.ManifestChecker;
import com.qq.e.comm.managers.ManagerHolder;
import com.qq.e.comm.pi.DFA;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 此类负责异步加载GDTApk的组件，组件就绪前的加载请求会被计数，就绪后再依次执行
 */

public class GDTApkManager {
	public DFA delegate;
	public boolean initialized = false;
	public boolean delegateReady = false;
	/**
	 * Counts loadGDTApk calls made while delegateReady is false; the count is drained on the main
	 * thread after the delegate is created.
	 */
	public AtomicInteger pendingLoads = new AtomicInteger(0);
	public Context context;
	
	public GDTApkManager(final Context context, final IGDTApkListener listener) {
		if (!ManagerHolder.getInstance().isInitialized()) {
			return;
		}
		if (TextUtils.isEmpty(ManagerHolder.getInstance().getAppId()) || context == null ||
				!ManifestChecker.checkRequirements(context)) {
			GDTLogger.e(StringDecoder.decode(new byte[]{}, 73));
			return;
		}

      initialized = true;
      this.context = context;

    ManagerHolder.executor.execute(new Runnable() {
		@Override
		public void run() {
			try {
				final POFactory poFactory = ManagerHolder.getInstance().getPluginManager().getPOFactory();
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					@Override
					public void run() {
						try {
							if (poFactory != null) {
								delegate = ManagerHolder.getInstance().getPluginManager().getPOFactory().getGDTApkDelegate(listener);
								delegateReady = true;
								
								// Replays each queued load. With two pending, getAndDecrement
								// returns 2 and then 1, giving two calls, and the loop stops on 0.
								// Each call reaches the delegate because delegateReady is already
								// set.
								while (pendingLoads.getAndDecrement() > 0) {
									loadGDTApk();
								}
							}
						} catch (Throwable e) {
							GDTLogger.e(ByteStringDecoder.decode(new byte[]{}, 121), e);
						} finally {
							// Set even when creation fails, so later loads stop queueing and log
							// an error instead while delegate is null.
							delegateReady = true;
						}
					}
				});
			} catch (Throwable e) {
				GDTLogger.e(ByteStringDecoder.decode(new byte[]{}, 79), e);
			}
		}
	});
	}


	public final void loadGDTApk() {
		if (!initialized) {
			return;
		}
		if (!delegateReady) {
			pendingLoads.incrementAndGet();
		} else if (delegate != null) {
			delegate.loadGDTApk();
		} else {
			GDTLogger.e(ByteStringDecoder.decode(new byte[]{}, 240));
		}
	}

	public final void startInstall(GDTApk apk) {
		if (delegate != null) {
			delegate.startInstall(context, apk);
		}
	}
	

}

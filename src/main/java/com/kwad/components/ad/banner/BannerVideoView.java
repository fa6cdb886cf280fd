/*
 * A banner video layout that starts playback when it is on screen. Attaching, or finishing a
 * temporary detach, starts a polling loop: CallbackHandler message 1 checks visibility, starts
 * play if the view is visible, and posts itself again every 500 ms. Detaching or a temporary
 * detach ends the loop and then releases or pauses the player. The atomic readyToPlay flag pairs
 * each start with one stop, so repeated lifecycle calls neither stack loops nor release twice.
 */
package com.kwad.components.ad.banner;

import app.codec.StringDecoder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import app.util3.AppUtils;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.components.core.video.BaseVideoPlayLayout;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.video.videoview.VideoPlayView;
import com.kwad.sdk.utils.CallbackHandler;
import com.kwad.sdk.utils.NetworkUtils;
import com.kwad.sdk.utils.VisibilityUtils;

import java.util.concurrent.atomic.AtomicBoolean;

@SuppressLint("ViewConstructor")
public final class BannerVideoView extends BaseVideoPlayLayout implements CallbackHandler.Callback {

	private boolean hasStarted;
		
	private final KsAdVideoPlayConfig playConfig;
	
	/**
	 * Set true in the constructor. When true, stopping the loop calls release(); when false, it
	 * only pauses the player.
	 */
	private boolean releaseOnDetach;

	/**
	 * The view whose on-screen share is measured; the constructor sets it to this layout.
	 */
	private View rootView;
	private final CallbackHandler timerHandler = new CallbackHandler(this);
	
	/**
	 * True means no polling loop is running. Start flips it to false and stop flips it back;
	 * getAndSet makes the second of two starts, such as attach followed by finishTemporaryDetach,
	 * a no-op.
	 */
	private final AtomicBoolean readyToPlay = new AtomicBoolean(true);

	public BannerVideoView(Context context, AdTemplate adTemplate, @NonNull VideoPlayView videoView, KsAdVideoPlayConfig args) {
		super(context, adTemplate, videoView);
		this.releaseOnDetach = true;
		this.playConfig = args;
		this.rootView = this;
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		Logger2.i(com.text.decoder.StringDecoder.decode(new byte[]{},187), StringDecoder.decode(new byte[]{},55));
		stopVisibilityCheck();
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		Logger2.i(StringDecoder.decode(new byte[]{},121), StringDecoder.decode(new byte[]{},47));
		startVisibilityCheck();
	}

	@Override
	public final void onWindowVisibilityChanged(int visibility) {
		super.onWindowVisibilityChanged(visibility);
	}

	@Override
	public final void onStartTemporaryDetach() {
		super.onStartTemporaryDetach();
		Logger2.i(StringDecoder.decode(new byte[]{},84), com.text.decoder.StringDecoder.decode(new byte[]{},250));
		stopVisibilityCheck();
	}

	@Override
	public final void onFinishTemporaryDetach() {
		super.onFinishTemporaryDetach();
		Logger2.i(com.text.decoder.StringDecoder.decode(new byte[]{},168), com.text.decoder.StringDecoder.decode(new byte[]{},209));
		startVisibilityCheck();
	}

	@Override
	public final void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
	}

	private void startVisibilityCheck() {
		if (readyToPlay.getAndSet(false)) {
			Logger2.i(StringDecoder.decode(new byte[]{},241), StringDecoder.decode(new byte[]{},92));
			timerHandler.sendEmptyMessage(1);
		}
	}

	private void stopVisibilityCheck() {
		if (!readyToPlay.getAndSet(true)) {
			Logger2.i(StringDecoder.decode(new byte[]{},230), com.text.decoder.StringDecoder.decode(new byte[]{},244));
			// Passing null clears every pending message, so a queued message 1 cannot restart the
			// loop after the view detaches.
			timerHandler.removeCallbacksAndMessages(null);
			if (releaseOnDetach) {
				release();
			} else {
				videoPlayer.pause();
			}
		}
	}

	// Message 1 re-checks the view's visibility every 500 ms while attached.
	@Override
	public final void onHandleMessage(Message msg) {
		// In manual play the message is dropped without being posted again, so the loop ends while
		// readyToPlay stays false; polling restarts only after a stop then a start.
		if (isManualPlay) {
			return;
		}
		if (msg.what == 1) {
			// 30 is the threshold passed to the visibility check. A view that fails it goes to
			// onViewInvisible, but the loop keeps running.
			if (VisibilityUtils.isViewVisible(rootView, 30)) {
				if (!hasStarted) {
					startPlay();
				}
			} else {
				onViewInvisible();
			}
			timerHandler.sendEmptyMessageDelayed(1, 500L);
		}
	}

	/**
	 * An idle player first notifies the listener and needs a network; with none,
	 * onNetworkUnavailable is called and nothing plays. A paused or completed player restarts. Any
	 * other state is left alone.
	 */
	@Override
	public final void startPlay() {

		if (videoPlayer.isIdle()) {
			if (playStateListener != null) {
				playStateListener.onStart();
			}
			if (NetworkUtils.isNetworkConnected(mContext)) {
				onNetworkAvailable();

				if (isManualPlay) {
					onPlayStarting();
					videoPlayer.start();
				} else if (shouldAutoPlay()) {
					onPlayStarting();
					videoPlayer.start();
				} else if (forceAutoPlay) {
					onPlayStarting();
					videoPlayer.start();
				} else {
					// Autoplay is not allowed, so the hint is hidden (8 is View.GONE), the play
					// button gets 60 by 60 layout params and onAutoPlayBlocked runs.
					RelativeLayout.LayoutParams params = AppUtils.createRelativeParams(60, 60, 13, -1);
					hintView.setVisibility(8);
					playButton.setLayoutParams(params);
					onAutoPlayBlocked();
				}
			} else {
				onNetworkUnavailable();
			}
		} else if (videoPlayer.isPaused() || videoPlayer.isCompleted()) {
			onPlayStarting();
			videoPlayer.restart();
		}
	}

	/**
	 * The config's autoplay type takes priority: 1 plays on any network, 2 only on Wi-Fi, 3 never.
	 * For other types, a non-zero data-flow value picks any network or Wi-Fi by
	 * isDataFlowAutoStart. If neither applies, for example type 0 with data-flow value 0, or a
	 * config that is not a KSAdVideoPlayConfigImpl, the ad info decides, and the default is false.
	 */
	private boolean shouldAutoPlay() {
		if ((playConfig instanceof KSAdVideoPlayConfigImpl)) {
			KSAdVideoPlayConfigImpl config = (KSAdVideoPlayConfigImpl) playConfig;
			if (config.getVideoAutoPlayType() == 1) {
				return NetworkUtils.isNetworkConnected(mContext);
			} else if (config.getVideoAutoPlayType() == 2) {
				return NetworkUtils.isWifiConnected(mContext);
			} else if (config.getVideoAutoPlayType() == 3) {
				return false;
			} else if (config.getDataFlowAutoStartValue() != 0) {
				if (config.isDataFlowAutoStart()) {
					return NetworkUtils.isNetworkConnected(mContext);
				} else {
					return NetworkUtils.isWifiConnected(mContext);
				}
			}
		}

		if (AdInfoUtils.isBannerAutoPlayEnabled(mAdInfo)) {
			return NetworkUtils.isNetworkConnected(mContext);
		} else if (AdInfoUtils.isBannerAutoPlayTypeTwo(mAdInfo)) {
			return NetworkUtils.isWifiConnected(mContext);
		}
		return false;
	}
}

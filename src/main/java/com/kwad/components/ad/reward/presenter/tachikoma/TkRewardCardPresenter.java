/*
 * Drives a Tachikoma-rendered reward card inside a FrameLayout found in onCreate, and connects
 * script calls back to the reward page. onBindJsHandlers registers a layout-info handler, a
 * back-press handler and a video-play listener that forwards play start, error, progress and end
 * to the caller context's videoPlayListener and to the monitors. A render failure sets a flag that
 * hides the container and stops onShow from showing it again. Skipping to the end and the end of
 * playback both open the ad landing page.
 */
package com.kwad.components.ad.reward.presenter.tachikoma;

import app.codec.strings.runtime.decode.StringDecoder;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.kwad.components.ad.reward.model.RewardInfo;
import com.kwad.components.ad.reward.monitor.RewardTkMonitor;
import com.kwad.components.ad.reward.monitor.RewardVideoMonitor;
import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.RewardPresenterHelper;
import com.kwad.components.core.webview.jshandler.JsSizeHandler;
import com.kwad.components.core.webview.jshandler.JsVideoPlayListener;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TkBackPressHandler;
import com.kwad.components.core.webview.tachikoma.TkJsHandlerBase;
import com.kwad.components.core.webview.tachikoma.model.ErrorInfo;
import com.kwad.components.core.webview.tachikoma.model.SkipToEndInfo;
import com.kwad.components.core.webview.tachikoma.model.TkLayoutInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.components.ComponentRegistry;
import com.kwad.sdk.core.log.Logger;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.bridge.ResponseCallback;
import com.kwad.sdk.screen.ViewUtils;
import com.kwad.sdk.mvp.PresenterContext;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.Task;
import com.strings.codec.util.TextDecoder;

public class TkRewardCardPresenter extends TkBasePresenter {

	/**
	 * Set on render failure and never cleared in this class, so a card that failed once stays
	 * hidden on every later onShow.
	 */
	private boolean tkRenderFailed = false;
	/**
	 * Null until onCreate runs, so setContainerVisible and getTKContainer must not be called
	 * before it.
	 */
	private FrameLayout tkContainer;

	private void setContainerVisible(boolean visible) {
		tkContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * Lets the base handler process the call first, then replies with layout info from RewardInfo
	 * whatever the method name is.
	 */
	private TkJsHandlerBase createTkJsHandler() {
		return new TkJsHandlerBase() {
			@Override
			public final void handleCall(final String method, @NonNull final ResponseCallback callback) {
				super.handleCall(method, callback);
				final TkLayoutInfo result = new TkLayoutInfo();
				result.layoutInfo = RewardInfo.getTkLayoutInfo();
				callback.sendResult(result);
			}
		};
	}

	@Override
	public final void onSkipToEnd(final SkipToEndInfo action) {
		Logger.d(TextDecoder.decode(new byte[]{}, 127), StringDecoder.decode(new byte[]{}, 32) + action.playTimeSeconds);
		// The skip is handled in a task posted to the UI thread, because it touches the video
		// listener and opens a page.
		ExceptionUtils.postOnUiThread(new Task() {
			@Override
			public final void doTask() {
				if (TkRewardCardPresenter.this.mCallerContext != null &&
						TkRewardCardPresenter.this.mCallerContext.videoPlayListener != null) {
					// The script reports whole seconds and the listener takes milliseconds, so 15
					// seconds becomes 15000.
					long duration = action.playTimeSeconds * 1000L;
					TkRewardCardPresenter.this.mCallerContext.videoPlayListener.onVideoSkipToEnd(duration);
				}
				// Runs outside the null check, so the landing page is opened after a skip even
				// when no listener is attached.
				RewardPresenterHelper.openAdLandingPage(TkRewardCardPresenter.this.mCallerContext);
			}
		});
	}

	@Override
	public final void onTkRenderFailed(final TKRenderFailReason tkRenderFailReason) {
		super.onTkRenderFailed(tkRenderFailReason);
		RewardTkMonitor.reportRenderFail(mAdTemplate, tkRenderFailReason);
		// The flag is set before hiding, so a later onShow sees the failure and leaves the
		// container gone.
		tkRenderFailed = true;
		setContainerVisible(false);
	}

	@Override
	public final void onAdTemplateReady(AdTemplate adTemplate) {
	}

	@Override
	public final boolean shouldKeepAlive() {
		return true;
	}

	/**
	 * Passes the back press to endCardDialog when one exists; otherwise the press is reported as
	 * not handled.
	 */
	public final BackPressHandleResult handleBackPress() {
		if (endCardDialog == null) {
			return BackPressHandleResult.NOT_HANDLED;
		}
		return endCardDialog.handleBackPress();
	}

	@Override
	public FrameLayout getTKContainer() {
		return tkContainer;
	}

	@Override
	public String getTKReaderScene() {
		return StringDecoder.decode(new byte[]{}, 97);
	}

	@Override
	public String getTkTemplateId() {
		// Casts the caller context to PresenterContext to reach its ad template, then reads the
		// card template id from it.
		return AdInfoHelper.getCardTemplateId(((PresenterContext) mCallerContext).mAdTemplate);
	}

	@Override
	public final void onCreate() {
		super.onCreate();
		// Uses getTkContainerId rather than a fixed id, so a subclass can point the card at
		// another container.
		tkContainer = (FrameLayout) findViewById(getTkContainerId());
	}

	@Override
	public final void onBindJsHandlers(final ComponentRegistry registry, final JsBridgeContext bridgeContext) {
		super.onBindJsHandlers(registry, bridgeContext);
		registry.registerHandler(createTkJsHandler());
		registry.registerHandler(new TkBackPressHandler(new TkBackPressHandler.BackPressCallback() {
			@Override
			public final void onBackPressed() {
				// A back press from the script only shows a tip and does not close the page.
				RewardInfo.showBackPressTip(TkRewardCardPresenter.this.mCallerContext.mContext);
			}
		}));
		registry.registerHandler(new JsVideoPlayListener() {
			@Override
			public final void onPlayError(final ErrorInfo errorData) {
				super.onPlayError(errorData);
				// The reason code is a long and is cast to int for the listener, while the monitor
				// call below receives the full long value.
				final long errorReasonCode = errorData.getErrorReasonCode();
				TkRewardCardPresenter.this.mCallerContext.videoPlayListener.onVideoPlayError(errorData.errorCode, (int) errorReasonCode);
				RewardVideoMonitor.reportVideoPlayError(
						TkRewardCardPresenter.this.mCallerContext.monitorContext,
						((PresenterContext) TkRewardCardPresenter.this.mCallerContext).mAdTemplate,
						TkRewardCardPresenter.this.mCallerContext.playerInfo,
						errorData.errorCode,
						errorReasonCode
				);
				RewardTkMonitor.reportVideoError(TkRewardCardPresenter.this.mCallerContext.monitorContext, TkRewardCardPresenter.this.mAdTemplate);
			}

			@Override
			public final void onPlayStart(final ErrorInfo errorData) {
				super.onPlayStart(errorData);
				TkRewardCardPresenter.this.mCallerContext.videoPlayListener.onVideoPlayStart();
				RewardVideoMonitor.reportVideoPlayStart(
						TkRewardCardPresenter.this.mCallerContext.monitorContext,
						((PresenterContext) TkRewardCardPresenter.this.mCallerContext).mAdTemplate,
						TkRewardCardPresenter.this.mCallerContext.mPageEnterTime
				);
			}

			@Override
			public final void onPlayEnd(final ErrorInfo errorData) {
				super.onPlayEnd(errorData);
				TkRewardCardPresenter.this.mCallerContext.videoPlayListener.onVideoPlayEnd();
				((PresenterContext) TkRewardCardPresenter.this.mCallerContext).mAdTemplate.setmCurPlayTime(-1L);
				RewardPresenterHelper.openAdLandingPage(TkRewardCardPresenter.this.mCallerContext);
			}

			@Override
			public final void onPlayProgress(final ErrorInfo errorData) {
				// Each progress event stores errorData.type as the template's current play time.
				super.onPlayProgress(errorData);
				((PresenterContext) TkRewardCardPresenter.this.mCallerContext).mAdTemplate.setmCurPlayTime(errorData.type);
			}
		});
	}

	// Reports the full screen size in dp.
	@Override
	public final void onComputeSize(final JsSizeHandler.SizeInfo size) {
		// Screen pixels are divided by density and rounded half up by adding 0.5 before
		// truncating: 1080 px at density 2.75 gives 392.7 + 0.5, which truncates to 393 dp.
		final float density = ViewUtils.getDensity(getContext());
		final float n = ViewUtils.getScreenHeight(getContext());
		size.width = (int) (ViewUtils.getScreenWidth(getContext()) / density + 0.5f);
		size.height = (int) (n / density + 0.5f);
	}

	@IdRes
	public int getTkContainerId() {
		// Default container id, read by onCreate.
		return R.id.ksad_js_reward_card;
	}

	@Override
	public final void onShow() {
		super.onShow();
		// The container is shown only while rendering has not failed; otherwise a hidden, failed
		// card would reappear.
		if (!tkRenderFailed) {
			setContainerVisible(true);
		}
	}


}

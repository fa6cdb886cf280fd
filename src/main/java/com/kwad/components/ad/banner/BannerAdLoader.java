/*
 * Loads banner ads and hands them to the caller's listener. If the SDK is not initialized it
 * reports LOAD_FAILED without a request. Otherwise it sets up the scene, sends a request through
 * the shared KsAdLoadManager and keeps only templates of accepted material types. It then wraps
 * the result in a BannerAdImpl and delivers it on the UI thread, for non-type-2 material only
 * after a video pre-cache attempt. The static currentScene keeps the last scene loaded once the
 * SDK was ready.
 */
package com.kwad.components.ad.banner;

import app.codec.StringDecoder;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.ad.banner.cache.PreCacheCallback;
import com.kwad.components.ad.banner.cache.VideoPreCacher;
import com.kwad.components.core.animation.AppAvatarManager;
import com.kwad.components.core.request.AdLoadListener;
import com.kwad.components.core.request.AdRequestTask;
import com.kwad.components.core.request.model.AdRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.SdkEnvironment;
import com.kwad.sdk.api.KsBannerAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.actions.SceneReporter;
import com.kwad.sdk.core.config.ConfigHosts;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ErrorCode;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.AdLoadTracer;
import com.kwad.sdk.utils.ExceptionUtils;
import com.kwad.sdk.utils.Task;

import java.util.ArrayList;
import java.util.List;

public final class BannerAdLoader {
	
	/**
	 * Overwritten by every load that passes the init check, so with overlapping loads it holds
	 * only the most recent scene.
	 */
	public static KsScene currentScene;

	/**
	 * The listener must be non-null. Errors reach it through runOnUiThread and successes through
	 * postOnUiThread.
	 */
	public static void loadBannerAd(KsScene scene, @NonNull KsLoadManager.BannerAdListener listener) {
		if (!SdkEnvironment.getInstance().isInitialized()) {
			Logger2.e(com.text.decoder.StringDecoder.decode(new byte[]{},217),
					StringDecoder.decode(new byte[]{},72));

			// No request is made here; the listener gets LOAD_FAILED's code and its message with a
			// suffix added.
			ExceptionUtils.runOnUiThread(new Task() {								
				@Override
				public final void doTask() {
					listener.onError(ErrorCode.LOAD_FAILED.errorCode, 
							ErrorCode.LOAD_FAILED.msg + com.text.decoder.StringDecoder.decode(new byte[]{},84));
				}							
			});
		} else {
			// The ad count is written onto the caller's own scene object before conversion, so the
			// request carries the configured banner count.
			scene.setAdNum(ConfigHosts.getBannerAdNum());
			currentScene = scene;
			final SceneImpl sceneImpl = SceneImpl.covert(scene);
			SceneReporter.reportAdNum(sceneImpl);

			boolean useAppAvatar = AppAvatarManager.getInstance().shouldUseAppAvatar(sceneImpl, StringDecoder.decode(new byte[]{},179));
			sceneImpl.setAdStyle(5);
			
			KsAdLoadManager.getInstance().loadAd(new AdRequest.Builder().setImpInfo(new ImpInfo(sceneImpl)).setUseAppAvatar(useAppAvatar)
					.setRequestTask(new AdRequestTask() {

						@WorkerThread
						@Override
						public final void execute() {
						}
					}).setLoadListener(new AdLoadListener() {

						@Override
						public final void onError(int errorCode, String errorMsg) {
							if (errorCode != ErrorCode.LOAD_FAILED.errorCode) {
								ErrorCode error = ErrorCode.REQUEST_FAILED;
							}								
							ExceptionUtils.runOnUiThread(new Task() {
								
								@Override
								public final void doTask() {
									Logger2.d(StringDecoder.decode(new byte[]{},27), 
											new StringBuilder(com.text.decoder.StringDecoder.decode(new byte[]{},147))
											.append(String.format(StringDecoder.decode(new byte[]{},2), errorCode, errorMsg))
											.toString());
									listener.onError(errorCode, errorMsg);
								}
							});
						}
						
						// Templates that pass filtering decide the outcome. An empty result is
						// routed into this listener's own onError, so the caller sees LOAD_FAILED
						// on the UI thread.
						@Override
						public final void onSuccess(@NonNull AdResultData adResultData, boolean isFromCache) {
							List<AdTemplate> adTemplateList = adResultData.getAdTemplateList();
							List<AdTemplate> list = filterValidTemplates(sceneImpl, adTemplateList);
							
							if (list.isEmpty()) {
								// A non-empty testErrorMsg from the response replaces the default
								// LOAD_FAILED message.
								onError(ErrorCode.LOAD_FAILED.errorCode,
										TextUtils.isEmpty(adResultData.testErrorMsg) ? ErrorCode.LOAD_FAILED.msg
												: adResultData.testErrorMsg);
								
								AdLoadTracer.trace(StringDecoder.decode(new byte[]{},71),
										com.text.decoder.StringDecoder.decode(new byte[]{},217));
							} else {
								AdVideoPreCacheConfig preCacheConfig = AdResultData.obtainVideoPreCacheConfig(adResultData, ConfigHosts.getVideoPreCacheSetting());
								final AdTemplate firstTemplate = list.get(0);
								new BannerAdImpl(adResultData);
								SceneReporter.reportCount(sceneImpl, list.size());
								// The banner ad is built from the whole result data, and its own
								// template, not the filtered list, chooses the delivery path
								// below.
								final KsBannerAd bannerAd = new BannerAdImpl(adResultData);
								ConfigHosts.isBannerPreCacheEnabled();
								
								AdTemplate adTemplate = ((BannerAdImpl) bannerAd).getAdTemplate();
								// Type-2 material is delivered at once. Other material waits for
								// the pre-cache, and both cache outcomes deliver, so a failed
								// cache never blocks the ad.
								if (AdInfoUtils.isType2MaterialFeature(AdTemplateHelper.getAdInfo(adTemplate))) {
									deliverBannerAd(firstTemplate, listener, bannerAd);
								} else {
									VideoPreCacher.preCacheVideo(adTemplate, preCacheConfig, new PreCacheCallback() {
										
										@Override
										public final void onCacheFinished() {
											Logger2.d(com.text.decoder.StringDecoder.decode(new byte[]{},216), StringDecoder.decode(new byte[]{},207));
											deliverBannerAd(firstTemplate, listener, bannerAd);
										}
										
										@Override
										public final void onCacheFailed() {
											deliverBannerAd(firstTemplate, listener, bannerAd);
										}
									});
								}
								Logger2.d(com.text.decoder.StringDecoder.decode(new byte[]{},92),
										com.text.decoder.StringDecoder.decode(new byte[]{},111));
							}
						}
					}).build());
		}
	}

	public static List<AdTemplate> filterValidTemplates(SceneImpl scene, List<AdTemplate> list) {
		return filterAdTemplates(scene, list);
	}

	/**
	 * Returns a new list and never null, keeping input order. Null entries are skipped. A template
	 * with no scene gets this scene written into it, which changes the caller's objects. Only
	 * material type 1 or type-2 material is kept: with [type 1, null, type 3] the result holds
	 * just the first.
	 */
	@NonNull
	private static List<AdTemplate> filterAdTemplates(SceneImpl scene, List<AdTemplate> list) {
		ArrayList<AdTemplate> filterList = new ArrayList<>();
		if (list.isEmpty()) {
			return filterList;
		}
		
		for (AdTemplate adTemplate : list) {
			if (adTemplate == null) {
				continue;
			}
			if (adTemplate.mAdScene == null) {
				adTemplate.mAdScene = scene;
			}

			AdInfo adInfo = AdTemplateHelper.getAdInfo(adTemplate);
			if (1 == AdInfoUtils.getMaterialType(adInfo)) {
				filterList.add(adTemplate);
				continue;
			}
			if (AdInfoUtils.isType2MaterialFeature(adInfo)) {
				filterList.add(adTemplate);
			}
		}
		return filterList;
	}

	public static void deliverBannerAd(final AdTemplate template, final KsLoadManager.BannerAdListener listener,
			final KsBannerAd bannerAd) {
		notifyBannerLoaded(listener, bannerAd);
	}

	/**
	 * postOnUiThread queues the callback, so onBannerAdLoad runs on a later UI pass, after the
	 * trace is logged.
	 */
	private static void notifyBannerLoaded(final KsLoadManager.BannerAdListener listener, final KsBannerAd bannerAd) {
		ExceptionUtils.postOnUiThread(new Task() {
			
			@Override
			public final void doTask() {
				AdLoadTracer.trace(com.text.decoder.StringDecoder.decode(new byte[]{},215), 
						com.text.decoder.StringDecoder.decode(new byte[]{},118));
				listener.onBannerAdLoad(bannerAd);
			}
		});
	}
}

/*
 * Builds and drives a full-screen native splash ad overlay. attachView must run first: it inflates
 * the layout once, attaches it through the given host view or to an ad container, looks up the
 * child views, and starts a hidden countdown whose end closes the splash. bindAd then sets the ad
 * image, shows the skip, logo and countdown views, and registers click and show callbacks. Those
 * callbacks report to splashAd, or log events under slotId when it is null. closeSplash reports
 * the outcome, detaches the root and clears it so attachView can run again.
 */
package ad.express;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytezo.CountdownView;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.ads.headline.HeadlineAdAdapter;
import com.mykj.mjqlzs.R;
import com.support.text.codec.StringDecoder;
import app.ads.config.ActivityHost;
import app.ads.core.config.AdManager;
import app.ads.config.AdRequest;
import app.assets.AdLogUtil;
import app.config3.NoticeDialog;
import app.ads.base.common.ui.ViewUtil;

public class NativeSplashView {

	/**
	 * Set when the SDK reports the ad as shown; closeSplash resets it.
	 */
	public boolean adShown = false;

	public CountdownView countdownView = null;
	public RelativeLayout bgLayout;
	public RelativeLayout rootView;


	public boolean isPad;

	public ImageView skipButton;
	public ImageView adLogo;
	public ImageView splashImage;
	public ImageView adImage;
	public ImageView bottomHint;
	public ImageView appIconView;
	public TextView appNameView;

	/**
	 * The constructor overwrites this, so getInstance returns the most recently constructed
	 * object, not only one it created itself.
	 */
	public static NativeSplashView instance;

	public String slotId;
	/**
	 * When null, show, click and close are logged through AdRequest.logEvent keyed by slotId
	 * instead.
	 */
	public AdRequest splashAd = null;
	public NativeSplashView() {
		instance = this;
	}

	public static NativeSplashView getInstance() {
		if (instance == null) {
			instance = new NativeSplashView();
		}
		return instance;
	}

	/**
	 * Does nothing unless attachView has created rootView. Restarts the countdown that attachView
	 * started while hidden.
	 */
	public final void bindAd(final Activity host, TTNativeAd ad, Bitmap img) {
		if (rootView == null) {
			return;
		}
		countdownView.start();
		countdownView.bringToFront();



		// The tablet layout is used only for images that are not taller than wide, so square
		// images count; portrait images on tablets and all phone images go into splashImage.
		if (isPad && !(img.getHeight() > img.getWidth())) {
			rootView.setBackgroundResource(R.drawable.sda);

			WindowManager wm = host.getWindowManager();
			DisplayMetrics metrics = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(metrics);
			// Example: on a 2000 px wide display the ad is 1800 px wide, and a 1200x600 image gets
			// 1800*600/1200 = 900 px height, which keeps its aspect ratio.
			int adWidth = metrics.widthPixels * 9 / 10;
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(adWidth, adWidth * img.getHeight() / img.getWidth());
			params.addRule(RelativeLayout.CENTER_IN_PARENT);
			adImage.setLayoutParams(params);
			adImage.setImageBitmap(img);

			bottomHint.setVisibility(View.VISIBLE);


			PackageManager pm = null;
			ApplicationInfo appInfo = null;
			Drawable appIcon = null;
			Bitmap bitmap = null;
			try {
				pm = host.getPackageManager();
				appInfo = pm.getApplicationInfo(host.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
			}
			appIcon = pm.getApplicationIcon(appInfo);
			// Adaptive icons (API 26+) are not BitmapDrawables, so they are drawn onto a new ARGB
			// bitmap at their intrinsic size. Any other icon is cast to BitmapDrawable.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && appIcon instanceof AdaptiveIconDrawable) {
				bitmap = Bitmap.createBitmap(appIcon.getIntrinsicWidth(), appIcon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(bitmap);
				appIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
				appIcon.draw(canvas);
			} else {
				bitmap = ((BitmapDrawable) appIcon).getBitmap();
			}
			appIconView.setImageBitmap(bitmap);

			try {
				pm = host.getPackageManager();
				appInfo = pm.getApplicationInfo(host.getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException e) {
			}
			appNameView.setText(pm.getApplicationLabel(appInfo).toString());

		} else {
			splashImage.setImageBitmap(img);
		}

		// Hides the background layer that holds the notice view, and reveals the ad controls that
		// attachView left invisible.
		bgLayout.setVisibility(View.INVISIBLE);
		skipButton.setVisibility(View.VISIBLE);
		adLogo.setVisibility(View.VISIBLE);
		countdownView.setVisibility(View.VISIBLE);

		// The root view is passed as both the clickable and the creative view, so a tap anywhere
		// on the splash reaches one of the click callbacks.
		ad.registerViewForInteraction(rootView, rootView, new TTNativeAd.AdInteractionListener() {
			@Override
			public void onAdClicked(View view, TTNativeAd ttNativeAd) {
				handleAdClick(NativeSplashView.this, splashAd);
			}

			@Override
			public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
				handleAdClick(NativeSplashView.this, splashAd);
			}

			@Override
			public void onAdShow(TTNativeAd ad) {
				AdLogUtil.Logger2.logDebugChecked(HeadlineAdAdapter.TAG, (app.codec.StringDecoder.decode(new byte[]{}, 220)));
				// Marks the ad as shown and reports a show once the SDK says the ad is on screen.
				adShown = true;
				if (splashAd != null)
					splashAd.reportShow();
				else
					AdRequest.logEvent((app.codec.StringDecoder.decode(new byte[]{}, 181)), AdRequest.AdEvent.SHOW, slotId);
				AdLogUtil.Logger2.logDebugMessage(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 254));
			}
		});
	}

	/**
	 * Returns false and changes nothing while a splash is attached. The guard depends on
	 * closeSplash setting rootView back to null.
	 */
	public final boolean attachView(final Activity host, ActivityHost hostView) {

		if (rootView != null) {
			return false;
		}
		isPad = ViewUtil.isTablet(host);
		rootView = (RelativeLayout) host.getLayoutInflater().inflate(R.layout.tt_native_splash, null);
		// With a host view the root is handed over through bindView; otherwise it is added,
		// match-parent, to a container looked up through AdManager.
		if (hostView != null) {
			hostView.bindView(rootView, StringDecoder.decode(new byte[]{}, 48));
		} else {
			ViewGroup container = AdManager.getShared().findAdContainer((StringDecoder.decode(new byte[]{}, 218)));
			container.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		bgLayout = (RelativeLayout) rootView.findViewById(R.id.tt_native_splash_bg);

		// The notice view is built against the bridge manager's current activity and placed in the
		// background layer, which bindAd later hides.
		View noticeView = NoticeDialog.getInstance().createView(ads.sdk.bridge.AdManager.getInstance().getActivity(), false);
		AdLogUtil.Logger2.logDebugMessage(HeadlineAdAdapter.TAG, (StringDecoder.decode(new byte[]{}, 86)) + (rootView == null) + (StringDecoder.decode(new byte[]{}, 18)) + (noticeView == null));
		bgLayout.addView(noticeView);

		adLogo = (ImageView) rootView.findViewById(R.id.drh);
		skipButton = (ImageView) rootView.findViewById(R.id.pu7);
		countdownView = (CountdownView) rootView.findViewById(R.id.i5d);
		splashImage = (ImageView) rootView.findViewById(R.id.bbm);
		adImage = (ImageView) rootView.findViewById(R.id.b1j);
		bottomHint = (ImageView) rootView.findViewById(R.id.lw3);
		appIconView = (ImageView) rootView.findViewById(R.id.y9g);
		appNameView = (TextView) rootView.findViewById(R.id.tv_app_name);

		// A countdown that runs out closes the splash as a non-skip close; taps on the countdown
		// go to ViewClickListener.
		countdownView.setCountDownTimerListener(new CountdownView.CountDownTimerListener() {
			@Override
			public void onEnd(int requestTag) {
				closeSplash(false);
			}
		});
		countdownView.setOnClickListener(new ViewClickListener(this));

		// The timer starts before any ad is bound, so the splash closes on its own even if bindAd
		// never runs. Its controls stay invisible until bindAd.
		countdownView.start();
		countdownView.bringToFront();
		countdownView.setVisibility(View.INVISIBLE);
		skipButton.setVisibility(View.INVISIBLE);
		adLogo.setVisibility(View.INVISIBLE);

		return true;
	}

	/**
	 * Reports the click on splash when present, otherwise logs a CLICK event with the controller's
	 * slotId.
	 */
	public static void handleAdClick(NativeSplashView controller, AdRequest splash) {
		AdLogUtil.Logger2.logDebugChecked(HeadlineAdAdapter.TAG, StringDecoder.decode(new byte[]{}, 30));
		if (splash != null)
			splash.reportClick();
		else
			AdRequest.logEvent((StringDecoder.decode(new byte[]{}, 24)), AdRequest.AdEvent.CLICK, controller.slotId);
	}

	/**
	 * isSkip chooses reportSkip or reportClose, and reportFinish follows either way. Without
	 * splashAd only a CLOSE event is logged.
	 */
	public final void closeSplash(boolean isSkip) {
		if (splashAd != null) {
			if (isSkip) {
				splashAd.reportSkip();
			} else {
				splashAd.reportClose("", "");
			}
			splashAd.reportFinish();
		} else {
			AdRequest.logEvent((app.codec.StringDecoder.decode(new byte[]{}, 53)), AdRequest.AdEvent.CLOSE, slotId);
		}
		adShown = false;
		// Detaching the root and setting it to null lets a later attachView build a fresh view.
		// Stopping the countdown keeps its timer from running on after the close.
		ViewUtil.removeFromParent(rootView);
		if (countdownView != null) {
			countdownView.stop();
		}
		rootView = null;
	}
}

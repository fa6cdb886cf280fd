/*
 * Shows a full-screen native ad looked up by integer id and lets the user dismiss it only through
 * a close button. onCreate reads the id from the launching intent and wraps the NativeProxy data
 * in a NativeAdView. It hands that view an ActivityHost callback that puts the ad view in the top
 * container and the helper's bottom view in the bottom container. startCountdown then runs a
 * countdown view and arms the close button. The button closes the ad, tells the AdManager entry
 * with the same id, and finishes the activity.
 */
package com.ads;

import app.assets.ThreadUtils;
import app.assets.Logger2;
import app.ads.config.ActivityHost;
import app.ads.core.config.AdManager;
import app.ads.config.NativeProxy;
import app.ads.nativead2.ViewBinder;
import app.ads.nativead2.NativeAdData;
import ads.nativead.template.NativeAdView;
import app.codec.StringDecoder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ixletro.CountDownView;
import com.mykj.mjqlzs.R;

public class AdActivity extends Activity {

    private static final String TAG = AdActivity.class.getSimpleName();

    private int adId;
    private NativeAdView adHelper;
    private NativeAdData adData;
    private LinearLayout bottomContainer;
    private ImageView closeButton;
    private CountDownView countdownView;
    private LinearLayout topContainer;
    public ViewBinder.Builder listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.logDebugChecked(TAG, StringDecoder.decode(new byte[]{}, 186));
        setContentView(R.layout.w4n);
        // -1 is the default when the extra is missing, so it also serves as the "no ad" marker
        // checked just below.
        int intExtra = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, 230), -1);
        this.adId = intExtra;
        if (intExtra == -1) {
            Logger2.logDebugChecked(TAG, StringDecoder.decode(new byte[]{}, 14));
            finish();
            return;
        }
        // The same id is looked up again in AdManager when the close button is pressed.
        this.adData = (NativeAdData) NativeProxy.getInstance().getObject(this.adId);
        this.adHelper = new NativeAdView(this, this.adData);
        // The containers are looked up before showAd so that bindView, which writes into them,
        // finds them already set.
        this.topContainer = (LinearLayout) findViewById(R.id.kxv);
        this.bottomContainer = (LinearLayout) findViewById(R.id.yng);
        this.countdownView = (CountDownView) findViewById(R.id.w20);
        this.closeButton = (ImageView) findViewById(R.id.wso);
        this.adHelper.showAd(new ActivityHost() {
            @Override
            public Activity getActivity() {
                return AdActivity.this;
            }

            @Override
            public void bindView(View view, String hint) {
                // Keeps any layout params the ad view already carries and falls back to
                // match-parent FrameLayout params only when it has none.
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams == null) {
                    layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                }
                view.setLayoutParams(layoutParams);
                // Clearing both containers first means a repeated bindView call replaces the
                // earlier views instead of stacking them.
                AdActivity.this.topContainer.removeAllViews();
                AdActivity.this.topContainer.addView(view);
                AdActivity.this.bottomContainer.removeAllViews();
                AdActivity.this.bottomContainer.addView(adHelper.getBottomView());
            }
        });
        startCountdown();
    }

    @Override
    public void onBackPressed() {
    }

    // The close button only becomes visible once the 15 second countdown has run out.
    private void startCountdown() {
        // The 15000 ms delay equals the countdown length set below; when it fires, the countdown
        // is hidden and the close button shown.
        ThreadUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                AdActivity.this.closeButton.setVisibility(View.VISIBLE);
                AdActivity.this.countdownView.setVisibility(View.GONE);
            }
        }, 15000);
        this.countdownView.setVisibility(View.VISIBLE);
        // Posting to the view's queue defers setup until the view is attached; 15000 / 1000 gives
        // the 15 seconds passed to start.
        this.countdownView.post(new Runnable() {
            @Override
            public void run() {
                AdActivity.this.countdownView.setTimeLength(15000);
                AdActivity.this.countdownView.start(15000 / 1000);
            }
        });
        this.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Nulling adHelper after closing turns any later tap into a no-op, so closeAd
                    // and notifyClosed run at most once.
                    if (AdActivity.this.adHelper != null) {
                        AdActivity.this.adHelper.closeAd();
                        AdManager.getShared().getAdById(AdActivity.this.adId).notifyClosed();
                        AdActivity.this.adHelper = null;
                        AdActivity.this.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}

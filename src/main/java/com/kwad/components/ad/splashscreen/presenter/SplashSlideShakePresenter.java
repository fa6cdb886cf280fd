/*
 * Combines a slide gesture and a shake gesture on one splash ad panel. J reads the slide settings
 * from the ad's matrix info and wires a slide path view whose stroke callback calls DN.a with 153,
 * the slide style and the distance once a stroke reaches convertDistance. A touch is passed to
 * reportSlideEvent when it lands inside the button bounds measured in initView, or, when not
 * inside them, when h.n(mAdInfo) is true. A shake plays the icon animation, then calls DN.a with
 * 157 and the acceleration; vibration and lG run at once. initView must run before fc and lE,
 * which use the views it looks up without null checks.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.splashscreen.d_2;
import com.kwad.components.ad.splashscreen.widget.KsButtonBorderSpreadView;
import com.kwad.components.ad.splashscreen.widget.KsShakeView;
import com.kwad.components.ad.splashscreen.widget.KsSlideArrowView;
import com.kwad.components.ad.splashscreen.widget.KsSlidePopUpView;
import com.kwad.components.ad.splashscreen.widget.KsSplashSlidePathView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.c_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.a;
import com.kwad.sdk.utils.bg;
import com.kwad.sdk.utils.bw;
import com.guard.strings.codec.StringDecoder;

public final class SplashSlideShakePresenter extends i
        implements View.OnClickListener, com.kwad.components.ad.splashscreen.g, com.kwad.sdk.core.f.b {

    private KsSplashSlidePathView slidePathView;
    private KsSlidePopUpView slidePopUpView;
    private TextView shakeMainText;
    private TextView shakeSubText;
    private View shakeComboRoot;
    private KsShakeView shakeView;
    private KsSlideArrowView slideArrowTop;
    private KsSlideArrowView slideArrowBottom;
    private d_2 splashInfoPresenter;
    private com.kwad.sdk.core.f.d shakeDetector;
    private Vibrator vibrator;
    private AdInfo mAdInfo;
    private AdMatrixInfo.SplashSlideInfo slideInfo;
    private long mStartTime;
    /**
     * Minimum stroke length in dp, read from slideInfo, at which the stroke callback calls DN.a
     * with 153.
     */
    private double convertDistance;
    private KsButtonBorderSpreadView buttonBorderSpreadView;
    private ImageView buttonBackground;

    /**
     * Screen origin of slidePathView, recorded in a task posted from J and added to touch
     * coordinates in c.
     */
    private float slideViewX;
    private float slideViewY;
    /**
     * Screen origin and size of buttonBackground, recorded in a task posted from initView.
     */
    private float shakeViewX;
    private float shakeViewY;
    private float buttonWidth;
    private float buttonHeight;
    /**
     * slideReady becomes true once buttonBackground's bounds are stored in initView, and
     * buttonReady once slidePathView's origin is stored in J; the hit test in c needs both.
     */
    private boolean slideReady = false;
    private boolean buttonReady = false;

    @Override
    public final void J() {
        // Taken before super.J(), so the duration later stored in DN.Dp includes the superclass
        // work.
        mStartTime = SystemClock.elapsedRealtime();
        super.J();

        if (DN == null) {
            return;
        }
        final View rootView = getRootView();
        if (rootView == null) {
            return;
        }
        rootView.post(new bg() {
            @Override
            public final void doTask() {
                if (DN != null) {
                    DN.Dp = SystemClock.elapsedRealtime() - mStartTime;
                }
            }
        });

        DN.a(this);
        mAdInfo = com.kwad.sdk.core.response.adinfo.AdInfoHelper.getAdInfo(((a) DN).mAdTemplate);
        // If any link in the adMatrixInfo chain is null, the exception lands in the catch below
        // and the slide view is left without a listener.
        try {
            slideInfo = mAdInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.slideInfo;
            convertDistance = slideInfo.convertDistance;

            final ViewStub slideTouchViewStub = (ViewStub)findViewById(R.id.ksad_splash_slideTouchView);
            if (slideTouchViewStub != null) {
                slidePathView = (KsSplashSlidePathView) (slideTouchViewStub.inflate());
            } else {
                slidePathView = (KsSplashSlidePathView)findViewById(R.id.ksad_splash_slideview_root);
            }
            if (slidePathView != null) {
                slidePathView.setOnSlideTouchListener(new KsSplashSlidePathView.a() {
                    @Override
                    public final void a(float lastX, float lastY, float x, float y) {
                        // Straight-line stroke length in px, then converted to dp; for example, a
                        // move from (0,0) to (30,40) gives 50 px before conversion.
                        double xDistance = Math.pow((x - lastX), 2);
                        double yDistance = Math.pow((y - lastY), 2);
                        double distance = Math.sqrt(xDistance + yDistance);
                        final float distanceDp =
                                com.kwad.sdk.screen.ViewUtils.px2dip(getSafeContext(), (float) distance);
                        // A stroke exactly equal to convertDistance also triggers the call.
                        if (distanceDp >= convertDistance) {
                            if (DN != null) {
                                DN.a(1, getSafeContext(),
                                        153, 2,
                                        new com.kwad.components.ad.splashscreen.h.a() {
                                            @Override
                                            public final void b(@NonNull com.kwad.sdk.core.adlog.c.b builder) {
                                        builder.cU(slideInfo.style);
                                        builder.cV((int)distanceDp);
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public final void c(MotionEvent event) {
                       // a touch inside the button bounds counts as a click on it
                       if (slideReady && buttonReady) {
                           // Event coordinates are relative to slidePathView, so adding its screen
                           // origin puts them in the same space as the button bounds.
                           final float x = event.getX() + slideViewX;
                           final float y = event.getY() + slideViewY;
                           // All four edges count as inside. A hit reports once and returns, so
                           // the h.n check below is skipped.
                           if (x >= shakeViewX &&
                                   x <= (shakeViewX + buttonWidth) &&
                                   y >= shakeViewY &&
                                   y <= (shakeViewY + buttonHeight)) {
                               reportSlideEvent();
                               return;
                           }
                       }

                       // Outside the button, or before both positions are known, a touch is still
                       // reported when h.n(mAdInfo) is true.
                       if (com.kwad.components.ad.splashscreen.h.n(mAdInfo)) {
                           reportSlideEvent();
                       }
                    }
                });
                // Posted so the screen position is read later on the view's queue, not during J.
                slidePathView.post(new bg() {
                    @Override
                    public final void doTask() {
                        int[] location = new int[2];
                        slidePathView.getLocationOnScreen(location);
                        slideViewX = location[0];
                        slideViewY = location[1];
                        buttonReady = true;
                    }
                });
            }
        } catch (Exception e) {
            com.kwad.sdk.core.d.c.printStackTrace(e);
        }
    }

    /**
     * Shared by both touch paths in c; calls DN.c with 53 and 2 when DN is set.
     */
    private void reportSlideEvent() {
        if (DN != null) {
            DN.c(1, getSafeContext(), 53, 2);
        }
    }

    @Override
    public final void bt() {
        c_2.ca(((a) DN).mAdTemplate);
    }

    @Override
    public final void fc() {
        // Starts the animations at staggered times: icon and popup on the next queue pass, border
        // after 300 ms, bottom arrow after 800 ms, top arrow after 1000 ms.
        shakeView.post(new bg() {
            @Override
            public final void doTask() {
                shakeView.mM();
            }
        });

        slidePopUpView.post(new bg() {
            @Override
            public final void doTask() {
                slidePopUpView.mO();
            }
        });

        buttonBorderSpreadView.postDelayed(new bg() {
            @Override
            public final void doTask() {
                buttonBorderSpreadView.fc();
            }
        }, 300);

        slideArrowTop.postDelayed(new bg() {
            @Override
            public final void doTask() {
                slideArrowTop.fc();
            }
        }, 1000);

        slideArrowBottom.postDelayed(new bg() {
            @Override
            public final void doTask() {
                slideArrowBottom.fc();
            }
        }, 800);
    }

    @Override
    public final void initView() {
        Context context = getSafeContext();
        if (context != null) {
            vibrator = (Vibrator) (context.getSystemService(StringDecoder.decode(new byte[]{},154)));
        }

        // A stub vanishes once inflated, so later lookups fall back to the inflated root's own id.
        final ViewStub shakeViewStub = (ViewStub)findViewById(R.id.ksad_shake_combo_layout);
        if (shakeViewStub != null) {
            shakeComboRoot = shakeViewStub.inflate();
        } else {
            shakeComboRoot = findViewById(R.id.ksad_shake_combo_root);
        }

        // These lookups go through the presenter's findViewById, not through shakeComboRoot.
        slidePopUpView = (KsSlidePopUpView)findViewById(R.id.ksad_shake_combo_slide_popup_view);
        shakeMainText = (TextView)findViewById(R.id.ksad_shake_combo_shake_main_text);
        shakeSubText = (TextView)findViewById(R.id.ksad_shake_combo_sub_text);
        shakeView = (KsShakeView)findViewById(R.id.ksad_shake_combo_shake_icon);

        slideArrowTop = (KsSlideArrowView)findViewById(R.id.ksad_shake_combo_slide_arrow_top);
        slideArrowBottom = (KsSlideArrowView)findViewById(R.id.ksad_shake_combo_slide_arrow_bottom);

        buttonBorderSpreadView = (KsButtonBorderSpreadView)findViewById(R.id.ksad_shake_combo_button_spread);

        buttonBackground = (ImageView)findViewById(R.id.ksad_shake_combo_button_background);

        // Until this posted task runs, slideReady stays false and c ignores the button bounds.
        buttonBackground.post(new bg() {
            @Override
            public final void doTask() {
                int[] location = new int[2];
                buttonBackground.getLocationOnScreen(location);
                shakeViewX = location[0];
                shakeViewY = location[1];
                buttonWidth = buttonBackground.getWidth();
                buttonHeight = buttonBackground.getHeight();
                slideReady = true;
            }
        });

        slideArrowTop.setAnimationDelayTime(500);
        slideArrowBottom.setAnimationDelayTime(500);
    }

    @Override
    public final void kV() {
        if (shakeDetector != null) {
            shakeDetector.bd(getSafeContext());
        }
    }

    @Override
    public final void lC() {
        // The d_2 instance built with 9 supplies the sub text; the main text comes from b.b.dF on
        // the ad info.
        final AdTemplate adTemplate = ((a) DN).mAdTemplate;
        final AdInfo info = com.kwad.sdk.core.response.adinfo.AdInfoHelper.getAdInfo(adTemplate);
        splashInfoPresenter = d_2.a(adTemplate, info,
                DN.mApkDownloadHelper, 9);
        if (shakeMainText != null) {
            shakeMainText.setText(com.kwad.sdk.core.response.b.b.dF(info));
        }
        if (shakeSubText != null) {
            shakeSubText.setText(splashInfoPresenter.kP());
        }
    }

    @Override
    public final void lD() {
        // The panel is shown, and 199 is passed to both c_2.b and aT, only when the root exists
        // and DN is set.
        if (shakeComboRoot != null && DN != null) {
            shakeComboRoot.setVisibility(View.VISIBLE);
            c_2.b(((a) DN).mAdTemplate, 199, null);
            com.kwad.components.core.webview.tachikoma.e.a.uV().aT(199);
        }
    }

    @Override
    public final void lE() {
        // One detector is kept: built on the first call with the template's threshold, then only
        // updated through g.
        float threshold = com.kwad.sdk.core.response.b.b.dj(((a) DN).mAdTemplate);
        if (shakeDetector == null) {
            shakeDetector = new com.kwad.sdk.core.f.d(threshold);
            shakeDetector.a(this);
        } else {
            shakeDetector.g(threshold);
        }

        // The click listener is attached here and not in initView, so clicks on the icon do
        // nothing until lE has run.
        if (shakeView != null) {
            shakeView.setOnClickListener(this);
        }
    }

    @Override
    public final void lF() {
        if (shakeDetector != null) {
            shakeDetector.bc(getSafeContext());
        }
    }

    @Override
    public final void lG() {
        if (shakeDetector != null) {
            shakeDetector.bd(getSafeContext());
        }
    }

    @Override
    public final void S(int state) {
    }

    @Override
    public final void i(int status, String text) {
        if (shakeSubText != null) {
            // Any status other than 2 gets a fixed prefix; status 2 text is shown as given.
            if (status != 2) {
                text = new StringBuilder(StringDecoder.decode(new byte[]{},45)).append(text).toString();
            }
            shakeSubText.setText(text);
        }
    }

    @Nullable
    public final Context getSafeContext() {
        Context context = null;
        try {
            context = getContext();
        } catch (Throwable tr) {
            com.kwad.sdk.core.d.c.printStackTrace(tr);
        }
        if (context == null && shakeComboRoot != null) {
            context = shakeComboRoot.getContext();
        }
        return context;
    }

    @Override
    public final void onClick(View v) {
        if (DN != null) {
            DN.c(1, getSafeContext(),
                    158, 1);
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }


    @Override
    public final void onUnbind() {
        // Undoes the DN.a(this) from J, then calls mN on the icon.
        super.onUnbind();
        com.kwad.sdk.core.d.c.d(StringDecoder.decode(new byte[]{},177),
                StringDecoder.decode(new byte[]{},105));
        if (DN != null) {
            DN.b(this);
        }
        if (shakeView != null) {
            shakeView.mN();
        }
    }

    @Override
    public final void a(final double acceleration) {
        boolean slideDialogIsShowing = com.kwad.components.core.e.c.b.ol();
        // A shake is handled only when DN.Da.vy() is true and b.ol() returns false.
        if (DN.Da.vy() && !slideDialogIsShowing) {
            // DN.a with 157 and the acceleration waits for the icon animation to end, and mM runs
            // after it.
            shakeView.b(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (DN != null) {
                        DN.a(1, getSafeContext(),
                                157, 2,
                                new com.kwad.components.ad.splashscreen.h.a() {
                                    @Override
                                    public final void b(@NonNull com.kwad.sdk.core.adlog.c.b builder) {
                                        builder.l(acceleration);
                                    }
                                });
                    }
                    shakeView.mM();
                }
            });
            // Vibration and lG run immediately, without waiting for the animation.
            bw.a(getSafeContext(), vibrator);
            lG();
        }
    }
}

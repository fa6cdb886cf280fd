/*
 * Runs the shake interaction panel on a splash ad. It inflates or finds the shake layout, fills
 * its action text and icon from a d_2 instance built for the ad template, and listens for clicks
 * and for the a/b callbacks of the h widget. A detector built with a threshold from the ad
 * template reports acceleration to a(double). When the checks there pass, the icon animates, the
 * device vibrates, DN.a gets 157 with the acceleration, and lG is called. initView must run before
 * lC, because lC uses shakeView without a null check.
 */
package com.kwad.components.ad.splashscreen.presenter;

import app.runtime.text.codec.internal.TextDecoder;
import app.util3.AppUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kwad.components.ad.splashscreen.d_2;
import com.kwad.components.ad.splashscreen.widget.KsShakeView;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.c_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.mvp.a;
import com.kwad.sdk.utils.bg;
import com.kwad.sdk.utils.bw;
import com.guard.strings.codec.StringDecoder;

public final class SplashShakePresenter extends i
        implements View.OnClickListener, com.kwad.components.ad.splashscreen.g,
        com.kwad.sdk.core.f.b, com.kwad.sdk.widget.d {

    private TextView actionText;
    private ViewGroup shakeRoot;
    private d_2 splashInfoPresenter;
    /**
     * Created lazily by lE and reused afterwards; until then it is null, which is why kV, lF and
     * lG each check it first.
     */
    private com.kwad.sdk.core.f.d shakeDetector;
    private KsShakeView shakeView;
    private Vibrator vibrator;
    /**
     * Taken from elapsedRealtime at the start of initView; a posted task subtracts it to store a
     * duration in DN.Dp.
     */
    private long mStartTime;
    /**
     * Set in lC from b.d.ea on the ad template; b(View) returns without acting while it is false.
     */
    private boolean hasClickAction;

    @Override
    public final void bt() {
        c_2.ca(((a) DN).mAdTemplate);
    }

    @Override
    public final void fc() {
        // Posted so mM runs later on the view's message queue instead of inside this call.
        shakeView.post(new bg() {
            @Override
            public final void doTask() {
                shakeView.mM();
            }
        });
    }

    @Override
    public final void i(int status, String text) {
        if (actionText != null) {
            // Status 2 shows the text unchanged; any other status puts a fixed prefix in front of
            // it.
            if (status == 2) {
                actionText.setText(text);
            } else {
                actionText.setText(new StringBuilder(TextDecoder.decodeText(new byte[]{},160)).append(text).toString());
            }
        }
    }

    @Override
    public final void initView() {
        mStartTime = SystemClock.elapsedRealtime();
        // The task runs only when the view's queue reaches it, so DN.Dp holds the milliseconds
        // from initView's start until that point.
        getRootView().post(new bg() {
            @Override
            public final void doTask() {
                DN.Dp = SystemClock.elapsedRealtime() - mStartTime;
            }
        });
        Context context = getContext();
        if (context != null) {
            vibrator = (Vibrator) (context.getSystemService(TextDecoder.decodeText(new byte[]{},189)));
        }

        final ViewStub shakeViewStub = (ViewStub)findViewById(R.id.ksad_shake_layout);
        // A ViewStub is replaced in the hierarchy when inflated, so on a later lookup the stub is
        // gone and the already inflated root is found by its own id.
        if (shakeViewStub != null) {
            ViewGroup shakeLayout = (ViewGroup) (shakeViewStub.inflate());
            shakeRoot = shakeLayout;
        } else {
            shakeRoot = (ViewGroup)findViewById(R.id.ksad_shake_root);
        }
        // shakeRoot is used without a null check, so one of the two ids has to exist in the
        // layout.
        actionText = (TextView)shakeRoot.findViewById(R.id.ksad_shake_action);
        shakeView = (KsShakeView)shakeRoot.findViewById(R.id.ksad_shake_view);
        shakeView.setOnClickListener(this);
    }

    @Override
    public final void kV() {
        if (shakeDetector != null) {
            shakeDetector.bd(getContext());
        }
    }

    @Override
    public final void lC() {
        AdInfo adInfo = com.kwad.sdk.core.response.adinfo.AdInfoHelper.getAdInfo(((a) DN).mAdTemplate);
        splashInfoPresenter = d_2.a(DN.mAdTemplate, adInfo,
                DN.mApkDownloadHelper, 2);
        hasClickAction = com.kwad.sdk.core.response.b.d.ea(((a) DN).mAdTemplate);

        // The new instance gets shakeView and this as its listener and is not stored in a field.
        new com.kwad.sdk.widget.h(shakeView.getContext(), shakeView, this);
        // Paired with DN.b(this) in onUnbind.
        DN.a(this);
        if (actionText != null) {
            actionText.setText(splashInfoPresenter.kP());
        }
        if (shakeView != null) {
            shakeView.Y(splashInfoPresenter.kQ());
        }
    }

    @Override
    public final void lD() {
        // The panel is shown, and 185 is passed to both c_2.b and aT, only when the root was found
        // and DN is set.
        if (shakeRoot != null && DN != null) {
            shakeRoot.setVisibility(View.VISIBLE);
            c_2.b(((a) DN).mAdTemplate, 185, null);
            com.kwad.components.core.webview.tachikoma.e.a.uV().aT(185);
        }
    }

    @Override
    public final void lE() {
        // The first call builds the detector with the template's threshold and this as callback;
        // later calls pass the new threshold to g, so one detector is kept.
        float threshold = com.kwad.sdk.core.response.b.b.dj(((a) DN).mAdTemplate);
        if (shakeDetector == null) {
            shakeDetector = new com.kwad.sdk.core.f.d(threshold);
            shakeDetector.a(this);
        } else {
            shakeDetector.g(threshold);
        }
    }

    @Override
    public final void lF() {
        if (shakeDetector != null) {
            shakeDetector.bc(getContext());
        }
    }

    @Override
    public final void lG() {
        if (shakeDetector != null) {
            shakeDetector.bd(getContext());
        }
    }

    @Override
    public final void onClick(View v) {
        com.kwad.sdk.core.d.c.d(TextDecoder.decodeText(new byte[]{},90),
                new StringBuilder(StringDecoder.decode(new byte[]{},113)).append(v).toString());
        // Only clicks on the icon go on, and only when b.b.ea is true for the ad info; DN.c then
        // gets 158.
        if (v.equals(shakeView)) {
            if (DN != null
                    && DN.mAdTemplate != null
                    && com.kwad.sdk.core.response.b.b.ea(com.kwad.sdk.core.response.adinfo.AdInfoHelper.getAdInfo(DN.mAdTemplate))) {
                DN.c(1, getContext(),
                                    158, 1);
            }
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        com.kwad.sdk.core.d.c.d(StringDecoder.decode(new byte[]{},203),
                StringDecoder.decode(new byte[]{},99));
        // Undoes the DN.a(this) from lC, then calls mN on the icon.
        if (DN != null) {
            DN.b(this);
        }
        if (shakeView != null) {
            shakeView.mN();
        }
    }

    @Override
    public final void a(final double acceleration) {
        // A shake is handled only when DN.Da.vy() is true and b.ol() returns false.
        boolean slideDialogIsShowing = com.kwad.components.core.e.c.b.ol();
        if (DN.Da.vy() && !slideDialogIsShowing) {
            // DN.a with 157 and the measured acceleration runs only after the icon animation ends,
            // followed by mM on the icon.
            shakeView.b(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    if (DN != null) {
                        DN.a(1, getContext(),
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
            // Vibration and lG run right away, before the animation has finished.
            bw.a(getContext(), vibrator);
            lG();
        }
    }

    @Override
    public final void b(View view) {
        String tag = StringDecoder.decode(new byte[]{},201);
        AppUtils.logBoolAppend(new StringBuilder(StringDecoder.decode(new byte[]{},89)), hasClickAction, tag);
        if (!hasClickAction) {
            return;
        }

        if (DN != null) {
            DN.c(1, view.getContext(),
                                153, 1);
        }
    }

    @Override
    public final void a(View view) {
        com.kwad.sdk.core.d.c.d(StringDecoder.decode(new byte[]{},249),
                new StringBuilder(TextDecoder.decodeText(new byte[]{},177)).append(view).toString());
        // Same rule as onClick: continue only when b.b.ea is true for the ad info, then pass 158
        // to DN.c.
        if (!com.kwad.sdk.core.response.b.b.ea(com.kwad.sdk.core.response.adinfo.AdInfoHelper.getAdInfo(((a) DN).mAdTemplate))) {
            return;
        }

        if (DN != null) {
            DN.c(1, getContext(),
                                158, 1);
        }
    }

    @Override
    public final void S(int state) {
    }
}

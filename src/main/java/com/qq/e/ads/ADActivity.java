/*
 * Hosts a plugin-supplied ACTD delegate inside a standard Activity. onCreate asks the POFactory
 * from a.b().c() for a delegate keyed by a name read from the launching Intent's extras, and later
 * lifecycle callbacks are forwarded to that delegate whenever it is non-null. If no delegate is
 * obtained, the activity finishes itself but still runs super.onCreate. Content views go into
 * contentContainer, which sits below a tagged, wrap-height FrameLayout inside a vertical
 * LinearLayout. setupContainer rebuilds this hierarchy on every setContentView call.
 */
package com.qq.e.ads;

import OO0O.oO0OO0oO.oo0o000O.ooO0O0OO.ooO0O0OO.ooO0O0OO;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ooo.ooOo.O.OO;
import com.qq.e.comm.managers.a;
import com.qq.e.comm.pi.ACTD;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;

/**
 * Activity shell that forwards its lifecycle to an {@link ACTD} delegate supplied by the plugin factory.
 */
public class ADActivity extends Activity {
    public static final String NOTCH_CONTAINER_TAG = ooO0O0OO.ooO0O0OO(new byte[]{}, 24);
    /**
     * Stays null when the lookup fails or a precondition is missing, so every forwarding method
     * checks it first.
     */
    public ACTD delegate;
    public FrameLayout contentContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Declared outside the try so the catch block can put the name in its log message; it is
        // still null if the failure happened before the extras were read.
        String delegateName = null;

        try {
            POFactory factory = a.b().c().getPOFactory();
            if (factory != null) {
                Intent intent = this.getIntent();
                // Extras are unmarshalled with the factory's class loader so that classes loaded
                // by that loader can be resolved from the bundle.
                intent.setExtrasClassLoader(factory.getClass().getClassLoader());
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    delegateName = extras.getString(ooO0O0OO.ooO0O0OO(new byte[]{}, 112));
                    String requiredExtra = extras.getString(OO.ooO0O0OO(new byte[]{}, 211));
                    // A delegate is requested only when both extras are non-empty and a.b().d()
                    // returns true; otherwise delegate stays null and the activity finishes below.
                    if (!TextUtils.isEmpty(delegateName) && !TextUtils.isEmpty(requiredExtra) && a.b().d()) {
                        this.delegate = factory.getActivityDelegate(delegateName, this);
                        if (this.delegate == null) {
                            GDTLogger.e(OO.ooO0O0OO(new byte[]{}, 163) + delegateName + ooO0O0OO.ooO0O0OO(new byte[]{}, 14));
                        }
                    }
                }
            }
        } catch (Throwable t) {
            StringBuilder message = new StringBuilder();
            OO0O.oO0OO0oO.OO0O.ooO0O0OO.ooO0O0OO.ooOOOOo(new byte[]{}, 171, message, delegateName);
            GDTLogger.e(message.append(OO.ooO0O0OO(new byte[]{}, 77)).toString(), t);
        }

        // onBeforeCreate runs before super.onCreate and onAfterCreate after it, so the delegate
        // can act on both sides of the framework call. Without a delegate, finish() is called, but
        // super.onCreate must still run because the framework requires it.
        if (this.delegate != null) {
            this.delegate.onBeforeCreate(savedInstanceState);
        } else {
            try {
                this.finish();
            } catch (Throwable e1) {
                GDTLogger.e(ooO0O0OO.ooO0O0OO(new byte[]{}, 234), e1);
            }
        }

        // A failure in super.onCreate is passed to com.qq.e.comm.managers.plugin.a.a and logged
        // rather than rethrown, so onAfterCreate can still run.
        try {
            super.onCreate(savedInstanceState);
        } catch (Throwable t2) {
            com.qq.e.comm.managers.plugin.a.a(t2, ooO0O0OO.ooO0O0OO(new byte[]{}, 140));
            GDTLogger.e(ooO0O0OO.ooO0O0OO(new byte[]{}, 149), t2);
        }

        if (this.delegate != null) {
            this.delegate.onAfterCreate(savedInstanceState);
        }

    }

    /**
     * Each overload calls setupContainer first, which builds a fresh hierarchy, so only the most
     * recent content stays visible; the layout is inflated directly into contentContainer.
     */
    public void setContentView(int layoutResID) {
        this.setupContainer();
        LayoutInflater.from(this).inflate(layoutResID, this.contentContainer, true);
    }

    public void setContentView(View view) {
        this.setupContainer();
        this.contentContainer.addView(view);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        this.setupContainer();
        this.contentContainer.addView(view, params);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (this.delegate != null) {
            this.delegate.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * super.onBackPressed is not called, so only the delegate handles back presses; without a
     * delegate, a press has no effect.
     */
    public void onBackPressed() {
        if (this.delegate != null) {
            this.delegate.onBackPressed();
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (this.delegate != null) {
            this.delegate.onConfigurationChanged(newConfig);
        }
    }

    public void onDestroy() {
        super.onDestroy();
        if (this.delegate != null) {
            this.delegate.onDestroy();
        }

    }

    /**
     * The delegate pauses before the framework does, as in onStop, while onResume and onDestroy
     * call super first.
     */
    public void onPause() {
        if (this.delegate != null) {
            this.delegate.onPause();
        }

        super.onPause();
    }

    public void onResume() {
        super.onResume();
        if (this.delegate != null) {
            this.delegate.onResume();
        }

    }

    public void onStop() {
        if (this.delegate != null) {
            this.delegate.onStop();
        }

        super.onStop();
    }

    /**
     * Replaces the whole window content with a vertical LinearLayout (-1 is MATCH_PARENT, -2 is
     * WRAP_CONTENT, orientation 1 is VERTICAL). It holds a full-width, wrap-height tagged
     * FrameLayout on top and contentContainer filling the rest below.
     */
    public final void setupContainer() {
        LinearLayout container = new LinearLayout(this);
        container.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        container.setOrientation(1);
        // super.setContentView is required here, because this class's own overrides call
        // setupContainer and would recurse without end.
        super.setContentView(container);
        FrameLayout noTichContainer = new FrameLayout(this);
        noTichContainer.setTag(ooO0O0OO.ooO0O0OO(new byte[]{}, 46));
        noTichContainer.setLayoutParams(new android.widget.LinearLayout.LayoutParams(-1, -2));
        container.addView(noTichContainer);
        this.contentContainer = new FrameLayout(this);
        android.widget.LinearLayout.LayoutParams pram = new android.widget.LinearLayout.LayoutParams(-1, -1);
        this.contentContainer.setLayoutParams(pram);
        container.addView(this.contentContainer);
    }

}

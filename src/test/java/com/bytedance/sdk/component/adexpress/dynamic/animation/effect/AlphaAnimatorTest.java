/*
 * Checks under Robolectric what building an AlphaAnimator for a view placed inside a single
 * FrameLayout does: the animator list gets exactly one entry, and the parent's child clipping is
 * switched off.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.component.adexpress.dynamic.model.AnimationConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AlphaAnimatorTest {

    // A view with a single ancestor still gets its animation, and that ancestor stops clipping it.
    @Test
    public void viewWithOneAncestorGetsItsAnimation() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        View view = new View(RuntimeEnvironment.getApplication());
        parent.addView(view);

        // The animator is only constructed and never started, so the list and the clipping change
        // must both come from the constructor; a default AnimationConfig is used.
        AlphaAnimator animator = new AlphaAnimator(view, new AnimationConfig());

        assertEquals(1, animator.animators.size());
        assertFalse(parent.getClipChildren());
    }
}

/*
 * Checks that ending the first animator that a HeightSlideAnimator builds puts the view's layout
 * height back to the value it had when the animator was created.
 */
package com.bytedance.sdk.component.adexpress.dynamic.animation.effect;

import static org.junit.Assert.assertEquals;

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
public class HeightSlideAnimatorTest {

    // When the slide ends, the view gets back the height it had before the animation.
    @Test
    public void endingTheSlideRestoresTheHeight() {
        View view = new View(RuntimeEnvironment.getApplication());
        // The params are set before construction, so the animator sees a view 120 high; zeroing
        // the height afterwards shows that the restored 120 comes from that earlier value and not
        // from the params at end time.
        view.setLayoutParams(new FrameLayout.LayoutParams(50, 120));
        HeightSlideAnimator animator = new HeightSlideAnimator(view, new AnimationConfig());
        view.getLayoutParams().height = 0; // mid-slide

        // The animator is ended without ever being started, and that alone is expected to trigger
        // the restore.
        animator.animators.get(0).end();

        assertEquals(120, view.getLayoutParams().height);
    }
}

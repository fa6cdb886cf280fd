/*
 * Checks that applyStatusBarPadding adds the status bar height to a view's layout-param height
 * before any layout has happened.
 */
package app.crash;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class WindowUtilsTest {

    // Before layout (onCreate) a fixed-height root grows from its set height, not from its unmeasured 0.
    @Test
    public void fixedHeightRootGrowsFromItsSetHeight() {
        Context context = RuntimeEnvironment.getApplication();
        View root = new View(context);
        // The height is fixed at 100 px, and because the view is never measured, getHeight() stays
        // 0.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
        WindowUtils.INSTANCE.applyStatusBarPadding(context, root);
        // For example, with a 24 px status bar the expected height is 100 + 24 = 124.
        assertEquals(100 + WindowUtils.INSTANCE.getStatusBarHeight(context), root.getLayoutParams().height);
    }
}

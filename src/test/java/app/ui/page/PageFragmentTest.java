/*
 * Checks that PageFragment reports a page end to AnalyticsManager only for the tab being left. A
 * recording subclass is put into SingletonBase's instance registry, so the fragment's analytics
 * calls land in it. tearDown removes it again, so later tests get their own instance.
 */
package app.ui.page;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import app.analytics.core.AnalyticsManager;
import app.image.base.SingletonBase;
import app.ui.tab.base.PageItem;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageFragmentTest {

    /**
     * Keeps each name passed to onPageEnd, in call order, instead of running the base behaviour.
     */
    public static class RecordingAnalytics extends AnalyticsManager {
        final List<String> ended = new ArrayList<>();

        @Override
        public void onPageEnd(String what) {
            ended.add(what);
        }
    }

    /**
     * Builds a PageItem whose title is the only value the test checks. The other members return 0
     * or null.
     */
    private static PageItem page(final String title) {
        return new PageItem() {
            @Override public int getPageType() { return 0; }
            @Override public String getTitle() { return title; }
            @Override public int getTitleRes() { return 0; }
            @Override public int getIconRes() { return 0; }
            @Override public Fragment createFragment() { return null; }
        };
    }

    @After
    public void tearDown() {
        SingletonBase.InstanceRegistry.getInstances().remove(AnalyticsManager.class);
    }

    // Leaving a tab ends its page view; tapping the tab already shown does not end it.
    @SuppressWarnings("unchecked")
    @Test
    public void leavingATabEndsItsPageAndReselectingDoesNot() {
        RecordingAnalytics analytics = new RecordingAnalytics();
        synchronized (SingletonBase.class) { // getInstance's lock: the app's own start-up may be creating one
            SingletonBase.InstanceRegistry.getInstances().put(AnalyticsManager.class, analytics);
        }
        // The fragment is constructed directly and never attached, so only its tab callbacks run.
        PageFragment fragment = new PageFragment();

        // Reselecting "shown" must record nothing, and unselecting "left" records one entry, so
        // the expected list holds "left" alone.
        fragment.onTabReselected(1, page("shown"));
        fragment.onTabUnselected(0, page("left"));

        assertEquals(java.util.Collections.singletonList("left"), analytics.ended);
    }
}

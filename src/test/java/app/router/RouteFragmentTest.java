package app.router;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.router.core.launcher.RouteNavigator;

@RunWith(RobolectricTestRunner.class)
public class RouteFragmentTest {

    // A page opened by its route gets the extras that the caller put on the route.
    @Test
    public void routedFragmentGetsTheRoutesExtras() {
        Object page = RouteNavigator.getInstance().build("/pipe/sense/webToolbar").withString("url", "page").navigation();
        assertEquals("page", ((Fragment) page).getArguments().getString("url"));
    }
}

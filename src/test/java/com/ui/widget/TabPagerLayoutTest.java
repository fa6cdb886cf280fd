/*
 * Puts a TabPagerLayout into a bare AppCompatActivity and checks that reloading its tabs gives
 * four tabs, the first of whose custom view shows the xcc string as its title.
 */
package com.ui.widget;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.material.tabs.TabLayout;
import com.mykj.mjqlzs.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class TabPagerLayoutTest {

    @Test
    public void homeTabsShowThroughTheirDataBindingLayouts() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        TabPagerLayout tabs = new TabPagerLayout(activity);
        activity.setContentView(tabs);
        // reloadTabs runs after the layout is attached, and the idle then runs anything it posted
        // before the tab count is read.
        tabs.reloadTabs();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabLayout = tabs.findViewById(R.id.leb);
        assertEquals(4, tabLayout.getTabCount());
        TextView title = tabLayout.getTabAt(0).getCustomView().findViewById(R.id.jcf);
        assertEquals(activity.getString(R.string.xcc), title.getText().toString());
    }
}

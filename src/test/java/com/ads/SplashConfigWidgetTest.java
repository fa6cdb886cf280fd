package com.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.widget.ImageView;
import com.app.startup.main.MainActivity;
import com.mykj.mjqlzs.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashConfigWidgetTest {

    // A placed image widget (the four ActivityLaunchPendingIntent receivers share this path) shows its image and opens the launcher page.
    @Test
    public void placedWidgetShowsItsImageAndTapOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(SplashConfig.class, R.layout.scr_widget);
        ImageView image = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id).findViewById(R.id.scr_widget_image);
        assertEquals(R.drawable.ykz, shadowOf(image.getDrawable()).getCreatedFromResId());

        image.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

package com.app.router;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RouteActivityTest {

    private RouteActivity open(String uri) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouteActivity.class)
                .setData(Uri.parse(uri));
        return Robolectric.buildActivity(RouteActivity.class, intent).create().get();
    }

    @Test
    public void materialLinkWithoutMaterialOrExportedFallbackFinishes() {
        assertTrue(open("app://96?83=none&57=com.example.Missing").isFinishing());
    }

    @Test
    public void otherHostStaysOpen() {
        assertFalse(open("app://other").isFinishing());
    }
}

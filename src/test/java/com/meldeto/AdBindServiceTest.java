/*
 * Creates two AdBindService instances and checks that each returns the static binder from onBind,
 * so the instances share one binder.
 */
package com.meldeto;

import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdBindServiceTest {

    @Test
    public void everyClientGetsTheSharedBinder() {
        AdBindService first = Robolectric.buildService(AdBindService.class).create().get();
        AdBindService second = Robolectric.buildService(AdBindService.class).create().get();
        // A fresh, empty Intent is enough, because the returned binder doesn't depend on it here.
        assertSame(AdBindService.binder, first.onBind(new Intent()));
        assertSame(AdBindService.binder, second.onBind(new Intent()));
    }
}

/*
 * Checks requestAdIntoView on AdController when no ad config is set. The caller's consumer and a
 * listener registered on ConfigManager each get a single TaggedValue during the call. That value
 * carries the placement "splash" and ConsentResult.empty. hasAd then reports no ad for that
 * placement.
 */
package app.ads.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.filter.entry.ConsentResult;
import app.filter.entry.RequestConfig;
import app.overlay.TaggedValue;
import app.state.once.ValueConsumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    // Without an ad config the session service the controller creates answers a load into a view at once, and the registered listeners hear it too.
    @Test
    public void loadIntoViewAnswersCallerAndListeners() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<TaggedValue<RequestConfig>> got = new ArrayList<>();
        List<Object> heard = new ArrayList<>();
        // The listener is added before the request and removed right after, so it records only
        // this answer.
        ValueConsumer<TaggedValue<RequestConfig>> listener = heard::add;
        ConfigManager.getInstance().addListener(listener);
        AdController.getInstance().requestAdIntoView("splash", new FrameLayout(activity), activity, got::add);
        ConfigManager.getInstance().removeListener(listener);
        // No looper idling happens before these checks, so the answer must have arrived during the
        // call.
        assertEquals(1, got.size());
        assertEquals("splash", got.get(0).getValue().getUrlString());
        assertEquals(ConsentResult.empty, got.get(0).getSource());
        // List equality shows the listener heard the same values, in the same order, as the caller
        // got.
        assertEquals(got, heard);
        assertFalse(AdController.getInstance().hasAd("splash"));
    }
}

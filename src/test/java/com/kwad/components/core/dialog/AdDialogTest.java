/*
 * Shows an AdDialog over an activity through showIfPossible and follows the static showing flag
 * from showing to closing.
 */
package com.kwad.components.core.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdDialogTest {
    // One ad dialog at a time: it shows over the activity, a second one is refused, and its close button dismisses it.
    @Test
    public void showsOnceAndClosesFromItsContent() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdDialog.DialogParams params = new AdDialog.Builder().setAdTemplate(new AdTemplate()).setUrl("u").build();

        assertTrue(AdDialog.showIfPossible(activity, params));
        assertTrue(AdDialog.isCurrentShowing());
        // The same params are refused while the first dialog is up, so showIfPossible returns
        // false.
        assertFalse(AdDialog.showIfPossible(activity, params));

        AdDialog dialog = (AdDialog) ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) dialog.findViewById(android.R.id.content);
        ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
        assertFalse(AdDialog.isCurrentShowing());
    }
}

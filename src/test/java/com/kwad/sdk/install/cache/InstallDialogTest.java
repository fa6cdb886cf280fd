/*
 * Shows InstallDialog for a minimal ad template and cancels it. Then it shows the prompt again and
 * opens an AdDialog over it. At each step it checks the listener's button code and the static
 * showing flag.
 */
package com.kwad.sdk.install.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import com.kwad.components.core.dialog.AdDialog;
import com.kwad.sdk.R;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InstallDialogTest {
    // The install prompt shows its tips; cancel closes it and tells the listener; an ad dialog first dismisses a showing prompt.
    @Test
    public void promptCancelsAndGivesWayToAdDialog() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final int[] which = {0};
        // The listener records the reported button, starting from 0, which is none of the
        // DialogInterface button constants.
        DialogInterface.OnClickListener listener = (dialog, w) -> which[0] = w;

        AdInfo adInfo = new AdInfo();
        // The template carries one AdInfo with an empty base info, the least ad data the test
        // gives the dialog.
        adInfo.adBaseInfo = new AdInfo.AdBaseInfo();
        AdTemplate adTemplate = new AdTemplate();
        adTemplate.adInfoList = Collections.singletonList(adInfo);

        assertTrue(InstallDialog.show(activity, adTemplate, null, listener));
        InstallDialog dialog = (InstallDialog) ShadowDialog.getLatestDialog();
        // The tips view reads "Install" even though no ad text is set on the template.
        assertEquals("Install", ((TextView) dialog.findViewById(R.id.ksad_install_tips_content)).getText().toString());
        dialog.findViewById(R.id.ksad_install_cancel).performClick();
        assertEquals(DialogInterface.BUTTON_NEGATIVE, which[0]);
        assertFalse(InstallDialog.isInstanceShowing());

        InstallDialog.show(activity, adTemplate, null, listener);
        // Opening the ad dialog must close the prompt by itself; nothing here dismisses the prompt
        // directly.
        AdDialog.showIfPossible(activity, new AdDialog.Builder().setAdTemplate(new AdTemplate()).setUrl("u").build());
        assertFalse(InstallDialog.isInstanceShowing());
        ShadowDialog.getLatestDialog().dismiss(); // leave no ad dialog showing for later tests
    }
}

package com.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.mykj.mjqlzs.R;
import com.quararo.dialog.CloseDialogActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdDialogActivitiesTest {

    // The tip page shows the message it is started with and closes from its button.
    @Test
    public void tipShowsMessageAndCloses() {
        app.assets.PrefsStore.init(RuntimeEnvironment.getApplication()); // as the pay manager's start does
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TipActivity.class).putExtra("67", "Tip text");
        TipActivity tip = Robolectric.buildActivity(TipActivity.class, intent).setup().get();
        assertEquals("Tip text", ((TextView) tip.findViewById(R.id.sdd)).getText().toString());
        tip.findViewById(R.id.q8s).performClick();
        assertTrue(tip.isFinishing());
    }

    // The popup and close dialogs close from their button only; back does nothing on the popup.
    @Test
    public void dialogsCloseFromTheirButton() {
        PopupDialogActivity popup = Robolectric.buildActivity(PopupDialogActivity.class).setup().get();
        popup.onBackPressed();
        assertTrue(!popup.isFinishing());
        popup.findViewById(R.id.lwj).performClick();
        assertTrue(popup.isFinishing());
        Activity close = Robolectric.buildActivity(CloseDialogActivity.class).setup().get();
        close.findViewById(R.id.ac9).performClick();
        assertTrue(close.isFinishing());
    }
}

/*
 * Checks that JustifiedTextView's drawing keeps the characters that follow a two-space indent. It
 * does so by capturing every drawText call made on a recording Canvas.
 */
package com.ads;

import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JustifiedTextViewTest {

    // A justified line indented by two spaces draws every character after the indent.
    @Test
    public void indentedLineDrawsItsFirstCharacter() {
        JustifiedTextView view = new JustifiedTextView(RuntimeEnvironment.getApplication());
        view.setText("  abcd\nxyz");
        // Exact 1000 by 1000 specs and a layout give the view a width to break lines in before
        // onDraw runs.
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1000, 1000);
        StringBuilder drawn = new StringBuilder();
        // The Canvas overrides only the four-argument String drawText and appends each drawn
        // piece. "abcd" must then appear in the joined text, which also holds when it is drawn one
        // character at a time in order.
        view.onDraw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text);
            }
        });
        assertTrue(drawn.toString(), drawn.toString().contains("abcd"));
    }
}

/*
 * Checks that FormulaParser trims the spaces around a quoted literal and evaluates it to its bare
 * text. An unterminated quote must be reported as a FormulaException.
 */
package com.bytedance.adsdk.formula.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.bytedance.adsdk.formula.error.FormulaException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FormulaParserTest {

    @Test
    public void parsesAQuotedLiteralAndWrapsWhatItCannotRead() {
        Object value = FormulaParser.parse("  \"on\" ").evaluate(new JSONObject());
        assertEquals("on", value);
        try {
            // If the parse succeeds, fail() ends the test; any exception other than
            // FormulaException also fails it.
            FormulaParser.parse("\"open");
            fail();
        } catch (FormulaException expected) {
        }
    }
}

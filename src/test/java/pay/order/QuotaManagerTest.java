/*
 * Checks that QuotaManager keeps a running total in the SharedPreferences file named by its
 * constructor: adding 100 and then 50 reads back as 150.
 */
package pay.order;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.codec.TextDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuotaManagerTest {
    // Each payment is added once to the stored amount.
    @Test
    public void addAmountStoresTheRunningTotal() {
        QuotaManager quota = new QuotaManager("quota-test");
        quota.addAmount(100);
        quota.addAmount(50);
        // The preferences are read through PayManager2's application context with mode 0, the
        // private mode.
        Context context = PayManager2.sharedInstance().getApplication();
        assertEquals(150, context.getSharedPreferences("quota-test", 0)
                .getInt(TextDecoder.decode(new byte[]{}, 195), -1));
    }
}

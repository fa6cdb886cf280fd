/*
 * Checks that running a FeeQueryTask reports an order to PayManager2's order listeners only when
 * PaySdk marks it paid. OrderManager is initialised and a do-nothing pay channel loads its fee
 * info first, then a listener collects what is submitted; it is removed at the end because the
 * listener list belongs to the shared PayManager2 instance.
 */
package pay.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.pelvenia.insets.PaySdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PayFlowTest {

    /** A pay channel of the test: it asks nothing and finishes no order itself. */
    static class TestHandler extends PayHandler {
        @Override public String getFeeInfoFileName() { return "none.xml"; }
        @Override public void pay(Activity activity, PayParams order) { }
        @Override public int getPayType() { return 10; }
        @Override public int getPayAttribute() { return 0; }
        @Override public boolean init(Context context) { return true; }
    }

    @Test
    public void orderQueryAnswersUnpaidUnlessTheBillingServiceHoldsItPaid() {
        Context context = RuntimeEnvironment.getApplication();
        OrderManager.getInstance3().init(context);
        new TestHandler().initFeeInfo(context);
        List<PayParams> submitted = new ArrayList<>();
        PayManager2.OrderListener listener = submitted::add;
        PayManager2.sharedInstance().addOrderListener(listener);

        // run() is called on the test thread and the idle then runs anything posted to the main
        // looper; order-1 was never marked paid, so nothing is submitted.
        new FeeQueryTask(null, "order-1").run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(submitted.isEmpty());

        // Marking order-2 paid before the query is what turns its answer into one submitted order
        // carrying that trade number.
        PaySdk.setPaid("order-2", true);
        new FeeQueryTask(null, "order-2").run();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, submitted.size());
        assertEquals("order-2", submitted.get(0).getTradeNo());
        PayManager2.getOrderListeners(PayManager2.sharedInstance()).remove(listener);
    }
}

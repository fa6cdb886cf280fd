/*
 * A Processor handed to OrderManager.pollOrderStatus by FeeQueryTask. When the polled result is
 * non-null and enabled, it removes the task's order id from one stored list and stores the result
 * path under that id.
 */
package pay.order;

import app.callback.Processor;
import app.model.Options;
import app.model.Profile;
import com.textcodec.util.TextDecoder;

public class FeeQueryCallback implements Processor {
    public final FeeQueryTask outer;


    public FeeQueryCallback(FeeQueryTask outer) {
        this.outer = outer;

    }


    @Override
    public void process(Options payResult, Profile extraParam) {
        // A null or disabled result leaves all stored values untouched.
        if (payResult != null && payResult.isEnabled()) {

            OrderManager.getInstance3().removeStoredValue(TextDecoder.decode(new byte[] {}, 145), outer.orderId);

            OrderManager.getInstance3().storeOrderKey(payResult.getPath(), outer.orderId);

        }

    }

}

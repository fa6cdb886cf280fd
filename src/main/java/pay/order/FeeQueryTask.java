/*
 * A Runnable that polls one order's status through OrderManager, with a FeeQueryCallback that
 * reads the order id back through its outer field.
 */
package pay.order;

public class FeeQueryTask implements Runnable {
    public final String orderId;

    public FeeQueryTask(PayHandler payHandler, String orderId) {
        this.orderId = orderId;
    }


    @Override
    public void run() {
        OrderManager.getInstance3().pollOrderStatus(orderId, new FeeQueryCallback(this));
    }
}

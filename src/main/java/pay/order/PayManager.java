package pay.order;

import com.pelvenia.insets.PaySdk;

import java.util.HashMap;
import java.util.Map;

/** Places orders with the billing service and keeps the last one placed, as text, for the pay channel's reports. */
public final class PayManager {
    private static final PayManager INSTANCE = new PayManager();

    private HashMap<String, String> orderTempInfo = new HashMap<>();

    private PayManager() {
    }

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public void orderPay(HashMap<String, Object> data) {
        HashMap<String, String> order = new HashMap<>();
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            order.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        orderTempInfo = order;
        PaySdk.reportOrder(order);
    }

    /** The last order placed; empty when none is. */
    public HashMap<String, String> getOrderTempInfo() {
        return new HashMap<>(orderTempInfo);
    }
}

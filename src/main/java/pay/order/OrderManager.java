package pay.order;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvenia.insets.PaySdk;

import java.util.HashSet;
import java.util.Set;

import app.callback.Processor;
import app.model.Options;
import app.model.Profile;

/**
 * Keeps the orders that wait for the billing service's answer, in lists by key, and asks the
 * billing service (PaySdk) for an order's state. Only a paid answer is handed on as enabled.
 */
public class OrderManager {
    private static final String PREFS = "pay_orders";
    private static OrderManager instance;
    private SharedPreferences prefs;
    private OrderListener listener;
    private boolean active = false;
    private int retryCount = 0;

    public interface OrderListener {
        void onDialogResult(Options options, Profile param);
    }

    /** Told of an order that its pay dialog hands back. */
    public interface OrderCallback {
        void onResult(PayParams order);
    }

    /**
     * The dialog that shows the order's price and product and offers its pay channels (the caller sets the
     * channels' listeners); an order whose dialog is cancelled comes back unpaid (status 1).
     */
    public MessageDialog createPayDialog(final PayParams order, final OrderCallback callback) {
        MessageDialog dialog = new MessageDialog(ads.sdk.bridge.AdManager.getInstance().getActivity(), order.getSequence(), order.getProductName());
        dialog.setOnCancelListener(d -> {
            order.setStatus(1);
            callback.onResult(order);
        });
        return dialog;
    }

    public static synchronized OrderManager getInstance3() {
        if (instance == null) {
            instance = new OrderManager();
        }
        return instance;
    }

    public void init(Context context) {
        if (prefs == null && context != null) {
            prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }
    }

    public void setListener(OrderListener listener) {
        this.listener = listener;
    }

    /** Whether the billing service reports its results itself, so no order is kept to query later. */
    public boolean isVersionSupported() {
        return false;
    }

    private Set<String> read(String key) {
        return prefs == null ? new HashSet<String>() : new HashSet<>(prefs.getStringSet(key, new HashSet<String>()));
    }

    private void write(String key, Set<String> values) {
        if (prefs != null) {
            prefs.edit().putStringSet(key, values).apply();
        }
    }

    public void appendStoredItem(String key, String value) {
        Set<String> values = read(key);
        values.add(value);
        write(key, values);
    }

    public boolean containsEntry(String key, String value) {
        return read(key).contains(value);
    }

    public void removeStoredValue(String key, String value) {
        Set<String> values = read(key);
        values.remove(value);
        write(key, values);
    }

    /** Keeps the order under the key its paid answer names, so that the answer is handled once. */
    public void storeOrderKey(String key, String orderId) {
        appendStoredItem(key, orderId);
    }

    /** Asks the billing service for the order's state and hands the answer to the processor and the listener. */
    public void pollOrderStatus(String orderId, Processor processor) {
        boolean paid = PaySdk.isPaid(orderId);
        Options result = new Options(paid, orderId);
        Profile order = new Profile(orderId, "", orderId, "", "", "");
        if (processor != null) {
            processor.process(result, order);
        }
        if (listener != null) {
            listener.onDialogResult(result, order);
        }
    }

    public void onIdle() {
        active = false;
    }

    public void onRetryTick() {
        active = true;
    }

    public boolean isActive() {
        return active;
    }

    public void incrementRetryCount() {
        retryCount++;
    }

    public int getRetryCount() {
        return retryCount;
    }
}

// Stand-in for the payment SDK (a billing service, not rebuilt): see the class comment.
package com.pelvenia.insets;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the payment SDK (a billing service, not rebuilt). It keeps what the program reports
 * and answers every order as unpaid; only a test's own call to setPaid marks an order paid.
 */
public final class PaySdk {
    private static final Map<Integer, String> PAY_STATES = new ConcurrentHashMap<>();
    private static final Map<String, HashMap<String, String>> ORDERS = new ConcurrentHashMap<>();
    private static final Set<String> PAID = ConcurrentHashMap.newKeySet();

    private PaySdk() {
    }

    public static void reportPayState(int payType, String feeInfo) {
        PAY_STATES.put(payType, feeInfo == null ? "" : feeInfo);
    }

    public static void reportOrder(HashMap<String, String> order) {
        ORDERS.put(String.valueOf(ORDERS.size()), order);
    }

    /** Starts paying for an order: the request is kept and, as with every order here, nothing is paid. */
    public static void startPay(String payJson) {
        ORDERS.put(String.valueOf(ORDERS.size()), new HashMap<>(java.util.Collections.singletonMap("pay", payJson)));
    }

    /** Whether the billing service holds the order as paid: false unless a test set it. */
    public static boolean isPaid(String orderId) {
        return orderId != null && PAID.contains(orderId);
    }

    /** For tests only. */
    public static void setPaid(String orderId, boolean paid) {
        if (paid) {
            PAID.add(orderId);
        } else {
            PAID.remove(orderId);
        }
    }
}

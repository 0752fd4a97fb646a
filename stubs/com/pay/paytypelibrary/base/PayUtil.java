// Stand-in for the Sandpay cashier SDK's PayUtil (not served; billing): it never takes a payment by itself and
// answers unpaid, unless a test's own call has set the next result.
package com.pay.paytypelibrary.base;

import android.app.Activity;

public class PayUtil {
    /** Unpaid, as the cashier answers when nothing was paid. */
    public static final String UNPAID = "支付未完成";

    private static OrderInfo nextOrder;

    /** For a test: the cashier's next answer is this order (null: unpaid again). */
    public static void setNextResult(OrderInfo order) {
        nextOrder = order;
    }

    /** Opens the cashier for the order the backend signed ({@code orderJson}). */
    public static void CashierPaySingle(Activity activity, String orderJson, OnPayResultListener listener) {
        OrderInfo order = nextOrder;
        nextOrder = null;
        if (order != null) {
            listener.onSuccess(order);
        } else {
            listener.onError(UNPAID);
        }
    }
}

// Stand-in for the Sandpay cashier SDK's OnPayResultListener (not served): the cashier's answer.
package com.pay.paytypelibrary.base;

public interface OnPayResultListener {
    void onSuccess(OrderInfo orderInfo);

    void onError(String retMsg);
}

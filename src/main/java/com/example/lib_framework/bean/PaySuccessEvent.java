/*
 * An immutable event carrying one payment-type string, set once in the constructor and exposed
 * only through a getter.
 */
package com.example.lib_framework.bean;

//支付成功消息
public class PaySuccessEvent {
    /**
     * How the payment was made: "walletPay", "wxPay" or "zfbPay".
     */
    private String payType;

    public PaySuccessEvent(String payType) {
        this.payType = payType;
    }

    public String getPayType() {
        return payType;
    }
}

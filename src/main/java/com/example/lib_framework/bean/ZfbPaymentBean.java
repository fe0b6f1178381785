/*
 * Holds a single string, data, with a getter only; it stays null when the answer carries no order
 * string.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * Alipay order: data is the signed order string handed to the Alipay SDK.
 */
public class ZfbPaymentBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}

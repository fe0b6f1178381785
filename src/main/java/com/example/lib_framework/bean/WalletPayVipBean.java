/*
 * Holds the VIP purchase answer as an outer object with one nested DataBean. getData returns null
 * when nothing was set, so callers check it before reading the order number.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * Answer of a VIP purchase; for Alipay/WeChat it carries the order number to pay.
 */
public class WalletPayVipBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * vip_order is the order number passed on to the payment request.
     */
    public static class DataBean {
        private String vip_order;

        public String getVip_order() {
            return vip_order;
        }
    }
}

/*
 * Holds the wallet answer as an outer object with one nested DataBean. getData returns null until
 * data is set. The two values stay as text, so callers parse them before doing any arithmetic.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * The current user's wallet.
 */
public class WalletBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * volley is the balance and rate the withdrawal ratio, both as numeric text.
     */
    public static class DataBean {
        private String volley;
        private String rate;

        public String getVolley() {
            return volley;
        }

        public String getRate() {
            return rate;
        }
    }
}

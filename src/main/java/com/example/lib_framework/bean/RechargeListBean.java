/*
 * Wraps the recharge option list; each entry has a string id and a string amount, with no setters.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

import java.util.List;

/**
 * Recharge amounts on offer in the wallet.
 */
public class RechargeListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One recharge option: its id and amount as text.
     */
    public static class DataBean {
        private String id;
        /**
         * Text, not a number, so it is parsed before any sum or comparison; a value such as
         * "50.00" keeps its trailing zeros for display.
         */
        private String money;

        public String getId() {
            return id;
        }

        public String getMoney() {
            return money;
        }
    }
}

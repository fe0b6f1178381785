/*
 * Wraps the VIP package list together with an account-level discount flag; each package carries
 * its prices as strings, so callers parse them before any arithmetic.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

import java.util.List;

/**
 * VIP packages on sale. is_discount is 1 when discounts apply to the current user.
 */
public class MemberCenterBean extends BaseBean {
    /**
     * An int defaulting to 0 when the key is missing, which reads as no discount for the user.
     */
    private int is_discount;
    private List<DataBean> data;

    public int getIs_discount() {
        return is_discount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One VIP package. Prices are text such as "0.00" (price in yuan, vip_price in coins);
     * a discount price of "0.00" means no discount. hot is "1" for the preselected package.
     */
    public static class DataBean {
        private String id;
        private String type;
        private String vip_name;
        private String chang;
        private String price;
        private String vip_price;
        /**
         * Kept as text: comparing with "0.00" as a string treats "0" or "0.0" as different values,
         * so a no-discount test depends on the server's exact format.
         */
        private String discount_price;
        private String vip_discount_price;
        private String hot;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getVip_name() {
            return vip_name;
        }

        public String getChang() {
            return chang;
        }

        public String getPrice() {
            return price;
        }

        public String getVip_price() {
            return vip_price;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getVip_discount_price() {
            return vip_discount_price;
        }

        public String getHot() {
            return hot;
        }
    }
}

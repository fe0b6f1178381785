/*
 * Response bean extending BaseBean that adds one string field, dingdan, through plain accessors.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

public class OrderBean extends BaseBean {
    private String dingdan;

    public String getDingdan() {
        return dingdan;
    }

    public void setDingdan(String dingdan) {
        this.dingdan = dingdan;
    }
}

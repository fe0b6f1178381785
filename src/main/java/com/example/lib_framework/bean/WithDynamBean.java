/*
 * Adds one package-visible String, data, to BaseBean, read and written unchanged through its
 * accessors.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

public class WithDynamBean extends BaseBean {
    String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}

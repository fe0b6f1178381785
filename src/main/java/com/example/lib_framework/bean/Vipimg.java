/*
 * Response holder with one int field, exposed only through its getter; when nothing fills it,
 * getNum returns 0.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * Answer of the free album-unlock check. num is how many free unlocks are left today.
 */
public class Vipimg extends BaseBean {
    private int num;

    public int getNum() {
        return num;
    }
}

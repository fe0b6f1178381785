/*
 * Carries one int count beside the base fields; a missing key reads as 0, the same as none left.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * Answer of the "may I post a dynamic" check. num is how many free posts are left today.
 */
public class ReleaseBean extends BaseBean {
    private int num;

    public int getNum() {
        return num;
    }
}

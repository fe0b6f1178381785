/*
 * Carries one boolean flag that is given at construction and can be changed later through
 * setNotify.
 */
package com.example.lib_framework.bean;

//通知刷新
public class NotifyEvent {
    private boolean isNotify;

    public NotifyEvent(boolean isNotify) {
        this.isNotify = isNotify;
    }

    public boolean isNotify() {
        return isNotify;
    }

    public void setNotify(boolean notify) {
        isNotify = notify;
    }
}

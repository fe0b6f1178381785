/*
 * Carries one boolean flag. The no-argument constructor leaves it false until setLogout is called,
 * while the other constructor sets it directly.
 */
package com.example.lib_framework.bean;

//退出登录消息
public class LogoutEvent {
    private boolean isLogout;

    public LogoutEvent() {
    }

    public LogoutEvent(boolean isLogout) {
        this.isLogout = isLogout;
    }

    public boolean isLogout() {
        return isLogout;
    }

    public void setLogout(boolean logout) {
        isLogout = logout;
    }
}

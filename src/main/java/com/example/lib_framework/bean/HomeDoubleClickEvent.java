/*
 * Carries a single int index in a mutable object; the no-argument constructor leaves index at 0.
 */
package com.example.lib_framework.bean;

public class HomeDoubleClickEvent {
    private int index;

    public HomeDoubleClickEvent(int index) {
        this.index = index;
    }

    public HomeDoubleClickEvent() {
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}

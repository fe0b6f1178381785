/*
 * Holds the invited-user list as DataBean items, each with three read-only string fields. getData
 * returns whatever list was set or filled in, possibly null, so callers guard before iterating.
 * setData stores the given list reference as it is.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

import java.util.List;

/**
 * Users invited by the current user, for the rewards screens.
 */
public class yqrListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One invited user. No caller in the tree reads these keys; the missing RewardsVipAdapter shows
     * them (columns: invitee, state, reward), so the names are a best guess.
     */
    public static class DataBean {
        private String name;
        private String state;
        private String shouyi;

        public String getName() {
            return name;
        }

        public String getState() {
            return state;
        }

        public String getShouyi() {
            return shouyi;
        }
    }
}

/*
 * Response bean for one blacklist page. Its entries have getters only, so they are read exactly as
 * parsed.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

import java.util.List;

/**
 * One page of the current user's blacklist.
 */
public class BlacklistBean extends BaseBean {
    /**
     * No initializer, so null when the response has no data; check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A blocked user. user_head is a relative image path.
     */
    public static class DataBean {
        private String user_id;
        private String user_name;
        private String user_head;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_head() {
            return user_head;
        }
    }
}

/*
 * Wraps a single account record (id, name and avatar path) under the base response fields; data is
 * null until set or filled in, so readers check it first.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * The customer-service account the user can chat with.
 */
public class MyServiceBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * id is the service account's user (chat) id; head_300 a relative avatar path.
     */
    public static class DataBean {
        /**
         * The id is a String even though it names a user, so compare it as text.
         */
        private String id;
        private String name;
        private String head_300;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHead_300() {
            return head_300;
        }
    }
}

/*
 * Holds a share payload under data: a link plus the title and text for the share card, all strings
 * with only getters.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * Share link of the current user's invitation page.
 */
public class ShareDataBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The page url and the title and text shown in the share card.
     */
    public static class DataBean {
        /**
         * Used as received; nothing here checks that it is a full URL.
         */
        private String url;
        private String title;
        private String content;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}

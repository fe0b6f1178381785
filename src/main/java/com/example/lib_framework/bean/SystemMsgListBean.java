/*
 * Wraps the category list for a message overview; each entry has an int id that picks its target,
 * an int unread count, and display strings that may carry markup.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

import java.util.List;

/**
 * The message categories on the message tab.
 */
public class SystemMsgListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One category: id selects the screen it opens, num is the unread count, imgUrl a relative
     * icon path; name, content and time may hold HTML.
     */
    public static class DataBean {
        private int id;
        private String name;
        private String content;
        private String time;
        private String imgUrl;
        /**
         * An int, so a missing key reads as 0, the same as no unread messages; a badge shown only
         * when num > 0 stays hidden then.
         */
        private int num;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getTime() {
            return time;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getNum() {
            return num;
        }
    }
}

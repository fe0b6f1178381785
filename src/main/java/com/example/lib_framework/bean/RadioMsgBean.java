/*
 * Wraps one page of message records. Each record names the other user and the dynamic it concerns,
 * plus an optional comment described by the com_ fields. It may also hold a nested dynamic object
 * with its own author and text.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

import java.util.List;

/**
 * One page of dynamic-related system messages (likes, comments, replies). data may be null or
 * empty.
 */
public class RadioMsgBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One message. type is a number (19 and 12 get their own layouts). id is the other user's id
     * and dy_id the dynamic's id; the com_ fields describe the comment, and dymanic, when not
     * null, the dynamic it belongs to.
     */
    public static class DataBean {
        /**
         * id and dy_id are Strings while type and com_id are ints, so a missing int key reads as 0
         * and a missing String as null.
         */
        private String id;
        private String dy_id;
        /**
         * An absent type reads as 0, which equals neither 19 nor 12.
         */
        private int type;
        private String name;
        private String sex;
        private String head;
        private String desc;
        private String addtime;
        /**
         * An int, so a message without a comment reads as 0 rather than null.
         */
        private int com_id;
        private String com_name;
        private String com_to_name;
        private String com_content;
        /**
         * Null when the message has no dynamic attached; check the result of getDymanic() before
         * use.
         */
        private DymanicBean dymanic;

        public String getId() {
            return id;
        }

        public String getDy_id() {
            return dy_id;
        }

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getHead() {
            return head;
        }

        public String getDesc() {
            return desc;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getCom_id() {
            return com_id;
        }

        public String getCom_name() {
            return com_name;
        }

        public String getCom_to_name() {
            return com_to_name;
        }

        public String getCom_content() {
            return com_content;
        }

        public DymanicBean getDymanic() {
            return dymanic;
        }
    }

    /**
     * The dynamic a message refers to: author name, text, time and a relative avatar path.
     */
    public static class DymanicBean {
        /**
         * Every field is a String with no setter, so the nested dynamic is read-only once filled.
         */
        private String name;
        private String content;
        private String addtime;
        private String head_300;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getHead_300() {
            return head_300;
        }
    }
}

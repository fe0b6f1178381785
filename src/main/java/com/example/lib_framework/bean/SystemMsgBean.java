/*
 * Wraps one page of message records, each a numeric type, content text, a time and an optional
 * copy string.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

import java.util.List;

/**
 * One page of system messages. data may be null or empty.
 */
public class SystemMsgBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One message. type is a number (14: copyable, 18: VIP renewal, 20: violation); content may
     * hold HTML; copy is the text to copy for type 14.
     */
    public static class DataBean {
        /**
         * A missing type reads as 0, which matches none of 14, 18 or 20.
         */
        private int type;
        private String content;
        private String addtime;
        /**
         * Null whenever the key is absent, including on type 14 records.
         */
        private String copy;

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getCopy() {
            return copy;
        }
    }
}

/*
 * Response bean for one page of private-chat messages. Its entries have getters only and are read
 * as parsed.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

import java.util.List;

/**
 * One page of private-chat messages with another user. result may be null or empty.
 */
public class ChatWindowBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One message. self is 1 for a message sent by the current user and 0 otherwise. type is text:
     * "-1", "0" (text), "1" (image) or "3" (map). content is the text or a relative image path.
     */
    public static class ResultBean {
        /**
         * An int, so a missing key reads as 0, the same as a message from the other user.
         */
        private int self;
        /**
         * Text, not a number: compare with "1", not 1.
         */
        private String type;
        private String content;
        private String head_portrait;

        public int getSelf() {
            return self;
        }

        public String getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public String getHead_portrait() {
            return head_portrait;
        }
    }
}

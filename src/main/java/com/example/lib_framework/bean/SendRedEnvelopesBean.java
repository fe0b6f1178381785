/*
 * Wraps the response to a send request; the only payload is the new envelope's string id inside
 * data. data is null until set or filled in, so check it before reading the id.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * Answer of sending a red envelope.
 */
public class SendRedEnvelopesBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * id of the new red envelope, put into the chat message.
     */
    public static class DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}

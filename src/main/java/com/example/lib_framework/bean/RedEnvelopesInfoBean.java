/*
 * Holds one envelope's record under data: sender identity, message text, an amount as a string and
 * a numeric status, all read-only once filled.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * Details of one red envelope.
 */
public class RedEnvelopesInfoBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * user_id, head and name describe the sender; money is text such as "12.00";
     * type is 0 while unclaimed.
     */
    public static class DataBean {
        private String user_id;
        private String name;
        private String head;
        private String content;
        /**
         * Parse before arithmetic; as text, "12.00" and "12" compare unequal.
         */
        private String money;
        /**
         * An int, so a missing key also reads as 0 and looks unclaimed; callers cannot tell the
         * two apart.
         */
        private int type;

        public String getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getHead() {
            return head;
        }

        public String getContent() {
            return content;
        }

        public String getMoney() {
            return money;
        }

        public int getType() {
            return type;
        }
    }
}

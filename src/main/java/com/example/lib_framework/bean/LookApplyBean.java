/*
 * Wraps one page of application records under the base response fields; each record pairs the
 * other user's profile text with a photo reference and numeric status codes. Only state and
 * is_burn have setters, so those are the two values a screen can change in place after acting on a
 * record. Everything else stays as received.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

import java.util.List;

/**
 * One page of photo-viewing applications (system messages). data may be null or empty.
 */
public class LookApplyBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One application. self is 1 for an application made by someone else to the current user.
     * state is 1 when accepted and 2 when refused; is_burn is 1 once the burn-after-reading photo
     * was viewed. pic_id is an int because the image screen reads it with getIntExtra.
     */
    public static class DataBean {
        private int id;
        private String user_id;
        private String name;
        private String sex;
        private String head;
        private String pic;
        private int pic_id;
        private String desc;
        private String addtime;
        private int self;
        /**
         * An int, so a response without this key reads as 0, which is neither the accepted nor the
         * refused value.
         */
        private int state;
        /**
         * Also 0 when absent; setIs_burn lets a list mark a photo as viewed without loading the
         * page again.
         */
        private int is_burn;

        public int getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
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

        public String getPic() {
            return pic;
        }

        public int getPic_id() {
            return pic_id;
        }

        public String getDesc() {
            return desc;
        }

        public String getAddtime() {
            return addtime;
        }

        public int getSelf() {
            return self;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getIs_burn() {
            return is_burn;
        }

        public void setIs_burn(int is_burn) {
            this.is_burn = is_burn;
        }
    }
}

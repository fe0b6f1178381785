/*
 * Wraps a third-party login response: a numeric state beside the base fields, and a result object
 * holding the same user values as the phone login, but keyed by user_id instead of id.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * Answer of a third-party (WeChat/QQ) login. state is 0 when the account is already bound, in
 * which case result holds the user; phone may be null or empty.
 */
public class OtherLoginBean extends BaseBean {
    /**
     * An int, so a missing key reads as 0, the bound-account value; callers cannot tell an absent
     * state from a real 0.
     */
    private int state;
    private ResultBean result;

    public int getState() {
        return state;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The logged-in user. user_id is also the chat (EM) user name and e_password its chat password.
     */
    public static class ResultBean {
        /**
         * Named user_id here but id in LoginBean.ResultBean, so code that copies either into
         * shared storage must read the matching getter.
         */
        private String user_id;
        private String token;
        private String phone;
        private String sex;
        private String name;
        private String head_300;
        private String e_password;
        private String nvshen;

        public String getUser_id() {
            return user_id;
        }

        public String getToken() {
            return token;
        }

        public String getPhone() {
            return phone;
        }

        public String getSex() {
            return sex;
        }

        public String getName() {
            return name;
        }

        public String getHead_300() {
            return head_300;
        }

        public String getE_password() {
            return e_password;
        }

        public String getNvshen() {
            return nvshen;
        }
    }
}

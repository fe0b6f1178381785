/*
 * Wraps a login response: the inherited base fields plus a result object carrying the user's
 * identity, session token and profile values, every one a String with only a getter.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * Answer of a phone/password login. All result values are kept as text, as UserUtils stores them.
 */
public class LoginBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * The logged-in user. id is also the chat (EM) user name and e_password its chat password.
     */
    public static class ResultBean {
        /**
         * No setters exist for these fields, so each stays null unless the reader sets it; a key
         * absent from the response reads back as null, not as an empty string.
         */
        private String id;
        /**
         * Returned exactly as received; nothing here checks the token.
         */
        private String token;
        private String phone;
        private String sex;
        private String name;
        private String head_300;
        /**
         * Kept as raw text; any date parsing or comparison is left to the caller.
         */
        private String vip_end_datetime;
        private String e_password;
        private String nvshen;
        private String is_identity_authentication;

        public String getId() {
            return id;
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

        public String getVip_end_datetime() {
            return vip_end_datetime;
        }

        public String getE_password() {
            return e_password;
        }

        public String getNvshen() {
            return nvshen;
        }

        public String getIs_identity_authentication() {
            return is_identity_authentication;
        }
    }
}

/*
 * Wraps one page of search results; each row is a user record whose values arrive as text. love
 * and is_black are the only fields with setters, so a list can reflect a follow or block action in
 * place without reloading.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

import java.util.List;

/**
 * One page of users found by name. result may be null or empty.
 */
public class SearchBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One user row, the same keys as HomeUserListBean.ResultBean. Values are text except love,
     * which is 1 when the current user follows this user. is_black ("0"-"3") and love are set
     * locally after a block or follow action.
     */
    public static class ResultBean {
        private String user_id;
        private String user_name;
        private String user_head;
        private String user_sex;
        /**
         * Age, distance and image count are Strings, so they are parsed before numeric use; a
         * missing key reads as null rather than 0.
         */
        private String user_age;
        private String user_distance;
        private String city;
        private String occupation;
        private String imgcount;
        private String img_auth;
        private String is_identity_authentication;
        /**
         * Kept as received; any time formatting is left to the caller.
         */
        private String last_login_datetime;
        private String nvshen;
        /**
         * An int: a missing key reads as 0, so a row starts unfollowed until setLove(1) marks it.
         */
        private int love;
        /**
         * A String while love is an int, so comparisons need the matching type: is_black against
         * "1", love against 1.
         */
        private String is_black;

        public String getUser_id() {
            return user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_head() {
            return user_head;
        }

        public String getUser_sex() {
            return user_sex;
        }

        public String getUser_age() {
            return user_age;
        }

        public String getUser_distance() {
            return user_distance;
        }

        public String getCity() {
            return city;
        }

        public String getOccupation() {
            return occupation;
        }

        public String getImgcount() {
            return imgcount;
        }

        public String getImg_auth() {
            return img_auth;
        }

        public String getIs_identity_authentication() {
            return is_identity_authentication;
        }

        public String getLast_login_datetime() {
            return last_login_datetime;
        }

        public String getNvshen() {
            return nvshen;
        }

        public int getLove() {
            return love;
        }

        public void setLove(int love) {
            this.love = love;
        }

        public String getIs_black() {
            return is_black;
        }

        public void setIs_black(String is_black) {
            this.is_black = is_black;
        }
    }
}

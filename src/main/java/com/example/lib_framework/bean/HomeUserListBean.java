/*
 * Holds a list of user records on top of what BaseBean carries, and each record is a ResultBean of
 * plain mutable fields with one getter and one setter apiece. Nothing is computed or checked. Each
 * accessor only reads or writes one field, so the one order that matters is that a value stays
 * null or zero until its setter runs. Most values are Strings even where they look numeric, such
 * as user_age, user_distance and imgcount, so callers must parse them and handle null or
 * non-numeric text.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

import java.util.List;

public class HomeUserListBean extends BaseBean {
    /**
     * Null until setResult is called. getResult hands back this same list, so a caller that adds
     * or removes entries changes the bean itself.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One user entry. Because it is static, it can be created without an enclosing
     * HomeUserListBean instance.
     */
    public static class ResultBean {
        /**
         * Field names keep their snake_case spelling, and the accessor names mirror it. If a
         * by-name mapper fills these fields, renaming one would leave it unset without any error.
         */
        private String user_head;
        private String user_name;
        private String city;
        private String occupation;
        /**
         * Kept as text, so sorting or arithmetic needs parsing first: compared as Strings, "10"
         * sorts before "9".
         */
        private String user_distance;
        private String user_id;
        private String user_sex;
        private String user_age;
        private String imgcount;
        /**
         * is_vip and love are the only int fields here and read 0 when never set. The String
         * fields, such as is_online and the is_hide ones, read null instead, so they need a null
         * check before any comparison.
         */
        private int is_vip;
        private String is_identity_authentication;
        private String last_login_datetime;
        private String is_online;
        private int love;
        private String img_auth;
        private String offten_city;
        private String constellation;
        private String nvshen;
        private String kejian;
        /**
         * is_hide_distance, is_hide_time and is_hide are three independent Strings, and setting
         * one never changes the others.
         */
        private String is_hide_distance;
        private String is_hide_time;
        private String is_hide;
        private String bzname;

        public String getUser_head() {
            return user_head;
        }

        public void setUser_head(String user_head) {
            this.user_head = user_head;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getOccupation() {
            return occupation;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public String getUser_distance() {
            return user_distance;
        }

        public void setUser_distance(String user_distance) {
            this.user_distance = user_distance;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_sex() {
            return user_sex;
        }

        public void setUser_sex(String user_sex) {
            this.user_sex = user_sex;
        }

        public String getUser_age() {
            return user_age;
        }

        public void setUser_age(String user_age) {
            this.user_age = user_age;
        }

        public String getImgcount() {
            return imgcount;
        }

        public void setImgcount(String imgcount) {
            this.imgcount = imgcount;
        }

        /**
         * Returns 0 when nothing was set, so an unset value cannot be told apart from an explicit
         * 0.
         */
        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public String getIs_identity_authentication() {
            return is_identity_authentication;
        }

        public void setIs_identity_authentication(String is_identity_authentication) {
            this.is_identity_authentication = is_identity_authentication;
        }

        public String getLast_login_datetime() {
            return last_login_datetime;
        }

        public void setLast_login_datetime(String last_login_datetime) {
            this.last_login_datetime = last_login_datetime;
        }

        public String getIs_online() {
            return is_online;
        }

        public void setIs_online(String is_online) {
            this.is_online = is_online;
        }

        public int getLove() {
            return love;
        }

        public void setLove(int love) {
            this.love = love;
        }

        public String getImg_auth() {
            return img_auth;
        }

        public void setImg_auth(String img_auth) {
            this.img_auth = img_auth;
        }

        public String getOfften_city() {
            return offten_city;
        }

        public void setOfften_city(String offten_city) {
            this.offten_city = offten_city;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getNvshen() {
            return nvshen;
        }

        public void setNvshen(String nvshen) {
            this.nvshen = nvshen;
        }

        public String getKejian() {
            return kejian;
        }

        public void setKejian(String kejian) {
            this.kejian = kejian;
        }

        public String getIs_hide_distance() {
            return is_hide_distance;
        }

        public void setIs_hide_distance(String is_hide_distance) {
            this.is_hide_distance = is_hide_distance;
        }

        public String getIs_hide_time() {
            return is_hide_time;
        }

        public void setIs_hide_time(String is_hide_time) {
            this.is_hide_time = is_hide_time;
        }

        public String getIs_hide() {
            return is_hide;
        }

        public void setIs_hide(String is_hide) {
            this.is_hide = is_hide;
        }

        public String getBzname() {
            return bzname;
        }

        public void setBzname(String bzname) {
            this.bzname = bzname;
        }
    }
}

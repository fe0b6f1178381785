/*
 * Wraps one user's detail record, a DataBean, on top of what BaseBean carries. data stays null
 * until setData runs, so callers must check it before reading any field. DataBean is a plain
 * holder whose accessors each read or write one field with no checks. Its types differ from the
 * list beans: is_identity_authentication and attestation are ints here, so values cannot be copied
 * directly from the String versions elsewhere.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

import java.util.List;

public class HxUserInfoBean extends BaseBean {

    /**
     * Holds a single record rather than a list. setData replaces it as a whole, and getData
     * returns this same object, so edits made through it change this bean.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The int fields are is_identity_authentication, attestation, vip_end_datetime, id,
         * is_black and role. They read 0 when never set, so an unset value looks the same as an
         * explicit 0. The String fields read null instead.
         */
        private int is_identity_authentication;
        private int attestation;
        private String bzname;
        private String zhifucount;
        private int vip_end_datetime;
        private String paypwd;
        private int id;
        private String sex;
        private String name;
        private int is_black;
        /**
         * head_100, head_300 and head_portrait are three independent Strings. Setting one does not
         * fill the others, so a caller that wants a fallback must choose among them itself.
         */
        private String head_100;
        private String head_300;
        private String head_portrait;
        private String new_people;
        private String zhifuname;
        private String adminid;
        private int role;
        /**
         * Null until set. getFilter_word returns the stored list itself, so callers must
         * null-check it, and any change they make is shared with this bean.
         */
        private List<String> filter_word;

        public String getBzname() {
            return bzname;
        }

        public void setBzname(String bzname) {
            this.bzname = bzname;
        }

        public List<String> getFilter_word() {
            return filter_word;
        }

        public void setFilter_word(List<String> filter_word) {
            this.filter_word = filter_word;
        }

        public String getAdminid() {
            return adminid;
        }

        public void setAdminid(String adminid) {
            this.adminid = adminid;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public String getNew_people() {
            return new_people;
        }

        public void setNew_people(String new_people) {
            this.new_people = new_people;
        }

        public String getZhifuname() {
            return zhifuname;
        }

        public void setZhifuname(String zhifuname) {
            this.zhifuname = zhifuname;
        }

        public String getZhifucount() {
            return zhifucount;
        }

        public void setZhifucount(String zhifucount) {
            this.zhifucount = zhifucount;
        }

        public String getPaypwd() {
            return paypwd;
        }

        public void setPaypwd(String paypwd) {
            this.paypwd = paypwd;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getIs_black() {
            return is_black;
        }

        public void setIs_black(int is_black) {
            this.is_black = is_black;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHead_100() {
            return head_100;
        }

        public void setHead_100(String head_100) {
            this.head_100 = head_100;
        }

        public String getHead_300() {
            return head_300;
        }

        public void setHead_300(String head_300) {
            this.head_300 = head_300;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public void setHead_portrait(String head_portrait) {
            this.head_portrait = head_portrait;
        }

        public int getIs_identity_authentication() {
            return is_identity_authentication;
        }

        public void setIs_identity_authentication(int is_identity_authentication) {
            this.is_identity_authentication = is_identity_authentication;
        }

        public int getAttestation() {
            return attestation;
        }

        public void setAttestation(int attestation) {
            this.attestation = attestation;
        }

        public int getVip_end_datetime() {
            return vip_end_datetime;
        }

        public void setVip_end_datetime(int vip_end_datetime) {
            this.vip_end_datetime = vip_end_datetime;
        }
    }
}

/*
 * Holds one page of user records plus a PagingBean for that page, on top of what BaseBean carries.
 * ResultBean mirrors the record in HomeUserListBean but has fewer fields and some different types:
 * is_identity_authentication is an int here and attestation is a String. Code that moves values
 * between these beans therefore cannot copy them directly. Each accessor reads or writes one field
 * without checks, and paging and result both stay null until their setters run.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

import java.util.List;

public class MyfavoriteBean extends BaseBean{

    /**
     * paging and result are set independently. Nothing ties the list size to the paging values, so
     * callers must not infer one from the other.
     */
    private PagingBean paging;
    private List<ResultBean> result;

    public PagingBean getPaging() {
        return paging;
    }

    public void setPaging(PagingBean paging) {
        this.paging = paging;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * A static nested record, so it can be built without a MyfavoriteBean instance. All its fields
     * are Strings except is_vip, love and is_identity_authentication, which are ints and read 0
     * when unset.
     */
    public static class ResultBean {

        private String user_head;
        private String user_name;
        private String city;
        private String occupation;
        /**
         * Kept as text like user_age and imgcount, so comparisons need parsing first: compared as
         * Strings, "10" sorts before "9".
         */
        private String user_distance;
        private String user_id;
        private String user_sex;
        private String imgcount;
        private String user_age;
        private int is_vip;
        private String last_login_datetime;
        private String is_online;
        private int love;
        private String img_auth;
        private String constellation;
        private int is_identity_authentication;
        private String nvshen;
        private String bzname;
        /**
         * A String here, unlike the int of the same name in HxUserInfoBean, so a null check rather
         * than a zero check shows whether it was set.
         */
        private String attestation;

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

        public int getIs_vip() {
            return is_vip;
        }

        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public String getAttestation() {
            return attestation;
        }

        public void setAttestation(String attestation) {
            this.attestation = attestation;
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

        public String getImg_auth() {
            return img_auth;
        }

        public void setImg_auth(String img_auth) {
            this.img_auth = img_auth;
        }

        public int getLove() {
            return love;
        }

        public void setLove(int love) {
            this.love = love;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public int getIs_identity_authentication() {
            return is_identity_authentication;
        }

        public void setIs_identity_authentication(int is_identity_authentication) {
            this.is_identity_authentication = is_identity_authentication;
        }

        public String getNvshen() {
            return nvshen;
        }

        public void setNvshen(String nvshen) {
            this.nvshen = nvshen;
        }

        public String getBzname() {
            return bzname;
        }

        public void setBzname(String bzname) {
            this.bzname = bzname;
        }
    }

    /**
     * page and pagesize are typed Object, so they accept any value. A caller must check the
     * runtime type, for example with instanceof, before treating either one as a number, and both
     * are null until set.
     */
    public static class PagingBean {

        private Object page;
        private Object pagesize;

        /**
         * Returns the stored object with no conversion. Casting it straight to Integer throws
         * ClassCastException if it holds another type.
         */
        public Object getPage() {
            return page;
        }

        public void setPage(Object page) {
            this.page = page;
        }

        public Object getPagesize() {
            return pagesize;
        }

        public void setPagesize(Object pagesize) {
            this.pagesize = pagesize;
        }
    }
}

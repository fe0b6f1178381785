/*
 * Wraps the profile response. Its result object gathers identity, body measures, preferences,
 * verification flags, VIP status and edit quotas. Every field has only a getter, so the object
 * cannot record a profile edit; the values change only through a new response.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

import java.util.List;

/**
 * The current user's own profile (my page and profile editing).
 */
public class UserInfoBean extends BaseBean {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Profile values. Flags are text ("0"-"4") except is_vip and proxy, which callers compare as
     * ints. vip_end_datetime is a date string; burn is how many people burned the user's photos;
     * introduceNum and nameNum are the edits left this month.
     */
    public static class ResultBean {
        private String id;
        private String name;
        private String sex;
        private String age;
        private String head_portrait;
        private String city;
        /**
         * offten_city is a separate key from city, and the two are read through separate getters.
         */
        private String offten_city;
        private String constellation;
        private String occupation;
        private String self_slogan;
        private String stature;
        private String weight;
        /**
         * Lists of strings that are null when the key is missing, so an empty list and a missing
         * one are different states.
         */
        private List<String> dy_program;
        private List<String> dy_conditions;
        /**
         * Kept as text, so it is parsed before any price arithmetic.
         */
        private String photo_price;
        private String img_auth;
        private String is_identity_authentication;
        private String nvshen;
        /**
         * An int, unlike the text flags around it, so a missing key reads as 0 while a missing
         * text flag reads as null.
         */
        private int is_vip;
        private String vip_end_datetime;
        /**
         * Also an int; compare it by value, not with equals on a String.
         */
        private int proxy;
        /**
         * A count held as text, so it is parsed before it is shown as a number or compared.
         */
        private String burn;
        /**
         * Remaining edit counts as text; parse before a check like introduceNum > 0, since "0" is
         * a non-empty string.
         */
        private String introduceNum;
        private String nameNum;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getHead_portrait() {
            return head_portrait;
        }

        public String getCity() {
            return city;
        }

        public String getOfften_city() {
            return offten_city;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getOccupation() {
            return occupation;
        }

        public String getSelf_slogan() {
            return self_slogan;
        }

        public String getStature() {
            return stature;
        }

        public String getWeight() {
            return weight;
        }

        public List<String> getDy_program() {
            return dy_program;
        }

        public List<String> getDy_conditions() {
            return dy_conditions;
        }

        public String getPhoto_price() {
            return photo_price;
        }

        public String getImg_auth() {
            return img_auth;
        }

        public String getIs_identity_authentication() {
            return is_identity_authentication;
        }

        public String getNvshen() {
            return nvshen;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getVip_end_datetime() {
            return vip_end_datetime;
        }

        public int getProxy() {
            return proxy;
        }

        public String getBurn() {
            return burn;
        }

        public String getIntroduceNum() {
            return introduceNum;
        }

        public String getNameNum() {
            return nameNum;
        }
    }
}

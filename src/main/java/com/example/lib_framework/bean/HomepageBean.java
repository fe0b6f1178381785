/*
 * Response bean for another user's profile page. The nested ResultBean holds only Strings, ints
 * and List<String>, so the whole bean can be serialized as long as the lists' runtime classes are
 * Serializable too. Nothing here parses the text fields, so callers convert age, distance and the
 * flags themselves.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Profile of another user as shown on their home page. It travels inside the Serializable
 * HomePageEvent, so the bean and its result implement Serializable.
 */
public class HomepageBean extends BaseBean implements Serializable {
    /**
     * If BaseBean is not Serializable, its fields are left out when this bean is written, and
     * BaseBean's no-argument constructor sets them when it is read back.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Flags are text ("0"/"1"/"2") except is_vip, love and state, which callers compare as ints.
     * is_black is compared with "1" and "2"; bzname is the viewer's note name for this user.
     */
    public static class ResultBean implements Serializable {
        private String id;
        private String name;
        private String sex;
        /**
         * age, stature and weight are text, so numbers must be parsed before they can be compared.
         */
        private String age;
        private String head_portrait;
        private String bzname;
        private String city;
        private String offten_city;
        private String distance;
        private String occupation;
        private String self_slogan;
        private String stature;
        private String weight;
        /**
         * No initializer, so these lists are null rather than empty when the response leaves them
         * out.
         */
        private List<String> dy_program;
        private List<String> dy_conditions;
        private String photo_price;
        private String img_auth;
        private String imgRequestState;
        private String is_black;
        private String is_hide_distance;
        private String is_hide_time;
        private String is_identity_authentication;
        /**
         * Kept as the server's text; no date parsing happens here.
         */
        private String last_login_datetime;
        private String nvshen;
        /**
         * ints default to 0, so a missing is_vip, love or state reads the same as a sent 0.
         */
        private int is_vip;
        private int love;
        private int state;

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

        public String getBzname() {
            return bzname;
        }

        public String getCity() {
            return city;
        }

        public String getOfften_city() {
            return offten_city;
        }

        public String getDistance() {
            return distance;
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

        public String getImgRequestState() {
            return imgRequestState;
        }

        public String getIs_black() {
            return is_black;
        }

        public String getIs_hide_distance() {
            return is_hide_distance;
        }

        public String getIs_hide_time() {
            return is_hide_time;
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

        public int getIs_vip() {
            return is_vip;
        }

        public int getLove() {
            return love;
        }

        public int getState() {
            return state;
        }
    }
}

/*
 * Holds one nested ResultBean beside whatever BaseBean carries; every value in it is a raw String
 * with plain getters and setters, so no parsing, defaulting or validation happens here.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

public class PromotionBean extends BaseBean {
    /**
     * Stays null until setResult is called, so callers must check it before calling any ResultBean
     * getter.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Six String fields, each read and written only through its own getter and setter; unset
     * fields return null, and any number must be parsed by the caller.
     */
    public static class ResultBean {
        private String code;
        private String online_date;
        private String shouyi;
        private String lj_shouyi;
        private String user_num;
        private  String is_reach;

        public String getIs_reach() {
            return is_reach;
        }

        public void setIs_reach(String is_reach) {
            this.is_reach = is_reach;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

       public String getOnline_date() {
            return online_date;
        }

        public void setOnline_date(String online_date) {
            this.online_date = online_date;
        }

        public String getShouyi() {
            return shouyi;
        }

        public void setShouyi(String shouyi) {
            this.shouyi = shouyi;
        }

        public String getLj_shouyi() {
            return lj_shouyi;
        }

        public void setLj_shouyi(String lj_shouyi) {
            this.lj_shouyi = lj_shouyi;
        }

        public String getUser_num() {
            return user_num;
        }

        public void setUser_num(String user_num) {
            this.user_num = user_num;
        }
    }
}

/*
 * Carries a nested DataBean of four String flags beside BaseBean's content; values pass through
 * the setters and getters unchanged, so deciding what each flag value means is left to callers.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

public class SettingBean extends BaseBean {
    /**
     * Null until setData is called, so check it before reading any flag.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Any flag never set reads back as null, which callers must handle apart from real values.
     */
    public static class DataBean {
        private String is_hide;
        private String is_hide_liammai;
        private String is_hide_distance;
        private String is_hide_time;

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

        public String getIs_hide_liammai() {
            return is_hide_liammai;
        }

        public void setIs_hide_liammai(String is_hide_liammai) {
            this.is_hide_liammai = is_hide_liammai;
        }
    }
}

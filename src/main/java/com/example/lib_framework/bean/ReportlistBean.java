/*
 * Wraps a list of id and label pairs under result, both strings with only getters.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

import java.util.List;

/**
 * Reasons a user can pick when reporting another user.
 */
public class ReportlistBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One reason: its id and its label.
     */
    public static class ResultBean {
        /**
         * Kept as text, so it can be passed back unchanged with no number conversion.
         */
        private String id;
        private String value;

        public String getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }
}

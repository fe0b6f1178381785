/*
 * Response bean for the rewards screen's rows, with all three values kept as strings.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

import java.util.List;

/**
 * Per-date online counts for the rewards screen (columns: date, online count, target reached).
 */
public class DateListBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One date row. The keys are not read by any caller in the tree; they follow the
     * online_date / is_reach naming of PromotionBean.
     */
    public static class ResultBean {
        private String date;
        /**
         * Text, so it has to be parsed before any arithmetic; a missing key leaves it null.
         */
        private String num;
        /**
         * Also text, so comparisons go against a string, not a number.
         */
        private String is_reach;

        public String getDate() {
            return date;
        }

        public String getNum() {
            return num;
        }

        public String getIs_reach() {
            return is_reach;
        }
    }
}

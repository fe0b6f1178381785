/*
 * Response bean listing evaluation tags. Each DataBean pairs a label with an int count that reads
 * 0 when the response omits it.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

import java.util.List;

/**
 * Evaluation tags given to a user, each with a count.
 */
public class EvaluationItemBean extends BaseBean {
    /**
     * No initializer, so null when the response carries no data.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One tag: its label and how many times it was given.
     */
    public static class DataBean {
        private String content;
        private int num;

        public String getContent() {
            return content;
        }

        public int getNum() {
            return num;
        }
    }
}

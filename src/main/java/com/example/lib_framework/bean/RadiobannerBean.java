/*
 * Wraps a list of banner entries, each an image path and an info text, under the base response's
 * result key.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

import java.util.List;

/**
 * Banners shown above the dynamics list.
 */
public class RadiobannerBean extends BaseBean {
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One banner: img is a relative image path, imginfo the detail text (empty when not clickable).
     */
    public static class ResultBean {
        private String img;
        /**
         * A null value from a missing key is not the same as the empty string, so a clickability
         * test should check both.
         */
        private String imginfo;

        public String getImg() {
            return img;
        }

        public String getImginfo() {
            return imginfo;
        }
    }
}

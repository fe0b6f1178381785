/*
 * Holds a multi-upload response; its single payload is one string of paths inside data.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * Answer of a multi-image upload.
 */
public class UploadsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * images is the uploaded relative paths joined into one string, as the server sends them.
     */
    public static class DataBean {
        /**
         * One string, not a list, so callers split it themselves to get each path.
         */
        private String images;

        public String getImages() {
            return images;
        }
    }
}

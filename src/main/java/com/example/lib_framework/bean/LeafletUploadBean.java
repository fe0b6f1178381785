/*
 * Holds an upload response: the inherited base fields plus one nested data object whose only value
 * is a path string, read through getData().getImage(). data is null until it is set or filled in,
 * so check it before reading the image.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * Answer of a single image or video upload.
 */
public class LeafletUploadBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * image is the relative path of the uploaded file on the media host.
     */
    public static class DataBean {
        private String image;

        public String getImage() {
            return image;
        }
    }
}

/*
 * Holds a note-name and description pair inside the base response. Both are null when the response
 * lacks them, and no setter lets callers fill them in locally.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * The current user's note on another user: note name and description.
 */
public class NoteBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * bzname is the note name shown instead of the user's name.
     */
    public static class DataBean {
        private String bzname;
        /**
         * Null when absent, like bzname, so a display needs its own fallback text.
         */
        private String describe;

        public String getBzname() {
            return bzname;
        }

        public String getDescribe() {
            return describe;
        }
    }
}

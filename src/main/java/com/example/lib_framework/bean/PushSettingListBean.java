/*
 * Models push settings as a two-level list: groups under data, each holding its switch children,
 * with every group and switch identified by an int id.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

import java.util.List;

/**
 * Push-notification settings: groups, each with its switches.
 */
public class PushSettingListBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One settings group with its title and switches.
     */
    public static class DataBean {
        private int id;
        private String title;
        /**
         * Null when the response omits it, and iterating it without a check throws.
         */
        private List<ChildBean> child;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public List<ChildBean> getChild() {
            return child;
        }

        /**
         * One switch. enable is 1 when on and 0 when off; id 2 is the chat notification switch.
         */
        public static class ChildBean {
            private int id;
            private String title;
            /**
             * Read-only here: no setter exists, so a toggle changed on screen is not reflected in
             * this object unless the list is fetched again.
             */
            private int enable;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getEnable() {
                return enable;
            }
        }
    }
}

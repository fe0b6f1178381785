/*
 * Models a province and its cities for a selection list. name and city have no setters, so they
 * hold only what a reader fills in. The two isSelect flags are the only mutable state.
 */
package com.example.lib_framework.bean;

import java.util.List;

/**
 * A province read with Gson from the asset location.js: its name and its cities. The select
 * flags are not in the file; they only hold the popup's selection state.
 */
public class LocationBean {
    private String name;
    private List<CityBean> city;
    /**
     * Defaults to false, so a freshly read province starts unselected until setSelect(true) is
     * called.
     */
    private boolean isSelect;

    public String getName() {
        return name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * A city of the province, with its own selection flag.
     */
    public static class CityBean {
        private String name;
        private boolean isSelect;

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}

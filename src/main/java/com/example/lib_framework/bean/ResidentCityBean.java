/*
 * Has the same province and city shape as LocationBean, but tracks selection only per city through
 * checked, with no province-level flag.
 */
package com.example.lib_framework.bean;

import java.util.List;

/**
 * A province read with Gson from the asset location.js, for the resident-city picker: its name
 * and its cities.
 */
public class ResidentCityBean {
    private String name;
    private List<City> city;

    public String getName() {
        return name;
    }

    public List<City> getCity() {
        return city;
    }

    /**
     * A city. checked is not in the file; the picker uses it as "not yet selected".
     */
    public static class City {
        private String name;
        /**
         * A boolean defaulting to false, so every city starts unchecked until setChecked is
         * called.
         */
        private boolean checked;

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}

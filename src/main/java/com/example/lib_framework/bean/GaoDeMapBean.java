/*
 * Holds one process-wide name and latitude/longitude text in static fields that start empty; the
 * three-argument constructor overwrites them for every reader.
 */
package com.example.lib_framework.bean;

public class GaoDeMapBean {
    public static String name = "";
    public static String latitude = "";
    public static String longtitude = "";

    public GaoDeMapBean() {
    }

    public GaoDeMapBean(String name, String latitude, String longtitude) {
        GaoDeMapBean.name = name;
        GaoDeMapBean.latitude = latitude;
        GaoDeMapBean.longtitude = longtitude;
    }

}

/*
 * Carries the WeChat Pay fields as plain strings, each read only through a getter. Gson fills them
 * by field name, except packageX, which the annotation maps to its JSON key. A field missing from
 * the answer stays null, and timestamp stays text rather than a number.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;
import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay parameters for the app payment request, at the top level of the answer.
 */
public class WxPaymentBean extends BaseBean {
    private String partnerid;
    private String prepayid;
    /** The JSON key is "package", a Java keyword. */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}

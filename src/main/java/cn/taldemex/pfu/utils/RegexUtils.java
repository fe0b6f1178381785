/*
 * Holds two precompiled patterns: an exact 11-digit mobile-number check and a tag stripper for
 * HTML text. Both methods accept null.
 */
package cn.taldemex.pfu.utils;

import java.util.regex.Pattern;

/**
 * 正则工具
 */
public class RegexUtils {

    /** 手机号：1 开头，第二位 3-9，共 11 位 */
    private static final Pattern MOBILE_EXACT = Pattern.compile("^1[3-9]\\d{9}$");

    private static final Pattern HTML_TAG = Pattern.compile("<[^>]+>");

    /**
     * 是否为手机号
     */
    public static boolean isMobileExact(CharSequence input) {
        // matches() needs the whole input to fit, so a 12-digit string or one with surrounding
        // spaces fails.
        return input != null && MOBILE_EXACT.matcher(input).matches();
    }

    /**
     * 去掉 HTML 标签
     */
    public static String delHTMLTag(String html) {
        // For example, " <p>Hi</p> " gives "Hi"; entities such as &amp; are kept.
        return html == null ? "" : HTML_TAG.matcher(html).replaceAll("").trim();
    }
}

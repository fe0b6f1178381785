/*
 * Adds no members; everything it offers is inherited from BaseBean.
 */
package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

public class VerificationCodeBean extends BaseBean {
}

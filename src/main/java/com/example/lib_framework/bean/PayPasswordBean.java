package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * 设置支付密码
 */
public class PayPasswordBean extends BaseBean {

}

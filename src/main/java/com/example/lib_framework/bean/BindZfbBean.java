package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * 绑定提现支付宝账号
 */
public class BindZfbBean extends BaseBean {
}

package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * 权益中的急值详情
 */
public class DiscountBean extends BaseBean {
}

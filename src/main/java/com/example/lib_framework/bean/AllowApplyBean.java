package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * 是否允许收到申请
 */
public class AllowApplyBean extends BaseBean {
}

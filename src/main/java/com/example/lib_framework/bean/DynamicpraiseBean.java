package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * 点赞或者取消点赞
 */

public class DynamicpraiseBean extends BaseBean {
}

package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * 修改个人信息
 */
public class EditUserInfoBean extends BaseBean {

}

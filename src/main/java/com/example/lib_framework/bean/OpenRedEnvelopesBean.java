package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * 打开红包
 */
public class OpenRedEnvelopesBean extends BaseBean {

}

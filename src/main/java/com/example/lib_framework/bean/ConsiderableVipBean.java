package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * Answer of the VIP view/chat permission checks. Callers read only the inherited code.
 */
public class ConsiderableVipBean extends BaseBean {
}

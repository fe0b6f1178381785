package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * Answer of a registration. Callers read only the inherited code and msg.
 */
public class RegiEditingBean extends BaseBean {
}

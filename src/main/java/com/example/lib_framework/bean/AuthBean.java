package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * Answer of the album-password check. Callers read only the inherited code.
 */
public class AuthBean extends BaseBean {
}

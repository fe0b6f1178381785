package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * Answer of the app version check. No caller reads more than the fields inherited from BaseBean.
 */
public class UpdateBean extends BaseBean {
}

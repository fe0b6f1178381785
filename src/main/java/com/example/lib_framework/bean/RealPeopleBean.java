package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * Answer of the real-person check. Carries only the fields inherited from BaseBean.
 */
public class RealPeopleBean extends BaseBean {
}

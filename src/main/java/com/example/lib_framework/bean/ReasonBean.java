package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * Complaint categories. No caller reads more than the fields inherited from BaseBean.
 */
public class ReasonBean extends BaseBean {
}

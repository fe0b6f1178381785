package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * Answer of an album photo deletion. Carries only the fields inherited from BaseBean.
 */
public class DeletePhotoBean extends BaseBean {
}

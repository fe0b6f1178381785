package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * 神秘上傳照片
 */

public class GoddessAuthBean extends BaseBean {
}

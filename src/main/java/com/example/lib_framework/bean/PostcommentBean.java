package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * 评论
 */
public class PostcommentBean  extends BaseBean{
}

package com.example.lib_framework.bean;

import com.example.lib_framework.net.BaseBean;

/**
 * 分頁，追加圖片輪播
 */

public class CarouselBean extends BaseBean {

}

package com.example.lib_framework.bean

import java.io.Serializable

/**
 *
 * @Description:    筛选数据
 */
class HomeEvent(
    // 是否去除声优
    var sex: String,
    // 城市
    var city: String,
    // 在线状态
    var onlineStatus: String,
    // 热门 1热门。
    var hot: String,
    // vip 1VIP用户优先显示
    var vip: String,
    // 新人 1新人优先显示
    var newUser: String,
    // 显示女神。1
    var nvshen: String,
    // 实名认证 1显示
    var is_identity_authentication: String,
    // 	是否是推荐 1显示,依赖与后台权重值
    var is_recommend: String
) :
    Serializable {
}

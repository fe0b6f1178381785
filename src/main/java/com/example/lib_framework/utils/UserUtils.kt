/*
 * Persists the signed-in user's profile, login ids, notification switches and per-id values as
 * key/value pairs through SharedPreferencesUtils, keeping no copy in this object. Each property
 * reads or writes on every access, so a value set on one screen is seen by the next read anywhere.
 * Most entries live in the SP_NAME store; remarks go to SP_BZ_NAME, and gesture and vip use store
 * names of their own. Unset strings read as "", unset counts as 0, and unset Boolean properties as
 * true, so notifications stay on and a withdrawal counts as first until written otherwise.
 */
package com.example.lib_framework.utils

import android.content.Context

/*
 * Sp缓存
 */
object UserUtils {

    /**
     * Store name for nearly all user data, and the only store name clearData passes on.
     */
    private val SP_NAME = "YOU_YAN_USER_INFO"
    /**
     * Separate store for remarks keyed by user id, so its keys cannot meet the fixed keys kept
     * under SP_NAME.
     */
    private val SP_BZ_NAME = "BZ_NAME"


    private val USER_ID = "USER_ID"
    private val QQ_OPENID = "QQ_OPENID"
    private val WX_OPENID = "WX_OPENID"
    private val SHARED_KEY_TOKEN = "SHARED_KEY_TOKEN"
    private val PHONE = "PHONE"
    private val NAME = "NAME"
    private val SEX = "SEX"
    private val HEAD_IMG = "HEAD_IMG"
    private val MSG_SHOCK = "MSG_SHOCK"
    private val MSG_VOICE = "MSG_VOICE"
    private val CHAT_NOTIFY = "CHAT_NOTIFY"

    private val MSG_NOTIFY = "MSG_NOTIFY"
    private val EM_PASSWORD = "EM_PASSWORD"
    /**
     * Same text as LOGIN_VIP; vip passes LOGIN_VIP as the store name and this as the key, so both
     * resolve to "LOGIN_VIP".
     */
    private val LOGIN_VIP_TWO = "LOGIN_VIP"
    /**
     * gesture uses GESTURE_TRUE as the store name and this constant as the key, so the gesture
     * value sits outside SP_NAME.
     */
    private val GESTURE_FALSE = "GESTURE_FALSE"
    private val GESTURE_TRUE = "GESTURE_TRUE"
    private val LOGIN_VIP = "LOGIN_VIP"
    private val FACE_DISTINGUISH = "FACE_DISTINGUISH"
    private val LATITUDE = "LATITUDE"
    private val LONGITUDE = "LONGITUDE"
    private val AUTHENTICATION = "AUTHENTICATION"
    private val FIRST_WITHDRAWAL = "FIRST_WITHDRAWAL"
    private val GODDESS = "GODDESS"



    /**
     * Hands the context to SharedPreferencesUtils, the helper that every accessor in this object
     * goes through.
     */
    fun init(context: Context) {
        SharedPreferencesUtils.init(context)
    }
    /**
     * QQopenid
     */
    var qqOpenid: String
        get() = SharedPreferencesUtils.getString(SP_NAME, QQ_OPENID, "")
        set(qqOpenid) = SharedPreferencesUtils.putString(SP_NAME, QQ_OPENID, qqOpenid)
    /**
     * 微信openid
     */
    var wxOpenid: String
        get() = SharedPreferencesUtils.getString(SP_NAME, WX_OPENID, "")
        set(wxOpenid) = SharedPreferencesUtils.putString(SP_NAME, WX_OPENID, wxOpenid)
    /**
     * 账号id
     */
    var userId: String
        get() = SharedPreferencesUtils.getString(SP_NAME, USER_ID, "")
        set(userId) = SharedPreferencesUtils.putString(SP_NAME, USER_ID, userId)
    /**
     * token
     */
    var token: String
        get() = SharedPreferencesUtils.getString(SP_NAME, SHARED_KEY_TOKEN, "")
        set(token) = SharedPreferencesUtils.putString(SP_NAME, SHARED_KEY_TOKEN, token)
    /**
     * 手机号
     */
    var phone: String
        get() = SharedPreferencesUtils.getString(SP_NAME, PHONE, "")
        set(phone) = SharedPreferencesUtils.putString(SP_NAME, PHONE, phone)
    /**
     * 性别
     */
    var sex: String
        get() = SharedPreferencesUtils.getString(SP_NAME, SEX, "")
        set(sex) = SharedPreferencesUtils.putString(SP_NAME, SEX, sex)
    /**
     * 姓名
     */
    var name: String
        get() = SharedPreferencesUtils.getString(SP_NAME, NAME, "")
        set(name) = SharedPreferencesUtils.putString(SP_NAME, NAME, name)
    /**
     * 头像
     */
    var headImg: String
        get() = SharedPreferencesUtils.getString(SP_NAME, HEAD_IMG, "")
        set(imgUrl) = SharedPreferencesUtils.putString(SP_NAME, HEAD_IMG, imgUrl)

    /**
     * 震动提醒
     */
    var msgShock: Boolean
        get() = SharedPreferencesUtils.getBoolean(SP_NAME, MSG_SHOCK, true)
        set(enable) = SharedPreferencesUtils.putBoolean(SP_NAME, MSG_SHOCK, enable)

    /**
     * 声音提醒
     */
    var msgVoice: Boolean
        get() = SharedPreferencesUtils.getBoolean(SP_NAME, MSG_VOICE, true)
        set(enable) = SharedPreferencesUtils.putBoolean(SP_NAME, MSG_VOICE, enable)

    /**
     * 会话通知
     */
    var chatNotify: Boolean
        get() = SharedPreferencesUtils.getBoolean(SP_NAME, CHAT_NOTIFY, true)
        set(enable) = SharedPreferencesUtils.putBoolean(SP_NAME, CHAT_NOTIFY, enable)

    /**
     * 消息通知开关
     */
    var msgNotify: Boolean
        get() = SharedPreferencesUtils.getBoolean(SP_NAME, MSG_NOTIFY, true)
        set(enable) = SharedPreferencesUtils.putBoolean(SP_NAME, MSG_NOTIFY, enable)

    /**
     * 手势密码
     */
    var gesture: String
        get() = SharedPreferencesUtils.getString(GESTURE_TRUE, GESTURE_FALSE, "")
        set(gesture) = SharedPreferencesUtils.putString(GESTURE_TRUE, GESTURE_FALSE, gesture)

    /**
     * 会员
     */
    var vip: String
        get() = SharedPreferencesUtils.getString(LOGIN_VIP, LOGIN_VIP_TWO, "")
        set(vip) = SharedPreferencesUtils.putString(LOGIN_VIP, LOGIN_VIP_TWO, vip)

    /**
     * 环信密码
     */
    var emPassword: String
        get() = SharedPreferencesUtils.getString(SP_NAME, EM_PASSWORD, "")
        set(emPassword) = SharedPreferencesUtils.putString(SP_NAME, EM_PASSWORD, emPassword)


    /**
     * 黑名单
     */
    fun setEmBlock(msgId: String,isBlock:Boolean){
        // The message id is used directly as the key inside SP_NAME, so it shares that store with
        // the fixed keys above and with setUnReadMsg's user-id keys; an id equal to one of those
        // would overwrite that entry.
        SharedPreferencesUtils.putBoolean(SP_NAME, msgId,isBlock)
    }
    /**
     * Returns false for an id that was never flagged; the flags sit in SP_NAME, the store
     * clearData is called with.
     */
    fun getEmBlock(msgId: String):Boolean{
        return SharedPreferencesUtils.getBoolean(SP_NAME, msgId,false)
    }

    /**
     * 人脸识别
     */
    var faceRecognition: String
        get() = SharedPreferencesUtils.getString(SP_NAME, FACE_DISTINGUISH, "")
        set(FaceRecognition) = SharedPreferencesUtils.putString(SP_NAME, FACE_DISTINGUISH, FaceRecognition)

    /**
     * 纬度
     */
    var latitude: String
        get() = SharedPreferencesUtils.getString(SP_NAME, LATITUDE, "")
        set(latitude) = SharedPreferencesUtils.putString(SP_NAME, LATITUDE, latitude)

    /**
     * 经度
     */
    var longitude: String
        get() = SharedPreferencesUtils.getString(SP_NAME, LONGITUDE, "")
        set(longitude) = SharedPreferencesUtils.putString(SP_NAME, LONGITUDE, longitude)

    /**
     * 认证信息
     */
    var authentication: String
        get() = SharedPreferencesUtils.getString(SP_NAME, AUTHENTICATION, "")
        set(authentication) = SharedPreferencesUtils.putString(SP_NAME, AUTHENTICATION, authentication)

    /**
     * 是否第一次提现
     */
    var firstWithdrawal: Boolean
        get() = SharedPreferencesUtils.getBoolean(SP_NAME, FIRST_WITHDRAWAL, true)
        set(isFirst) = SharedPreferencesUtils.putBoolean(SP_NAME, FIRST_WITHDRAWAL, isFirst)
    /**
     * 未读会话
     */
    fun setUnReadMsg(userId: String,readNum:Int){
        // Stores the count under the bare user id in SP_NAME, so the same string passed to
        // setEmBlock would put a Boolean under that key and replace the count.
        SharedPreferencesUtils.putInt(SP_NAME, userId,readNum)
    }
    /**
     * Gives 0 when no count was stored for the id, e.g. getUnReadMsg("42") before any
     * setUnReadMsg("42", n) returns 0.
     */
    fun getUnReadMsg(userId: String):Int{
        return SharedPreferencesUtils.getInt(SP_NAME, userId,0)
    }

    /**
     * 是否是女神
     */
    var goddess: String
        get() = SharedPreferencesUtils.getString(SP_NAME, GODDESS, "")
        set(goddess) = SharedPreferencesUtils.putString(SP_NAME, GODDESS, goddess)
    /**
     * 备注
     */
    fun setBzName(userId: String,bzName:String){
        // Remarks are keyed by the other user's id in SP_BZ_NAME, so the same id can hold an
        // unread count in SP_NAME without clashing.
        SharedPreferencesUtils.putString(SP_BZ_NAME, userId,bzName)
    }
    /**
     * Returns "" when no remark was saved for that id.
     */
    fun getBzName(userId: String):String{
        return SharedPreferencesUtils.getString(SP_BZ_NAME, userId,"")
    }
    /**
     * 清除用户信息缓存
     */
    fun clearData() {
        // Only SP_NAME is passed, so remarks in SP_BZ_NAME and the values under the GESTURE_TRUE
        // and LOGIN_VIP store names are not targeted by this call.
        SharedPreferencesUtils.clearData(SP_NAME)
    }
}

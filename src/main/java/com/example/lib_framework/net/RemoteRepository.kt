/*
 * Wraps every network call of the app as an RxJava Observable. Each method copies its arguments,
 * and sometimes the current user id or social login ids read from UserUtils, into a fresh map of
 * form fields. A few methods instead build an OkHttp multipart body or an encrypted payload. The
 * method passes that to the matching method of HttpClient.instance.apiService, then composes it
 * with switchThread, so the call runs on the IO scheduler and results reach subscribers on the
 * Android main thread. The repository holds no state of its own and is reached only through the
 * companion's single instance. Methods that read UserUtils need the user to be loaded there before
 * they are called.
 */
package com.example.lib_framework.net

import com.example.lib_framework.bean.AlbumBean
import com.example.lib_framework.bean.AllowApplyBean
import com.example.lib_framework.bean.AuthBean
import com.example.lib_framework.bean.BindZfbBean
import com.example.lib_framework.bean.BlacklistBean
import com.example.lib_framework.bean.CarouselBean
import com.example.lib_framework.bean.ChatWindowBean
import com.example.lib_framework.bean.ConsiderableVipBean
import com.example.lib_framework.bean.DateListBean
import com.example.lib_framework.bean.DeletePhotoBean
import com.example.lib_framework.bean.DiscountBean
import com.example.lib_framework.bean.DynamicListBean
import com.example.lib_framework.bean.DynamicdetailsBean
import com.example.lib_framework.bean.DynamicpraiseBean
import com.example.lib_framework.bean.EditUserInfoBean
import com.example.lib_framework.bean.EvaluationItemBean
import com.example.lib_framework.bean.GoddessAuthBean
import com.example.lib_framework.bean.HomeUserListBean
import com.example.lib_framework.bean.HomepageBean
import com.example.lib_framework.bean.HxUserInfoBean
import com.example.lib_framework.bean.InspectVerCodeBean
import com.example.lib_framework.bean.InvitationCodeBean
import com.example.lib_framework.bean.IsRegisterBean
import com.example.lib_framework.bean.LastOutTimeBean
import com.example.lib_framework.bean.LeafletUploadBean
import com.example.lib_framework.bean.LoginBean
import com.example.lib_framework.bean.LookApplyBean
import com.example.lib_framework.bean.LookApplyFireBean
import com.example.lib_framework.bean.MemberCenterBean
import com.example.lib_framework.bean.MyServiceBean
import com.example.lib_framework.bean.MyfavoriteBean
import com.example.lib_framework.bean.NoteBean
import com.example.lib_framework.bean.OpenRedEnvelopesBean
import com.example.lib_framework.bean.OrderBean
import com.example.lib_framework.bean.OtherLoginBean
import com.example.lib_framework.bean.OtherlistBean
import com.example.lib_framework.bean.PayPasswordBean
import com.example.lib_framework.bean.PostcommentBean
import com.example.lib_framework.bean.PromotionBean
import com.example.lib_framework.bean.PushSettingBean
import com.example.lib_framework.bean.PushSettingListBean
import com.example.lib_framework.bean.RadioMsgBean
import com.example.lib_framework.bean.RadiobannerBean
import com.example.lib_framework.bean.RealPeopleBean
import com.example.lib_framework.bean.ReasonBean
import com.example.lib_framework.bean.RechargeListBean
import com.example.lib_framework.bean.RedEnvelopesInfoBean
import com.example.lib_framework.bean.RefuseApplyBean
import com.example.lib_framework.bean.RegiEditingBean
import com.example.lib_framework.bean.ReleaseBean
import com.example.lib_framework.bean.ReportlistBean
import com.example.lib_framework.bean.RewardRulesBean
import com.example.lib_framework.bean.SearchBean
import com.example.lib_framework.bean.SendRedEnvelopesBean
import com.example.lib_framework.bean.SettingBean
import com.example.lib_framework.bean.ShareDataBean
import com.example.lib_framework.bean.SystemMsgBean
import com.example.lib_framework.bean.SystemMsgListBean
import com.example.lib_framework.bean.UpdateBean
import com.example.lib_framework.bean.UploadsBean
import com.example.lib_framework.bean.UserChatBean
import com.example.lib_framework.bean.UserInfoBean
import com.example.lib_framework.bean.VerificationCodeBean
import com.example.lib_framework.bean.Vipimg
import com.example.lib_framework.bean.VipinfoBean
import com.example.lib_framework.bean.WalletBean
import com.example.lib_framework.bean.WalletPayVipBean
import com.example.lib_framework.bean.WithDynamBean
import com.example.lib_framework.bean.WithdrawalBean
import com.example.lib_framework.bean.WxPaymentBean
import com.example.lib_framework.bean.ZfbPaymentBean
import com.example.lib_framework.bean.yqrListBean
import com.example.lib_framework.utils.Loger
import com.example.lib_framework.utils.RsaUtils
import com.example.lib_framework.utils.UserUtils

import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * The constructor is private, so the only instance is the one the companion exposes. The class
 * declares no fields, so calls never share data through it. Every public method returns the
 * Observable without subscribing, and the caller decides when to subscribe and dispose.
 */
class RemoteRepository private constructor() {

    /**
     * Builds a new transformer on each call, and T is inferred from the Observable it is composed
     * onto. That lets one helper serve every return type in the class.
     */
    private fun <T : Any> switchThread(): ObservableTransformer<T, T> = ObservableTransformer {
        // subscribeOn(io) moves the upstream work off the main thread. observeOn(mainThread)
        // delivers onNext, onError and onComplete on the Android main thread, so subscribers can
        // update views directly. unsubscribeOn(io) runs upstream disposal on the IO scheduler
        // rather than on the thread that disposes.
        it.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }


    /**
     * Sends one field, phone. Most methods below follow the same shape: a new mutable map per
     * call, one put per argument, the matching apiService call, then switchThread.
     */
    fun isRegister(phone: String): Observable<IsRegisterBean> {
        val obs: Observable<IsRegisterBean>
        val map =  mutableMapOf<String, String>()
        map["phone"] = phone
        // The map is created inside the method, so concurrent calls never share or overwrite each
        // other's fields. Dropping the compose would leave the caller to pick schedulers itself.
        obs = HttpClient.instance.apiService.isRegister(map).compose(switchThread())
        return obs
    }

    //第三方登录
    fun otherLogin(name: String, wechat: String, sex: String, type: String, deviceType: String): Observable<OtherLoginBean> {
        // Each of the five arguments goes out under a key of the same name. No user id is added,
        // because this call happens before a user id exists in UserUtils.
        val obs: Observable<OtherLoginBean>
        val map =  mutableMapOf<String, String>()
        map["name"] = name
        map["wechat"] = wechat
        map["sex"] = sex
        map["type"] = type
        map["deviceType"] = deviceType
        obs = HttpClient.instance.apiService.otherLogin(map).compose(switchThread())
        return obs
    }

    //获取验证码
    fun verificationCode(phone: String): Observable<VerificationCodeBean> {
        // Only the phone number is sent. The code it triggers is later checked through
        // inspectVerCode, or sent along with inregister, changePassword or payPassword.
        val obs: Observable<VerificationCodeBean>
        val map =  mutableMapOf<String, String>()
        map["phone"] = phone
        obs = HttpClient.instance.apiService.verificationCode(map).compose(switchThread())
        return obs
    }
    //轮播
    fun carousel(): Observable<RadiobannerBean> {
        // Sends an empty map, so the request carries no fields. Note that the result type is
        // RadiobannerBean, not CarouselBean.
        val obs: Observable<RadiobannerBean>
        val map = mutableMapOf<String, String>()
        obs = HttpClient.instance.apiService.carousel(map).compose(switchThread())
        return obs
    }
    //验证码核验
    fun inspectVerCode(phone: String, verCode: String): Observable<InspectVerCodeBean> {
        // The verCode argument is sent under the key "code", not "verCode".
        val obs: Observable<InspectVerCodeBean>
        val map =  mutableMapOf<String, String>()
        map["phone"] = phone
        map["code"] = verCode
        obs = HttpClient.instance.apiService.inspectVerCode(map).compose(switchThread())
        return obs
    }
    //首页用户列表
    fun homeUserList(hot: String, online: String, new: String, is_identity_authentication: String, vip: String, sex: String, longitude: String, latitude: String, page: String, pagesize: String, city: String,  nvshen: String,is_recommend: String): Observable<HomeUserListBean> {
        // Builds a filtered, paged user list query. Of the 13 arguments, three are dropped when
        // they hold a sentinel value and the rest are always sent. Example: hot="0", city="附近",
        // nvshen="1" gives 12 keys: user_id, online, new, is_identity_authentication, vip, sex,
        // longitude, latitude, page, pagesize, is_recommend and nvshen, with no hot and no city.
        val obs: Observable<HomeUserListBean>
        val map =  mutableMapOf<String, String>()
        // The user id comes from UserUtils at the moment this method runs, not from a parameter. A
        // value set in UserUtils after the Observable is built is therefore not picked up.
        map["user_id"] = UserUtils.userId
        // The string "0" means the filter is not applied, so the key is left out entirely rather
        // than sent as "0".
        if (hot != "0") {
            map["hot"] = hot
        }
            // online and sex are always sent, even when empty. Unlike hot, they have no sentinel
            // value.
            map["online"] = online
        map["new"] = new
        map["is_identity_authentication"] = is_identity_authentication
        map["vip"] = vip
            map["sex"] = sex
        map["longitude"] = longitude
        map["latitude"] = latitude
        map["page"] = page
        map["pagesize"] = pagesize
        map["is_recommend"] = is_recommend
        // The literal "附近" means no city filter, so the key is omitted. Any other value, including
        // an empty string, is sent as city.
        if (city != "附近") {
            map["city"] = city
        }
        // As with hot, "0" omits the key. Any other value is sent unchanged.
        if (nvshen != "0") {
            //女神
            map["nvshen"] = nvshen
        }
        obs = HttpClient.instance.apiService.homeUserList(map).compose(switchThread())
        return obs
    }

    //邀请码核验
    fun invitationcode(phone: String, verCode: String): Observable<InspectVerCodeBean> {
        // Same two keys as inspectVerCode, and the same InspectVerCodeBean result, but a different
        // apiService endpoint. Keep the two apart when editing.
        val obs: Observable<InspectVerCodeBean>
        val map =  mutableMapOf<String, String>()
        map["phone"] = phone
        map["code"] = verCode

        obs = HttpClient.instance.apiService.invitationcode(map).compose(switchThread())
        return obs
    }
    //注册
    fun inregister(phone: String, verCode: String, password: String, name: String, head: String, sex: String, send_code: String, city: String, offten_city: String, age: String, constellation: String, occupation: String, dy_program: String, dy_conditions: String, deviceType: String, stature: String, weight: String, self_slogan: String): Observable<RegiEditingBean> {
        // Sends all 18 arguments unchanged, with verCode under "code". One or two social login ids
        // from UserUtils may be added, so the request has 18 to 20 keys. The offten_city key
        // spelling must stay as it stands, because etuserinfo uses the same key.
        val obs: Observable<RegiEditingBean>
        val map =  mutableMapOf<String, String>()
            map["phone"] = phone
            map["code"] = verCode
            map["password"] = password
            map["name"] = name
            map["head"] = head
            map["sex"] = sex
        map["send_code"] = send_code
            map["city"] = city
            map["offten_city"] = offten_city
            map["age"] = age
            map["constellation"] = constellation
            map["occupation"] = occupation
            map["dy_program"] = dy_program
            map["dy_conditions"] = dy_conditions
            map["deviceType"] = deviceType
            map["stature"] = stature
            map["weight"] = weight
            map["self_slogan"] = self_slogan
            // The social ids are attached only when UserUtils holds a non-empty value. A
            // phone-only registration therefore sends neither wechat nor qq_openID.
            if (UserUtils.wxOpenid != "") {
                map["wechat"] = UserUtils.wxOpenid
            }
            if (UserUtils.qqOpenid != "") {
                map["qq_openID"] = UserUtils.qqOpenid
            }
            obs = HttpClient.instance.apiService.inregister(map).compose(switchThread())
        return obs
    }

    //登录验证
    fun inlogin(phone: String, password: String, deviceType: String): Observable<LoginBean> {
        // Sends the password as given, in the form map, and calls apiService.inlongin, spelled as
        // it stands.
        val obs: Observable<LoginBean>
        val map =  mutableMapOf<String, String>()
        map["phone"] = phone
        map["password"] = password
        map["deviceType"] = deviceType
        obs = HttpClient.instance.apiService.inlongin(map).compose(switchThread())
        return obs
    }

    //热门列表（动态）
    fun radiodynamiclist(userid: String, longitude: String, latitude: String, page: String, count: String, new: String, recently: String, sex: String, citys: String): Observable<DynamicListBean> {
        // All nine arguments are always sent, including empty ones. The page size key here is
        // "count", whereas mydynamic and otherlist use "pagecount" and other lists use pagesize or
        // pageSize.
        val obs: Observable<DynamicListBean>
        val map =  mutableMapOf<String, String>()
        map["userid"] = userid
        map["longitude"] = longitude
        map["latitude"] = latitude
        //当前页
        map["page"] = page
        //每页显示数据
        map["count"] = count
        map["new"] = new
        map["recently"] = recently
        map["sex"] = sex
            //同城（citys名称）
            map["citys"] = citys

        obs = HttpClient.instance.apiService.radiodynamiclist(map).compose(switchThread())
        return obs
    }

    //个人资料
    fun myuserInfo(user_id: String, longitude: String, latitude: String): Observable<UserInfoBean> {
        // Calls apiService.userInfo, which is a different endpoint from the three userinfo
        // overloads further down.
        val obs: Observable<UserInfoBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        map["longitude"] = longitude
        map["latitude"] = latitude
        obs = HttpClient.instance.apiService.userInfo(map).compose(switchThread())
        return obs
    }


    //钱包
    fun wallet(user_id: String): Observable<WalletBean> {
        // The user_id parameter is sent under the camel-case key "userId".
        val obs: Observable<WalletBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = user_id
        obs = HttpClient.instance.apiService.wallet(map).compose(switchThread())
        return obs
    }

    //我的钻石
    fun rechargeList(): Observable<RechargeListBean> {
        // Sends no fields, so the list does not depend on the current user.
        val obs: Observable<RechargeListBean>
        val map = mutableMapOf<String, String>()
        obs = HttpClient.instance.apiService.rechargeList(map).compose(switchThread())
        return obs
    }

    //微信支付
    fun wxPayment(moneyNum: String, payId: String): Observable<WxPaymentBean> {
        // moneyNum goes out as "zongjia" and payId as "danhao". The keys must match these
        // spellings exactly.
        val obs: Observable<WxPaymentBean>
        val map =  mutableMapOf<String, String>()
        map["zongjia"] = moneyNum
        map["danhao"] = payId
        obs = HttpClient.instance.apiService.wxPayment(map).compose(switchThread())
        return obs
    }
    //支付宝支付
    fun zfbPayment(orderId: String, price: String, type: String): Observable<ZfbPaymentBean> {
        // Passes the three arguments unchanged. Any pricing or order lookup happens outside this
        // method.
        val obs: Observable<ZfbPaymentBean>
        val map =  mutableMapOf<String, String>()
        map["orderId"] = orderId
        map["price"] = price
        map["type"] = type
        obs = HttpClient.instance.apiService.zfbPayment(map).compose(switchThread())
        return obs
    }
    //下单（参数经RSA公钥加密）
    fun order(goodsId: String, payType: String): Observable<OrderBean> {
        // Sends the order as a single encrypted field instead of separate plain fields. The user
        // id, goods id and payment method travel only inside that ciphertext.
        val obs: Observable<OrderBean>
        val map =  mutableMapOf<String, String>()
        // RsaUtils.encrypt receives the fixed key string embedded here as its first argument and
        // the bracketed plaintext as its second. In Kotlin, "{{" and "}}" are literal braces
        // around each ${} value. Example: user id "42", goodsId "7", payType "1" give the
        // plaintext [userid={{42}}][id={{7}}][paymethod={{1}}].
        val encryption=RsaUtils.encrypt("MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCpvdExvx5zybwFboU1NSjuIghiuXNQSNiJ27G8iETbJdhtibKvTlbyzBVhq0brhnG16MG29pf8055zwODYKpWC+hPVJTflzhcYEVEqRpstq9q2BHe75ErRgjYIQiNGZJ11czQUj82TgDP3xMKntpchel5J3XbYfGjMzG3nARoOpwIDAQAB",
            "[userid={{${UserUtils.userId}}}][id={{$goodsId}}][paymethod={{$payType}}]")

        // The request map holds exactly one key, "z". Changing the plaintext layout above changes
        // what the receiving side has to parse.
        map["z"] = encryption
        obs = HttpClient.instance.apiService.order(map).compose(switchThread())
        return obs
    }

    //点赞
    fun praise(userid: String, dy_id: String, type: String): Observable<DynamicpraiseBean> {
        // The snake-case parameters are sent under camel-case keys, userId and dyId. The call goes
        // to apiService.radioraise.
        val obs: Observable<DynamicpraiseBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = userid
        map["dyId"] = dy_id
        map["type"] = type
        obs = HttpClient.instance.apiService.radioraise(map).compose(switchThread())
        return obs
    }

    //钱包支付
    fun walletPayVip(vipType: String, price: String, payType: String, id: String, password: String, discount: Int): Observable<WalletPayVipBean> {
        // Pays from the wallet. It sends six fields always and a seventh, password, only for
        // wallet payments. The user id comes from UserUtils, not from a parameter.
        val obs: Observable<WalletPayVipBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = UserUtils.userId
        map["type"] = vipType
        map["price"] = price
        map["leixing"] = payType
        map["id"] = id
        // discount is the only Int parameter in the class. It is turned into text, for example 8
        // becomes "8", because the map holds only strings.
        map["discount"] = discount.toString()
        //密码
        if (payType == "0") {
            map["password"] = password
        }
        // filterKeys builds a separate map for the log line, so the password is left out of the
        // log while the request map still carries it.
        Loger.e("开始支付", map.filterKeys { it != "password" }.toString())
        obs = HttpClient.instance.apiService.walletPayVip(map).compose(switchThread())
        return obs
    }

    //发布动态
    fun Releasedynamic(userid: String, content: String, masterimg: String, is_comment: String, is_hide_sex: String): Observable<WithDynamBean> {
        // is_comment and is_hide_sex are sent as isComment and isHideSex. The call goes to
        // apiService.adddymanic.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = userid
        map["content"] = content
        map["masterimg"] = masterimg
        map["isComment"] = is_comment
        map["isHideSex"] = is_hide_sex
        obs = HttpClient.instance.apiService.adddymanic(map).compose(switchThread())
        return obs
    }

    //搜索
    fun search(longitude: String, latitude: String, name: String, page: String, pagesize: String): Observable<SearchBean> {
        // The searching user's id comes from UserUtils, while location and paging come from the
        // caller. All six keys are always sent.
        val obs: Observable<SearchBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = UserUtils.userId
        map["longitude"] = longitude
        map["latitude"] = latitude
        map["name"] = name
        map["page"] = page
        map["pagesize"] = pagesize

        obs = HttpClient.instance.apiService.searchs(map).compose(switchThread())
        return obs
    }
    //发布
    fun release(user_id: String, type: String): Observable<ReleaseBean> {
        // Passes user_id and type unchanged, with no default for type.
        val obs: Observable<ReleaseBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        map["type"] = type
        obs = HttpClient.instance.apiService.release(map).compose(switchThread())
        return obs
    }

    //我的动态
    fun mydynamic(userid: String,page: String,pagecount: String): Observable<DynamicListBean> {
        // Uses the key "pagecount" for the page size, not "count" or "pagesize".
        val obs: Observable<DynamicListBean>
        val map =  mutableMapOf<String, String>()
        map["userid"] = userid
        map["page"] = page
        map["pagecount"] = pagecount
        obs = HttpClient.instance.apiService.mydynamic(map).compose(switchThread())
        return obs
    }
    //会员
    fun vipstyle(): Observable<MemberCenterBean> {
        // Takes no arguments. The only field is the current user id from UserUtils.
        val obs: Observable<MemberCenterBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = UserUtils.userId
        obs = HttpClient.instance.apiService.vipstyle(map).compose(switchThread())
        return obs
    }

    //获取该动态详情
    fun dynamicdetails(dy_id: String, userid: String): Observable<DynamicdetailsBean> {
        // Fetches the post together with its comments through apiService.dycommentlsts. Here the
        // keys are snake-case dy_id and userid, not the dyId and userId that postcomment uses.
        val obs: Observable<DynamicdetailsBean>
        val map =  mutableMapOf<String, String>()
        map["dy_id"] = dy_id
        map["userid"] = userid
        obs = HttpClient.instance.apiService.dycommentlsts(map).compose(switchThread())
        return obs
    }

    //动态评论
    fun postcomment(dy_id: String, content: String, userid: String, touserid: String, type: String): Observable<PostcommentBean> {
        // Uses the same endpoint as replyComment. What separates a new comment from a reply is
        // only the presence of comId.
        val obs: Observable<PostcommentBean>
        val map =  mutableMapOf<String, String>()
        map["dyId"] = dy_id
        map["content"] = content
        map["userId"] = userid
        map["toUserId"] = touserid
        map["type"] = type
        obs = HttpClient.instance.apiService.postcomment(map).compose(switchThread())
        return obs
    }

    //回复评论
    fun replyComment(dy_id: String, content: String, userid: String, touserid: String, type: String,comId: String): Observable<PostcommentBean> {
        // Identical to postcomment, plus comId, and the same apiService.postcomment call. Leaving
        // comId out would turn the reply into a top-level comment.
        val obs: Observable<PostcommentBean>
        val map =  mutableMapOf<String, String>()
        map["dyId"] = dy_id
        map["content"] = content
        map["userId"] = userid
        map["toUserId"] = touserid
        map["type"] = type
        map["comId"] = comId
        obs = HttpClient.instance.apiService.postcomment(map).compose(switchThread())
        return obs
    }

    //删除评论
    fun delete(comment_id: String, user_id: String): Observable<PostcommentBean> {
        // Deletes by comment_id together with user_id, both in snake case.
        val obs: Observable<PostcommentBean>
        val map =  mutableMapOf<String, String>()
        map["comment_id"] = comment_id
        map["user_id"] = user_id

        obs = HttpClient.instance.apiService.delete(map).compose(switchThread())
        return obs
    }
    //删除动态
    fun deletedymanic(dy_id: String, user_id: String): Observable<DynamicpraiseBean> {
        // Returns DynamicpraiseBean, the same type as praise, rather than a type of its own.
        val obs: Observable<DynamicpraiseBean>
        val map =  mutableMapOf<String, String>()
        map["dy_id"] = dy_id
        map["user_id"] = user_id
        obs = HttpClient.instance.apiService.deletedymanic(map).compose(switchThread())
        return obs
    }

    //评价
    fun evalist(main_id: String): Observable<EvaluationItemBean> {
        // Sends only main_id, with no user id from UserUtils.
        val obs: Observable<EvaluationItemBean>
        val map =  mutableMapOf<String, String>()
        map["main_id"] = main_id
        obs = HttpClient.instance.apiService.evalist(map).compose(switchThread())
        return obs
    }

    /**
     * Builds a multipart form with one file part and a fixed is_censor part, then posts it through
     * apiService.upload. No field map is used here.
     */
    fun upload(type: Int, image: File): Observable<LeafletUploadBean> {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val fileType = when (type) {
            0 -> "image/*"//照片
            1 -> "video/*"//视频
            else -> ""
        }
        // RequestBody.create with a File does not open the file here. It is read when the body is
        // written, so a missing or unreadable file only fails once the request is sent.
        val requestBody = RequestBody.create(MediaType.parse(fileType), image)
        //第1个参数为key，第2个参数为文件名，第3个参数为文件实体
        builder.addFormDataPart("image", image.name, requestBody)
        // Added after the file part, so the form order is image, then is_censor. The value "2" is
        // fixed and does not depend on type.
        builder.addFormDataPart("is_censor", "2")
        val body = builder.build()
        val obs = HttpClient.instance.apiService.upload(body).compose(switchThread())
        return obs
    }
    //批量上传图片
    fun uploads(type: Int, image: List<String>): Observable<UploadsBean> {
        // Batch form of upload. Each path becomes its own part under the same key, followed by a
        // single is_censor part.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val fileType = when (type) {
            0 -> "image/JPEG"//照片
            1 -> "video/*"//视频
            else -> ""
        }
        // Example: two paths produce three form parts, image[] twice then is_censor. An empty list
        // still builds a body holding only is_censor.
        for (i in image.indices) {
            // Each path is used as given, and the file is not checked for existence here. A bad
            // path surfaces as an error when the request is written.
            val file = File(image.get(i))
            val requestBody = RequestBody.create(MediaType.parse(fileType), file)
            //第1个参数为key，第2个参数为文件名，第3个参数为文件实体
            builder.addFormDataPart("image[]", file.name, requestBody)
        }
        // Added once, after all file parts, regardless of how many files there are.
        builder.addFormDataPart("is_censor", "2")
        val body = builder.build()
        val obs = HttpClient.instance.apiService.uploads(body).compose(switchThread())
        return obs
    }

        /**
         * Same content-type choice as upload, but the file goes under the key "video" and the form
         * has no is_censor part. It is posted through apiService.upVideoload.
         */
        fun uploadVidoe(type: Int, video: File): Observable<LeafletUploadBean> {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        val fileType = when (type) {
            0 -> "image/*"//照片
            1 -> "video/*"//视频
            else -> ""
        }
            val requestBody = RequestBody.create(MediaType.parse(fileType), video)
        //第1个参数为key，第2个参数为文件名，第3个参数为文件实体
            builder.addFormDataPart("video", video.name, requestBody)
        val body = builder.build()
        // The endpoint name is spelled as it stands, upVideoload.
        val obs = HttpClient.instance.apiService.upVideoload(body).compose(switchThread())
        return obs
    }

    //系统消息列表
    fun systemMsgList():Observable<SystemMsgListBean>{
        // The user id comes from UserUtils and is sent under the snake-case key user_id. The three
        // paged message calls below use userId instead.
        val obs:Observable<SystemMsgListBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = UserUtils.userId
        obs = HttpClient.instance.apiService.systemMsgList(map).compose(switchThread())
        return obs
    }

    //系统消息
    fun systemMsg(sysId:String, page:String):Observable<SystemMsgBean>{
        // Paged by page with a fixed page size. The caller controls only sysId and page.
        val obs:Observable<SystemMsgBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = UserUtils.userId
        map["sysId"] = sysId
        map["page"] = page
        // The page size is fixed at 10 and cannot be changed by callers. systemMsg, radioMsg and
        // lookApply all hard-code the same value.
        map["pageSize"] = "10"
        obs = HttpClient.instance.apiService.systemMsg(map).compose(switchThread())
        return obs
    }

    //电台消息
    fun radioMsg(sysId:String, page:String):Observable<RadioMsgBean>{
        // Same four fields as systemMsg, but a different endpoint and result type.
        val obs:Observable<RadioMsgBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = UserUtils.userId
        map["sysId"] = sysId
        map["page"] = page
        map["pageSize"] = "10"
        obs = HttpClient.instance.apiService.radioMsg(map).compose(switchThread())
        return obs
    }

    //查看申请列表
    fun lookApply(sysId:String, page:String):Observable<LookApplyBean>{
        // Same four fields and fixed page size of 10 as systemMsg, sent to apiService.lookApply.
        val obs:Observable<LookApplyBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = UserUtils.userId
        map["sysId"] = sysId
        map["page"] = page
        map["pageSize"] = "10"
        obs = HttpClient.instance.apiService.lookApply(map).compose(switchThread())
        return obs
    }
    //查看申请同意接口
    fun allowApply(msgId:String):Observable<AllowApplyBean>{
        // msgId is sent as "id". allowApply and refuseApply take the same input and differ only in
        // the endpoint they call.
        val obs:Observable<AllowApplyBean>
        val map =  mutableMapOf<String, String>()
        map["id"] = msgId
        obs = HttpClient.instance.apiService.allowApply(map).compose(switchThread())
        return obs
    }
    //查看申请拒绝接口
    fun refuseApply(msgId:String):Observable<RefuseApplyBean>{
        // The counterpart of allowApply, with the same single "id" field.
        val obs:Observable<RefuseApplyBean>
        val map =  mutableMapOf<String, String>()
        map["id"] = msgId
        obs = HttpClient.instance.apiService.refuseApply(map).compose(switchThread())
        return obs
    }
    //聊天列表
    fun chatList():Observable<BaseBean>{
        // The result type is BaseBean rather than a dedicated bean. The user id is sent under the
        // all-lowercase key userid.
        val obs:Observable<BaseBean>
        val map =  mutableMapOf<String, String>()
        map["userid"] = UserUtils.userId
        obs = HttpClient.instance.apiService.chatList(map).compose(switchThread())
        return obs
    }

    //聊天窗口
    fun chatWindow(toUserId:String,page:String):Observable<ChatWindowBean>{
        // Sends the lowercase keys userid and touserid, with the current user taken from
        // UserUtils.
        val obs:Observable<ChatWindowBean>
        val map =  mutableMapOf<String, String>()
        map["userid"] = UserUtils.userId
        map["touserid"] = toUserId
        map["page"] = page
        obs = HttpClient.instance.apiService.chatWindow(map).compose(switchThread())
        return obs
    }

    //他人个人主页
    fun userinfo(user_id: String,to_user:String,longitude:String,latitude:String): Observable<HomepageBean> {
        // One of three userinfo overloads, told apart only by parameter count. This four-argument
        // form fetches another user's profile through apiService.userinfo and returns
        // HomepageBean.
        val obs: Observable<HomepageBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        map["to_user"] = to_user
        map["longitude"] = longitude
        map["latitude"] = latitude
        obs = HttpClient.instance.apiService.userinfo(map).compose(switchThread())
        return obs
    }

    //上传头像
    fun userinfo(user_id: String,head: String): Observable<CarouselBean> {
        // The two-argument userinfo overload, which updates the avatar through
        // apiService.uploadhead and returns CarouselBean. It shares a name with the profile
        // lookup, so check the argument count when calling it.
        val obs: Observable<CarouselBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        map["head"] = head
        obs = HttpClient.instance.apiService.uploadhead(map).compose(switchThread())
        return obs
    }

    //修改个人资料
    fun etuserinfo(user_id: String,head_portrait: String,name: String,offten_city: String,age: String,constellation: String,occupation: String,dy_program: String,dy_conditions: String,stature: String,weight: String,self_slogan: String): Observable<EditUserInfoBean> {
        // Sends 12 fields, all always present. Phone, password, sex and city from inregister are
        // not part of this update.
        val obs: Observable<EditUserInfoBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        map["head_portrait"] = head_portrait
        map["name"] =name
        map["offten_city"] = offten_city
        map["age"] = age
        map["constellation"] = constellation
        map["occupation"] = occupation
        map["dy_program"] = dy_program
        map["dy_conditions"] = dy_conditions
        map["stature"] = stature
        map["weight"] = weight
        map["self_slogan"] = self_slogan
        obs = HttpClient.instance.apiService.upetuserinfo(map).compose(switchThread())
        return obs
    }

    //我的收藏
    fun myfavorite(user_id: String): Observable<MyfavoriteBean> {
        // Sends only user_id, taken from the caller rather than UserUtils.
        val obs: Observable<MyfavoriteBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        obs = HttpClient.instance.apiService.myfavorite(map).compose(switchThread())
        return obs
    }

    //取消关注
    fun cancelAttention(user_id: String,to_user: String): Observable<WithDynamBean> {
        // Uses snake-case user_id and to_user, the same as attention. block and shieldlist use
        // userId and toUserId instead.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        map["to_user"] = to_user
        obs = HttpClient.instance.apiService.cancelAttention(map).compose(switchThread())
        return obs
    }

    //拉黑
    fun block(user_id: String,to_user: String): Observable<WithDynamBean> {
        // Sends the camel-case keys userId and toUserId. shieldlist sends the same pair to a
        // different endpoint.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = user_id
        map["toUserId"] = to_user
        obs = HttpClient.instance.apiService.block(map).compose(switchThread())
        return obs
    }

    //拉黑名单
    fun blacklist(user_id: String,page: String,pageSize: String): Observable<BlacklistBean> {
        // Page size is chosen by the caller here, unlike the message lists, which fix it at 10.
        val obs: Observable<BlacklistBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = user_id
        map["page"] = page
        map["pageSize"] = pageSize
        obs = HttpClient.instance.apiService.blacklist(map).compose(switchThread())
        return obs
    }

    //屏蔽
    fun shieldlist(user_id: String,to_user: String): Observable<WithDynamBean> {
        // Field for field the same as block. Only the apiService method differs.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = user_id
        map["toUserId"] = to_user
        obs = HttpClient.instance.apiService.shieldlist(map).compose(switchThread())
        return obs
    }

    //获取相册
    fun getalbum(user_id: String,to_user: String): Observable<AlbumBean> {
        // Sends both the viewing user and the album owner, so one endpoint serves both one's own
        // album and someone else's.
        val obs: Observable<AlbumBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        map["to_user"] = to_user
        obs = HttpClient.instance.apiService.getalbum(map).compose(switchThread())
        return obs
    }


    //上传照片
    fun uploadphoto(user_id: String, photo_album: String, types: String, burn: String, packet: String, cover: String): Observable<InvitationCodeBean> {
        // All six fields are always sent as given. The result type is InvitationCodeBean.
        val obs: Observable<InvitationCodeBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        map["photo_album"] = photo_album
        map["types"] = types
        map["burn"] = burn
        map["packet"] = packet
        map["cover"] = cover
        obs = HttpClient.instance.apiService.uploadphoto(map).compose(switchThread())
        return obs
    }
    //删除照片
    fun deletephoto(img_id: String): Observable<DeletePhotoBean> {
        // Identifies the photo by img_id only, with no user id in the request.
        val obs: Observable<DeletePhotoBean>
        val map =  mutableMapOf<String, String>()
        map["img_id"] = img_id

        obs = HttpClient.instance.apiService.deletephoto(map).compose(switchThread())
        return obs
    }

    //关注
    fun attention(user_id:String,to_user:String): Observable<WithDynamBean> {
        // The counterpart of cancelAttention, with the same two snake-case keys.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        map["to_user"] = to_user
        obs = HttpClient.instance.apiService.attention(map).compose(switchThread())
        return obs
    }

    //照片阅读
    fun burn(user_id: String,to_user: String,id: String): Observable<WithDynamBean> {
        // Sends the viewer, the owner and the photo id in snake case. imgBurn uses camel-case keys
        // for a related call.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        map["to_user"] = to_user
        map["id"] = id
        obs = HttpClient.instance.apiService.burn(map).compose(switchThread())
        return obs
    }


    //推送设置列表
    fun pushSettingList(): Observable<PushSettingListBean> {
        // Takes no arguments. The only field is the current user id from UserUtils.
        val obs: Observable<PushSettingListBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = UserUtils.userId
        obs = HttpClient.instance.apiService.pushSettingList(map).compose(switchThread())
        return obs
    }
    //推送设置
    fun pushSetting(id:String,tid:String,status:String): Observable<PushSettingBean> {
        // tid is always sent, while id and status are each sent only when non-empty. Example:
        // id="" and status="1" give userId, tid and status. Both empty give userId and tid only.
        val obs: Observable<PushSettingBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = UserUtils.userId
        map["tid"] = tid
        if(id.length>0){
            map["id"] = id
        }
        if(status.length>0){
            map["status"] = status
        }
        obs = HttpClient.instance.apiService.pushSetting(map).compose(switchThread())
        return obs
    }

    //女神申请
    fun goddessAuth(imgUrl:String,video:String): Observable<GoddessAuthBean> {
        // imgUrl is sent under the key photo_album. Both fields are always present, even when one
        // is empty.
        val obs: Observable<GoddessAuthBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = UserUtils.userId
        map["photo_album"] = imgUrl
        map["video"] = video
        obs = HttpClient.instance.apiService.goddessAuth(map).compose(switchThread())
        return obs
    }


    //备注获取
    fun remarksinfo(user_id:String,to_user:String): Observable<NoteBean> {
        // The to_user parameter is sent under the key to_user_id, not to_user.
        val obs: Observable<NoteBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        map["to_user_id"] = to_user
        obs = HttpClient.instance.apiService.remarksinfo(map).compose(switchThread())
        return obs
    }


    //备注修改
    fun Modificationremarks(user_id:String, to_user:String, bzname:String, describe:String): Observable<WithDynamBean> {
        // Uses the same user_id and to_user_id key pair as remarksinfo, plus bzname and describe.
        // The call goes to apiService.addremarks.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        map["to_user_id"] = to_user
        map["bzname"] = bzname
        map["describe"] = describe
        obs = HttpClient.instance.apiService.addremarks(map).compose(switchThread())
        return obs
    }

    //用户动态
    fun otherlist(userid:String, to_user:String, page:String, pagecount:String): Observable<OtherlistBean> {
        // The four-argument otherlist overload, which pages a user's posts through
        // apiService.otherlist. The page size key is "pagecount".
        val obs: Observable<OtherlistBean>
        val map =  mutableMapOf<String, String>()
        map["userid"] = userid
        map["to_user"] = to_user
        map["page"] = page
        map["pagecount"] = pagecount
        obs = HttpClient.instance.apiService.otherlist(map).compose(switchThread())
        return obs
    }

    //查看私密相册请求查看
    fun otherlist(user_id:String, to_user:String, pic:String): Observable<WithDynamBean> {
        // The three-argument otherlist overload, which sends a photo-view request through
        // apiService.requestimg with camel-case keys. It shares its name with the post list above,
        // so the argument count alone selects which endpoint is hit.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = user_id
        map["toUserId"] = to_user
        map["pic"] = pic
        obs = HttpClient.instance.apiService.requestimg(map).compose(switchThread())
        return obs
    }
    //查看私密相册是否有这个照片权
    fun auth(user_id:String, to_user:String, password:String): Observable<AuthBean> {
        // The password is sent as given, alongside the camel-case user pair.
        val obs: Observable<AuthBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = user_id
        map["toUserId"] = to_user
        map["password"] = password
        obs = HttpClient.instance.apiService.auth(map).compose(switchThread())
        return obs
    }

    //vip信息
    fun vipinfo(user_id: String): Observable<WithDynamBean> {
        // Returns WithDynamBean and takes one user. vipinfouser takes two users and returns
        // VipinfoBean.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        obs = HttpClient.instance.apiService.vipinfo(map).compose(switchThread())
        return obs
    }

    //钱包计费查看私密相册照片
    fun packetimg(user_id: String,to_user: String,img_id: String,price: String,password: String): Observable<WithDynamBean> {
        // Unlike walletPayVip, the password is always sent here, with no condition.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = user_id
        map["toUserId"] = to_user
        map["imgId"] = img_id
        map["price"] = price
        map["password"] = password
        obs = HttpClient.instance.apiService.packetimg(map).compose(switchThread())
        return obs
    }

    //相册权限设置
    fun imgauth(user_id: String,auth: String,price: String): Observable<WithDynamBean> {
        // All three fields are always sent, including price when it is empty.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        map["auth"] = auth
        map["price"] = price
        obs = HttpClient.instance.apiService.imgauth(map).compose(switchThread())
        return obs
    }

    //真人验证
    fun realpeople(user_id: String,image: String,faceImage: String,groupId: String): Observable<WithDynamBean> {
        // Sends four fields to apiService.realpeople. updateUser calls the same endpoint with only
        // userId and faceImage.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = user_id
        map["image"] = image
        map["faceImage"] = faceImage
        map["groupId"] = groupId
        obs = HttpClient.instance.apiService.realpeople(map).compose(switchThread())
        return obs
    }

    //举报类型
    fun selected(): Observable<ReportlistBean> {
        // Sends an empty map. The result is ReportlistBean.
        val obs: Observable<ReportlistBean>
        val map =  mutableMapOf<String, String>()
        obs = HttpClient.instance.apiService.reportselected(map).compose(switchThread())
        return obs
    }

    //举报
    fun report(user_id: String,report_user: String,report_selected_id: String,type: String,desc: String,report_picture: String): Observable<WithDynamBean> {
        // All six fields are sent as given. complain is a separate call with its own field names.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        map["report_user"] = report_user
        map["report_selected_id"] = report_selected_id
        map["type"] = type
        map["desc"] = desc
        map["report_picture"] = report_picture
        obs = HttpClient.instance.apiService.report(map).compose(switchThread())
        return obs
    }


    //修改未认证用户信息
    fun updateUser(user_id: String,faceImage: String): Observable<WithDynamBean> {
        // Reuses apiService.realpeople, but without image and groupId. Adding or removing keys in
        // realpeople does not affect this method.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = user_id
        map["faceImage"] = faceImage

        obs = HttpClient.instance.apiService.realpeople(map).compose(switchThread())
        return obs
    }


    //阅后即焚--重置
    fun resetburn(user_id:String): Observable<WithDynamBean> {
        // Takes only user_id, with no photo id.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        obs = HttpClient.instance.apiService.resetburn(map).compose(switchThread())
        return obs
    }


    //阅后即焚-- 阅读面板
    fun imgBurn(user_id:String, id:String, burn:String): Observable<WithDynamBean> {
        // Sends camel-case userId, plus id and the burn value chosen by the caller.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = user_id
        map["id"] = id
        map["burn"] = burn
        obs = HttpClient.instance.apiService.imgBurn(map).compose(switchThread())
        return obs
    }


    //获取设置信息
    fun userinfo(user_id: String): Observable<SettingBean> {
        // The one-argument userinfo overload, which reads settings through apiService.isuserinfo
        // and returns SettingBean.
        val obs: Observable<SettingBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        obs = HttpClient.instance.apiService.isuserinfo(map).compose(switchThread())
        return obs
    }

    //修改隐私设置
    fun ishide(user_id:String,name:String,status:String): Observable<WithDynamBean> {
        // The setting to change is named by the name field, and status is its new value.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        map["name"] = name
        map["status"] = status
        obs = HttpClient.instance.apiService.ishide(map).compose(switchThread())
        return obs
    }

    //找回密码
    fun changePassword(phone:String,password:String,code:String): Observable<WithDynamBean> {
        // No user id is sent. The account is found by phone, and the change is checked with code.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["phone"] = phone
        map["password"] = password
        map["code"] = code
        obs = HttpClient.instance.apiService.changePassword(map).compose(switchThread())
        return obs
    }

    //换绑下发验证码
    fun editSmsCode(userId:String, phone:String, code:String): Observable<WithDynamBean> {
        // Sends userId, phone and code. usercode sends only userId.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = userId
        map["phone"] = phone
        map["code"] = code
        obs = HttpClient.instance.apiService.editSmsCode(map).compose(switchThread())
        return obs
    }


    //换绑
    fun usercode(user_id:String): Observable<WithDynamBean> {
        // Sends only the camel-case userId.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = user_id

        obs = HttpClient.instance.apiService.usercode(map).compose(switchThread())
        return obs
    }

    //举报理由
    fun complainCate(): Observable<ReasonBean> {
        // Sends an empty map.
        val obs: Observable<ReasonBean>
        val map =  mutableMapOf<String, String>()
        obs = HttpClient.instance.apiService.complainCate(map).compose(switchThread())
        return obs
    }


    //举报
    fun complain(type: String,images: String,description: String): Observable<WithDynamBean> {
        // The reporter's id comes from UserUtils, while the other three fields come from the
        // caller.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = UserUtils.userId
        map["type"] = type
        map["images"] = images
        map["description"] = description
        obs = HttpClient.instance.apiService.complain(map).compose(switchThread())
        return obs
    }


    //是否认证
    fun isrenzheng(user_id:String): Observable<RealPeopleBean> {
        // Sends only user_id.
        val obs: Observable<RealPeopleBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        obs = HttpClient.instance.apiService.isrenzheng(map).compose(switchThread())
        return obs
    }


    //人脸搜索
    fun bceSearch(image: String, groupIdList:String,  userId:String): Observable<WithDynamBean> {
        // Passes image, groupIdList and userId as given. groupIdList is one string, not a list.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["image"] = image
        map["groupIdList"] = groupIdList
        map["userId"] = userId
        obs = HttpClient.instance.apiService.bceSearch(map).compose(switchThread())
        return obs
    }
    //应用版本更新
    fun update(versionNumber:String,type:String): Observable<UpdateBean> {
        // Sends versionNumber and type to apiService.apprelease.
        val obs: Observable<UpdateBean>
        val map =  mutableMapOf<String, String>()
        map["versionNumber"] = versionNumber
        map["type"] = type
        obs = HttpClient.instance.apiService.apprelease(map).compose(switchThread())
        return obs
    }

    //VIP查看照片
    fun  vipimg(user_id: String,to_user: String): Observable<Vipimg> {
        // Sends the snake-case user_id and to_user pair.
        val obs: Observable<Vipimg>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        map["to_user"] = to_user
        obs = HttpClient.instance.apiService.vipimg(map).compose(switchThread())
        return obs
    }

    //VIP像应用
    fun  Incxiang(user_id: String,to_user: String): Observable<ConsiderableVipBean> {
        // Same two fields as vipsee, and the same result type ConsiderableVipBean, but a different
        // endpoint.
        val obs: Observable<ConsiderableVipBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        map["to_user"] = to_user
        obs = HttpClient.instance.apiService.Incxiang(map).compose(switchThread())
        return obs
    }

    //VIP查看隐身
    fun  vipsee(user_id: String,to_user: String): Observable<ConsiderableVipBean> {
        // Field for field the same as Incxiang.
        val obs: Observable<ConsiderableVipBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        map["to_user"] = to_user
        obs = HttpClient.instance.apiService.vipsee(map).compose(switchThread())
        return obs
    }

    //VIP查看是否聊天
    fun  Inctalk(user_id: String,to_user: String): Observable<WithDynamBean> {
        // Calls apiService.inctalk, lower-case, and returns WithDynamBean.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        map["to_user"] = to_user
        obs = HttpClient.instance.apiService.inctalk(map).compose(switchThread())
        return obs
    }

    /**
     * @Description:自定义视频
     * @param userId user id
     * @param videoUrl  video address
     **/
    fun videoUserDefined(userId: String, videoUrl: String): Observable<WithDynamBean> {
        // Sends userId and videoUrl as given.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = userId
        map["videoUrl"] = videoUrl
        obs = HttpClient.instance.apiService.videoUserDefined(map).compose(switchThread())
        return obs
    }

    /**
    * @Description: 发红包
    * @param: toUserId 好友id
    * @param: money  金额
    * @param: content 描述
    * @param: password 密码
    **/
    fun sendRedEnvelopes(toUserId: String, money: String, content: String, password: String): Observable<SendRedEnvelopesBean> {
        // The sender's id comes from UserUtils. The password is always included with the money,
        // content and recipient.
        val obs: Observable<SendRedEnvelopesBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = UserUtils.userId
        map["toUserId"] = toUserId
        map["money"] = money
        map["content"] = content
        map["password"] = password
        obs = HttpClient.instance.apiService.sendRedEnvelopes(map).compose(switchThread())
        return obs
    }

    /**
    * @Description: 获取红包信息
    * @param: id 红包id
    **/
    fun redEnvelopesInfo(id: String): Observable<RedEnvelopesInfoBean> {
        // Sends only the envelope id, with no user id.
        val obs: Observable<RedEnvelopesInfoBean>
        val map =  mutableMapOf<String, String>()
        map["id"] = id
        obs = HttpClient.instance.apiService.redEnvelopesInfo(map).compose(switchThread())
        return obs
    }

    /**
    * @Description: 打开红包
    **/
    fun openRedEnvelopes(id: String): Observable<OpenRedEnvelopesBean> {
        // Adds the current user from UserUtils to the envelope id, so the opener is always the
        // logged-in user.
        val obs: Observable<OpenRedEnvelopesBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = UserUtils.userId
        map["id"] = id
        obs = HttpClient.instance.apiService.openRedEnvelopes(map).compose(switchThread())
        return obs
    }

    /**
    * @Description: 获取好友信息（头像、昵称）
    **/
    fun hxUserInfo(toUserID: String): Observable<HxUserInfoBean> {
        // Sends userId from UserUtils and the toUserId argument.
        val obs: Observable<HxUserInfoBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = UserUtils.userId
        map["toUserId"] = toUserID
        obs = HttpClient.instance.apiService.hxUserInfo(map).compose(switchThread())
        return obs
    }

    /**
    * @Description: 客服qq
    **/
    fun myService() : Observable<MyServiceBean>{
        // Sends an empty map.
        val obs: Observable<MyServiceBean>
        val map =  mutableMapOf<String, String>()
        obs = HttpClient.instance.apiService.myService(map).compose(switchThread())
        return obs
    }

    /**
    * @Description: 设置初次支付密码
    * @param: phone 手机号
    * @param: code 验证码
    * @param: password 密码
    **/
    fun payPassword(phone: String, code: String, password: String) : Observable<PayPasswordBean>{
        // No user id is sent. The account is matched by phone, and the change is checked with
        // code. The call goes to apiService.payPassWord, spelled as it stands.
        val obs: Observable<PayPasswordBean>
        val map =  mutableMapOf<String, String>()
        map["phone"] = phone
        map["code"] = code
        map["password"] = password
        obs = HttpClient.instance.apiService.payPassWord(map).compose(switchThread())
        return obs
    }

    /**
    * @Description: 绑定支付宝
    * @param: zfbName 支付宝姓名
    * @param: zfbCount 支付宝账号
    **/
    fun bindZfb(zfbName: String, zfbCount: String): Observable<BindZfbBean> {
        // zfbName and zfbCount are sent under zhifuName and zhifuCount, together with the current
        // user id.
        val obs: Observable<BindZfbBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = UserUtils.userId
        map["zhifuName"] = zfbName
        map["zhifuCount"] = zfbCount
        obs = HttpClient.instance.apiService.bindZfb(map).compose(switchThread())
        return obs
    }

    /**
    * @Description: 提现
    * @param: money
     * @param:password
     * @param:method
    **/
    fun withdrawal(money: String, password: String, method: String) : Observable<WithdrawalBean>{
        // All four fields are always sent, including password, and the user id comes from
        // UserUtils.
        val obs: Observable<WithdrawalBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = UserUtils.userId
        map["money"] = money
        map["password"] = password
        map["method"] = method
        obs = HttpClient.instance.apiService.withdrawal(map).compose(switchThread())
        return obs
    }

    /**
    * @Description: 折扣
    **/
    fun discount(): Observable<DiscountBean> {
        // The only field is the current user id from UserUtils.
        val obs: Observable<DiscountBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = UserUtils.userId
        obs = HttpClient.instance.apiService.discount(map).compose(switchThread())
        return obs
    }

    /**
    * @Description: 分享数据
    **/
    fun shareData(): Observable<ShareDataBean> {
        // Same single userId field as discount, sent to a different endpoint.
        val obs: Observable<ShareDataBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = UserUtils.userId
        obs = HttpClient.instance.apiService.shareData(map).compose(switchThread())
        return obs
    }

    /**
    * @Description: 用户聊天
    **/
    fun userChat(toUserId: String): Observable<UserChatBean> {
        // Sends userId from UserUtils and the toUserId argument.
        val obs: Observable<UserChatBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = UserUtils.userId
         map["toUserId"] = toUserId
        obs = HttpClient.instance.apiService.userChat(map).compose(switchThread())
        return obs
    }

    /**
    * @Description: 阅后即焚查看申请
    **/
    fun lookApplyFire(userId: String, id: String): Observable<LookApplyFireBean> {
        // The user id comes from the userId parameter here, not from UserUtils.
        val obs: Observable<LookApplyFireBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = userId
        map["id"] = id
        obs = HttpClient.instance.apiService.lookApplyFire(map).compose(switchThread())
        return obs
    }

    /**
    * @Description: 上下线
     *@param:  is_online 在线状态
    **/
    fun lastOutTime(is_online: String): Observable<LastOutTimeBean>{
        // The current user id from UserUtils is sent as snake-case user_id, alongside is_online.
        val obs: Observable<LastOutTimeBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = UserUtils.userId
        map["is_online"] = is_online
        obs = HttpClient.instance.apiService.lastOutTime(map).compose(switchThread())
        return obs
    }

    /**
    * @Description: 注销验证
    * @param:phone 手机号
     *@param:password 密码
    **/
    fun iscancel(phone: String, password: String): Observable<WithDynamBean> {
        // Sends only phone and password, with no user id. iscancellation takes the user id from
        // UserUtils.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()

        map["phone"] = phone
        map["password"] = password
        obs = HttpClient.instance.apiService.iscancel(map).compose(switchThread())
        return obs
    }
    //VIP信息
    fun  vipinfouser(user_id: String,to_user: String): Observable<VipinfoBean> {
        // Sends the snake-case user_id and to_user pair and returns VipinfoBean.
        val obs: Observable<VipinfoBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        map["to_user"] = to_user
        obs = HttpClient.instance.apiService.vipinfouser(map).compose(switchThread())
        return obs
    }

    /**
     * Sends the same snake-case user_id and to_user pair as Inctalk to apiService.Inclian and
     * returns WithDynamBean.
     */
    fun  Inclian(user_id: String,to_user: String): Observable<WithDynamBean> {
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = user_id
        map["to_user"] = to_user
        obs = HttpClient.instance.apiService.Inclian(map).compose(switchThread())
        return obs
    }



    /**
    * @Description: 注销账号
     *@param password 密码
    **/
    fun iscancellation(password: String): Observable<WithDynamBean> {
        // The user id comes from UserUtils and the password from the caller.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()

        map["user_id"] = UserUtils.userId
        map["password"] = password
        obs = HttpClient.instance.apiService.iscancellation(map).compose(switchThread())
        return obs
    }


    /**
     * The only field is the current user id from UserUtils.
     */
    fun Incomment(): Observable<WithDynamBean> {
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = UserUtils.userId
        obs = HttpClient.instance.apiService.Incomment(map).compose(switchThread())
        return obs
    }


    /**
     * Same single user_id field as Incomment, sent to a different endpoint.
     */
    fun vipcomment(): Observable<WithDynamBean> {
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["user_id"] = UserUtils.userId
        obs = HttpClient.instance.apiService.vipcomment(map).compose(switchThread())
        return obs
    }

    /**
    * @Description: 推广中心
    **/
    fun promotionInfo(): Observable<PromotionBean> {
        // The only field is the current user id, camel-case userId.
        val obs: Observable<PromotionBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = UserUtils.userId
        obs = HttpClient.instance.apiService.promotionInfo(map).compose(switchThread())
        return obs
    }

    /**
    * @Description: 邀请人列表
    **/
    fun yqrList(): Observable<yqrListBean> {
        // Sends only userId. The result type yqrListBean is named as it stands.
        val obs: Observable<yqrListBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = UserUtils.userId
        obs = HttpClient.instance.apiService.yqrList(map).compose(switchThread())
        return obs
    }

    /**
    * @Description: 兑换
    **/
    fun yqrExchange(): Observable<WithDynamBean> {
        // Takes no arguments and sends only userId.
        val obs: Observable<WithDynamBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = UserUtils.userId
        obs = HttpClient.instance.apiService.yqrExchange(map).compose(switchThread())
        return obs
    }

    /**
    * @Description: 奖励规则
    **/
    fun rewardRules(): Observable<RewardRulesBean> {
        // Sends only userId from UserUtils.
        val obs: Observable<RewardRulesBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = UserUtils.userId
        obs = HttpClient.instance.apiService.rewardRules(map).compose(switchThread())
        return obs
    }

    /**
    * @Description: 在线日期列表
    **/
    fun onlineDateList(): Observable<DateListBean> {
        // Sends only userId from UserUtils.
        val obs: Observable<DateListBean>
        val map =  mutableMapOf<String, String>()
        map["userId"] = UserUtils.userId
        obs = HttpClient.instance.apiService.onlineDateList(map).compose(switchThread())
        return obs
    }

    /**
     * Kotlin objects are initialised once, under JVM class-initialisation rules, so holder is
     * created exactly once. That happens on first access, however many threads reach it.
     */
    private object SingleInstance {
        val holder = RemoteRepository()

    }

    /**
     * Gives callers RemoteRepository.instance, the same object every time, since the constructor
     * cannot be called from outside.
     */
    companion object {
        val instance = SingleInstance.holder
    }

}

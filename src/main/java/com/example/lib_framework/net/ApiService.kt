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

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 网络请求url
 *
 */

interface ApiService {
    /**
     * 首页用户筛选
     */
    @FormUrlEncoded
    @POST("/apis/around_people_list.php")
    fun homeUserList(@FieldMap mapData: Map<String, String>): Observable<HomeUserListBean>

    /**
     * 搜索各种条件
     */
    @FormUrlEncoded
    @POST("/apis/around_people_list.php")
    fun search(@FieldMap mapData: Map<String, String>): Observable<SearchBean>

    /**
     * 搜索用户名
     */
    @FormUrlEncoded
    @POST("/apis/search_user_by_name.php")
    fun searchs(@FieldMap mapData: Map<String, String>): Observable<SearchBean>

    /**
     * 搜索
     */
    @FormUrlEncoded
    @POST("/index.php/api/user/bceSearch")
    fun bceSearch(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>

    /**
     * 获取系统通知列表
     */
    @FormUrlEncoded
    @POST("/index.php/api/System/sysDymanic")
    fun radioMsg(@FieldMap mapData: Map<String, String>): Observable<RadioMsgBean>

    /**
     * 系统消息
     */
    @FormUrlEncoded
    @POST("/index.php/api/System/sysDymanic")
    fun systemMsg(@FieldMap mapData: Map<String, String>): Observable<SystemMsgBean>

    /**
     * 查看申请
     */
    @FormUrlEncoded
    @POST("/index.php/api/System/sysDymanic")
    fun lookApply(@FieldMap mapData: Map<String, String>): Observable<LookApplyBean>

    /**
     * 查看阅后即焚申请
     */
    @FormUrlEncoded
    @POST("/index.php/api/user/isBurnImgRequest")
    fun lookApplyFire(@FieldMap mapData: Map<String, String>): Observable<LookApplyFireBean>

    /**
     * 获取其他人的动态点赞列表
     */
    @FormUrlEncoded
    @POST("/index.php/api/dymanic/hxPushThumbsup")
    fun radioraise(@FieldMap mapData: Map<String, String>): Observable<DynamicpraiseBean>

    /**
     * 获取动态列表
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/dymanic/dymaniclst")
    fun radiodynamiclist(@FieldMap mapData: Map<String, String>): Observable<DynamicListBean>
    /**
     *评论列表
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/dymanic/evalist")
    fun evalist(@FieldMap mapData: Map<String, String>): Observable<EvaluationItemBean>
    /**
     *发布评论
     */
    @FormUrlEncoded
    @POST("/index.php/api/dymanic/comment")
    fun postcomment(@FieldMap mapData: Map<String, String>): Observable<PostcommentBean>

    /**
     *动态详情
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/dymanic/dycommentlsts")
    fun dycommentlsts(@FieldMap mapData: Map<String, String>): Observable<DynamicdetailsBean>

    /**
     *删除评论
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/dymanic/deldycomment")
    fun delete(@FieldMap mapData: Map<String, String>): Observable<PostcommentBean>

    /**
     *删除动态
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/dymanic/deletedymanic")
    fun deletedymanic(@FieldMap mapData: Map<String, String>): Observable<DynamicpraiseBean>

    /**
     *获取系统通知列表
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/syslist")
    fun systemMsgList(@FieldMap mapData: Map<String, String>): Observable<SystemMsgListBean>

    /**
     *获取黑名单/注销列表
     */
    @FormUrlEncoded
    @POST("/index.php/api/Black/myblacklist")
    fun blacklist(@FieldMap mapData: Map<String, String>): Observable<BlacklistBean>

    /**
     *移除黑名单
     */
    @FormUrlEncoded
    @POST("/index.php/api/Black/removeblacklist")
    fun shieldlist(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>

    /**
     *举报
     */
    @FormUrlEncoded
    @POST("/index.php/api/question/addQuestion")
    fun complain(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>

    /**
     *获取全部举报类型
     */
    @FormUrlEncoded
    @POST("/index.php/api/member/complainCate")
    fun complainCate(@FieldMap mapData: Map<String, String>): Observable<ReasonBean>

    /**
     *客服
     */
    @FormUrlEncoded
    @POST("/index.php/api/member/kefu")
    fun myService(@FieldMap mapData: Map<String, String>): Observable<MyServiceBean>

    /**
     *屏蔽or设置
     */
    @FormUrlEncoded
    @POST("/index.php/api/Black/addblacklist")
    fun block(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>
    /**
     *需要看的图
     */
    @FormUrlEncoded
    @POST("/index.php/api/user/requestimg")
    fun requestimg(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>

    /**
     * 同意图片申请
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/agreeimg")
    fun allowApply(@FieldMap mapData: Map<String, String>): Observable<AllowApplyBean>
    /**
     * 需要看的图拒绝
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/refuseimg")
    fun refuseApply(@FieldMap mapData: Map<String, String>): Observable<RefuseApplyBean>

    /**
     * 上次退出时间
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/lastOutTime")
    fun lastOutTime(@FieldMap mapData: Map<String, String>): Observable<LastOutTimeBean>

    /**
     * 个人中心二维码
     */
    @FormUrlEncoded
    @POST("/index.php/api/User/code")
    fun usercode(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>

    /**
     * 设置取消注销状态
     */
    @FormUrlEncoded
    @POST("/index.php/api/user/iscancellation")
    fun iscancellation(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>

    /**
     * 获取设置取消注销状态
     */
    @FormUrlEncoded
    @POST("/index.php/api/login/iscancel")
    fun iscancel(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>

    /**
     * 设置中奖消息推送
     */
    @FormUrlEncoded
    @POST("/index.php/api/System/setDiscountNotice")
    fun discount(@FieldMap mapData: Map<String, String>): Observable<DiscountBean>

    /**
     * 打赏规则
     */
    @FormUrlEncoded
    @POST("/index.php/api/Extension/rewardRules")
    fun rewardRules(@FieldMap mapData: Map<String, String>): Observable<RewardRulesBean>

    /**
     * 邀请码兑换
     */
    @FormUrlEncoded
    @POST("/index.php/api/Extension/yqrExchange")
    fun yqrExchange(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>

    /**
     * 邀请码列表
     */
    @FormUrlEncoded
    @POST("/index.php/api/Extension/yqrList")
    fun yqrList(@FieldMap mapData: Map<String, String>): Observable<yqrListBean>

    /**
     * 好友推广信息
     */
    @FormUrlEncoded
    @POST("/index.php/api/Extension/promotionInfo")
    fun promotionInfo(@FieldMap mapData: Map<String, String>): Observable<PromotionBean>

    /**
     * 获取线上信息日期
     */
    @FormUrlEncoded
    @POST("/index.php/api/Extension/onlineDateList")
    fun onlineDateList(@FieldMap mapData: Map<String, String>): Observable<DateListBean>

    /**
     * 版本更新
     */
    @FormUrlEncoded
    @POST("/index.php/api/login/apprelease")
    fun apprelease(@FieldMap mapData: Map<String, String>): Observable<UpdateBean>

    /**
     * 轮播图
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/lunbo")
    fun carousel(@FieldMap mapData: Map<String, String>):Observable<RadiobannerBean>

    /**
     * 私聊列表
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/privatechat/getOtherList")
    fun chatList(@FieldMap mapData: Map<String, String>):Observable<BaseBean>

    /**
     * 私聊 -> 聊天框
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/Privatechat/getMsgList")
    fun chatWindow(@FieldMap mapData: Map<String, String>):Observable<ChatWindowBean>

    /**
     * 获取用户备注信息
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/remarksinfo")
    fun remarksinfo(@FieldMap mapData: Map<String, String>):Observable<NoteBean>

    /**
     * 添加用户备注信息
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/addremarks")
    fun addremarks(@FieldMap mapData: Map<String, String>):Observable<WithDynamBean>

    /**
     * 邀请码
     */
    @FormUrlEncoded
    @POST("/apis/index.php/Home/Index/invite")
    fun invitationcode(@FieldMap mapData: Map<String, String>):Observable<InspectVerCodeBean>


    /**
     * 判断用户是否存在
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/index/sel")
    fun isRegister(@FieldMap mapData: Map<String, String>):Observable<IsRegisterBean>

    /**
     * 获取短信验证码
     */
    @FormUrlEncoded
    @POST("/index.php/api/code/sms")
    fun verificationCode(@FieldMap mapData: Map<String, String>):Observable<VerificationCodeBean>

    /**
     * 检测验证码
     */
    @FormUrlEncoded
    @POST("/index.php/api/code/inspectSms")
    fun inspectVerCode(@FieldMap mapData: Map<String, String>):Observable<InspectVerCodeBean>

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("/api/login/applogin")
    fun inlongin(@FieldMap mapData: Map<String, String>):Observable<LoginBean>

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("/index.php/api/reg/register")
    fun inregister(@FieldMap mapData: Map<String, String>):Observable<RegiEditingBean>

    /**
     * 第三方登录---判断进入以朋友进行拼接用户信息
     */
    @FormUrlEncoded
    @POST("/index.php/api/reg/wxlogin")
    fun otherLogin(@FieldMap mapData: Map<String, String>):Observable<OtherLoginBean>
    /**
     * 充值vip
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/vipinfo")
    fun vipinfo(@FieldMap mapData: Map<String, String>):Observable<WithDynamBean>
    /**
     * 获取个人信息
     */
    @FormUrlEncoded
    @POST("/index.php/api/user/userIdInfo")
    fun hxUserInfo(@FieldMap mapData: Map<String, String>):Observable<HxUserInfoBean>

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("/index.php/api/reg/changePassword")
    fun changePassword(@FieldMap mapData: Map<String, String>):Observable<WithDynamBean>
    /**
     * 推送配置信息列表
     */
    @FormUrlEncoded
    @POST("/index.php/api/personal/pushListshx")
    fun pushSettingList(@FieldMap mapData: Map<String, String>): Observable<PushSettingListBean>
    /**
     * 推送配置设置
     */
    @FormUrlEncoded
    @POST("/index.php/api/personal/pushSethx")
    fun pushSetting(@FieldMap mapData: Map<String, String>): Observable<PushSettingBean>

    /**
     * 微信 订单生成
     */
    @FormUrlEncoded
    @POST("/apis/weixin/example/app.php")
    fun wxPayment(@FieldMap mapData: Map<String, String>): Observable<WxPaymentBean>

    /**
     * 支付宝 订单生成
     */
    @FormUrlEncoded
    @POST("/index.php/api/pay/AopClient")
    fun zfbPayment(@FieldMap mapData: Map<String, String>): Observable<ZfbPaymentBean>


    /**
     * 头像
     */
    @POST("/index.php/api/tool/imagesUpload")
    fun upload(@Body requestBody: RequestBody): Observable<LeafletUploadBean>

    /**
     * 视频上传
     */
    @POST("/index.php/api/tool/videoUpload")
    fun upVideoload(@Body requestBody: RequestBody): Observable<LeafletUploadBean>
    /**
     * 上传图片连接
     */
    @FormUrlEncoded
    @POST("/index.php/api/upload/upload")
    fun uploadphoto(@FieldMap mapData: Map<String, String>): Observable<InvitationCodeBean>

    /**
     * 上传头像
     */
    @FormUrlEncoded
    @POST("/apis/change_head.php")
    fun uploadhead(@FieldMap mapData: Map<String, String>): Observable<CarouselBean>

    /**
     * 上传图片
     */
    @POST("/index.php/api/tool/imagesUploads")
    fun uploads(@Body requestBody: RequestBody): Observable<UploadsBean>

    /**
     * 编辑用户信息
     */
    @FormUrlEncoded
    @POST("/index.php/api/user/editUserInfo")
    fun upetuserinfo(@FieldMap mapData: Map<String, String>): Observable<EditUserInfoBean>

    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @POST("/index.php/api/user/updateUser")
    fun updateUser(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>
    /**
     * 获取用户主页信息
     */
    @FormUrlEncoded
    @POST("/index.php/api/user/toUserInfo")
    fun userinfo(@FieldMap mapData: Map<String, String>): Observable<HomepageBean>

    /**
     * 查看别人主页到个人信息
     */
    @FormUrlEncoded
    @POST("/index.php/api/user/toUserInfo")
    fun userInfo(@FieldMap mapData: Map<String, String>): Observable<UserInfoBean>

    /**
     * 发布的动态
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/dymanic/selflist")
    fun mydynamic(@FieldMap mapData: Map<String, String>): Observable<DynamicListBean>

    /**
     * 添加动态
     */
    @FormUrlEncoded
    @POST("/index.php/api/dymanic/adddymanic")
    fun adddymanic(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>
    /**
     * 用户关注
     */
    @FormUrlEncoded
    @POST("/apis/attention_user.php")
    fun attention(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>
    /**
     * 用户取关
     */
    @FormUrlEncoded
    @POST("/apis/cancel_attention.php")
    fun cancelAttention(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>
    /**
     * 举报别人
     */
    @FormUrlEncoded
    @POST("/apis/report_user.php")
    fun report(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>
    /**
     * 选择举报的人
     */
    @FormUrlEncoded
    @POST("/apis/report_selected.php")
    fun reportselected(@FieldMap mapData: Map<String, String>): Observable<ReportlistBean>

    /**
     * 照片
     */
    @FormUrlEncoded
    @POST("/apis/user_img_list.php")
    fun getalbum(@FieldMap mapData: Map<String, String>): Observable<AlbumBean>

    /**
     * 删除照片
     */
    @FormUrlEncoded
    @POST("/apis/user_img_delete.php")
    fun deletephoto(@FieldMap mapData: Map<String, String>): Observable<DeletePhotoBean>

    /**
     * 女神认证申请
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/addrz")
    fun goddessAuth(@FieldMap mapData: Map<String, String>): Observable<GoddessAuthBean>
    /**
     * 他人动态列表
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/dymanic/otherlist")
    fun otherlist(@FieldMap mapData: Map<String, String>): Observable<OtherlistBean>

    /**
     * 我的关注
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/dymanic/myattention")
    fun myfavorite(@FieldMap mapData: Map<String, String>): Observable<MyfavoriteBean>

    /**
     * 会员中心
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/vipstyle")
    fun vipstyle(@FieldMap mapData: Map<String, String>): Observable<MemberCenterBean>
    /**
     * 浏览图片
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/vipimg")
    fun vipimg(@FieldMap mapData: Map<String, String>): Observable<Vipimg>
    /**
     * 查看用户信息
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/userinfo")
    fun isuserinfo(@FieldMap mapData: Map<String, String>): Observable<SettingBean>
    /**
     * 阅后即焚
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/burn")
    fun burn(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>

    /**
     * 阅后即焚图片
     */
    @FormUrlEncoded
    @POST("/index.php/api/user/imgBurn")
    fun imgBurn(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>

    /**
     * 阅后即焚 翻牌重置
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/resetburn")
    fun resetburn(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>
    /**
     * 浏览vip信息
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/vipinfo")
    fun vipinfouser(@FieldMap mapData: Map<String, String>): Observable<VipinfoBean>
    /**
     * vip隐藏
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/ishide")
    fun ishide(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>
    /**
     * vip评论
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/vipcomment")
    fun vipcomment(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>
    /**
     * 添加vip动态
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/vipdymanic")
    fun release(@FieldMap mapData: Map<String, String>): Observable<ReleaseBean>
   /**
     * 用户是否实名
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/isrenzheng")
    fun isrenzheng(@FieldMap mapData: Map<String, String>): Observable<RealPeopleBean>
    /**
     * 设置查看vip照片
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/imgauth")
    fun imgauth(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>
    /**
     * 图片查看
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/viptalk")
    fun vipsee(@FieldMap mapData: Map<String, String>): Observable<ConsiderableVipBean>
    /**
     * 阅后即焚
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/Incxiang")
    fun Incxiang(@FieldMap mapData: Map<String, String>): Observable<ConsiderableVipBean>

    /**
     * 阅后即焚开关
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/Inclian")
    fun Inclian(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>

    /**
     * 评论设置
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/Incomment")
    fun Incomment(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>

    /**
     * 免费私聊开关
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/user/Inctalk")
    fun inctalk(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>

    /**
     * 实名认证
     */
    @FormUrlEncoded
    @POST("/index.php/api/user/auth")
    fun realpeople(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>
    /**
     * 我要充值
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/pay/recharge")
    fun order(@FieldMap mapData: Map<String, String>):Observable<OrderBean>
    /**
     * 我要充值列表
     */
    @FormUrlEncoded
    @POST("/apis/index.php/home/pay/topupcate")
    fun rechargeList(@FieldMap mapData: Map<String, String>):Observable<RechargeListBean>
    /**
     * 我的聊天
     */
    @FormUrlEncoded
    @POST("/index.php/api/privatechat/userChat")
    fun userChat(@FieldMap mapData: Map<String, String>): Observable<UserChatBean>
    /**
     * 获取红包链接
     */
    @FormUrlEncoded
    @POST("/index.php/api/user/packetUrl")
    fun shareData(@FieldMap mapData: Map<String, String>): Observable<ShareDataBean>
    /**
     * 打开红包
     */
    @FormUrlEncoded
    @POST("/index.php/api/pay/receive")
    fun openRedEnvelopes(@FieldMap mapData: Map<String, String>): Observable<OpenRedEnvelopesBean>
    /**
     * 发红包
     */
    @FormUrlEncoded
    @POST("/index.php/api/pay/redpacket")
    fun sendRedEnvelopes(@FieldMap mapData: Map<String, String>): Observable<SendRedEnvelopesBean>
    /**
     * 查看红包信息
     */
    @FormUrlEncoded
    @POST("/index.php/api/pay/details")
    fun redEnvelopesInfo(@FieldMap mapData: Map<String, String>): Observable<RedEnvelopesInfoBean>
    /**
     * 发送图书直播截图
     */
    @FormUrlEncoded
    @POST("/index.php/api/pay/packetimg")
    fun packetimg(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>
    /**
     * 获取商户公众号由多少钱
     */
    @FormUrlEncoded
    @POST("/index.php/api/pay/userVolley")
    fun wallet(@FieldMap mapData: Map<String, String>): Observable<WalletBean>
    /**
     * 修改用户是否开播
     */
    @FormUrlEncoded
    @POST("/index.php/api/pay/authimg")
    fun auth(@FieldMap mapData: Map<String, String>): Observable<AuthBean>
    /**
     * 取消自己的视频设置
     */
    @FormUrlEncoded
    @POST("/index.php/api/user/videoUserDefined")
    fun videoUserDefined(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>
    /**
     * 扣去他人钱
     */
    @FormUrlEncoded
    @POST("/index.php/api/pay/vipBuy")
    fun walletPayVip(@FieldMap mapData: Map<String, String>): Observable<WalletPayVipBean>

    /**
     * 支付宝绑定
     */
    @FormUrlEncoded
    @POST("/index.php/api/user/bangZ")
    fun bindZfb(@FieldMap mapData: Map<String, String>): Observable<BindZfbBean>
    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("/index.php/api/user/tiXian")
    fun withdrawal(@FieldMap mapData: Map<String, String>): Observable<WithdrawalBean>
    /**
     * 重置支付密码
     */
    @FormUrlEncoded
    @POST("/index.php/api/user/setpaypw")
    fun payPassWord(@FieldMap mapData: Map<String, String>): Observable<PayPasswordBean>
    /**
     * 设置支付密码状态判断
     */
    @FormUrlEncoded
    @POST("/index.php/api/user/editSmsCode")
    fun editSmsCode(@FieldMap mapData: Map<String, String>): Observable<WithDynamBean>

}

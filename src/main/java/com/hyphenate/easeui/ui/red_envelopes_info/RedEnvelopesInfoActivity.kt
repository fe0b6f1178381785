/*
 * Shows one red envelope's details. The envelope id arrives through ARouter route extras, initData
 * asks the presenter to load it, and the presenter's success callback fills in the avatar, name,
 * message, amount and claim state. The avatar tap that opens a homepage is wired only inside that
 * callback, because it needs the returned user_id. The only other behaviour is status bar styling
 * and a close button that finishes the activity.
 */
package com.hyphenate.easeui.ui.red_envelopes_info

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.example.lib_framework.base.BaseMvpActivity
import com.example.lib_framework.bean.RedEnvelopesInfoBean
import com.gyf.immersionbar.ImmersionBar
import com.hyphenate.easeui.R
import com.hyphenate.easeui.widget.EaseImageView

import kotlin.jvm.JvmField

/**
 * Other screens open this activity by this path, and the Autowired fields below are filled from
 * that navigation's extras.
 */
@Route(path = "/app/RedEnvelopesInfoActivity")
class RedEnvelopesInfoActivity :
    BaseMvpActivity<RedEnvelopesInfoContract.Presenter>(),
    RedEnvelopesInfoContract.View {
    @Autowired
    @JvmField
    var redEnvelopesId: String? = null

    @Autowired
    @JvmField
    var toUserID: String? = null

    @Autowired
    @JvmField
    var content: String? = null

    /**
     * This stays false when the extra is absent. It matters only when type is not 0, where it
     * chooses between the two claimed-state texts.
     */
    @Autowired
    @JvmField
    var isFromMsg: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.activity_red_envelopes_info
    }

    override fun initView() {
        super.initView()
        // Tints the status bar to the envelope colour with dark icons; keyboardEnable lets the
        // layout adjust when the soft keyboard opens.
        ImmersionBar.with(this)
            .keyboardEnable(true)
            .statusBarColor(R.color.red_envelopes_info)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun setListener() {
        super.setListener()
        findViewById<ImageView>(R.id.iv_RedEnvelopesInfo_Cancel).setOnClickListener {
            finish()
        }
    }

    override fun createPresenter(): RedEnvelopesInfoContract.Presenter {
        return RedEnvelopesInfoPresenter()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        // The route must supply redEnvelopesId, because the !! throws on null before any request
        // is sent.
        mPresenter?.redEnvelopesInfo(redEnvelopesId!!)
    }

    override fun onRedEnvelopesInfoSuccess(redEnvelopesInfoBean: RedEnvelopesInfoBean) {
        // Until this callback runs, tapping the avatar does nothing; afterwards it opens the
        // homepage with user_id converted to a string.
        findViewById<EaseImageView>(R.id.iv_RedEnvelopesInfo_Header).setOnClickListener {
            ARouter.getInstance().build("/homepage/HomepageActivity")
                .withString("userid", redEnvelopesInfoBean.data.user_id.toString()).navigation()
        }
        // The head value is a path appended to a fixed prefix string to form the image URL.
        Glide.with(this)
            .load("http://media.example" + redEnvelopesInfoBean.data.head)
            .into(findViewById<EaseImageView>(R.id.iv_RedEnvelopesInfo_Header))
        findViewById<TextView>(R.id.tv_RedEnvelopesInfo_Name).text = redEnvelopesInfoBean.data.name
        findViewById<TextView>(R.id.tv_RedEnvelopesInfo_Content).text = redEnvelopesInfoBean.data.content
        // Every ".00" is removed, so "12.00" shows as "12" while "12.50" is left unchanged.
        findViewById<TextView>(R.id.tv_RedEnvelopesInfo_Money).text =
            redEnvelopesInfoBean.data.money.replace(".00", "")
        // Type 0 shows the unclaimed text; any other value shows "you claimed it" when isFromMsg
        // is true and "the other party claimed it" otherwise.
        if (redEnvelopesInfoBean.data.type == 0) {
            findViewById<TextView>(R.id.tv_RedEnvelopesInfo_State).text =
                "未领取"
        } else {
            if (isFromMsg) {
                findViewById<TextView>(R.id.tv_RedEnvelopesInfo_State).text =
                    "您已领取红包"
            } else {
                findViewById<TextView>(R.id.tv_RedEnvelopesInfo_State).text =
                    "对方已领取红包"
            }
        }

    }
}

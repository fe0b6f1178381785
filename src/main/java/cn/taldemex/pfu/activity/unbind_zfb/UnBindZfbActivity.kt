/*
 * Shows the zhifucount from the current user's info and lets the user open the bind screen.
 * initData sets the title and asks the presenter for user info, and the presenter's success
 * callback fills the text view. Clicking ll_finish finishes the activity, while clicking
 * tv_UnBindZfb starts BindZfbActivity without finishing this one.
 */
package cn.taldemex.pfu.activity.unbind_zfb

import android.content.Intent
import android.os.Bundle
import android.view.View
import cn.taldemex.pfu.R
import cn.taldemex.pfu.activity.bind_zfb.BindZfbActivity
import com.example.lib_framework.base.BaseMvpActivity
import com.example.lib_framework.bean.HxUserInfoBean
import kotlinx.android.synthetic.main.activity_unbind_zfb.*

class UnBindZfbActivity : BaseMvpActivity<UnBindZfbContract.Presenter>(),
    UnBindZfbContract.View {

    override fun setListener() {
        super.setListener()
        ll_finish.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }

        })
        tv_UnBindZfb.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                startActivity(Intent(this@UnBindZfbActivity, BindZfbActivity::class.java))
            }
        })
    }

    override fun createPresenter(): UnBindZfbContract.Presenter {
        return UnBindZfbPresenter()
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        tv_title.text = "绑定支付宝"
        mPresenter?.userInfo()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_unbind_zfb
    }

    override fun onUserInfoSuccess(hxUserInfoBean: HxUserInfoBean) {
        // The !! throws if the response carries no data; otherwise zhifucount is shown exactly as
        // the server returned it.
        tv_UnBindZfb_Phone.text = hxUserInfoBean.data!!.zhifucount
    }
}

/*
 * Displays a static screen with the layout from getLayoutId. initView puts a fixed title into
 * tv_title, and setListener makes the ll_finish row close the activity. Nothing is loaded and no
 * state is kept.
 */
package cn.taldemex.pfu.activity.memberinfo

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.taldemex.pfu.R

import com.example.lib_framework.base.BaseActivity

class MemberInfoActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_member_info
    }

    override fun initView() {
        super.initView()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "司鱼会员特权"
    }

    override fun setListener() {
        super.setListener()
        val llFinish = findViewById<LinearLayout>(R.id.ll_finish)
        llFinish.setOnClickListener(View.OnClickListener { finish() })
    }
}

/*
 * Shows the paged list of system messages for the sysId passed in the starting intent. initData
 * builds one list and an adapter over it, then asks the presenter for the first page.
 * Pull-to-refresh, load-more and a tap on the failure view send further requests. The presenter
 * answers through getRefreshDataSuccess, which replaces the list contents, getLoadModeDataSuccess,
 * which appends to them, or showEmptyView.
 */
package cn.taldemex.pfu.fragment.message.system_msg_list

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import cn.taldemex.pfu.R
import cn.taldemex.pfu.activity.member.MemberCenterActivity
import cn.taldemex.pfu.utils.RegexUtils
import cn.taldemex.pfu.utils.adapter.MyListAdapter
import cn.taldemex.pfu.utils.adapter.ViewHolder

import com.example.lib_framework.base.BaseMvpActivity
import com.example.lib_framework.bean.SystemMsgBean
import com.example.lib_framework.utils.CopyTextUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SystemMsgListActivity : BaseMvpActivity<SystemMsgListContract.Presenter>(), SystemMsgListContract.View {
    /**
     * Assigned once in initData and handed to the adapter, so it is only cleared and appended in
     * place; replacing it would leave the adapter showing the old list.
     */
    private var listData: MutableList<SystemMsgBean.DataBean>? = null
    private var myAdapter: MyListAdapter<SystemMsgBean.DataBean>? = null
    /**
     * Every request passes this with !!, so the activity must be started with a "sysId" extra or
     * the first request in initData throws NullPointerException.
     */
    private var sysId: String? = null

    /* 点击错误视图时，请求数据重新请求 ： */
    override fun onClickLoadFailedView() {
        super.onClickLoadFailedView()

        // A retry always asks for the first page again, whichever request failed.
        mPresenter?.getRefreshData(sysId!!)
    }

    override fun setListener() {
        super.setListener()

        //关闭当前界面：
        findViewById<LinearLayout>(R.id.ll_finish).setOnClickListener {
            finish()
        }

        findViewById<SmartRefreshLayout>(R.id.systemMsg_Refresh).apply {
            // 下拉刷新，请求新数据 pageNo 设为 0；
           setOnRefreshListener {
                // 刷新数据：
                mPresenter?.getRefreshData(sysId!!)
            }

            //上拉加载，请求下一页
            setOnLoadMoreListener {
                //加载数据：
                mPresenter?.getLoadModeData(sysId!!)
            }
        }

        //复制被点选的文字：
        findViewById<ListView>(R.id.lv_SystemMsgList).setOnItemClickListener { _, _, position, _ ->
            if (listData?.get(position) != null) {

                // 类型为 14 的消息需要复制内容：
                if (listData?.get(position)?.type == 14) {
                    // Only type 14 rows copy anything, and their copy field is asserted non-null;
                    // position indexes listData directly because the adapter is built on that same
                    // list.
                    CopyTextUtils.copy(this@SystemMsgListActivity , listData?.get(position)?.copy !!)
                }
            }
        }
    }


    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        //设置刷新头部的起始偏移：
        findViewById<SmartRefreshLayout>(R.id.systemMsg_Refresh).setHeaderInsetStart(-10f)

        //获取参数：
        sysId = intent.getStringExtra("sysId")

        //设置标题
        findViewById<TextView>(R.id.tv_title).text = "系统消息"

        listData = ArrayList<SystemMsgBean.DataBean>()
        // Built after listData exists and before the first request at the end of initData, so
        // success callbacks always find a list and an adapter to update.
        myAdapter = object : MyListAdapter<SystemMsgBean.DataBean>(this, this.listData!!, R.layout.lv_item_system_msg_list) {

            // 通过匿名内部类，创建adapter 实例，然后重写了其中的 convert 方法，该方法被回调的时候，说明Item 需要从新设置内容：
            // 这些内容包括：条目中View 对象实例，当前条目所包含的数据对象
            override fun convert(holder: ViewHolder, item: SystemMsgBean.DataBean) {
                // 系统消息的内容：
                val content: String = item.content
                holder.setText(R.id.tv_SystemMsg_Content, RegexUtils.delHTMLTag(content))

                //消息的发表时间：
                holder.setText(R.id.tv_SystemMsg_Time, item.addtime)

                //点击这个那么直接进行续费操作：
                val tvRenew: TextView = holder.getView(R.id.tv_SystemMsg_Renew) as TextView
                tvRenew.setOnClickListener {
                    // Every row's button opens the member centre the same way; the listener is set
                    // again on each convert because rows are recycled.
                    startActivity( Intent(this@SystemMsgListActivity ,  MemberCenterActivity::class.java))
                }

                // 判断消息类型：
                if (item.type == 20) {
                    // Type 20 gets the violations icon and any other type the system icon; both
                    // branches set an image so a recycled row never keeps its old one.
                    holder.setImageResource(R.id.iv_SystemMsg_TypeIcon, R.drawable.system_msg_violations)
                } else {
                    holder.setImageResource(R.id.iv_SystemMsg_TypeIcon, R.drawable.msg_system)
                }

                //需要做续费的：
                if (item.type == 18) {
                    // Type 18 shows the renew button and every other type hides it; without the
                    // else branch, a row first bound to type 18 and then recycled for, say, type 5
                    // would keep the button visible.
                    if (tvRenew.visibility == android.view.View.GONE) {
                        tvRenew.visibility = android.view.View.VISIBLE
                    }
                } else {
                    if (tvRenew.visibility == android.view.View.VISIBLE) {
                        tvRenew.visibility = android.view.View.GONE
                    }
                }
            }
        }

        // 给ListView 绑定适配器对象
        findViewById<ListView>(R.id.lv_SystemMsgList).adapter = myAdapter

        //默认获取第一页：
        mPresenter?.getRefreshData(sysId!!)
    }

    override fun createPresenter(): SystemMsgListContract.Presenter {
        return SystemMsgListPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_system_msg_list
    }

    /**
     * 刷新第一页没有数据的情况下，显示一个空布局。
     */
    override fun showEmptyView() {
        // Called by the presenter only when the first page comes back empty; listData is left as
        // it is.
        setNoDataView(true)
    }

    /**
     * 刷新成功，操作ListView 清空原有数据重新加载：
     *
     */
    override fun getRefreshDataSuccess(systemMsgBean: SystemMsgBean) {
        //关闭下拉刷新：
        if (findViewById<SmartRefreshLayout>(R.id.systemMsg_Refresh).isRefreshing()){
            // A refresh also starts from initData and from the retry without a pull gesture, so
            // the header is finished only when it is actually refreshing.
            findViewById<SmartRefreshLayout>(R.id.systemMsg_Refresh).finishRefresh()
        }

        // 刷新的时候，由于都是获取的第一页数据，所以先清空原有数据:
        listData?.let {
            if (listData != null) listData!!.clear()
        }

        // 得到最新的消息数据：
        listData?.let {
            listData!!.addAll(systemMsgBean.data)
        }

        // 通知适配器数据已改变，刷新列表：
        myAdapter?.let {
            myAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Appends the next page; the presenter also calls this with an empty later page so the
     * load-more footer still gets closed.
     */
    override fun getLoadModeDataSuccess(systemMsgBean: SystemMsgBean) {
        //关闭加载更多：
        if (findViewById<SmartRefreshLayout>(R.id.systemMsg_Refresh).isLoading()){
            findViewById<SmartRefreshLayout>(R.id.systemMsg_Refresh).finishLoadMore()
        }

        // 加载数据添加到当前数组:
        listData?.let {
            listData!!.addAll(systemMsgBean.data)
        }

        // 通知适配器数据已改变，刷新列表：
        myAdapter?.let {
            myAdapter!!.notifyDataSetChanged()
        }
    }
}

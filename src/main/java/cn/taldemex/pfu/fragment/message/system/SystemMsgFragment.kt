package cn.taldemex.pfu.fragment.message.system

import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import cn.taldemex.pfu.R
import cn.taldemex.pfu.fragment.message.look_apply.LookApplyActivity
import cn.taldemex.pfu.fragment.message.radio.RadioMsgActivity
import cn.taldemex.pfu.fragment.message.system_msg_list.SystemMsgListActivity
import cn.taldemex.pfu.fragment.message.wallet.WalletMsgActivity
import cn.taldemex.pfu.utils.RegexUtils
import cn.taldemex.pfu.utils.adapter.MyListAdapter
import cn.taldemex.pfu.utils.adapter.ViewHolder
import cn.taldemex.pfu.view.RadiusImageView
import com.bumptech.glide.Glide
import com.example.lib_framework.base.BaseFragment
import com.example.lib_framework.bean.SystemMsgListBean
import kotlinx.android.synthetic.main.fragment_system_msg.*

class SystemMsgFragment : BaseFragment<SystemMsgContract.Presenter>(), SystemMsgContract.View {
    var listSystemMsgList: MutableList<SystemMsgListBean.DataBean>? = null

    override fun createPresenter(): SystemMsgContract.Presenter {
        return SystemMsgPresenter()
    }

    override fun onClickLoadFailedView() {
        super.onClickLoadFailedView()
        mPresenter?.systemMsgList()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_system_msg
    }


    override fun setListener() {
        super.setListener()
        systemMsg_Refresh.setOnRefreshListener {
            mPresenter?.systemMsgList()
        }
        lv_SystemMsg.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->

            if (listSystemMsgList?.get(position)?.id == 1) {
                startActivity(Intent(context, RadioMsgActivity::class.java)
                    .putExtra("sysId", "1"))
            }

            if (listSystemMsgList?.get(position)?.id == 2) {
                startActivity(Intent(context, LookApplyActivity::class.java)
                    .putExtra("sysId", "2"))
            }

            if (listSystemMsgList?.get(position)?.id == 4) {
                startActivity(Intent(context, WalletMsgActivity::class.java)
                    .putExtra("sysId", "4"))
            }

            if (listSystemMsgList?.get(position)?.id == 5) {
                startActivity(Intent(context, SystemMsgListActivity::class.java)
                    .putExtra("sysId", "5"))
            }
        }
    }

    fun refresh(){
        mPresenter?.systemMsgList()
    }

    /**
     * 页面可见时刷新数据
     */
    override fun onResume() {
        super.onResume()
        mPresenter?.systemMsgList()
    }

    override fun initData() {
        super.initData()
        systemMsg_Refresh.setHeaderInsetStart(-10f)
        // The list has no paging, so load-more is finished straight away.
        systemMsg_Refresh.finishLoadMore()
        // Must run before the adapter is built, because the adapter gets this same list instance
        // and later mutations show through notifyDataSetChanged.
        listSystemMsgList = arrayListOf()
        listAdapter = object :MyListAdapter<SystemMsgListBean.DataBean>(context,listSystemMsgList,R.layout.lv_item_system_msg){
            override fun convert(holder: ViewHolder, item: SystemMsgListBean.DataBean) {
                var ivMsgImg : RadiusImageView = holder.getView(R.id.iv_MsgImg)
                Glide.with(context!!)
                        .load("http://images.example" + item.imgUrl)
                        .into(ivMsgImg)
                holder.setText(R.id.tv_MsgTitle,RegexUtils.delHTMLTag(item.name))
                holder.setText(R.id.tv_MsgContent,RegexUtils.delHTMLTag(item.content))
                holder.setText(R.id.tv_MsgTime,RegexUtils.delHTMLTag(item.time))
                var tvMsgNum : TextView = holder.getView(R.id.tv_MsgNum)
                if (item.num>0){
                    tvMsgNum.visibility = View.VISIBLE
                    // Counts of 100 and above show as "99+", so the badge stays at most three
                    // characters; 0 or less hides it.
                    if (item.num<100){
                        tvMsgNum.text = item.num.toString()

                    }else{
                        tvMsgNum.text = "99+"
                    }
                }else{
                    tvMsgNum.visibility = View.GONE
                }

            }

        }
        lv_SystemMsg.adapter = listAdapter
    }

    var listAdapter: MyListAdapter<SystemMsgListBean.DataBean>? = null


    override fun onSystemMsgListSuccess(systemMsgListBean: SystemMsgListBean) {
        // Throws if data arrives before initData has created the list.
        val size = listSystemMsgList?.size ?: throw  NullPointerException()

        if (size > 0) {
            // The whole list is replaced on every success, so repeated onResume calls never
            // duplicate rows.
            listSystemMsgList?.clear()
        }



        // Only a pull-to-refresh leaves the header spinning; loads started from onResume skip
        // this.
        if (systemMsg_Refresh.isRefreshing) {
            systemMsg_Refresh.finishRefresh()
        }
        val listData = systemMsgListBean.data
        listSystemMsgList?.addAll(listData)

        listAdapter?.notifyDataSetChanged()
    }

}

/*
 * Pages wallet notices into a pull-to-refresh list through SystemMsgListPresenter. initData builds
 * the adapter over listData and asks for the first page. Pulling down and the retry view ask for
 * the first page again, while loading more asks for the next one. The success callbacks replace or
 * extend listData and stop the matching spinner, and showEmptyView clears the list and shows the
 * empty state.
 */
package cn.taldemex.pfu.fragment.message.wallet

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import cn.taldemex.pfu.R
import cn.taldemex.pfu.fragment.message.system_msg_list.SystemMsgListContract
import cn.taldemex.pfu.fragment.message.system_msg_list.SystemMsgListPresenter
import cn.taldemex.pfu.utils.RegexUtils
import cn.taldemex.pfu.utils.adapter.MyListAdapter
import cn.taldemex.pfu.utils.adapter.ViewHolder

import com.example.lib_framework.base.BaseMvpActivity
import com.example.lib_framework.bean.SystemMsgBean
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 钱包消息 (SystemMsgFragment row 4, extra "sysId" = "4"): the wallet notices (top-ups,
 * withdrawals, red envelopes ...) from the same sysDymanic message list as the system messages,
 * 10 a page from page 0, so it uses the system-message presenter, which pages by sysId. Each row
 * shows the notice (HTML stripped) and its time.
 */
class WalletMsgActivity : BaseMvpActivity<SystemMsgListContract.Presenter>(), SystemMsgListContract.View {
    private val listData: MutableList<SystemMsgBean.DataBean> = ArrayList()
    private var myAdapter: MyListAdapter<SystemMsgBean.DataBean>? = null
    /**
     * Also the fallback when the "sysId" extra is missing.
     */
    private var sysId: String = "4"

    override fun createPresenter(): SystemMsgListContract.Presenter {
        return SystemMsgListPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wallet_msg
    }

    override fun onClickLoadFailedView() {
        super.onClickLoadFailedView()
        // Retrying after a failure reloads from the first page.
        mPresenter?.getRefreshData(sysId)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        findViewById<SmartRefreshLayout>(R.id.walletMsg_Refresh).setHeaderInsetStart(-10f)
        sysId = intent.getStringExtra("sysId") ?: "4"
        findViewById<TextView>(R.id.tv_title).text = "钱包消息"

        myAdapter = object : MyListAdapter<SystemMsgBean.DataBean>(this, listData, R.layout.lv_item_wallet_msg) {
            override fun convert(holder: ViewHolder, item: SystemMsgBean.DataBean) {
                // A null content shows as an empty row text after tag stripping.
                holder.setText(R.id.tv_WalletMsg_Content, RegexUtils.delHTMLTag(item.content ?: ""))
                holder.setText(R.id.tv_WalletMsg_Time, item.addtime)
            }
        }
        findViewById<ListView>(R.id.lv_WalletMsg).adapter = myAdapter

        mPresenter?.getRefreshData(sysId)
    }

    override fun setListener() {
        super.setListener()
        findViewById<LinearLayout>(R.id.ll_finish).setOnClickListener {
            finish()
        }
        findViewById<SmartRefreshLayout>(R.id.walletMsg_Refresh).apply {
            setOnRefreshListener {
                mPresenter?.getRefreshData(sysId)
            }
            setOnLoadMoreListener {
                mPresenter?.getLoadModeData(sysId)
            }
        }
    }

    override fun showEmptyView() {
        val refresh = findViewById<SmartRefreshLayout>(R.id.walletMsg_Refresh)
        // Finishes the spinner only when a refresh is running; the list is cleared so no stale
        // rows stay behind the empty view.
        if (refresh.isRefreshing()) {
            refresh.finishRefresh()
        }
        listData.clear()
        myAdapter?.notifyDataSetChanged()
        setNoDataView(true)
    }

    override fun getRefreshDataSuccess(systemMsgBean: SystemMsgBean) {
        val refresh = findViewById<SmartRefreshLayout>(R.id.walletMsg_Refresh)
        if (refresh.isRefreshing()) {
            refresh.finishRefresh()
        }
        setNoDataView(false)
        listData.clear()
        // A refresh replaces the list; null data leaves it empty while the no-data view stays
        // hidden.
        systemMsgBean.data?.let { listData.addAll(it) }
        myAdapter?.notifyDataSetChanged()
    }

    override fun getLoadModeDataSuccess(systemMsgBean: SystemMsgBean) {
        val refresh = findViewById<SmartRefreshLayout>(R.id.walletMsg_Refresh)
        // Load-more appends without hiding the no-data view; a page with null data just stops the
        // spinner.
        if (refresh.isLoading()) {
            refresh.finishLoadMore()
        }
        systemMsgBean.data?.let { listData.addAll(it) }
        myAdapter?.notifyDataSetChanged()
    }
}

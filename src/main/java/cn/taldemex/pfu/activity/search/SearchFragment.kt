/*
 * Shows search results for searchText as a paged, pull-to-refresh list of users, and lets the user
 * follow or block people from a popup on each row. The presenter is asked for data from initData,
 * refresh and load-more, and it answers through the SearchContract.View callbacks, which add to
 * listSearchData and then call notifyDataSetChanged on the adapter. A follow or block click stores
 * the row index and the popup's checkboxes in fields, so the matching success callback can update
 * that row and that checkbox later. A profile opened from a row returns its position under request
 * code 100, and onActivityResult then marks that row as blocked.
 */
package cn.taldemex.pfu.activity.search

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import cn.taldemex.pfu.R
import cn.taldemex.pfu.activity.homepage.HomepageActivity
import cn.taldemex.pfu.utils.adapter.MyListAdapter
import cn.taldemex.pfu.utils.adapter.ViewHolder
import cn.taldemex.pfu.view.RadiusImageView

import com.bumptech.glide.Glide
import com.example.lib_framework.base.BaseFragment
import com.example.lib_framework.bean.EventBlock
import com.example.lib_framework.bean.SearchBean
import com.example.lib_framework.bean.WithDynamBean
import com.example.lib_framework.utils.UserUtils
import com.example.lib_framework.view.CustomPopupWindow
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus

/**
 * searchText defaults to empty so the fragment can be built without arguments; the save and
 * restore pair below carries its value across recreation.
 */
class SearchFragment(var searchText:String = "") : BaseFragment<SearchContract.Presenter>(),SearchContract.View{

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system recreates gets the default empty searchText, so the saved query is
        // put back here before initData sends the first request.
        savedInstanceState?.getString("searchText")?.let { searchText = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("searchText", searchText)
    }

    /**
     * Holds the rows the adapter shows. It is null until initData runs, which is why every access
     * uses ?. or !!.
     */
    private var listSearchData: MutableList<SearchBean.ResultBean>? = null
    private var myListAdaper: MyListAdapter<SearchBean.ResultBean>? = null
    /**
     * These are the checkboxes of the popup opened most recently; each new popup overwrites them,
     * and the success callbacks update whichever popup they point to.
     */
    private var cbBlock :CheckBox? =null
    private var cbLike: CheckBox? =null
    /**
     * Row indexes are saved when a follow or block request is sent and read by the matching
     * success callback to find the row to change.
     */
    private var likePosition:Int?=null
    private var blockPosition:Int?=null


    override fun createPresenter(): SearchContract.Presenter =SearchPresenter()
    override fun getLayoutId(): Int = R.layout.fragment_search

    /**
     * Retrying after a failed load rebuilds the list and adapter and sends the first request
     * again.
     */
    override fun onClickLoadFailedView() {
        super.onClickLoadFailedView()
        initData()
    }

    override fun setListener() {
        super.setListener()
        // The list is cleared before the request because getRefreshDataSuccess only appends;
        // without the clear, a refresh would repeat the existing rows.
        view!!.findViewById<SmartRefreshLayout>(R.id.search_Refresh)
            .setOnRefreshListener { refreshLayout ->
                listSearchData?.clear()
                mPresenter?.getRefreshData(searchText)
            }

        // Load-more sends the same query, and getLoadModeDataSuccess appends its result and
        // removes duplicate users.
        view!!.findViewById<SmartRefreshLayout>(R.id.search_Refresh)
            .setOnLoadMoreListener { refreshLayout ->
                mPresenter?.getLoadModeData(searchText)

            }

        // A row opens the profile only if is_black is not "1", "3" or "2" (the first two give one
        // message, "2" gives another) and the row's sex differs from UserUtils.sex.
        view!!.findViewById<ListView>(R.id.lv_Search).setOnItemClickListener { parent, view, position, id ->
            if (listSearchData?.get(position)?.is_black == "1" || listSearchData?.get(position)?.is_black == "3") {
                shortToast("您已拉黑对方")
            }else if (listSearchData?.get(position)?.is_black == "2") {
                shortToast("您已被对方拉黑")
            }else{
                if (UserUtils.sex == listSearchData!![position].user_sex) {
                    shortToast("无法查看同性用户资料")
                } else {
                    // Request code 100 and the position extra let onActivityResult find this row
                    // again when the profile returns RESULT_OK.
                    startActivityForResult(
                        Intent(context, HomepageActivity::class.java).
                            putExtra("userid",listSearchData?.get(position)?.user_id).
                            putExtra("position",position).
                            putExtra("username",listSearchData?.get(position)?.user_name),100)
                }
            }
        }
    }

    override fun initData() {
        super.initData()
        view!!.findViewById<SmartRefreshLayout>(R.id.search_Refresh).setHeaderInsetStart(-10f)
        listSearchData = java.util.ArrayList()
        // convert draws each row; the callbacks below change listSearchData and call
        // notifyDataSetChanged, which redraws the rows through this method.
        myListAdaper = object :MyListAdapter<SearchBean.ResultBean>(context,listSearchData,R.layout.lv_item_nearby){
            override fun convert(holder: ViewHolder, item: SearchBean.ResultBean) {
                holder.setText(R.id.tv_NearbyItem_Name, item.user_name)
                holder.setText(R.id.tv_NearbyItem_UserInfo, item.user_age + "岁")
                holder.setText(R.id.tv_NearbyItem_Skill,item.occupation)
                holder.setText(R.id.tv_NearbyItem_Loc,item.user_distance)
                //在线
                val tvNearbyItemOnline = holder.getView<TextView>(R.id.tv_NearbyItem_Online)
                // Only a value exactly equal to the online label gets the online tag style; any
                // other value is shown as text with the location tag style.
                if(item.last_login_datetime == "在线"){
                    tvNearbyItemOnline.text = item.last_login_datetime
                    tvNearbyItemOnline.setBackgroundResource(R.drawable.tv_online_tag)
                    tvNearbyItemOnline.setTextColor(Color.parseColor("#59BE7A"))
                }else{
                    tvNearbyItemOnline.text = item.last_login_datetime
                    tvNearbyItemOnline.setBackgroundResource(R.drawable.tv_location_tag)
                    tvNearbyItemOnline.setTextColor(Color.parseColor("#727679"))
                }
                //改变定位城市信息
                if(item.city != null && item.city != ""){
                    holder.setText(R.id.tv_NearbyItem_City,item.city)
                }else{
                    holder.setText(R.id.tv_NearbyItem_City,"未设置")
                }
                //改变动态数量
                if(Integer.valueOf(item.imgcount)>99){
                    holder.setText(R.id.tv_NearbyItem_ImgSize,"99+")
                }else{
                    holder.setText(R.id.tv_NearbyItem_ImgSize,item.imgcount)
                }
                //切换男女
                if(item.user_sex == "男"){
                    holder.setImageResource(R.id.iv_NearbyItem_Sex,R.mipmap.radio_boy)
                }else{
                    holder.setImageResource(R.id.iv_NearbyItem_Sex,R.mipmap.radio_girl)
                }
                //私密相册
                val tvNearbyItemPrivacy = holder.getView<TextView>(R.id.tv_NearbyItem_Privacy)
                //头像
                val mHeadImg = holder.getView<RadiusImageView>(R.id.iv_NearbyItem_HeadImg)
                //实名认证
                val tvRealUser = holder.getView<TextView>(R.id.tv_NearbyItem_RealUser)
                //女神
                val tvGoods = holder.getView<TextView>(R.id.tv_Goods)
                //弹出菜单
                val ivMore = holder.getView<ImageView>(R.id.iv_NearbyItem_More)
                //是否有申请
                val tvRed = holder.getView<TextView>(R.id.tv_red)

                // img_auth "1" shows only tvRed, "2" shows only the privacy tag, and any other
                // value hides both.
                when(item.img_auth){
                    "1"->{
                        tvRed.visibility = View.VISIBLE
                        tvNearbyItemPrivacy.visibility = View.GONE
                    }
                    "2"->{
                        tvRed.visibility = View.GONE
                        tvNearbyItemPrivacy.visibility = View.VISIBLE
                    }
                    else->{
                        tvRed.visibility = View.GONE
                        tvNearbyItemPrivacy.visibility = View.GONE
                    }
                }

                if(item.is_identity_authentication == "2"){
                    tvRealUser.visibility = View.VISIBLE
                }else{
                    tvRealUser.visibility = View.GONE
                }

                // The tvGoods badge needs both nvshen "1" and the female label, so a male row
                // never shows it.
                if (item.nvshen == "1" && item.user_sex=="女") {
                    tvGoods.visibility = View.VISIBLE
                }else{
                    tvGoods.visibility = View.GONE
                }

                // The avatar URL is a fixed CDN base with user_head appended to it.
                Glide.with(this@SearchFragment.context!!).load(
                    "http://cdn-bucket.example${item.user_head}").into(
                    mHeadImg)
                ivMore.setOnClickListener( object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        // Each tap builds a new popup and stores its checkboxes in the fragment
                        // fields, so later success callbacks update this popup.
                        val customPopupWindow = CustomPopupWindow.Builder(activity)
                            .setContentView(R.layout.pop_user_list_window)
                            .setOutsideTouchable(true)
                            .setwidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                            .build()
                        customPopupWindow.showAsDropDown(ivMore)
                        cbBlock =  customPopupWindow.getItemView(R.id.cb_UserList_Block) as CheckBox
                        val llBlock= customPopupWindow.getItemView(R.id.ll_UserList_Block) as LinearLayout
                        cbLike = customPopupWindow.getItemView(R.id.cb_UserList_Like) as CheckBox
                        val llLike = customPopupWindow.getItemView(R.id.ll_UserList_Like) as LinearLayout
                        //判断关注状态
                        if(item.love == 1){
                            cbLike?.text="取消关注"
                            cbLike?.isChecked=true
                        }else{
                            cbLike?.text="关注"
                            cbLike?.isChecked=false
                        }
                        //判断拉黑状态
                        if (item.is_black == "1") {
                            cbBlock?.text="取消拉黑"
                            cbBlock?.isChecked=true
                        }else{
                            cbBlock?.text="拉黑"
                            cbBlock?.isChecked=false
                        }
                        llBlock.setOnClickListener(object :View.OnClickListener{
                            override fun onClick(v: View?) {
                                // The row index is saved before the request so that
                                // getBlockDataSuccess or getRemoveBlockDataSuccess can update this
                                // row.
                                blockPosition=holder.position
                                if(cbBlock!!.isChecked){
                                    //取消拉黑
                                    mPresenter?.getRemoveBlockData(item.user_id)
                                }else{
                                    //拉黑
                                    mPresenter?.getBlockData(item.user_id)
                                }
                            }

                        })
                        llLike.setOnClickListener(object :View.OnClickListener{
                            override fun onClick(v: View?) {
                                // Saved for getLikeDataSuccess or getCancelDataSuccess, which set
                                // love on this row.
                                likePosition=holder.position
                                if(cbLike!!.isChecked){
                                    //取消关注
                                    mPresenter?.getCancelLikeData(item.user_id)
                                }else{
                                    //关注
                                    mPresenter?.getLikeData(item.user_id)
                                }
                            }
                        })
                    }

                })
            }
        }
        // The first request is sent only after the adapter is attached, so its result has a list
        // to fill.
        view!!.findViewById<ListView>(R.id.lv_Search).adapter=myListAdaper
        mPresenter?.getRefreshData(searchText)
    }

    override fun getRefreshDataSuccess(searchBean: SearchBean) {

        // finishRefresh is called only while the header is refreshing, because the first load from
        // initData starts no refresh.
        if(view!!.findViewById<SmartRefreshLayout>(R.id.search_Refresh).isRefreshing){
            view!!.findViewById<SmartRefreshLayout>(R.id.search_Refresh).finishRefresh()
        }
        val list = searchBean.result
        listSearchData?.addAll(list)
        myListAdaper?.notifyDataSetChanged()
    }

    override fun getLoadModeDataSuccess(searchBean: SearchBean) {
        if(view!!.findViewById<SmartRefreshLayout>(R.id.search_Refresh).isLoading){
            view!!.findViewById<SmartRefreshLayout>(R.id.search_Refresh).finishLoadMore()
        }
        val list = searchBean.result
        listSearchData?.addAll(list)
        //去除重复用户
        for(i in 0 until listSearchData!!.size-1){
            for (j in listSearchData!!.size-1 downTo i+1){
                if(listSearchData?.get(i)?.user_id == listSearchData?.get(j)?.user_id){
                    listSearchData?.removeAt(j)
                }
            }
        }
        myListAdaper?.notifyDataSetChanged()
    }

    /**
     * Updates both the popup checkbox and the row's love flag, so the popup shows the followed
     * state the next time it opens.
     */
    override fun getLikeDataSuccess(withDynamBean: WithDynamBean) {
        cbLike?.text="取消关注"
        cbLike?.isChecked=true
        listSearchData?.get(likePosition!!)?.love=1
        myListAdaper?.notifyDataSetChanged()
        shortToast("添加关注成功")
    }

    override fun getBlockDataSuccess(withDynamBean: WithDynamBean) {
        cbBlock?.text="取消拉黑"
        cbBlock?.isChecked=true
        listSearchData?.get(blockPosition!!)?.is_black="1"
        myListAdaper?.notifyDataSetChanged()
        shortToast("拉黑成功")
        // Posts an EventBlock to other subscribers with the blocked user's id; the is_black change
        // above reaches only this list.
        EventBus.getDefault().post(EventBlock(true,listSearchData?.get(blockPosition!!)?.user_id))
    }

    override fun getRemoveBlockDataSuccess(withDynamBean: WithDynamBean) {
        cbBlock?.text="拉黑"
        cbBlock?.isChecked=false
        // Setting is_black to "0" lets the row open its profile again and makes the popup offer
        // blocking.
        listSearchData?.get(blockPosition!!)?.is_black="0"
        myListAdaper?.notifyDataSetChanged()
        shortToast("已取消拉黑")
    }

    override fun getCancelDataSuccess(withDynamBean: WithDynamBean) {
        cbLike?.text="关注"
        cbLike?.isChecked=false
        listSearchData?.get(likePosition!!)?.love=0
        myListAdaper?.notifyDataSetChanged()
        shortToast("取消关注成功")
    }

    override fun showEmptyView() {
        // Switches the base fragment to its no-data view.
        setNoDataView(true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 100 is handled, and the returned position is the one sent
        // with the profile intent.
        when(resultCode){
            Activity.RESULT_OK->{
                when(requestCode){
                    100->{
                        val actionBlockPos:Int?
                        if (data!=null) {
                            actionBlockPos=data.getIntExtra("position",-1)
                        }else{
                            actionBlockPos=null
                        }

                        // A result without data, or with position -1, means there is nothing
                        // to mark.
                        if (actionBlockPos==null || actionBlockPos==-1){
                           return
                        }else cbBlock?.isChecked=true
                        // Marks the returned row as blocked, so clicking it now shows the blocked
                        // message instead of opening the profile.
                        listSearchData?.get(actionBlockPos!!)?.is_black="1"
                        myListAdaper?.notifyDataSetChanged()

                    }
                }
            }
        }
    }
}

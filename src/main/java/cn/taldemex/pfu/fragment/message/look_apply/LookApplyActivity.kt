/*
 * Shows a paged list of view requests for the `sysId` passed in the launching intent, and lets the
 * user approve or reject the ones they must answer. `initData` reads `sysId`, attaches the adapter
 * to `listData` and asks the presenter for the first page. Pull-to-refresh, load-more and the
 * failed-load retry also go through the presenter. Its success callbacks replace or extend
 * `listData` and redraw the list. Approve and reject save the tapped row in `listPosition` so the
 * matching success callback knows which row's `state` to set, and the photo screen's result can
 * mark a row burned.
 */
package cn.taldemex.pfu.fragment.message.look_apply

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import cn.taldemex.pfu.R
import cn.taldemex.pfu.activity.homepage.HomepageActivity
import cn.taldemex.pfu.view.RadiusImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.lib_framework.base.BaseMvpActivity
import com.example.lib_framework.bean.AllowApplyBean
import com.example.lib_framework.bean.LookApplyBean
import com.example.lib_framework.bean.RefuseApplyBean
import com.example.lib_framework.utils.UserUtils
import com.hyphenate.easeui.widget.EaseImageView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.android.synthetic.main.activity_look_apply.*

class LookApplyActivity : BaseMvpActivity<LookApplyConstract.Presenter>(), LookApplyConstract.View {

    // Read from the launching intent's "sysId" extra in `initData`. Every presenter load call
    // unwraps it with `!!`, so it must be set before any of them run.
    private var sysId: String? = null
    // Backs the adapter. Refresh empties and refills it, load-more appends to it, and the approve,
    // reject and image-result handlers change items in place.
    var listData: MutableList<LookApplyBean.DataBean>? = null

    private var myListAdaper: MyAdapter? = null

    // Row index of the latest approve or reject tap. The success callbacks read whatever index is
    // stored when they run, not the one from the tap that caused them.
    var listPosition: Int = 0

    override fun getLayoutId(): Int {

        return R.layout.activity_look_apply
    }


    // A retry after a failed load asks for the first page again, the same request pull-to-refresh
    // makes.
    override fun onClickLoadFailedView() {
        super.onClickLoadFailedView()
        mPresenter?.getRefreshData(sysId!!)
    }

    override fun setListener() {
        super.setListener()
        //返回按钮
        ll_finish.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        //设置下拉刷新
        lookApply_Refresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPresenter?.getRefreshData(sysId!!)
            }
        })

        //设置上拉加载
        lookApply_Refresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mPresenter?.getLoadModeData(sysId!!)
            }
        })


    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        lookApply_Refresh.setHeaderInsetStart(-10f)

        sysId = intent.getStringExtra("sysId")

        tv_title.setText("查看申请")

        // The list is created before the adapter is attached and before the first fetch, because
        // `getCount` and `getRefreshDataSuccess` both read it.
        listData = ArrayList()
        myListAdaper = MyAdapter()
        lv_LookApply.setAdapter(myListAdaper)
        mPresenter?.getRefreshData(sysId!!)

    }

    override fun createPresenter(): LookApplyConstract.Presenter {
        return LookApplyPresenter()
    }

    override fun showEmptyView() {
        setNoDataView(true)
    }

    override fun getRefreshDataSuccess(lookApplyBean: LookApplyBean) {
        // The same callback serves the first load and the retry, where no pull gesture started the
        // spinner, so `finishRefresh` is only called when a refresh is running.
        if (lookApply_Refresh.isRefreshing) {
            lookApply_Refresh.finishRefresh()
        }


        // Refresh replaces the contents rather than appending, so pulling down never duplicates
        // rows that were already shown.
        if (listData != null){
            listData?.clear()
        }

        var data = lookApplyBean.data

        listData?.addAll(data)

        myListAdaper?.notifyDataSetChanged()

    }

    override fun getLoadModeDataSuccess(lookApplyBean: LookApplyBean) {
        // Appends the next page. For example, 10 shown rows plus a page of 10 gives 20 rows, and
        // the new rows sit at positions 10 to 19.
        if (lookApply_Refresh.isLoading) {
            lookApply_Refresh.finishLoadMore()
        }

        listData?.apply {
            var data = lookApplyBean.data
            addAll(data)
        }

        myListAdaper?.notifyDataSetChanged()

    }

    override fun onAllowApplySuccess(allowApplyBean: AllowApplyBean) {
        // State 1 makes `getView` hide the buttons and show the approved text for that row on the
        // next redraw.
        listData?.get(listPosition)?.state = 1
        myListAdaper?.notifyDataSetChanged()
        shortToast("已同意对方申请")
    }

    override fun onRefuseApplySuccess(refuseApplyBean: RefuseApplyBean) {
        // State 2 makes `getView` hide the buttons and show the refused label for that row.
        listData?.get(listPosition)?.state = 2
        myListAdaper?.notifyDataSetChanged()
        shortToast("已拒绝对方申请")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only replies to the photo screen opened with request code 100, and only when it returned
        // `RESULT_OK`, are handled here. A true "isFire" sets `is_burn` to 1 on the row at the
        // returned "position", so the next draw shows the burned border and label. "position"
        // falls back to -1 when the extra is absent.
        if (Activity.RESULT_OK == resultCode && requestCode == 100) {
            var isFire = data?.getBooleanExtra("isFire", false)
            var postion = data?.getIntExtra("position", -1)
            if (isFire!!) {
                //更改本地数据
                listData?.get(postion!!)?.is_burn = 1
                myListAdaper?.notifyDataSetChanged()
            }
        }
    }

    inner class MyAdapter : BaseAdapter() {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var view: View? = convertView
            var viewHolder: ViewHolder
            // Child views are looked up once per newly inflated row and cached in a `ViewHolder`
            // kept in the view's tag. A recycled row reuses that holder, so everything below must
            // be set again for each position.
            if (convertView == null) {
                view = LayoutInflater.from(this@LookApplyActivity).inflate(R.layout.lv_item_look_apply, parent, false)
                viewHolder = ViewHolder()
                viewHolder.tvTime = view.findViewById(R.id.tv_LookApply_Time)
                viewHolder.tvHomePage = view.findViewById(R.id.tv_LookApply_HomePage)
                viewHolder.ivHeader = view.findViewById(R.id.iv_LookApply_Header)
                viewHolder.ivImg = view.findViewById(R.id.iv_LookApply_Img)
                viewHolder.rlImg = view.findViewById(R.id.rl_LookApply_Img)
                viewHolder.btnAllow = view.findViewById(R.id.btn_LookApply_Allow)
                viewHolder.btnRefuse = view.findViewById(R.id.btn_LookApply_Refuse)

                viewHolder.applyState = view.findViewById(R.id.ll_LookApply_ApplyState)
                viewHolder.allowState = view.findViewById(R.id.tv_LookApply_AllowState)
                viewHolder.refuseState = view.findViewById(R.id.tv_LookApply_RefuseState)

                viewHolder.tvName = view.findViewById(R.id.tv_LookApply_Name)
                viewHolder.ivSex = view.findViewById(R.id.iv_LookApply_Sex)

                viewHolder.tvApply = view.findViewById(R.id.tv_LookApply_Apply)

                viewHolder.tvFireState = view.findViewById(R.id.tv_FireState)
                viewHolder.llFireIcon = view.findViewById(R.id.ll_FireIcon)

                view?.run {
                    tag = viewHolder
                }

            } else {
                viewHolder = view?.tag as ViewHolder
            }

            var item = listData?.get(position)
            viewHolder.tvTime?.setText(item?.addtime)


            // The avatar and the home-page link do the same thing. They open `HomepageActivity`
            // with the item's user id and name only when the item's sex differs from
            // `UserUtils.sex`; otherwise they show a toast instead.
            viewHolder.ivHeader.setOnClickListener {
                if (UserUtils.sex.equals(item?.sex)){
                    shortToast("无法查看同性用户资料")
                }else{
                    startActivity(Intent(this@LookApplyActivity,
                            HomepageActivity::class.java)
                            .putExtra("userid", "${item?.user_id}")
                            .putExtra("username", item?.name?:null))
                }

            }

            viewHolder.tvHomePage.setOnClickListener {
                if (UserUtils.sex.equals(item?.sex)){
                    shortToast("无法查看同性用户资料")
                }else{
                    startActivity(Intent(this@LookApplyActivity,
                            HomepageActivity::class.java)
                            .putExtra("userid", "${item?.user_id}")
                            .putExtra("username", item?.name?:null))
                }
            }
            // The avatar URL is the fixed image-host prefix with the item's `head` path appended.
            Glide.with(this@LookApplyActivity)
                    .load("http://images.example" + item?.head)
                    .into(viewHolder.ivHeader)
            viewHolder.tvName?.setText(item?.name)

            // Opens the image screen for result code 100. It passes this row's position so
            // `onActivityResult` can find the row again, and turns `is_burn == 1` into the boolean
            // "isFire" extra.
            viewHolder.ivImg.setOnClickListener {
                startActivityForResult(Intent(this@LookApplyActivity, LookApplyImgActivity::class.java)
                        .putExtra("imgUrl", "http://images.example" + item?.pic)
                        .putExtra("isFire", if (listData?.get(position)?.is_burn == 1) true else false)
                        .putExtra("position", position)
                        .putExtra("isFromMsg", true)
                        .putExtra("imgId", listData?.get(position)?.pic_id)
                        .putExtra("userId", listData?.get(position)?.user_id),
                        100)
            }

            viewHolder.ivSex?.apply {
                // The boy icon is shown only when sex equals "男". Any other value, including null,
                // shows the girl icon.
                if (item?.sex.equals("男")) {
                    this@apply.setImageResource(R.mipmap.radio_boy)
                } else {
                    this@apply.setImageResource(R.mipmap.radio_girl)
                }
            }

            // Rows with `self == 1` are requests for this user to answer, and they show the
            // description, the photo block and the approve and reject controls. Other rows only
            // report an outcome as text.
            if (item?.self == 1) {
                viewHolder.applyState?.visibility = View.VISIBLE
                viewHolder.allowState?.visibility = View.GONE
                viewHolder.refuseState?.visibility = View.GONE
                viewHolder.rlImg?.visibility = View.VISIBLE
                viewHolder.tvApply?.setText(item.desc)




                // The photo is loaded blurred through `BlurTransformation` with radius 25 and
                // sampling 4.
                Glide.with(this@LookApplyActivity)
                        .load("http://images.example" + item?.pic)
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 4)))
                        .into(viewHolder.ivImg)
                // An `is_burn` of 1 selects the "true" border colour, label and background. Any
                // other value selects the "false" set.
                if (item.is_burn == 1) {
                    viewHolder.ivImg?.setBorderColor(resources.getColor(R.color.chat_fire_true))
                    viewHolder.tvFireState?.run {
                        setText("已焚毁")
                        setTextColor(this@LookApplyActivity.resources.getColor(R.color.chat_fire_true))
                    }
                    viewHolder.llFireIcon?.background = resources.getDrawable(R.drawable.ll_look_destory_true)
                } else {
                    viewHolder.ivImg?.setBorderColor(resources.getColor(R.color.chat_fire_false))
                    viewHolder.tvFireState?.run {
                        setText("阅后即焚照片")
                        setTextColor(this@LookApplyActivity.resources.getColor(R.color.chat_fire_false))
                    }
                    viewHolder.llFireIcon?.background = resources.getDrawable(R.drawable.ll_look_destory_false)
                }

                // State 1 swaps the buttons for the approved text and state 2 for the refused
                // label. Any other state leaves the buttons visible, as set at the top of this
                // branch.
                if (item?.state == 1) {
                    viewHolder.applyState?.visibility = View.GONE
                    viewHolder.allowState?.visibility = View.VISIBLE
                    viewHolder.allowState?.setText("已通过请求")
                    viewHolder.refuseState?.visibility = View.GONE
                }
                if (item?.state == 2) {
                    viewHolder.applyState?.visibility = View.GONE
                    viewHolder.allowState?.visibility = View.GONE
                    viewHolder.refuseState?.visibility = View.VISIBLE
                }
                // The listeners are assigned on every bind so a recycled row acts on its current
                // item. The row index is stored before the request so the success callback can
                // update it.
                viewHolder.btnAllow?.setOnClickListener {
                    listPosition = position
                    mPresenter?.allowApply(item.id.toString())
                }
                viewHolder.btnRefuse?.setOnClickListener {
                    listPosition = position
                    mPresenter?.refuseApply(item.id.toString())
                }

            } else {
                // Outcome rows hide every control and the photo block. Their text depends on
                // state: 1 gives the approved message and 2 the refused one.
                viewHolder.applyState?.visibility = View.GONE
                viewHolder.refuseState?.visibility = View.GONE
                viewHolder.allowState?.visibility = View.GONE
                viewHolder.rlImg?.visibility = View.GONE

                if (item?.state == 1) {
                    viewHolder.tvApply?.setText("已通过你的查看申请，有效期15天")
                }
                if (item?.state == 2) {
                    viewHolder.tvApply?.setText("已拒绝你的查看申请")
                }

            }

            return view!!
        }

        /**
         * Unwraps with `!!`, so this throws if called while `listData` is null.
         */
        override fun getItem(position: Int): Any {
            var item = listData?.get(position)
            return item!!
        }

        /**
         * Item ids are simply positions, so they stay stable only until the list is refreshed.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getCount(): Int {
            // Returns zero while `listData` is null, before `initData` has created it.
            return listData?.size ?: 0
        }


        /**
         * Holds one row's child views. All fields are `lateinit`, filled once when the row is
         * inflated and reused whenever the row is recycled.
         */
        private inner class ViewHolder {
            lateinit var tvTime: TextView
            lateinit var ivImg: EaseImageView
            lateinit var rlImg: RelativeLayout
            lateinit var applyState: LinearLayout
            lateinit var allowState: TextView
            lateinit var refuseState: TextView
            lateinit var btnAllow: Button
            lateinit var btnRefuse: Button
            lateinit var tvHomePage: TextView
            lateinit var ivHeader: RadiusImageView
            lateinit var tvName: TextView
            lateinit var ivSex: ImageView
            lateinit var tvApply: TextView
            lateinit var tvFireState: TextView
            lateinit var llFireIcon: LinearLayout
        }
    }
}

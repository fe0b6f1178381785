/*
 * Shows a scrolling list of message items for the id passed as the "sysId" intent extra, and lets
 * the user reply to an item from a bottom dialog. initData reads that id, binds an anonymous
 * MyListAdapter to listData and asks the presenter for the first page. The presenter answers
 * through getRefreshDataSuccess, which replaces the rows, or getLoadModeDataSuccess, which appends
 * them. Pull-to-refresh, load-more and the failed-load view all call the presenter again with the
 * same id. A reply is sent through mPresenter.reply, and both reply callbacks close the dialog.
 */
package cn.taldemex.pfu.fragment.message.radio

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.taldemex.pfu.R
import cn.taldemex.pfu.activity.dynamicdetails.DynamicdetailsActivity
import cn.taldemex.pfu.activity.homepage.HomepageActivity
import cn.taldemex.pfu.utils.adapter.MyListAdapter
import cn.taldemex.pfu.utils.adapter.ViewHolder
import cn.taldemex.pfu.view.RadiusImageView

import com.bumptech.glide.Glide
import com.example.lib_framework.base.BaseMvpActivity
import com.example.lib_framework.bean.PostcommentBean
import com.example.lib_framework.bean.RadioMsgBean
import com.example.lib_framework.utils.UserUtils
import com.example.lib_framework.view.TipDialog

import kotlinx.android.synthetic.main.activity_radio_msg.*

class RadioMsgActivity : BaseMvpActivity<RadioMsgConstract.Presenter>(),RadioMsgConstract.View{
    // The adapter and the two data callbacks share this one list instance, so it is only cleared
    // or appended to in place; assigning a new list would leave the adapter showing the old rows.
    private var listData:MutableList<RadioMsgBean.DataBean>?=null
    private var myListAdapter: MyListAdapter<RadioMsgBean.DataBean>?=null
    // Every presenter request passes this with !!, so the launching intent must carry the "sysId"
    // extra.
    private var sysId:String?=null
    // Holds the dialog from the most recent reply tap, so the reply callbacks dismiss that one.
    private var replyDialog:TipDialog?=null
    // The input field of the current reply dialog, read by its send button and by its dismiss
    // listener.
    private var etReply:EditText?=null
    override fun createPresenter(): RadioMsgConstract.Presenter {
        return RadioMsgPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_radio_msg
    }



    override fun onClickLoadFailedView() {
        super.onClickLoadFailedView()
        // A retry requests the first page again, the same as a pull-to-refresh.
        mPresenter?.getRefreshData(sysId!!)
    }

    @SuppressLint("ResourceAsColor")
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        radioMsg_Refresh.setHeaderInsetStart(-10f)
        sysId = intent.getStringExtra("sysId")
        tv_title.text = "电台广播"
        listData = ArrayList()
        // convert runs for every row shown, and rows are recycled, so each branch below sets
        // visibility, text, background and padding in both directions to keep values from a
        // previous item out of this row.
        myListAdapter = object : MyListAdapter<RadioMsgBean.DataBean>(this@RadioMsgActivity, listData, R.layout.lv_item_radio_msg){
            override fun convert(holder: ViewHolder, item: RadioMsgBean.DataBean) {
                holder.setText(R.id.tv_RadioMsg_Content,item.desc)
                holder.setText(R.id.tv_RadioMsg_Name,item.name)
                holder.setText(R.id.tv_RadioMsg_Time,item.addtime)
                val llPub = holder.getView(R.id.ll_RadioMsg_Pub) as LinearLayout
                val llPubContent = holder.getView(R.id.ll_RadioMsg_PubContent) as LinearLayout
                val ivGood = holder.getView(R.id.iv_RadioMsg_Good) as ImageView
                val ivHead = holder.getView(R.id.iv_RadioMsg_Head) as RadiusImageView
                val ivPubImg = holder.getView(R.id.iv_RadioMsg_PubImg) as RadiusImageView
                val tvReply = holder.getView(R.id.tv_RadioMsg_Reply) as TextView
                /** 19 电台广播回复  其他电台广播 **/
                val tvReplyType = holder.getView(R.id.tv_RadioMsg_ReplyType) as TextView
                val tvReplyName = holder.getView(R.id.tv_RadioMsg_ReplyName) as TextView
                val tvComment = holder.getView(R.id.tv_RadioMsg_Comment) as TextView
                /** 给动态加背景 -- 限制内容宽度**/
                if (item.type == 19){
                    if (tvReplyType.visibility == View.GONE){
                        tvReplyType.visibility = View.VISIBLE
                    }
                    if (tvReplyName.visibility == View.GONE){
                        tvReplyName.visibility = View.VISIBLE
                    }
                    if (item.com_content != null){

                        if (tvComment.visibility == View.GONE){
                            tvComment.visibility = View.VISIBLE
                        }
                        tvReplyName.text = "@${item.com_name}"
                        // For example, com_name "A", com_to_name "B" and com_content "hi" display
                        // as "@A" and "B:hi".
                        val message = item.com_to_name + ":" + item.com_content
                        tvComment.text = message
                        llPubContent.background = resources.getDrawable(R.drawable.ll_radio_msg_pub_bg)
                        // Padding is given in dp and converted; at density 2.0 this becomes 30 px
                        // horizontally and 20 px vertically.
                        llPubContent.setPadding(Dp2Px(15f),Dp2Px(10f),Dp2Px(15f),Dp2Px(10f))
                    }else{
                        tvComment.visibility = View.GONE
                        tvReplyName.text = ""
                        llPubContent.setBackgroundColor(Color.parseColor("#00000000"))
                        llPubContent.setPadding(0,0,0,0)
                    }
                }else{
                    // Rows of any other type hide all three reply views and drop the quote box
                    // styling.
                    if (tvReplyType.visibility == View.VISIBLE){
                        tvReplyType.visibility = View.GONE
                    }
                    if (tvReplyName.visibility == View.VISIBLE){
                        tvReplyName.visibility = View.GONE
                    }
                    if (tvComment.visibility == View.VISIBLE){
                        tvComment.visibility = View.GONE
                    }
                    llPubContent.setBackgroundColor(Color.parseColor("#00000000"))
                    llPubContent.setPadding(0,0,0,0)
                }

                ivHead.setOnClickListener {
                    // If the logged-in user's sex equals the item's, only a toast is shown.
                    // Otherwise HomepageActivity opens with the item's id and name.
                    if (UserUtils.sex == item.sex){
                        shortToast("无法查看同性用户资料")
                    }else{
                        startActivity(Intent(this@RadioMsgActivity,HomepageActivity::class.java).putExtra("userid",item.id).putExtra("username",item.name))
                    }

                }
                // The item's head value is appended to a fixed base string to form the image
                // address.
                Glide.with(this@RadioMsgActivity).load("http://media.example" + item.head).into(ivHead)
                // The boy icon is used only when sex exactly equals "男"; any other value, null
                // included, gets the girl icon.
                if (item.sex == "男"){
                    holder.setImageResource(R.id.iv_RadioMsg_Sex,R.mipmap.radio_boy)
                }else{
                    holder.setImageResource(R.id.iv_RadioMsg_Sex,R.mipmap.radio_girl)
                }
                // The thumbs icon appears only on type 12 rows.
                if (item.type == 12){
                    ivGood.visibility = View.VISIBLE
                }else{
                    ivGood.visibility = View.GONE
                }
               // When a linked dynamic is present, its name (prefixed with "@"), content, time and
               // head_300 image fill the block; when it is null, the block is hidden.
               if (item.dymanic != null){
                   if (llPub.visibility == View.GONE){
                       llPub.visibility = View.VISIBLE
                   }
                   val dymanic = item.dymanic
                   holder.setText(R.id.tv_RadioMsg_PubName,"@"+dymanic.name)
                   holder.setText(R.id.tv_RadioMsg_PubContent,dymanic.content)
                   holder.setText(R.id.tv_RadioMsg_PubTime,dymanic.addtime)
                   Glide.with(this@RadioMsgActivity)
                       .load("http://media.example"+dymanic.head_300).into(ivPubImg)
               }else{
                   if (llPub.visibility == View.VISIBLE) {
                       llPub.visibility = View.GONE
                   }
               }

                tvReply.setOnClickListener {

                        // A new dialog is built on every tap and overwrites replyDialog and
                        // etReply, so typed text does not carry over between taps.
                        replyDialog = TipDialog.Builder(this@RadioMsgActivity, R.layout.dialog_radio_msg_reply)
                        .bindViewsOnClickListener(View.OnClickListener {  })
                        .setDialogPosition(TipDialog.POSITION_BOTTOM)
                        .build()
                    etReply = replyDialog?.findViewById(R.id.et_RadioMsg_Reply) as EditText
                    val btnReply =replyDialog?.findViewById(R.id.btn_RadioMsg_Reply) as Button
                    btnReply.setOnClickListener {
                        val reply = etReply?.text.toString()
                        // There is no trimming, so text made only of spaces still counts as
                        // non-empty and is sent.
                        if (reply.isNotEmpty()){
                            // Sends the item's dy_id, the text, the current user id, the item's
                            // id, the literal "1" and com_id as a string. The presenter's reply
                            // callbacks then close the dialog.
                            mPresenter?.reply(item.dy_id,reply, UserUtils.userId,item.id,"1",item.com_id.toString())
                        }else{
                            shortToast("请输入回复内容")
                        }

                    }
                    replyDialog?.setOnDismissListener(object : TipDialog.MyDialog.DismissListener {
                        override fun onDismiss() {
                            // Toggles the soft keyboard closed if it is active for etReply. Any
                            // exception is swallowed, so closing the dialog never fails here.
                            try {
                                val imm =
                                    getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                if (imm.isActive(etReply)) {
                                    imm.toggleSoftInput(0, 0)
                                }
                            } catch (e: Exception) {
                            }
                        }

                    })
                    replyDialog?.show()
                }
            }
        }
        lv_RadioMsg.adapter = myListAdapter
        // Loads the first page as soon as the list is bound.
        mPresenter?.getRefreshData(sysId!!)
    }

    override fun setListener() {
        super.setListener()
        ll_finish.setOnClickListener {
            finish()
        }
        // Refresh reloads the first page and load-more asks for the next one. The matching success
        // callback stops each spinner.
        radioMsg_Refresh.setOnRefreshListener {
            mPresenter?.getRefreshData(sysId!!)
        }
        radioMsg_Refresh.setOnLoadMoreListener {
            mPresenter?.getLoadModeData(sysId!!)
        }
        // The row position indexes listData directly to find the dy_id for the detail screen.
        lv_RadioMsg.setOnItemClickListener { _, _, position, _ ->
            startActivity(Intent(this,DynamicdetailsActivity::class.java)
                .putExtra("Dy_id",listData?.get(position)?.dy_id))
        }

    }

    override fun showEmptyView() {
        // Switches the base activity to its no-data view.
        setNoDataView(true)
    }

    fun Dp2Px(dp:Float):Int{
       val density = resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 15 dp at density
        // 1.5 gives 22.5 + 0.5 = 23.
        return (dp* density +0.5f).toInt()
    }

    override fun getRefreshDataSuccess(radioMsgBean: RadioMsgBean) {
        // The same callback serves the first load and retries, when no refresh is running, so the
        // refresh is finished only if one is active.
        if (radioMsg_Refresh.isRefreshing){
            radioMsg_Refresh.finishRefresh()
        }
        listData?.clear()
        // Replaces the rows in place and then tells the adapter to redraw.
        listData?.addAll(radioMsgBean.data)
        myListAdapter?.notifyDataSetChanged()
    }

    override fun getLoadModeDataSuccess(radioMsgBean: RadioMsgBean) {
        // The load-more spinner is stopped only if it is running. New rows are added after the
        // existing ones.
        if (radioMsg_Refresh.isLoading){
            radioMsg_Refresh.finishLoadMore()
        }
        listData?.addAll(radioMsgBean.data)
        myListAdapter?.notifyDataSetChanged()
    }

    override fun getReplySuccess(postcommentBean: PostcommentBean) {
        shortToast("回复成功！")
        // Both success and failure close the dialog. The typed text is lost, because the next tap
        // builds a fresh dialog.
        replyDialog?.dismiss()
    }

    override fun getReplyFail(msg: String) {
        shortToast(msg)
        replyDialog?.dismiss()
    }
}

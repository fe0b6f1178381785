package cn.taldemex.pfu.activity.push_setting

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import cn.taldemex.pfu.R
import cn.taldemex.pfu.utils.adapter.MyListAdapter
import cn.taldemex.pfu.utils.adapter.ViewHolder
import cn.taldemex.pfu.utils.huanxin.DemoHelper
import cn.taldemex.pfu.utils.huanxin.DemoModel
import com.example.lib_framework.base.BaseMvpActivity
import com.example.lib_framework.bean.PushSettingBean
import com.example.lib_framework.bean.PushSettingListBean
import com.example.lib_framework.utils.UserUtils
import com.hyphenate.chat.EMClient
import kotlinx.android.synthetic.main.activity_push_setting.*

class PushSettingActivity : BaseMvpActivity<PushSettingContract.Presenter>(), PushSettingContract.View {

    // Null until initData assigns it; every use goes through ?., so any call made while it is
    // still null is skipped.
    var settingsModel: DemoModel? = null
    // This exact list instance is handed to the adapter in initView, so the code refills it in
    // place with clear and addAll and never replaces it; a new list would not reach the adapter.
    var listSettingData: MutableList<PushSettingListBean.DataBean.ChildBean>? = null
    var myListAdaper: MyListAdapter<PushSettingListBean.DataBean.ChildBean>? = null
    // Holds the id of the first group returned by pushSettingList; the shown code only writes it.
    var msgId: Int? = null

    override fun createPresenter(): PushSettingContract.Presenter = PushSettingPresenter()

    override fun initView() {
        super.initView()
        tv_title.text = "推送设置"
        // The master checkbox and the offline push state are both restored from the saved
        // UserUtils.msgNotify value, not from the server.
        cb_PushSet_MsgCheck.isChecked = UserUtils.msgNotify
        settingsModel?.setSettingMsgNotification(UserUtils.msgNotify)
        Thread {
            // Sync offline push with the saved notify setting
            if (UserUtils.msgNotify) {
                try {
                    EMClient.getInstance().pushManager().enableOfflinePush()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                try {
                    EMClient.getInstance().pushManager().disableOfflinePush(0, 24)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()

        // The per-item list is shown only while the master switch is on, matching the toggle logic
        // in rl_PushSet_Msg.
        if (UserUtils.msgNotify) {
            lv_PushSet.visibility = View.VISIBLE
        } else {
            lv_PushSet.visibility = View.GONE
        }
        // Empty until onPushSettingListSuccess fills it with the children of the first group.
        listSettingData = ArrayList()
        myListAdaper = object : MyListAdapter<PushSettingListBean.DataBean.ChildBean>(this, listSettingData, R.layout.lv_item_push_setting) {
            override fun convert(holder: ViewHolder, item: PushSettingListBean.DataBean.ChildBean) {
                holder.setText(R.id.tv_PushSet_Title, item.title)
                val checkBox = holder.getView(R.id.cb_PushSet_Check) as CheckBox
                // The row with id 2 takes its checked state from the local UserUtils.chatNotify
                // flag, not from the server's enable field.
                if (item.id == 2) {
                    checkBox.isChecked = UserUtils.chatNotify
                } else {
                    // Only the values 1 and 0 set the checkbox state.
                    if (item.enable == 1) {
                        checkBox.isChecked = true
                    }
                    if (item.enable == 0) {
                        checkBox.isChecked = false
                    }
                }
            }
        }
        lv_PushSet.adapter = myListAdaper
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        settingsModel = DemoHelper.getInstance().model
        cb_PushSet_Shock.isChecked = UserUtils.msgShock
        cb_PushSet_Voice.isChecked = UserUtils.msgVoice
        // The response arrives in onPushSettingListSuccess, which fills the list.
        mPresenter?.pushSettingList()
    }

    override fun setListener() {
        super.setListener()
        lv_PushSet.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Item 2 is the chat notification switch, kept locally
                if (listSettingData?.get(position)?.id == 2) {
                    UserUtils.chatNotify = !UserUtils.chatNotify
                    settingsModel?.setSettingMsgNotification(UserUtils.chatNotify)
                    myListAdaper?.notifyDataSetChanged()
                    return
                }
                // Sends the row id, "1" and the inverse of its current enable value. For example,
                // id 5 with enable 0 sends ("5", "1", "1"). The checkbox changes only after
                // onPushSettingSuccess reloads the list.
                mPresenter?.pushSetting(listSettingData?.get(position)?.id.toString(), "1", if (listSettingData?.get(position)?.enable == 0) "1" else "0")
            }
        }

        ll_finish.setOnClickListener {
            finish()
        }

        // Toggles the master switch. Both branches show or hide the list, overwrite chatNotify
        // with the new state, sync offline push on a background thread, report to the server and
        // save msgNotify.
        rl_PushSet_Msg.setOnClickListener {
            if(UserUtils.sex == "男"){
                cb_PushSet_MsgCheck.isChecked = cb_PushSet_MsgCheck.isChecked.not()
                if (cb_PushSet_MsgCheck.isChecked) {
                    lv_PushSet.visibility = View.VISIBLE
                } else {
                    lv_PushSet.visibility = View.GONE
                }
                UserUtils.chatNotify = cb_PushSet_MsgCheck.isChecked
                settingsModel?.setSettingMsgNotification(cb_PushSet_MsgCheck.isChecked)
                Thread {
                    if (cb_PushSet_MsgCheck.isChecked) {
                        try {
                            EMClient.getInstance().pushManager().enableOfflinePush()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            EMClient.getInstance().pushManager().disableOfflinePush(0, 24)
                        } catch (e: Exception) {
                            Log.e("---print---", Log.getStackTraceString(e))
                        }
                    }
                }.start()
                // The first and third arguments are empty here. The second is "0" when switching
                // on and "1" when switching off, the reverse of the item rows' encoding.
                mPresenter?.pushSetting("", if (cb_PushSet_MsgCheck.isChecked) "0" else "1", "")
                // Saved last, so the next initView restores this state.
                UserUtils.msgNotify = cb_PushSet_MsgCheck.isChecked
            }else{
                // This branch repeats the one above, except that a single try wraps both push
                // calls.
                cb_PushSet_MsgCheck.isChecked = cb_PushSet_MsgCheck.isChecked.not()
                if (cb_PushSet_MsgCheck.isChecked) {
                    lv_PushSet.visibility = View.VISIBLE
                } else {
                    lv_PushSet.visibility = View.GONE
                }
                UserUtils.chatNotify = cb_PushSet_MsgCheck.isChecked
                settingsModel?.setSettingMsgNotification(cb_PushSet_MsgCheck.isChecked)
                Thread {
                    try {
                        if (cb_PushSet_MsgCheck.isChecked) {
                            EMClient.getInstance().pushManager().enableOfflinePush()
                        } else {
                            EMClient.getInstance().pushManager().disableOfflinePush(0, 24)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.start()
                mPresenter?.pushSetting("", if (cb_PushSet_MsgCheck.isChecked) "0" else "1", "")
                UserUtils.msgNotify = cb_PushSet_MsgCheck.isChecked
            }


        }
        // Vibration and sound are only stored locally and in settingsModel; no server call is made
        // for them.
        rl_PushSet_Shock.setOnClickListener {
            cb_PushSet_Shock.isChecked = cb_PushSet_Shock.isChecked.not()
            UserUtils.msgShock = cb_PushSet_Shock.isChecked
            settingsModel?.setSettingMsgVibrate(cb_PushSet_Shock.isChecked)
        }
        rl_PushSet_Voice.setOnClickListener {
            cb_PushSet_Voice.isChecked = cb_PushSet_Voice.isChecked.not()
            UserUtils.msgVoice = cb_PushSet_Voice.isChecked
            settingsModel?.setSettingMsgSound(cb_PushSet_Voice.isChecked)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_push_setting

    // Only data[0] is used. Its id and title label the master row, and its children become the
    // list items. An empty response leaves the master row's visibility unchanged and empties the
    // list.
    override fun onPushSettingListSuccess(pushSettingListBean: PushSettingListBean) {
        if (pushSettingListBean.data.size > 0) {
            msgId = pushSettingListBean.data[0].id
            rl_PushSet_Msg.visibility = View.VISIBLE
            tv_PushSet_Msg.text = pushSettingListBean.data[0].title
        }
        // The !! assumes initView has already created the list before the first response arrives.
        if (listSettingData?.size!! > 0) {
            listSettingData?.clear()
        }
        if (pushSettingListBean.data.size > 0) {
            listSettingData?.addAll(pushSettingListBean.data[0].child)
        }
        myListAdaper?.notifyDataSetChanged()
    }

    override fun onPushSettingSuccess(pushSettingBean: PushSettingBean) {
        // Reloads the whole list after each change, which is how item checkboxes pick up the
        // server's new enable values.
        mPresenter?.pushSettingList()
    }
}

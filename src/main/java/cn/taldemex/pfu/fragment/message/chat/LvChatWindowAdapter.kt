/*
 * Binds a list of chat records to a ListView and picks one of six row layouts for each record from
 * its sender flag and message type. getItemViewType maps each record to a type code. getView then
 * inflates or reuses a row of that type, caches its child views in a holder stored as the row's
 * tag, and passes the holder and record to a matching bind method. Each bind method loads the
 * avatar, and for image rows the picture, through Glide from URL_ROOT plus the record's relative
 * path, and fills in the text on message rows. The type codes and getViewTypeCount must stay in
 * step, because recycled rows are cast back to the holder class of their type.
 */
package cn.taldemex.pfu.fragment.message.chat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.taldemex.pfu.R
import cn.taldemex.pfu.view.RadiusImageView

import com.bumptech.glide.Glide
import com.example.lib_framework.bean.ChatWindowBean

// Root the relative image paths of the chat data are appended to
private const val URL_ROOT = "http://images.example"

class LvChatWindowAdapter(var context: Context, var listData: MutableList<ChatWindowBean.ResultBean>) :
    BaseAdapter() {

    /**
     * Codes 0x00 to 0x07 serve as ListView view types, so each one must stay below the value
     * returned by getViewTypeCount.
     */
    private val TO_USER_MSG = 0x01
    private val FROM_USER_IMG = 0x02
    private val TO_USER_IMG = 0x03
    private val FROM_USER_VOICE = 0x04
    private val TO_USER_VOICE = 0x05
    private val FROM_USER_MAP = 0x06
    private val TO_USER_MAP = 0x07
    /**
     * FROM_USER_MSG is 0, the same value returned for type "-1" and for unrecognised records, so
     * all of those rows use the incoming text layout.
     */
    private var FROM_USER_MSG: Int = 0x00

    /**
     * The inflater is taken once from the constructor's context and reused for every row.
     */
    private val mLayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return listData.size
    }

    override fun getItem(position: Int): Any {
        return listData[position]
    }

    /**
     * The id is just the position, so it does not follow a record when records are inserted or
     * removed above it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * ListView needs every view type it is given to be below this count; 8 covers codes 0 to 7.
     */
    override fun getViewTypeCount(): Int {
        return 8
    }

    /**
     * Per the branch comments in getView, self 1 marks the user's own record and 0 a friend's,
     * while type "0" is text, "1" an image and "3" a map. For example, self 0 with type "3" gives
     * FROM_USER_MAP (6), and self 1 with type "1" gives TO_USER_IMG (3).
     */
    override fun getItemViewType(position: Int): Int {
        val self = listData[position].self
        val type = listData[position].type
        if (self == 1) {
            if (type == "-1") {
                return 0x00
            }
            if (type == "0") {
                return TO_USER_MSG
            }
            if (type == "1") {
                return TO_USER_IMG
            }
            if (type == "3") {
                return TO_USER_MAP
            }
        }
        if (self == 0) {
            if (type == "-1") {
                return 0x00
            }
            if (type == "0") {
                return FROM_USER_MSG
            }
            if (type == "1") {
                return FROM_USER_IMG
            }
            if (type == "3") {
                return FROM_USER_MAP
            }
        }
        // Any other self value, or a type outside the checked strings, falls back to 0 and so
        // renders as an incoming text row.
        return 0
    }

    /**
     * ListView only passes a convertView that was built for the same view type, which is why each
     * branch can cast the tag to its own holder class without checking.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view: View? = convertView
        //得到数据
        val bean = listData[position]
        //获得when那个布局的类型
        val itemViewType = getItemViewType(position)

        // Every code getItemViewType can return has a branch here, so view is set before the final
        // return.
        when (itemViewType) {

            //朋友发过来的消息
            FROM_USER_MSG -> {
                var fromUserMsgViewHolder: FromUserMsgViewHolder?
                //如果convertView == null 那么说明没有布局
                if (view == null) {
                    view = mLayoutInflater.inflate(R.layout.lv_item_chat_wd_from_msg, null)
                    fromUserMsgViewHolder = FromUserMsgViewHolder()
                    fromUserMsgViewHolder!!.ivFromHead =
                        view!!.findViewById(R.id.iv_ChatWindow_FromHead)
                    fromUserMsgViewHolder!!.tvFromContent =
                        view!!.findViewById(R.id.tv_ChatWindow_FromContent)
                    // The holder is stored as the tag so that a recycled row can skip the
                    // findViewById lookups.
                    view!!.tag = fromUserMsgViewHolder
                } else {
                    // On a recycled row, the holder saved at inflation time is reused and only the
                    // data is bound again below.
                    fromUserMsgViewHolder = view!!.tag as FromUserMsgViewHolder
                }

                //开始设置数据
                fromMsgUserLayout(fromUserMsgViewHolder!!, bean)
            }

            //自己发送的消息
            TO_USER_MSG -> {
                var toUserMsgViewHolder: ToUserMsgViewHolder?
                if (view == null) {
                    toUserMsgViewHolder = ToUserMsgViewHolder()
                    view = mLayoutInflater.inflate(R.layout.lv_item_chat_wd_to_msg, parent, false)

                    toUserMsgViewHolder!!.ivToHead = view!!.findViewById(R.id.iv_ChatWindow_ToHead)
                    toUserMsgViewHolder!!.tvToContent =
                        view!!.findViewById(R.id.tv_ChatWindow_ToContent)
                    toUserMsgViewHolder!!.cbToLook = view!!.findViewById(R.id.cb_ChatWindow_ToLook)
                    view!!.tag = toUserMsgViewHolder
                } else {
                    toUserMsgViewHolder = view!!.tag as ToUserMsgViewHolder
                }
                toMsgUserLayout(toUserMsgViewHolder!!, bean)
            }

            //朋友发送过来的图片
            FROM_USER_IMG -> {
                var fromUserImgViewHolder: FromUserImgViewHolder?
                if (view == null) {
                    fromUserImgViewHolder = FromUserImgViewHolder()
                    view = mLayoutInflater.inflate(R.layout.lv_item_chat_wd_from_img, null)
                    fromUserImgViewHolder!!.ivFromHead =
                        view!!.findViewById(R.id.iv_ChatWindow_FromHead)
                    fromUserImgViewHolder!!.ivFromImg = view!!.findViewById(R.id.iv_ChatWindow_FromImg)
                    view!!.tag = fromUserImgViewHolder
                } else {
                    fromUserImgViewHolder = view!!.tag as FromUserImgViewHolder
                }
                fromImgUserLayout(fromUserImgViewHolder!!, bean)
            }

            //自己发送过去的图片
            TO_USER_IMG -> {
                var toUserImgViewHolder: ToUserImgViewHolder?
                if (view == null) {
                    toUserImgViewHolder = ToUserImgViewHolder()
                    view = mLayoutInflater.inflate(R.layout.lv_item_chat_wd_to_img, null)
                    toUserImgViewHolder!!.ivToHead = view!!.findViewById(R.id.iv_ChatWindow_ToHead)
                    toUserImgViewHolder!!.ivToImg = view!!.findViewById(R.id.iv_ChatWindow_ToImg)
                    view!!.tag = toUserImgViewHolder
                } else {
                    toUserImgViewHolder = view!!.tag as ToUserImgViewHolder
                }

                toImgUserLayout(toUserImgViewHolder!!, bean)
            }

            FROM_USER_MAP -> {
                var fromUserMapViewHolder: FromUserMapViewHolder?
                if (view == null) {
                    fromUserMapViewHolder = FromUserMapViewHolder()
                    view = mLayoutInflater.inflate(R.layout.lv_item_chat_wd_from_map, null)
                    fromUserMapViewHolder!!.ivFromHead =
                        view!!.findViewById(R.id.iv_ChatWindow_FromHead)
                    fromUserMapViewHolder!!.rlFromMap = view!!.findViewById(R.id.rl_ChatWindow_FromMap)
                    view!!.tag = fromUserMapViewHolder
                } else {
                    fromUserMapViewHolder = view!!.tag as FromUserMapViewHolder
                }

                fromMapUserLayout(fromUserMapViewHolder!!, bean)
            }

            TO_USER_MAP -> {
                var toUserMapViewHolder: ToUserMapViewHolder?
                if (view == null) {
                    toUserMapViewHolder = ToUserMapViewHolder()
                    view = mLayoutInflater.inflate(R.layout.lv_item_chat_wd_to_map, null)
                    toUserMapViewHolder!!.ivToHead = view!!.findViewById(R.id.iv_ChatWindow_ToHead)
                    toUserMapViewHolder!!.rlFromMap = view!!.findViewById(R.id.rl_ChatWindow_ToMap)
                    view!!.tag = toUserMapViewHolder
                } else {
                    toUserMapViewHolder = view!!.tag as ToUserMapViewHolder
                }
                toMapUserLayout(toUserMapViewHolder!!, bean)
            }
        }
        // Non-null here because each reachable branch either inflated a row or started with a
        // non-null convertView.
        return view!!
    }


    /**
     * Binding runs on every getView call, including for recycled rows, so each shown field is set
     * again to overwrite the previous record's data.
     */
    private fun fromMsgUserLayout(vh: FromUserMsgViewHolder, chatData: ChatWindowBean.ResultBean) {
        // The avatar path is joined to URL_ROOT as is, with no separator added; for example,
        // head_portrait "u/1.png" loads URL_ROOT followed directly by "u/1.png".
        Glide.with(context).load(URL_ROOT + chatData.head_portrait).into(vh.ivFromHead!!)
        vh.tvFromContent!!.text = chatData.content
    }

    private fun toMsgUserLayout(vh: ToUserMsgViewHolder, chatData: ChatWindowBean.ResultBean) {
        Glide.with(context).load(URL_ROOT + chatData.head_portrait).into(vh.ivToHead!!)
        vh.tvToContent!!.text = chatData.content
    }


    /**
     * For image messages, content holds a relative picture path instead of text, and that path is
     * loaded into the second image view.
     */
    private fun fromImgUserLayout(vh: FromUserImgViewHolder, chatData: ChatWindowBean.ResultBean) {
        Glide.with(context).load(URL_ROOT + chatData.head_portrait).into(vh.ivFromHead!!)
        Glide.with(context).load(URL_ROOT + chatData.content).into(vh.ivFromImg!!)
    }


    private fun toImgUserLayout(vh: ToUserImgViewHolder, chatData: ChatWindowBean.ResultBean) {
        Glide.with(context).load(URL_ROOT + chatData.head_portrait).into(vh.ivToHead!!)
        Glide.with(context).load(URL_ROOT + chatData.content).into(vh.ivToImg!!)
    }


    /**
     * Map rows bind only the avatar here; the map container found in getView is not filled by this
     * method.
     */
    private fun fromMapUserLayout(vh: FromUserMapViewHolder, chatData: ChatWindowBean.ResultBean) {
        Glide.with(context).load(URL_ROOT + chatData.head_portrait).into(vh.ivFromHead!!)
    }


    private fun toMapUserLayout(vh: ToUserMapViewHolder, chatData: ChatWindowBean.ResultBean) {
        Glide.with(context).load(URL_ROOT + chatData.head_portrait).into(vh.ivToHead!!)
    }

    /**
     * Each holder caches the child views of one row type; its fields are null only until getView
     * fills them right after inflation.
     */
    private inner class FromUserMsgViewHolder {
        var ivFromHead: RadiusImageView? = null
        var tvFromContent: TextView? = null

    }

    private inner class ToUserMsgViewHolder {
        var ivToHead: RadiusImageView? = null
        var cbToLook: CheckBox? = null
        var tvToContent: TextView? = null

    }

    private inner class FromUserImgViewHolder {
        var ivFromHead: RadiusImageView? = null
        var ivFromImg: ImageView? = null

    }

    private inner class ToUserImgViewHolder {
        var ivToHead: RadiusImageView? = null
        var ivToImg: ImageView? = null
    }

    private inner class FromUserMapViewHolder {
        var ivFromHead: RadiusImageView? = null
        var rlFromMap: RelativeLayout? = null
    }

    /**
     * For outgoing map rows, rlFromMap holds the container found by rl_ChatWindow_ToMap.
     */
    private inner class ToUserMapViewHolder {
        var ivToHead: RadiusImageView? = null
        var rlFromMap: RelativeLayout? = null
    }
}

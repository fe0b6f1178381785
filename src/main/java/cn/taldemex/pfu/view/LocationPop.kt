/*
 * Builds a drop-down popup for picking a location, with a province list, a city list for the
 * chosen province, and a confirm button. The Builder stores the anchor view, the previous location
 * text and a dismiss listener. build() then parses the location.js asset with Gson, wires both
 * ListViews and returns the LocationPop. Selection state lives in the isSelect flags of the parsed
 * beans, which the click handlers and the confirm handler share. Confirming with at least one
 * selection closes the window, and the listener then receives the first selected name.
 */
package cn.taldemex.pfu.view

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import cn.taldemex.pfu.R
import cn.taldemex.pfu.utils.adapter.MyListAdapter
import cn.taldemex.pfu.utils.adapter.ViewHolder
import com.example.lib_framework.bean.LocationBean
import com.example.lib_framework.view.CustomPopupWindow
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.util.ArrayList
import java.util.LinkedList

/**
 * Instances only come from Builder.build(), since the constructor is private; the
 * CustomPopupWindow is created as soon as the object is constructed.
 */
class LocationPop private constructor(private val buider: Builder) {
    private var popLocation: CustomPopupWindow? = null

    init {
        // Full parent width and wrapped height; outside touches do not close it, so it closes
        // through confirm or dismiss().
        popLocation = CustomPopupWindow.Builder(buider.activity)
            .setContentView(R.layout.popup_location)
            .setOutsideTouchable(false)
            .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
            .setwidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .build()
    }

    /**
     * Looks views up inside the popup's content layout; build() casts each result straight to its
     * widget type.
     */
    fun findViewById(viewId: Int): View? {
        return if (popLocation != null) popLocation!!.getItemView(viewId) else null
    }

    /**
     * Anchors below Builder.showAsDropDown, so setshowAsDropDown should be called before show().
     */
    fun show() {
        if (popLocation != null)
            popLocation!!.showAsDropDown(buider.showAsDropDown)
    }

    fun getWindow(): PopupWindow? {
        return if (popLocation != null) popLocation!!.window else null
    }

    fun dismiss() {
        if (popLocation != null)
            popLocation!!.dismiss()
    }

    class Builder(val activity: Activity) {
        private var listener: OnDismissListener? = null
        var showAsDropDown: View? = null
        /**
         * lateinit, so setPreviousLoc must run before build(), which reads it into tvPrevious.
         */
        private lateinit var previousLoc: String

        fun setOnDismissListener(listener: OnDismissListener): Builder {
            this.listener = listener
            return this
        }

        fun setshowAsDropDown(showAsDropDown: View): Builder {
            this.showAsDropDown = showAsDropDown
            return this
        }

        fun setPreviousLoc(previousLoc: String): Builder {
            this.previousLoc = previousLoc
            return this
        }


        fun build(): LocationPop {
            val locationPop = LocationPop(this)
            // 读取地址信息
            var result: String? = null
            try {
                // Reads the whole asset with a single read sized by available() and decodes it
                // with the platform default charset; on IOException result stays null.
                val `is` = activity.assets.open("location.js")
                val length = `is`.available()
                val buffer = ByteArray(length)
                `is`.read(buffer)
                result = String(buffer)
            } catch (e: IOException) {
                e.printStackTrace()
            }

            //用Gson解析数据是需要指定类型
            val listtype = object : TypeToken<LinkedList<LocationBean>>() {}.getType()
            val listProvinces = Gson().fromJson<LinkedList<LocationBean>>(result, listtype)
            // listCity starts as the first province's cities, so confirm checks that list before
            // any province is tapped, although lvCity gets no adapter until a province row is
            // clicked.
            var listCity = listProvinces[0].city

            val lvProvinces = locationPop.findViewById(R.id.lv_LocProvinces) as ListView
            val lvCity = locationPop.findViewById(R.id.lv_LocCity) as ListView
            val tvConfirm = locationPop.findViewById(R.id.tv_ConfirmLoc) as TextView
            val tvPrevious = locationPop.findViewById(R.id.tv_PreviousLoc) as TextView
            tvPrevious.setText(previousLoc)
            // Marks the first province as selected so the province list opens with a checked row.
            listProvinces[0].isSelect = true

            class ProvinceAdapter(context: Context?, list: List<LocationBean>?) : MyListAdapter<LocationBean>(context, list, R.layout.lv_item_location) {
                override fun convert(holder: ViewHolder, item: LocationBean) {
                    val cb = holder.getView(R.id.cb_Location) as CheckBox
                    cb.isChecked = item.isSelect
                    cb.text = item.name
                }
            }
            val adapterProv = ProvinceAdapter(activity, listProvinces)
            var adapterCity: MyListAdapter<LocationBean.CityBean>? = null
            lvProvinces.adapter = adapterProv
            // Single choice: the clicked province is flagged and all others cleared, then listCity
            // is repointed and a fresh city adapter is attached for that province. City flags from
            // earlier visits persist because the bean objects are reused.
            lvProvinces.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    for (i in 0 until listProvinces.size) {
                        if (i == position) {
                            listProvinces[i].isSelect = true
                            listCity = listProvinces[i].city
                            adapterCity = object : MyListAdapter<LocationBean.CityBean>(activity, listCity, R.layout.lv_item_location) {
                                override fun convert(holder: ViewHolder, item: LocationBean.CityBean) {
                                    val cb = holder.getView(R.id.cb_Location) as CheckBox
                                    cb.isChecked = item.isSelect
                                    holder.setText(R.id.cb_Location, item.name)
                                }
                            }
                            lvCity.adapter = adapterCity
                        } else {
                            listProvinces[i].isSelect = false
                        }
                    }
                    adapterProv.notifyDataSetChanged()
                }
            }
            // Checks only the tapped city in the current listCity and clears every other city in
            // that list.
            lvCity.onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    for (i in 0 until listCity.size) {
                        if (i == position) {
                            listCity[i].isSelect = true
                        } else {
                            listCity[i].isSelect = false
                        }
                        adapterCity?.notifyDataSetChanged()
                    }
                }
            }
            tvConfirm.setOnClickListener(object:View.OnClickListener{
                override fun onClick(v: View?) {
                    // Checked cities are added first, then the two special province names if that
                    // province is selected. For example, a checked city gives a list that starts
                    // with the city name; with no city checked and the province named 附近 selected,
                    // the list is just that name.
                    val selectCity = ArrayList<String>()
                    for (i in 0 until listCity.size) {
                        if (listCity[i].isSelect) {
                            selectCity.add(listCity[i].name)
                        }
                    }
                    for (i in 0 until listProvinces.size){
                        if (listProvinces[i].isSelect) {
                            if (listProvinces[i].name == "附近")
                                selectCity.add("附近")
                            if (listProvinces[i].name == "常驻城市")
                                selectCity.add("常驻城市")
                        }
                    }
                    // The dismiss callback is registered on every confirm before dismissing, so it
                    // captures this click's selectCity and passes its first entry.
                    locationPop.popLocation?.window?.setOnDismissListener(object:PopupWindow.OnDismissListener{
                        override fun onDismiss() {
                            if (selectCity.size > 0)
                                listener?.onDismiss(selectCity[0])
                        }
                    })
                    if (selectCity.size > 0) {
                        locationPop.popLocation?.dismiss()
                    } else {
                        // With nothing selected the popup stays open and a short toast is shown.
                        Toast.makeText(activity, "请选择城市", Toast.LENGTH_SHORT).show()
                    }
                }
            })

            return locationPop
        }


        /**
         * Called with the first selected name after a confirm that found a selection closes the
         * popup.
         */
        interface OnDismissListener {
            fun onDismiss(city: String?)
        }
    }


}

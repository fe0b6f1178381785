/*
 * Builds and shows a themed dialog from a layout resource, placed at the bottom, centered with
 * side padding, or centered without padding. Builder gathers the layout, position, width mode,
 * cancel flag, dismiss listener and clickable view ids. build() constructs the TipDialog, copies
 * those settings in, and calls initDialog to inflate the layout and set window gravity, padding
 * and size. It then attaches the click listener to each listed view, after which callers use show,
 * dismiss and findViewById. MyDialog reports each dismiss() call to its DismissListener before
 * closing.
 */
package com.example.lib_framework.view

import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.Window
import android.view.WindowManager
import androidx.annotation.LayoutRes
import com.example.lib_framework.R

/**
 * Only Builder.build calls this, and it runs initDialog once after setting warpContent.
 */
class TipDialog private constructor(context: Context, @LayoutRes dialogLayout: Int, dialogPosition: Int) {
    private var dialog: MyDialog? = null
    private var dialogView: View? = null
    private var mContext: Context? = null
    private var listener: MyDialog.DismissListener? = null
    @LayoutRes
    private var mLayout = 0
    /**
     * Only initDialog reads this, so it must be set before that call, as build does.
     */
    private var warpContent = false
    private var mDialogPosition = POSITION_CENTER

    init {
        mContext = context
        mLayout = dialogLayout
        mDialogPosition = dialogPosition
        dialog = MyDialog(context, R.style.Theme_Light_Dialog)
    }

    private fun initDialog(): View? {
        if (dialog != null) {
            val window: Window = dialog!!.getWindow()
            // With a null parent the root's XML layout_ sizes are not applied; the window
            // attributes set below decide the size.
            dialogView = LayoutInflater.from(mContext).inflate(mLayout, null)
            // Positions are compared against Gravity constants; a value matching none of the three
            // leaves gravity and padding untouched.
            if (mDialogPosition == POSITION_BOTTOM) {
                window.setGravity(Gravity.BOTTOM)
                window.decorView.setPadding(0, 0, 0, 0)

                //设置弹出动画
                window.setWindowAnimations(R.style.dialogAnimation)
            } else if (mDialogPosition == POSITION_CENTER) {
                window.setGravity(Gravity.CENTER)
                // With a density of 3.0 each side gets 45 * 3 + 0.5 = 135.5, truncated to 135 px.
                window.decorView.setPadding(Dp2Px(45F), 0, Dp2Px(45F), 0)
            } else if (mDialogPosition == POSITION_NOPADDING) {
                window.setGravity(Gravity.CENTER)
                window.decorView.setPadding(Dp2Px(0F), 0, 0, 0)
            }
            val attr: WindowManager.LayoutParams = window.getAttributes()
            // When false, the dialog spans the full window width; the height always wraps the
            // content.
            if (warpContent) {
                attr.width = WindowManager.LayoutParams.WRAP_CONTENT
            } else {
                attr.width = WindowManager.LayoutParams.MATCH_PARENT
            }
            attr.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setAttributes(attr)
            // Re-applies the listener stored by setOnDismissListener, which build calls before
            // this method.
            dialog?.setDismissListener(listener)
            dialog?.setContentView(dialogView!!)
        }
        return dialogView
    }

    /**
     * The field keeps the listener so initDialog attaches the same one if it runs afterwards.
     */
    fun setOnDismissListener(listener: MyDialog.DismissListener?) {
        this.listener = listener
        dialog?.setDismissListener(listener)
    }


    private fun setCanceledOnTouchOutside(mCancelable: Boolean) {
        if (dialog != null) {
            dialog?.setCanceledOnTouchOutside(mCancelable)
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    fun show() {
        // A null context shows nothing, and a destroyed Activity returns without showing.
        if (mContext != null) {
            if (mContext is Activity) {
                val activity: Activity = mContext as Activity
                if (activity.isDestroyed ) {
                    return
                }

            }
            if (dialog != null) {
                // an already visible dialog is dismissed and shown again
                if (dialog!!.isShowing()) {
                    // This goes through MyDialog.dismiss, so the DismissListener fires even though
                    // the dialog reappears at once.
                    dialog?.dismiss()
                }
                dialog?.show()
            }
        }
    }

    fun setCancelable(flag: Boolean) {
        dialog?.setCancelable(flag)
    }

    fun dismiss() {
        // Hidden dialogs are skipped, so the DismissListener is not told about a dialog that is
        // not on screen.
        if (dialog != null && dialog!!.isShowing()) {
            dialog?.dismiss()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findViewById(tv_confirm: Int): T {
        return dialog?.findViewById<View>(tv_confirm) as T
    }

    val isShowing: Boolean
        get() = if (dialog != null && dialog!!.isShowing()) true else false
    /**
     * Rounds to the nearest pixel: 45dp at density 2.75 is 123.75 + 0.5 = 124.25, giving 124.
     */
    private fun Dp2Px(dp: Float): Int {
        val scale: Float = mContext!!.getResources().getDisplayMetrics().density
        return (dp * scale + 0.5f).toInt()
    }

    /**
     * Defaults are centered position, full width and cancel on outside touch.
     */
    class Builder {
        private var mContext: Context? = null
        @LayoutRes
        private var mLayout = 0
        private var mOnClickListener: OnClickListener? = null

        private var mCancelable = true
        private var dismissListener: MyDialog.DismissListener? = null
        private var warpContent = false

        private var mDialogPosition = POSITION_CENTER

        fun setDialogPosition(dialogPosition: Int): Builder {
            mDialogPosition = dialogPosition
            return this
        }

        constructor(context: Context?, @LayoutRes layout: Int) {
            mContext = context
            mLayout = layout
        }

        fun setCanceledOnTouchOutside(mCancelable: Boolean): Builder {
            this.mCancelable = mCancelable
            return this
        }

        fun isWarpContent(isWarpContent: Boolean): Builder {
            this.warpContent = isWarpContent
            return this
        }

        private val onclickViews: ArrayList<Int> = ArrayList()
        /**
         * One listener is shared by all ids; a later call replaces it but appends ids, so every
         * collected id gets the newest listener.
         */
        fun bindViewsOnClickListener(onClickListener: OnClickListener, vararg ids: Int): Builder {
            mOnClickListener = onClickListener
            if (ids.isNotEmpty()) {
                for (id in ids) {
                    onclickViews.add(id)
                }
            }
            return this
        }

        fun setOnDismissListener(listener: MyDialog.DismissListener): Builder {
            dismissListener = listener
            return this
        }

        /**
         * Returns null when the Builder was given a null context.
         */
        fun build(): TipDialog? {
            if (mContext != null) {
                var myDialog = TipDialog(mContext!!, mLayout, mDialogPosition)
                myDialog.setOnDismissListener(dismissListener)
                myDialog.warpContent = warpContent
                var initDialog = myDialog.initDialog()
                // Ids with no view in the inflated layout give null and are skipped by the safe
                // call below.
                if (initDialog != null && mOnClickListener != null) {
                    var views = onclickViews.map {
                        initDialog.findViewById<View>(it)
                    }
                    views.forEach {
                        it?.setOnClickListener(mOnClickListener)
                    }
                }
                myDialog.setCanceledOnTouchOutside(mCancelable)
                return myDialog
            }
            return null
        }

    }


    class MyDialog : Dialog {
        private var mListener: DismissListener? = null
        fun setDismissListener(listener: DismissListener?) {
            mListener = listener
        }

        constructor(context: Context) : super(context) {}
        constructor(context: Context, themeResId: Int) : super(context, themeResId) {}
        protected constructor(
            context: Context,
            cancelable: Boolean,
            cancelListener: DialogInterface.OnCancelListener?
        ) : super(context, cancelable, cancelListener) {
        }

        override fun dismiss() {
            // The listener runs before super.dismiss removes the window.
            if (null != mListener) {
                mListener!!.onDismiss()
            }
            super.dismiss()
        }

        interface DismissListener {
            fun onDismiss()
        }

    }

    companion object {
        val POSITION_BOTTOM = Gravity.BOTTOM //在底部
        val POSITION_CENTER = Gravity.CENTER
        /**
         * Centered like POSITION_CENTER but with zero padding, so content is not inset from the
         * window edges.
         */
        val POSITION_NOPADDING = Gravity.FILL
    }
}

package com.example.lib_framework.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

/*
 * 复制
 */
object CopyTextUtils {

    private var myClipboard: ClipboardManager? = null
    private var myClip: ClipData? = null

    /**
     * Shows a short "copied" toast after every copy, so callers need no feedback of their own.
     */
    fun copy(context: Context?, text: String) {
        myClipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        // The label "text" is only a description of the clip; pasting uses the text itself.
        myClip = ClipData.newPlainText("text", text)
        myClipboard?.setPrimaryClip(myClip!!)
        Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show()
    }
}

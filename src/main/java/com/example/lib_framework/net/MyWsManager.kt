/*
 * Keeps one WebSocket connection open through the WsManager library and turns its text messages
 * into sticky EventBus events. init builds the connection with 5-second pings and library
 * reconnects, and it must run before sendData can deliver anything. disconnect marks the close as
 * manual so that onClosing stops restarting the connection. The WsManager lives in the companion
 * object, is shared by every getInstance caller, and is replaced by each init call.
 */
package com.example.lib_framework.net

import android.content.Context
import com.example.lib_framework.utils.GsonUtils
import com.example.lib_framework.utils.Loger
import com.example.lib_framework.utils.UserUtils
import com.rabtman.wsmanager.WsManager
import com.rabtman.wsmanager.listener.WsStatusListener
import okhttp3.OkHttpClient
import okhttp3.Response
import okio.ByteString
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class MyWsManager {
    private val TAG = MyWsManager::class.java.simpleName

    /**
     * Written by init and disconnect and read inside listener callbacks, which may run on another
     * thread.
     */
    @Volatile
    private var isManualClose = false

    private val wsStatusListener: WsStatusListener = object : WsStatusListener {
        override fun onOpen(response: Response?) {
            Loger.e("onOpen", "服务器连接成功" + response?.isSuccessful)
            // The presence payload has is_online 1 when UserUtils.userId is non-empty and 0
            // otherwise. It is sent only when a response exists and is not successful.
            if (response != null && !response.isSuccessful) {
                val `object` = JSONObject()
                `object`.put("userid", UserUtils.userId)
                if (UserUtils.userId != "") {
                    `object`.put("is_online", 1)
                } else {
                    `object`.put("is_online", 0)
                }
                sendData(`object`.toString())
            }
        }

        override fun onMessage(text: String) {
            Loger.e("MyWsManager", text)
            // Text not starting with "{" is only logged; a null parse or a code other than 200 is
            // dropped.
            if (text.startsWith("{")) {
                val bean: BaseSocketBean? = GsonUtils.fromJson(text, BaseSocketBean::class.java)
                if (bean != null) {
                    if (bean.code == 200) {
                        // Sticky posting keeps the latest SocketEvent for subscribers that
                        // register later; it carries the full raw text along with the action.
                        EventBus.getDefault().postSticky(SocketEvent(text, bean.action))
                    }
                }
            }
        }

        override fun onMessage(bytes: ByteString) {
            Loger.e(TAG, "MyWsManager-----onMessage")
        }

        override fun onReconnect() {
            Loger.e(TAG, "MyWsManager-----onReconnect")
        }

        override fun onClosing(code: Int, reason: String) {
            Loger.e(TAG, "MyWsManager-----onClosing")
            // Unless disconnect set the manual flag, a closing connection is restarted at once
            // with a stop followed by a start.
            if (myWsManager != null && !isManualClose) {
                myWsManager!!.stopConnect()
                myWsManager!!.startConnect()
            }
        }

        override fun onClosed(code: Int, reason: String) {
            Loger.e(TAG, "MyWsManager-----onClosed")
            Loger.e("onClosed", "服务器连接已关闭...")
        }

        override fun onFailure(t: Throwable?, response: Response?) {
            Loger.e(TAG, "MyWsManager-----" + t?.message)
        }
    }

    companion object {
        private var myWsManager: WsManager? = null
        private var wsManager: MyWsManager? = null

        /**
         * Lazily creates the single MyWsManager under a lock on the class.
         */
        fun getInstance(): MyWsManager {
            if (wsManager == null) {
                synchronized(MyWsManager::class.java) {
                    if (wsManager == null) {
                        wsManager = MyWsManager()
                    }
                }
            }
            return wsManager!!
        }
    }

    fun init(context: Context?) {
        // Reset first, so a connection reopened after disconnect regains automatic restarts.
        isManualClose = false
        // Exceptions from building or starting the connection are logged and not rethrown.
        try {

            myWsManager = WsManager.Builder(context)
                    .client(
                            OkHttpClient().newBuilder()
                                    .pingInterval(5, TimeUnit.SECONDS)
                                    .retryOnConnectionFailure(true)
                                    .build()
                    )
                    .needReconnect(true)
                    .wsUrl(System.getProperty("pfu.ws.url") ?: "ws://203.0.113.10/")
                    .build()
            myWsManager?.setWsStatusListener(wsStatusListener)
            myWsManager?.startConnect()
        } catch (e: Exception) {
            e.printStackTrace()
            Loger.e(TAG, "myWsManager-----Exception")
        }
    }

    fun sendData(content: String?) {
        // Sends only over an open connection; otherwise the message is logged and dropped, not
        // queued.
        if (myWsManager != null && myWsManager!!.isWsConnected) {
            if (myWsManager!!.sendMessage(content)) {
                Loger.e("onOpen sendMessage", "发送成功")
            } else {
                Loger.e("onOpen sendMessage", "发送失败")
            }
        } else {
            Loger.e("onOpen sendMessage", "请先链接服务器")
        }
    }

    fun disconnect() {
        // Set before stopping, so the onClosing callback caused by this stop sees it and does not
        // reconnect.
        isManualClose = true
        if (myWsManager != null) {
            myWsManager!!.stopConnect()
        }
    }
}

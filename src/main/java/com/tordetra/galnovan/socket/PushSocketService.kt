/*
 * A bound Android service that keeps a push WebSocket alive and passes its messages to push
 * handling or to a statistics log. onCreate builds a WsManager around the LocalBinder, connects,
 * and starts a heartbeat on a main-looper handler that repeats every 30 s. WsManager and the
 * socket client call back into the binder on open, error, close, PONG and message. The unbound
 * flag stops the heartbeat loop once the service is unbound or the socket is closed through the
 * binder.
 */
package com.tordetra.galnovan.socket

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.home.HomeConfig
import app.core.statistics.StatisticsLogger
import com.alibaba.fastjson.JSON
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.base.utils.logInfo
import com.umeng.message.PushAgent
import com.umeng.message.entity.UMessage
import org.java_websocket.handshake.ServerHandshake
import org.json.JSONObject

class PushSocketService : Service() {
    companion object {
    }


    private val binder = LocalBinder()

    /**
     * Tasks posted here run on the main thread, even when they are posted from the socket's
     * callback threads.
     */
    private val handler = Handler(Looper.getMainLooper())

    var wsManager: WsManager? = null
        private set

    /**
     * onUnbind and closeSocket set this flag, and onCreate and reconnect clear it. While it is
     * true, the heartbeat stops rescheduling itself.
     */
    private var unbound = false
    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        logError("onCreate", "WebSocketService")

        unbound = false
        // The manager must exist before connect, because connect reaches createClient through it.
        wsManager = WsManager(binder)

        binder.connect()
        handler.post(heartbeatRunnable)

    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
    }

    /**
     * 对应startService
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logError("onStartCommand", "WebSocketService")
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 对应 unBindService
     */
    override fun onUnbind(intent: Intent?): Boolean {
        // Both queued tasks are removed before the manager is dropped, so no heartbeat or timeout
        // runs against it later.
        handler.removeCallbacks(heartbeatRunnable)
        handler.removeCallbacks(reconnectRunnable)
        unbound = true
        wsManager?.closeAsync()
        wsManager = null
        return super.onUnbind(intent)
    }

    private var active = true


    private val heartbeatRunnable = object : Runnable {
        override fun run() {
            if (unbound) {
                handler.removeCallbacks(this)

                return
            }

            // In this state the heartbeat only logs and sends nothing, but it still reschedules
            // itself.
            if (HomeConfig.dataLoaded && HomeConfig.enabled) {
                logError("进入了h5页面", "WebSocketService")
            } else {


                wsManager?.checkHeartbeat()
            }
            // Every run that unbound does not stop reposts itself, so the check repeats every 30
            // s.
            handler.postDelayed(this, 30 * 1000)
        }
    }

    /**
     * Fires when no PONG cancels it within 3 s of a heartbeat send.
     */
    private val reconnectRunnable = Runnable { closeAndReconnect() }

    /**
     * closeSocket sets unbound so the heartbeat loop stops. reconnect clears it and queues a
     * heartbeat in 1 s, and that heartbeat's check restarts the client once the client reports
     * closed.
     */
    private fun closeAndReconnect() {
        // 关闭当前连接
        binder.closeSocket()

        // 重新连接
        binder.reconnect()
    }

    inner class LocalBinder : Binder() {

        fun closeSocket() {
            logInfo("关闭socket")
            // Repeated calls do nothing until reconnect clears the flag.
            if (unbound) return
            unbound = true
            handler.removeCallbacks(heartbeatRunnable)

            wsManager?.closeAsync()
        }

        fun reconnect() {
            logInfo("重新连接socket")
            unbound = false
            handler.removeCallbacks(heartbeatRunnable)
            handler.postDelayed(heartbeatRunnable, 1000) // 启动心跳
        }

        fun connect() {
            wsManager?.createClient()
        }

        fun cancelHeartbeatCheck() {
            handler.removeCallbacks(heartbeatRunnable)
        }

        fun scheduleHeartbeat() {
            // 发送心跳包后3秒未收到pong消息就关闭或重连
            handler.postDelayed(reconnectRunnable, 3000)
        }

        fun cancelPendingHeartbeatTimeout() {
            handler.removeCallbacks(reconnectRunnable)
        }

        /**
         * Otherwise the text is parsed as a PushBean and wrapped in a notification-type UMessage,
         * with the original text carried in extra.pushMsg. The message is then given to the push
         * SDK's message handler.
         */
        fun onMessage(msg: String) {
            if (HomeConfig.enabled) {
                StatisticsLogger.log("pushMessage", msg)
            } else {
                val pushBean = JSON.parseObject(msg, PushBean::class.java)
                val jsonObject = JSONObject()
                jsonObject.put("display_type", "notification")

                val bodyObject = JSONObject()
                bodyObject.put("title", pushBean.title)
                bodyObject.put("text", pushBean.text)
                jsonObject.put("body", bodyObject)

                val extraObject = JSONObject()
                extraObject.put("pushMsg", msg)
                jsonObject.put("extra", extraObject)
                val uMessage = UMessage(jsonObject)
                val agent = PushAgent.getInstance(this@PushSocketService)
                agent.messageHandler.handleMessage(this@PushSocketService, uMessage)
            }
        }

        fun onOpen(handshakeData: ServerHandshake) {
            logInfo("WebSocket 连接成功")

            // 连接成功后立即启动心跳
            handler.removeCallbacks(heartbeatRunnable)
            // Removing before posting keeps a single heartbeat queued and runs a check at once.
            // The error and close handlers below also keep a single heartbeat queued, but delay it 1 s.
            handler.post(heartbeatRunnable)

        }

        fun onError2(ex: Exception) {
            logInfo("onError() 连接出错：" + ex.message)

            // 出错时强制启动重连
            handler.removeCallbacks(heartbeatRunnable)
            handler.postDelayed(heartbeatRunnable, 1000)

        }

        fun onClose2(code: Int, reason: String, remote: Boolean) {
            logInfo("onClose() 连接断开_reason：$reason")

            // 断开时强制启动重连
            handler.removeCallbacks(heartbeatRunnable)
            handler.postDelayed(heartbeatRunnable, 1000)
        }
    }
}

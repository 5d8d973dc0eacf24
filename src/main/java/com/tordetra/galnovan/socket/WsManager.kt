/*
 * Owns the push WebSocket client and runs its blocking operations on new threads. createClient,
 * guarded by runUnless on whether the login id is empty, builds the URL from the socket host and
 * the login id, then connects. checkHeartbeat is called by the service's heartbeat: it restarts a
 * closed client, sends a JSON heartbeat on an open one, or creates a client when none exists.
 * Results come back through the service binder passed in.
 */
package com.tordetra.galnovan.socket

import android.text.TextUtils
import app.home.HomeConfig
import app.net.SessionInfo
import app.net.SettingsHolder
import com.tordetra.galnovan.base.utils.logInfo
import com.tordetra.galnovan.base.utils.runUnless
import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft_6455
import okhttp3.internal.closeQuietly
import org.json.JSONException
import org.json.JSONObject
import java.net.URI

class WsManager(val service: PushSocketService.LocalBinder?) {
    var client: WebSocketClient? = null


    fun sendMessage(text: String) {
        try {

            client?.send(text)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun createClient() {
        TextUtils.isEmpty(SettingsHolder.settings.loginInfo.id).runUnless {

            val webSocket =
                "wss://" + SessionInfo.socketHost + "/websocket/api-push-message/webSocket/" + SettingsHolder.settings.loginInfo.id
            logInfo("webSocket===$webSocket")
            val uri = URI.create(webSocket)
            val draft = Draft_6455()
            client = PushWebSocketClient(uri, this, draft)
            checkConnectionAsync()
        }

    }

    //创建用于后台线程的 Runnable
    fun restartAsync() {
        Thread { restartClient() }.start()
    }

    private fun restartClient() {
        try {
            logInfo("开启重连")
            client?.reconnect()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    fun closeAsync() {
        Thread { closeClientQuietly() }.start()
    }

    private fun closeClientQuietly() {
        try {
            // After the close handshake starts, the raw socket is also closed.
            client?.close()
            client?.socket?.let {
                it.closeQuietly()
            }
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }
    }

    fun checkConnectionAsync() {
        Thread { reconnectIfClosed() }.start()
    }

    private fun reconnectIfClosed() {
        try {
            // With a null client the test gives null, not false, so no connect is attempted.
            if (client?.isOpen == false) {
                client?.connect()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun checkHeartbeat() {
        if (client != null) {
            when {
                client!!.isClosed -> {
                    logInfo("心跳包检测WebSocket连接状态：已关闭")
                    // This removes only queued heartbeats; the heartbeat run that called this
                    // method still reposts itself afterwards.
                    service?.cancelHeartbeatCheck()
                    restartAsync()
                }

                client!!.isOpen -> {
                    try {
                        val msg = JSONObject()
                        // userId is added only when a token is set. msgId carries
                        // HomeConfig.currentUrl once, because the field is cleared as soon as it
                        // is added. When neither applies, the message sent is "{}".
                        if (!TextUtils.isEmpty(SettingsHolder.settings.token)) {
                            msg.put("userId", SettingsHolder.settings.loginInfo.id)

                        }
                        if (!TextUtils.isEmpty(HomeConfig.currentUrl)) {
                            msg.put("msgId", HomeConfig.currentUrl)
                            HomeConfig.currentUrl = ""
                        }

                        logInfo("webSocketRunnable$msg")
                        // Starts the 3 s PONG timeout before each send, so that a quick PONG finds it to cancel.
                        service?.scheduleHeartbeat()
                        sendMessage(msg.toString())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    logInfo("心跳包检测WebSocket连接状态：已连接")
                }

                else -> {
                    logInfo("心跳包检测WebSocket连接状态：已断开")
                }
            }
        } else {
            // 如果client已为空，重新初始化连接
            createClient()
            logInfo("心跳包检测WebSocket连接状态：client已为空，重新初始化连接")
        }
    }

}

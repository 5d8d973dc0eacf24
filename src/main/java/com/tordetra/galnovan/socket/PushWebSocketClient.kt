/*
 * Forwards the socket library's callbacks to the binder held by WsManager, logging each one. A
 * "PONG" reply cancels the pending heartbeat timeout. Any other message is forwarded only if it
 * contains a brace or a bracket, so plain text is dropped.
 */
package com.tordetra.galnovan.socket

import com.tordetra.galnovan.base.utils.logInfo
import org.java_websocket.client.WebSocketClient
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.handshake.ServerHandshake
import java.net.URI

class PushWebSocketClient(uri: URI, private val manager: WsManager, draft: Draft_6455) : WebSocketClient(uri, draft) {

    override fun onOpen(handshakeData: ServerHandshake) {
        logInfo("WebSocket 连接成功")

        // When the binder is null, each callback only logs.
        manager.service?.onOpen(handshakeData)
    }

    override fun onMessage(message: String?) {
        logInfo("WebSocketService收到的消息：$message")
        if (message == "PONG") {
            manager.service?.cancelPendingHeartbeatTimeout()
        } else if (message != null && (message.contains("{") || message.contains("["))) {
            manager.service?.onMessage(message)
        }
    }

    override fun onError(ex: Exception) {
        logInfo("onError() 连接出错：" + ex.message)
        manager.service?.onError2(ex)
    }

    override fun onClose(code: Int, reason: String, remote: Boolean) {
        logInfo("onClose() 连接断开_reason：$reason")
        manager.service?.onClose2(code, reason, remote)
    }

}

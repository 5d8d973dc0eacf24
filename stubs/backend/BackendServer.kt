/*
 * Stand-in for the app's own backend, which cannot be had: the server behind the Retrofit interfaces
 * (app/api/account/AccountService, app/api/home/HomeService, app/user/api/UserApi,
 * app/settings/api/AppApiService, app/watch/api/WatchApi, app/scan/api/ScanApi), the push WebSocket
 * (com/tordetra/galnovan/socket), uploaded pictures, the update record and the APK download.
 * It keeps its state in memory for the life of the process and reads its read-only catalogues
 * (banners, meal types, modules, show rules, nations, medals, menus, versions ...) from
 * backend-data.json beside it. It listens on free loopback ports only.
 */
package backend

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.DefaultSSLWebSocketServerFactory
import org.java_websocket.server.WebSocketServer
import java.io.File
import java.io.FileInputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/** A business error: answered over HTTP 200 in the envelope with this code. */
class Fail(val code: Int, message: String) : RuntimeException(message)

/** Session expired or unknown: the app sends the user back to the login screen on this code. */
const val TOKEN_INVALID = 100002

/** Any other refused request. */
const val REFUSED = 500

val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping()
    .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

/** One request as the routes see it. */
class Req(
    private val server: BackendServer,
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: ByteArray,
    val vars: List<String>,
) {
    /** The JSON body, or an empty object when there is none. */
    val json: Any? by lazy { if (body.isEmpty()) emptyMap<String, Any?>() else gson.fromJson(String(body, Charsets.UTF_8), Any::class.java) }
    val map: Map<*, *> get() = json as? Map<*, *> ?: throw Fail(REFUSED, "参数错误")

    /** The user of the `authentication` token; a missing or unknown one fails with 100002. */
    val user: User by lazy { server.store.userOfToken(headers["authentication"]) ?: throw Fail(TOKEN_INVALID, "登录已过期，请重新登录") }

    fun s(key: String): String = text(map[key])
    fun q(key: String): String = query[key] ?: ""
}

/** Text of a JSON value as the app sent it (whole numbers without ".0"). */
fun text(v: Any?): String = when (v) {
    null -> ""
    is Double -> if (v % 1 == 0.0) v.toLong().toString() else v.toString()
    else -> v.toString()
}

private class Route(val method: String, pattern: String, val kind: Int, val handler: (Req) -> Any?) {
    val regex = Regex(pattern.replace(Regex("\\{\\w+}"), "([^/]+)"))
}

/**
 * The server. [start] binds the HTTP side and the push socket to free loopback ports; [apiHost],
 * [imageHost] and [socketHost] are the values for the app's host settings.
 */
class BackendServer {
    val store = Store(Catalogue.load())
    private val routes = ArrayList<Route>()
    private var http: HttpServer? = null
    private var pushServer: PushServer? = null

    val port: Int get() = http!!.address.port
    /** Scheme, host and port, no trailing slash: the image host, and the prefix of every URL the server hands out. */
    val baseUrl: String get() = "http://127.0.0.1:$port"
    val apiHost: String get() = "$baseUrl/"
    val imageHost: String get() = baseUrl
    /**
     * host:port of the push socket, the app's socket host setting. The app dials `wss://`, so the socket
     * speaks TLS with a self-signed certificate for the loopback address: a host trusts it by taking
     * [trustStore] (PKCS12, password [TRUST_STORE_PASSWORD]) as the JVM's trust store
     * (`javax.net.ssl.trustStore`); without that the app's socket fails its handshake and keeps retrying.
     */
    val socketHost: String get() = "127.0.0.1:${pushServer!!.boundPort}"
    val trustStore: String get() = PushTls.keyStore.path

    init {
        accountRoutes(this)
        profileRoutes(this)
        homeRoutes(this)
        healthRoutes(this)
        fileRoutes(this)
    }

    /** A route answered in the envelope `{code, msg, message, data}`. */
    fun on(method: String, path: String, handler: (Req) -> Any?) = routes.add(Route(method, path, ENVELOPE, handler))

    /** A route whose result is the whole JSON body (no envelope). */
    fun raw(method: String, path: String, handler: (Req) -> Any?) = routes.add(Route(method, path, RAW, handler))

    /** A route whose result is a [Blob] sent as is. */
    fun file(method: String, path: String, handler: (Req) -> Blob?) = routes.add(Route(method, path, FILE, handler))

    /**
     * Starts both listeners; returns the base URL. The HTTP port is a free one, picked on the first start
     * in this JVM and taken again by later servers while it is free: the app builds its API clients once
     * per process, so a host that starts one server per test keeps them pointing at a live server.
     */
    fun start(): String {
        val loopback = InetAddress.getLoopbackAddress()
        http = (runCatching { HttpServer.create(InetSocketAddress(loopback, lastHttpPort), 0) }.getOrNull()
            ?: HttpServer.create(InetSocketAddress(loopback, 0), 0)).apply {
            executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-http").apply { isDaemon = true } }
            createContext("/") { exchange -> exchange.use { handle(it) } }
            start()
        }
        lastHttpPort = port
        // the app reads the socket host each time it makes a client: a fresh port keeps an earlier run's
        // clients, still dialling, away from this server
        pushServer = PushServer(InetSocketAddress(loopback, 0), store).also {
            it.setWebSocketFactory(DefaultSSLWebSocketServerFactory(PushTls.context))
            it.startAndWait()
        }
        return baseUrl
    }

    fun stop() {
        pushServer?.stop(1000)
        http?.stop(0)
        (http?.executor as? java.util.concurrent.ExecutorService)?.shutdownNow()
        pushServer = null
        http = null
    }

    /**
     * Pushes a message to a user as the app's PushBean (msgCode, messageType, title, text, iconCode,
     * androidUrl, additionContent ...; missing fields are filled). The message is kept for the red
     * points (getMessageProcessInfoNotification) whether or not the user is connected.
     * Returns how many open sockets of that user got it.
     */
    fun push(userId: String, message: Map<String, Any?>): Int {
        val bean = synchronized(store) { store.addMessage(userId, message) } ?: return 0
        return pushServer!!.send(userId, gson.toJson(bean))
    }

    /** The user's open push sockets (one per connection the app holds). */
    fun pushSockets(userId: String): List<WebSocket> = pushServer!!.open(userId)

    /** Whether heartbeats get their `PONG`; false stands for a server that has stopped answering. */
    var answerHeartbeats: Boolean
        get() = pushServer!!.answerHeartbeats
        set(value) { pushServer!!.answerHeartbeats = value }

    /** The User-Agent of the last request: how the app names itself and its version. */
    @Volatile var lastUserAgent: String? = null

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        val query = parseQuery(ex.requestURI.rawQuery)
        val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
        lastUserAgent = headers["user-agent"]
        val body = ex.requestBody.readBytes()
        val route = routes.firstOrNull { it.method == ex.requestMethod && it.regex.matches(path) }
        if (route == null) {
            send(ex, 404, "application/json;charset=UTF-8", gson.toJson(envelope(404, "no such route: ${ex.requestMethod} $path", null)).toByteArray())
            return
        }
        val vars = route.regex.matchEntire(path)!!.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }
        val req = Req(this, ex.requestMethod, path, query, headers, body, vars)
        val result: Any? = try {
            synchronized(store) { route.handler(req) }
        } catch (f: Fail) {
            f
        } catch (e: RuntimeException) { // a body the route cannot read
            e.printStackTrace()
            Fail(REFUSED, "参数错误")
        }
        val json = "application/json;charset=UTF-8"
        when {
            result is Fail && route.kind == FILE -> send(ex, 404, "text/plain", result.message!!.toByteArray())
            result is Fail -> send(ex, 200, json, gson.toJson(envelope(result.code, result.message!!, null)).toByteArray())
            route.kind == FILE -> (result as Blob?)?.let { send(ex, 200, it.type, it.bytes) } ?: send(ex, 404, "text/plain", "not found".toByteArray())
            route.kind == RAW -> send(ex, 200, json, gson.toJson(result).toByteArray())
            else -> send(ex, 200, json, gson.toJson(envelope(200, "操作成功", result)).toByteArray())
        }
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.responseHeaders.add("Cache-Control", "no-store")
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw?.split('&')?.filter { it.isNotEmpty() }?.associate {
            val i = it.indexOf('=')
            if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
            else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
        } ?: emptyMap()

    private companion object {
        @Volatile var lastHttpPort = 0
        const val ENVELOPE = 0
        const val RAW = 1
        const val FILE = 2
    }
}

fun envelope(code: Int, msg: String, data: Any?) = linkedMapOf("code" to code, "msg" to msg, "message" to msg, "data" to data)

const val TRUST_STORE_PASSWORD = "backend"

/**
 * The push socket's TLS: one key pair and self-signed certificate for the loopback address per JVM,
 * made by the JDK's keytool into a temporary PKCS12 store.
 */
object PushTls {
    val keyStore: File by lazy {
        val file = File.createTempFile("backend-push", ".p12").apply { delete(); deleteOnExit() }
        val host = InetAddress.getLoopbackAddress().hostAddress
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val process = ProcessBuilder(keytool, "-genkeypair", "-alias", "push", "-keyalg", "EC", "-groupname", "secp256r1",
            "-dname", "CN=$host", "-ext", "san=ip:$host", "-validity", "2", "-storetype", "PKCS12",
            "-keystore", file.path, "-storepass", TRUST_STORE_PASSWORD, "-keypass", TRUST_STORE_PASSWORD)
            .redirectErrorStream(true).start()
        val out = process.inputStream.readBytes()
        check(process.waitFor() == 0 && file.isFile) { "keytool failed: " + String(out) }
        file
    }

    val context: SSLContext by lazy {
        val store = KeyStore.getInstance("PKCS12").apply { FileInputStream(keyStore).use { load(it, TRUST_STORE_PASSWORD.toCharArray()) } }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, TRUST_STORE_PASSWORD.toCharArray()) }
        SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
    }
}

/** Bytes with their content type (pictures, the APK). */
class Blob(val type: String, val bytes: ByteArray)

/**
 * The push channel at /websocket/api-push-message/webSocket/{userId}. Every text frame from the app
 * is a heartbeat (`{"userId":..., "msgId":...}`) and is answered with `PONG`; a heartbeat's msgId
 * marks that message read.
 */
class PushServer(address: InetSocketAddress, private val store: Store) : WebSocketServer(address) {
    private val started = CountDownLatch(1)
    private var startError: Exception? = null
    private val sockets = HashMap<String, MutableSet<WebSocket>>()

    init {
        isReuseAddr = true
    }

    val boundPort: Int get() = port
    @Volatile var answerHeartbeats = true

    fun startAndWait() {
        start()
        check(started.await(10, TimeUnit.SECONDS) && startError == null) { "push socket did not start: $startError" }
    }

    fun send(userId: String, text: String): Int = synchronized(sockets) {
        val open = sockets[userId]?.filter { it.isOpen } ?: return 0
        open.forEach { it.send(text) }
        open.size
    }

    fun open(userId: String): List<WebSocket> = synchronized(sockets) { sockets[userId]?.filter { it.isOpen } ?: emptyList() }

    override fun onStart() = started.countDown()

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        val userId = handshake.resourceDescriptor.substringBefore('?').removePrefix(PATH)
        if (!handshake.resourceDescriptor.startsWith(PATH) || userId.isEmpty() || userId.contains('/')) {
            conn.close(1008, "unknown path")
            return
        }
        conn.setAttachment(userId)
        synchronized(sockets) { sockets.getOrPut(userId) { HashSet() }.add(conn) }
    }

    override fun onMessage(conn: WebSocket, message: String) {
        val userId = conn.getAttachment<String>() ?: return
        if (message.contains('{')) {
            val msgId = runCatching { text((gson.fromJson(message, Map::class.java))["msgId"]) }.getOrDefault("")
            if (msgId.isNotEmpty()) synchronized(store) { store.markRead(userId, msgId) }
        }
        if (answerHeartbeats) conn.send("PONG")
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) {
        val userId = conn.getAttachment<String>() ?: return
        synchronized(sockets) { sockets[userId]?.remove(conn) }
    }

    override fun onError(conn: WebSocket?, ex: Exception) {
        if (conn == null) {
            startError = ex
            started.countDown()
        }
    }

    private companion object {
        const val PATH = "/websocket/api-push-message/webSocket/"
    }
}

// Stand-in for the app's own backend server, which can't be had: serves the app's endpoints on loopback,
// with in-memory state, in the app's wire protocol.
package backend

import app.common.CryptoUtil
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.TreeMap
import java.util.concurrent.Executors
import javax.crypto.Cipher

/** A refusal in the envelope: Code and ErrMsg (no commas, the client splits on them), ErrExtMsg. */
class ApiError(val code: String, message: String, val ext: String = "") : Exception(message)

/** One request: the method name, every parameter (query, form and JSON merged), the decrypted device info. */
class Call(val name: String, val params: Map<String, String>, val device: Map<String, String>, val user: BackendState.User?) {
    fun arg(key: String): String = params[key] ?: ""
    fun me(): BackendState.User = user ?: throw ApiError("4005", "账号信息已失效")

    /** The live user that the parameter [key] names, other than the caller: 4001 otherwise ([self] when it is the caller). */
    fun other(state: BackendState, key: String, self: String = "不能对自己操作"): BackendState.User {
        val u = state.users[arg(key)]?.takeIf { !it.deleted() } ?: throw ApiError("4001", "用户不存在")
        if (u === me()) throw ApiError("4001", self)
        return u
    }
}

class BackendServer(val state: BackendState = BackendState()) {
    private val gson = Gson()
    private var server: HttpServer? = null
    private val endpoints = LinkedHashMap<String, (Call) -> Any?>()

    /** Every request seen, method name first: what the app sent, for the log and for tests. */
    val log: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** Requests being answered now. */
    val inFlight = java.util.concurrent.atomic.AtomicInteger()

    init {
        Endpoints.register(this)
    }

    fun on(name: String, handler: (Call) -> Any?) {
        endpoints[name] = handler
    }

    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}/"

    fun start(port: Int = 0): BackendServer {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        http.createContext("/") { exchange ->
            inFlight.incrementAndGet()
            try {
                exchange.use { answer(it) }
            } finally {
                inFlight.decrementAndGet()
            }
        }
        http.createContext("/files/") { exchange -> exchange.use { serveFile(it) } }
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The uploaded files, as they were sent (404 for any other path). */
    private fun serveFile(exchange: HttpExchange) {
        val bytes = state.files[exchange.requestURI.rawPath.trimStart('/')]
        if (bytes == null) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        val params = LinkedHashMap<String, String>()
        val bodyParams = LinkedHashMap<String, String>()
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (body.isNotBlank()) {
            if (body.trimStart().startsWith("{")) {
                JsonParser.parseString(body).asJsonObject.entrySet().forEach { (k, v) ->
                    bodyParams[k] = if (v.isJsonPrimitive) v.asString else v.toString()
                }
            } else {
                bodyParams.putAll(parseQuery(body))
            }
        }
        exchange.requestURI.rawQuery?.let { params.putAll(parseQuery(it)) }
        params.putAll(bodyParams)
        val name = endpoints.keys.filter { path == it.trimStart('/') || path.endsWith("/" + it.trimStart('/')) }
            .maxByOrNull { it.length }
        val envelope = LinkedHashMap<String, Any?>()
        try {
            val handler = endpoints[name] ?: throw ApiError("404", "未知接口 $path")
            log.add("$name $params")
            val user = authenticate(path, params["uid"], bodyParams)
            val data = handler(Call(name!!, params, decryptParam(params["param"]), user))
            envelope["Code"] = "0"
            envelope["ErrMsg"] = ""
            envelope["ErrExtMsg"] = ""
            envelope["Data"] = data
        } catch (e: ApiError) {
            envelope["Code"] = e.code
            envelope["ErrMsg"] = e.message
            envelope["ErrExtMsg"] = e.ext
            envelope["Data"] = null
        }
        val bytes = gson.toJson(envelope).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /**
     * The caller is named by `uid` and proves it with `sig`: upper-case MD5 of the signed path, the sorted
     * body parameters (not the query string) and the user's token (before login, the app's fixed secret).
     * Plain requests without `sig` pass unsigned, as the app sends some of them.
     */
    private fun authenticate(path: String, uid: String?, params: Map<String, String>): BackendState.User? {
        val user = if (uid.isNullOrEmpty()) null else state.users[uid] ?: throw ApiError("4005", "账号信息已失效")
        // A deleted account is signed out at once (4211); a barred one is told why (4229).
        if (user?.deleted() == true) throw ApiError("4211", "账号已注销")
        user?.blocked?.let { throw ApiError("4229", "账号已被封禁", it) }
        val sig = params["sig"] ?: return user
        val secret = user?.token ?: BackendState.SIGN_SECRET
        val signed = TreeMap(params - "sig")
        val candidates = listOf(path, path.substring(path.indexOf('/') + 1)).distinct()
        if (candidates.none { sign(it, signed, secret) == sig }) throw ApiError("4005", "签名错误")
        return user
    }

    private fun sign(path: String, params: TreeMap<String, String>, secret: String): String {
        val source = StringBuilder(path)
        params.forEach { (k, v) -> source.append(k).append('=').append(v) }
        source.append(secret)
        return MessageDigest.getInstance("MD5").digest(source.toString().toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02X".format(it) }
    }

    /** `param` is AES/CBC of a query string under the app's key and IV rules (CryptoUtil), in Base64. */
    private fun decryptParam(param: String?): Map<String, String> =
        if (param.isNullOrEmpty()) emptyMap() else parseQuery(decryptText(param), decode = false)

    private fun parseQuery(query: String, decode: Boolean = true): Map<String, String> =
        query.split('&').filter { it.isNotEmpty() }.associate {
            val key = it.substringBefore('=')
            val value = it.substringAfter('=', "")
            if (decode) URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8") else key to value
        }

    companion object {
        /** Reverses CryptoUtil.encryptToBase64. */
        fun decryptText(base64: String): String = try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, CryptoUtil.getKeySpec(), CryptoUtil.getIvSpec())
            String(cipher.doFinal(Base64.getDecoder().decode(base64)), Charsets.UTF_8)
        } catch (e: Exception) {
            throw ApiError("4000", "参数错误")
        }

        /** Runs the stand-in alone: `java ... backend.BackendServer [port]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer().start(args.firstOrNull()?.toInt() ?: 0)
            println("backend stand-in on ${server.baseUrl}")
            Thread.currentThread().join()
        }
    }
}

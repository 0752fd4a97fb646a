// Stand-in for Baidu AI Cloud's face real-name service (an identity service, not to be had here): the two
// result endpoints that the app asks after the verification web page (rpc/2.0/brain/solution/faceprint/result/
// simple and /detail), on loopback. It answers only for the verify tokens that a test or the start program
// registered, with the name, ID number and face image registered with each; it passes no one by itself.
package faceprint

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap

class FaceprintServer {
    /** Whom a verification found: the name and ID number read from the ID card, and the face photographed. */
    class Person(val name: String, val idNumber: String, val image: ByteArray)

    /** The finished verifications, by the verify token that the web page hands to the app. */
    val people: MutableMap<String, Person> = ConcurrentHashMap()

    /** Each request seen: the endpoint and the verify token asked about. */
    val log: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    private var server: HttpServer? = null
    private val gson = Gson()

    fun register(verifyToken: String, name: String, idNumber: String, image: ByteArray) {
        people[verifyToken] = Person(name, idNumber, image)
    }

    /** Where the app is to send its requests (ApiConfig.faceprintUrl). */
    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}/"

    fun start(): FaceprintServer {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/rpc/2.0/brain/solution/faceprint/result/") { exchange ->
            exchange.use {
                val kind = it.requestURI.path.substringAfterLast('/')
                val accessToken = it.requestURI.rawQuery.orEmpty().split('&').firstOrNull { q -> q.startsWith("access_token=") }
                    ?.substringAfter('=').orEmpty()
                val body = it.requestBody.readBytes().toString(Charsets.UTF_8)
                val token = runCatching { JsonParser.parseString(body).asJsonObject.get("verify_token").asString }.getOrDefault("")
                log.add("$kind $token")
                val bytes = gson.toJson(answer(kind, accessToken, token)).toByteArray()
                it.responseHeaders.add("Content-Type", "application/json;charset=utf-8")
                it.sendResponseHeaders(200, bytes.size.toLong())
                it.responseBody.write(bytes)
            }
        }
        http.start()
        server = http
        return this
    }

    /** simple: the face image; detail: the face image and what the ID card said. An unknown token is an invalid link (110). */
    private fun answer(kind: String, accessToken: String, token: String): Map<String, Any> {
        if (accessToken.isEmpty()) return mapOf("error_code" to 110, "error_msg" to "Access token invalid or no longer valid")
        val person = people[token] ?: return mapOf("success" to false, "code" to 110, "message" to "verify_token invalid")
        val image = Base64.getEncoder().encodeToString(person.image)
        val result = if (kind == "detail") {
            mapOf("image" to image, "idcard_confirm" to mapOf("name" to person.name, "idcard_number" to person.idNumber))
        } else {
            mapOf("image" to image)
        }
        return mapOf("success" to true, "result" to result)
    }

    fun stop() {
        server?.stop(0)
        server = null
    }
}

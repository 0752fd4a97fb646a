/*
 * Uploads one file per call on its own background thread, as a form post of the signature, the
 * file name and the Base64 file body to the UploadFile path of the host in AppState.secondaryText.
 * Every callback is posted to the main thread. The callback first hears onProgress at zero. For
 * each parsed reply it then hears a full onProgress with the URL when the code is 0, followed by
 * onSuccess with the code, URL and message. An exception on the worker gives onFailure(-1, its
 * message) instead.
 */
package com.ixvolio.berich.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Base64
import app.common.AppState
import app.common.TransferCallback
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import kotlin.concurrent.thread

/**
 * Uploads a file to the storage host (ws_upload_domain of the device config) under the signature that
 * GetWsUploadSign handed out, and answers code 0 with the file's URL as the data string.
 */
object FileUploaderUtils {
    private val client by lazy { OkHttpClient() }
    private val main = Handler(Looper.getMainLooper())

    fun uploadFile(context: Context, sign: String?, file: File, callback: TransferCallback) =
        upload(context, sign, file, callback)

    fun upload(context: Context, sign: String?, file: File, callback: TransferCallback) {
        thread(name = "upload") {
            val outcome = runCatching {
                val bytes = file.readBytes()
                main.post { callback.onProgress(0, bytes.size.toLong(), file.name) }
                val body = FormBody.Builder()
                    .add("sign", sign.orEmpty())
                    .add("file_name", file.name)
                    .add("file", Base64.encodeToString(bytes, Base64.NO_WRAP))
                    .build()
                // trimEnd keeps a host ending in a slash from doubling it, so both "h" and "h/"
                // become "h/UploadFile".
                val request = Request.Builder().url(AppState.secondaryText.trimEnd('/') + "/UploadFile").post(body).build()
                client.newCall(request).execute().use { response ->
                    val envelope = JsonParser.parseString(response.body!!.string()).asJsonObject
                    // Code is read as text, so a string or an integer number both work. Anything
                    // that does not parse as an integer becomes -1, and a missing Code throws and
                    // ends in onFailure.
                    val code = envelope.get("Code").asString.toIntOrNull() ?: -1
                    val message = envelope.get("ErrMsg")?.takeIf { !it.isJsonNull }?.asString
                    val url = envelope.get("Data")?.takeIf { !it.isJsonNull }?.asString.orEmpty()
                    main.post {
                        if (code == 0) callback.onProgress(bytes.size.toLong(), bytes.size.toLong(), url)
                        callback.onSuccess(code, url, message)
                    }
                }
            }
            // Reading the file, the network call, a null body and a malformed reply all land here.
            outcome.exceptionOrNull()?.let { e -> main.post { callback.onFailure(-1, e.message) } }
        }
    }
}

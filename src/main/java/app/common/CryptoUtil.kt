/*
 * Encrypts text with AES/CBC/PKCS5Padding and wraps bytes in Base64 without line breaks. The key
 * and IV come from the shared key and iv strings, which are padded or cut to a fixed length on
 * every call, so changing them affects all later calls. encryptToBase64 takes the text's UTF-8
 * bytes, encrypt builds the key spec before the IV spec, and the ciphertext is Base64-encoded.
 */
package app.common

import android.util.Base64
import java.io.UnsupportedEncodingException
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtil {

    var key: String? = null
    var iv: String? = null


    /**
     * Pads iv with '0' or cuts it to 16 characters; for example, "abc" becomes "abc" followed by
     * thirteen zeros.
     */
    fun getIvSpec(): IvParameterSpec {
        if (iv == null) iv = ""

        val buf = StringBuffer(16)
        buf.append(iv)

        while (buf.length < 16) {
            buf.append("0")
        }

        if (buf.length > 16) {
            buf.setLength(16)
        }

        val byteArray: ByteArray = buf.toString().toByteArray(Charsets.UTF_8)

        return IvParameterSpec(byteArray)
    }

    /**
     * This also fills iv when it is null, so in encrypt, which calls this first, a null iv gets
     * this default rather than the empty string from getIvSpec.
     */
    fun getKeySpec(): SecretKeySpec {
        if (key == null) key = "YOUR_AES_KEY_HERE"
        if (iv == null) iv = "YOUR_AES_IV_HERE"

        // Same padding rule at 32 characters, which gives a 256-bit key for ASCII text.
        val buf = StringBuffer(32)
        buf.append(key)

        while (buf.length < 32) {
            buf.append("0")
        }

        if (buf.length > 32) {
            buf.setLength(32)
        }

        val byteArray: ByteArray = buf.toString().toByteArray(Charsets.UTF_8)
        return SecretKeySpec(byteArray, "AES")
    }

    /**
     * Base64 解码
     * [content] 需要解码的内容
     */
    fun decodeBase64(content: String): String? {
        var b: ByteArray? = null
        try {
            val byteArray = content.toByteArray(Charsets.UTF_8)
            b = Base64.decode(byteArray, Base64.NO_WRAP)
        } catch (ignored: Exception) {
        }

        // Bad Base64 input is caught and yields null.
        if (b == null) return null

        return try {
            String(b, Charsets.UTF_8)
        } catch (e: UnsupportedEncodingException) {
            null
        }
    }

    fun encodeBase64(content: String): String {
        var bac: ByteArray? = null
        try {
            bac = content.toByteArray(Charsets.UTF_8)
        } catch (e: Exception) {
        }

        return Base64.encodeToString(bac, Base64.NO_WRAP)
    }

    /**
     * 数据进行加密
     * [data] 需要加密的数据
     * [ByteArray] 加密后的数据
     */
    fun encrypt(data: ByteArray?): ByteArray? {
        try {
            val kSpec = getKeySpec()
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")

            val ivSpec = getIvSpec()

            cipher.init(Cipher.ENCRYPT_MODE, kSpec, ivSpec)
            return cipher.doFinal(data)
        } catch (e: Exception) {
        }
        return null
    }


    fun encryptToBase64(content: String): String {
        var contentBytes: ByteArray? = null
        try {
            contentBytes = content.toByteArray(Charsets.UTF_8)
        } catch (e: Exception) {
        }
        return Base64.encodeToString(encrypt(contentBytes), Base64.NO_WRAP)
    }
}

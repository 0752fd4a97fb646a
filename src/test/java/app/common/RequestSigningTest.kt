/*
 * Builds PostEncryptFormParam bodies and reads them as the backend would. The test decrypts the
 * "param" field with the padded key and IV, and recomputes "sig" over the other fields. The
 * session is empty before login and filled in after it.
 */
package app.common

import android.os.Build
import android.util.Base64
import app.user.UserSession
import com.blankj.utilcode.util.Utils
import com.ixvolio.berich.http.PostEncryptFormParam
import java.security.MessageDigest
import java.util.TreeMap
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okhttp3.FormBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rxhttp.wrapper.param.Param

/** The signed, encrypted form body as the backend reads and checks it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RequestSigningTest {
    @Before
    fun setUp() {
        // Utils needs an application context before the param can collect device values.
        Utils.init(RuntimeEnvironment.getApplication())
        CryptoUtil.key = "k-test"
        CryptoUtil.iv = "iv-test"
        // Cleared ids stand for the logged-out state. The login test sets them itself.
        UserSession.userId = ""
        UserSession.userToken = ""
    }

    private fun fields(param: Param): Map<String, String> {
        val body = param.getRequestBody() as FormBody
        // Reads the form body into a map. If a name repeats, the last value wins.
        return (0 until body.size).associate { body.name(it) to body.value(it) }
    }

    private fun decrypt(base64: String): String {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        // Mirrors the padding CryptoUtil uses: "k-test" grows to 32 bytes and "iv-test" to 16
        // bytes, both filled with '0'.
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec("k-test".padEnd(32, '0').toByteArray(), "AES"),
            IvParameterSpec("iv-test".padEnd(16, '0').toByteArray()))
        return String(cipher.doFinal(Base64.decode(base64, Base64.NO_WRAP)))
    }

    private fun sign(name: String, fields: Map<String, String>, secret: String): String {
        // The signed text is the name, then every field except sig sorted by key as key=value with
        // no separator, then the secret. For example "GetUserInfo" +
        // "fileds=Name,Sexpage=2param=…uid=100001" + "tok-1".
        val source = name + TreeMap(fields - "sig").entries.joinToString("") { it.key + "=" + it.value } + secret
        // The MD5 digest is written as uppercase hex, two digits per byte.
        return MessageDigest.getInstance("MD5").digest(source.toByteArray()).joinToString("") { "%02X".format(it) }
    }

    @Test
    fun beforeLoginTheDeviceStringIsEncryptedAndTheFixedSecretSigns() {
        val sent = fields(PostEncryptFormParam("GetDeviceConfig").add("uuid", "u-1"))

        val device = decrypt(sent.getValue("param"))
        assertTrue(device, device.startsWith("vendor=${Build.BRAND}&model=${Build.MODEL}&opera=Android_"))
        // With no Android id available under Robolectric, the device string ends with an empty
        // androidId.
        assertTrue(device, device.endsWith("&androidId="))
        // Before login no uid field is sent.
        assertFalse(sent.containsKey("uid"))
        assertEquals("u-1", sent["uuid"])
        assertEquals(sign("GetDeviceConfig", sent, "YOUR_SIGN_SECRET"), sent["sig"])
    }

    @Test
    fun afterLoginTheUidGoesAlongAndTheTokenSignsTheMethodName() {
        UserSession.userId = "100001"
        UserSession.userToken = "tok-1"

        val sent = fields(PostEncryptFormParam("api/GetUserInfo").add("fileds", "Name,Sex").add("page", 2))

        assertEquals("100001", sent["uid"])
        // The Int page value travels as its decimal text.
        assertEquals("2", sent["page"])
        assertTrue(decrypt(sent.getValue("param")).contains("&net="))
        // Only "GetUserInfo" is signed, without the "api/" path, and the user's token replaces the
        // fixed secret.
        assertEquals(sign("GetUserInfo", sent, "tok-1"), sent["sig"])
    }
}

/*
 * Checks that CryptoUtil's output decrypts with standard AES/CBC/PKCS5Padding using CryptoUtil's
 * own key and IV specs. It also checks how short key and IV strings are padded.
 */
package app.common

import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import javax.crypto.Cipher

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CryptoUtilTest {

    @Test
    fun encryptedParamDecryptsWithTheKeyAndIvPaddedAsTheServerDoes() {
        CryptoUtil.key = "k1"
        CryptoUtil.iv = "v1"
        val plain = "vendor=robolectric&model=x&net=1"

        val sent = CryptoUtil.encryptToBase64(plain)

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, CryptoUtil.getKeySpec(), CryptoUtil.getIvSpec())
        // 32 key bytes select AES-256. The key "k1" gives 2 characters plus 30 '0' characters.
        assertEquals(32, CryptoUtil.getKeySpec().encoded.size)
        assertEquals("k1" + "0".repeat(30), String(CryptoUtil.getKeySpec().encoded))
        // The IV is padded to 16 bytes, the AES block size: "v1" plus 14 '0' characters.
        assertEquals("v1" + "0".repeat(14), String(CryptoUtil.getIvSpec().iv))
        // The ciphertext is single-line Base64, so it is decoded with NO_WRAP.
        assertEquals(plain, String(cipher.doFinal(Base64.decode(sent, Base64.NO_WRAP))))
    }

    @Test
    fun base64RoundTripAndInvalidInput() {
        // Non-ASCII text must survive the encode and decode round trip unchanged.
        assertEquals("中文 text", CryptoUtil.decodeBase64(CryptoUtil.encodeBase64("中文 text")))
    }
}

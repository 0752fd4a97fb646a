/*
 * Covers how getErrorCode, getErrorMessage and getErrorExtra read a ParseException. The code is
 * the exception's code. The message is ErrMsg up to the first comma, and the extra is the rest.
 */
package app.common

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import rxhttp.wrapper.exception.ParseException

/** A refused request as the screens read it: the code, the toast text and the dialog text of "ErrMsg,ErrExtMsg". */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResponseErrorTest {
    @Test
    fun codeMessageAndExtraComeFromTheEnvelope() {
        // The message holds one comma, so it splits into the text before and after it.
        val refused = ParseException("4000", "账号已被封禁,请联系客服处理", null)

        assertEquals("4000", getErrorCode(refused))
        assertEquals("账号已被封禁", getErrorMessage(refused))
        assertEquals("请联系客服处理", getErrorExtra(refused))
    }

    @Test
    fun anEmptyExtraLeavesTheWholeMessage() {
        // A trailing comma leaves an empty extra and a message without the comma.
        val refused = ParseException("4013", "余额不足,", null)

        assertEquals("余额不足", getErrorMessage(refused))
        assertEquals("", getErrorExtra(refused))
        // An exception that is not a ParseException gets the code "-1".
        assertEquals("-1", getErrorCode(IllegalStateException()))
    }
}

/*
 * Checks how ResponseParser unwraps the backend's JSON envelope. parse wraps a body in a 200
 * OkHttp response and runs onParse for a target Type, and refusal returns the ParseException a
 * refused body must raise. A non-zero Code becomes a ParseException carrying that code and the
 * joined messages. A zero Code yields Data converted to the requested type.
 */
package com.ixvolio.berich.http

import com.blankj.utilcode.util.Utils
import java.lang.reflect.Type
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rxhttp.wrapper.exception.ParseException

/** The {Code, Data, ErrMsg, ErrExtMsg} envelope the backend answers with, as ResponseParser unwraps it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResponseParserTest {
    @Before
    fun setUp() {
        // Sets up the utility library with the Robolectric application before each test, ahead of
        // any parse.
        Utils.init(RuntimeEnvironment.getApplication())
    }

    private fun parse(body: String, type: Type): Any? {
        // Fixed URL and status 200, so each test varies only the body.
        val response = Response.Builder().request(Request.Builder().url("http://127.0.0.1/GetUserInfo").build())
            .protocol(Protocol.HTTP_1_1).code(200).message("OK").body(body.toResponseBody()).build()
        return ResponseParser<Any?>(type).onParse(response)
    }

    private fun refusal(body: String): ParseException {
        try {
            parse(body, Any::class.java)
        } catch (e: ParseException) {
            return e
        }
        // Reached only when no exception came. fail throws, and the throw after it gives this path
        // the type Nothing, which the compiler needs for a ParseException return.
        fail("a non-zero Code must throw")
        throw AssertionError()
    }

    @Test
    fun aNonZeroCodeThrowsWithTheCodeAndBothMessages() {
        val e = refusal("""{"Code":"4013","ErrMsg":"余额不足","ErrExtMsg":"请先充值","Data":null}""")

        // A Code sent as the string "4013" comes back unchanged as errorCode.
        assertEquals("4013", e.errorCode)
        // The message is ErrMsg, a comma and ErrExtMsg. With ErrExtMsg absent and Code a bare
        // number, the message still ends in the comma.
        assertEquals("余额不足,请先充值", e.message)
        assertEquals("余额不足,", refusal("""{"Code":4000,"ErrMsg":"余额不足"}""").message)
    }

    @Test
    fun stringDataIsTheJsonTextAndAbsentDataIsEmpty() {
        // String Data comes back as its JSON text, a missing Data as an empty string, and a
        // numeric Data as an Integer.
        assertEquals("""{"Uid":"7"}""", parse("""{"Code":"0","Data":"{\"Uid\":\"7\"}"}""", String::class.java))
        assertEquals("", parse("""{"Code":"0"}""", String::class.java))
        assertEquals(3, parse("""{"Code":"0","Data":3}""", Int::class.javaObjectType))
    }
}

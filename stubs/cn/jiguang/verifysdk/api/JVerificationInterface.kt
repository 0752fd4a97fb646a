// Stands in for JiGuang's one-tap verification SDK (a sign-in service, not served): it reports one-tap as not
// available, so the app falls back to its own login; only a test's own call hands it a carrier token.
package cn.jiguang.verifysdk.api

import android.content.Context

object JVerificationInterface {
    /** The token the carrier would hand back for this device's number; null: one-tap is not available. */
    @Volatile
    private var carrierToken: String? = null

    @Volatile
    private var initialised = false

    /** Test hook only: the carrier token the next [loginAuth] hands back. The app never calls this. */
    @JvmStatic
    fun setCarrierTokenForTest(token: String?) {
        carrierToken = token
    }

    @JvmStatic
    fun init(context: Context?) {
        initialised = true
    }

    @JvmStatic
    fun isInitSuccess(): Boolean = initialised

    @JvmStatic
    fun checkVerifyEnable(context: Context?): Boolean = carrierToken != null

    /** The carrier's answer: 6000 and the token (used once), else 6001 with the reason. */
    @JvmStatic
    fun loginAuth(context: Context?, settings: LoginSettings?, listener: VerifyListener) {
        val token = carrierToken
        carrierToken = null
        if (token == null) listener.onResult(6001, "一键登录不可用", "", null)
        else listener.onResult(6000, token, "CM", null)
    }

    @JvmStatic
    fun setCustomUIWithConfig(config: JVerifyUIConfig?) {
    }

    @JvmStatic
    fun dismissLoginAuthActivity() {
    }

    @JvmStatic
    fun clearPreLoginCache() {
    }
}

package app.ui

import android.content.Context
import android.webkit.WebSettings
import com.tencent.smtt.sdk.WebView

/** The app's web page view: scripts, DOM storage and mixed http/https content are on. */
class CustomWebView(context: Context) : WebView(context) {
    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
    }
}

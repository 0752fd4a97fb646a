package com.ixvolio.berich.shell

import android.app.Activity
import android.app.Dialog
import android.app.Service
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.common.ApiConfig
import backend.BackendServer
import backend.BackendState
import faceprint.FaceprintServer
import libcore.content.type.MimeMap
import app.user.UserSession
import app.common.UserInfoStore
import com.ixvolio.berich.utils.RongIMUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.luck.picture.lib.utils.MediaUtils
import com.ixvolio.berich.utils.dialog_task.TaskManger
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * Runs the app as a person would under Robolectric: the backend stand-in on loopback, the launcher
 * activity that the manifest declares, and each activity the app starts after it; taps and typing go to
 * the views on screen (the top dialog first).
 */
class AppDriver(val backend: BackendServer = BackendServer().start()) {
    private val app = RuntimeEnvironment.getApplication()
    private val stack = ArrayDeque<ActivityController<out Activity>>()
    /** The services the app started, run as the system runs them (created, then given the start). */
    val services = mutableListOf<ServiceController<out Service>>()
    private var toastsShown = 0

    /** Baidu's face real-name service (stand-in): what the verification web page found, by its verify token. */
    val faceprint = FaceprintServer().start()

    /** What the app sent to its web pages, in turn: each script it ran on one (javascript:callH5(...)) and each javascript: URL it loaded. */
    val pageLog: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())
    private var pageShown = 0
    private val pageUrls = java.util.WeakHashMap<WebView, String?>()

    init {
        // Tests share one JVM: an earlier test's app leaves ARouter initialised (without this app's routes), the
        // preferences cached, the time of its last tap and its dialog queue; a new process starts with none of them.
        SPUtils.getInstance().clear()
        // The guard against a double tap keeps the last tap's time, and each test starts a new clock.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, Long.MIN_VALUE / 2)
        TaskManger.getInstance().clear()
        listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter")).forEach {
            it.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        ARouter.init(app)
        ApiConfig.baseUrl = backend.baseUrl
        ApiConfig.faceprintUrl = faceprint.baseUrl
        // Robolectric's media store refuses a MIME type that the platform's table lacks (MediaSaver's "image/jpg"), where a
        // device's store takes it and keeps the name as given: here the type is known, with the extension jpg.
        val mimes = MimeMap.getDefault().buildUpon().addMimeMapping("?image/jpg", listOf("?jpg")).build()
        MimeMap.setDefaultSupplier { mimes }
    }

    val current: Activity get() = stack.last().get()

    /** Starts the activity that the manifest declares for MAIN / LAUNCHER. */
    fun launch(): AppDriver {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).first().activityInfo
        start(Intent(main).setClassName(app, info.name))
        return settle()
    }

    /**
     * A first start with consent, then the app reopened with the session that a phone login leaves for an account
     * with a complete profile ([others] are made before it opens): on the main screen.
     */
    fun startLoggedIn(others: BackendState.() -> Unit = {}): BackendState.User {
        launch().tap("tv_confirm").waitFor("LoginQuickActivity")
        val user = backend.state.newUser("13800000001").apply { fields["Sex"] = "1"; fields["Name"] = "A" }
        backend.state.others()
        UserSession.userId = user.uid
        UserSession.userToken = user.token
        RongIMUtils.saveRcToken(user.rcToken)
        // A returning user's session: the label guide of the first start after login was seen then.
        UserInfoStore.markLabelsExploreShown()
        restart().waitFor("MainActivity")
        return user
    }

    /** Closes every screen and starts the launcher again, as a person reopening the app; what it saved stays. */
    fun restart(): AppDriver {
        while (stack.isNotEmpty()) runCatching { stack.removeLast().pause().stop().destroy() }
        return launch()
    }

    /** An intent that names an action and a package instead of a component opens the activity whose filter takes it, as Android resolves it. */
    private fun resolve(intent: Intent): Intent? = if (intent.component != null) intent else
        app.packageManager.resolveActivity(intent, 0)?.activityInfo?.let { Intent(intent).setClassName(it.packageName, it.name) }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent) {
        val type = Class.forName(intent.component!!.className) as Class<out Activity>
        stack.addLast(Robolectric.buildActivity(type, intent).setup())
    }

    /** Lets the app run until it is quiet: main-thread work, replies from the backend, timers, new screens. */
    fun settle(quietMs: Long = 600, maxMs: Long = 15000): AppDriver {
        val end = System.currentTimeMillis() + maxMs
        var quietSince = System.currentTimeMillis()
        while (System.currentTimeMillis() < end) {
            var busy = !shadowOf(Looper.getMainLooper()).isIdle || backend.inFlight.get() > 0
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            watchPages()
            val next = shadowOf(app).nextStartedActivity?.let(::resolve)
            if (next != null) {
                start(next)
                busy = true
            }
            shadowOf(app).nextStartedService?.let { intent ->
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<out Service>
                // A service already running gets the new start; another is created first.
                val service = services.firstOrNull { type.isInstance(it.get()) } ?: Robolectric.buildService(type, intent).create().also { services += it }
                service.withIntent(intent).startCommand(0, services.size)
            }
            while (stack.size > 1 && stack.last().get().isFinishing) {
                val finished = stack.removeLast().pause().stop().destroy().get()
                // A screen started for a result hands it to the one below (none was asked for: nothing to hand).
                runCatching { shadowOf(stack.last().get()).receiveResult(finished.intent, shadowOf(finished).resultCode, shadowOf(finished).resultIntent) }
                stack.last().resume()
                busy = true
            }
            if (busy) quietSince = System.currentTimeMillis()
            else if (System.currentTimeMillis() - quietSince >= quietMs) break
            Thread.sleep(20)
        }
        return this
    }

    private fun topDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun roots(): List<View> = listOfNotNull(
        shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView, topDialog()?.window?.decorView, current.window.decorView)

    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /** Lets the app run (timers, replies) until the screen on top is the activity named [name], then until it is quiet. */
    fun waitFor(name: String, maxMs: Long = 10000): AppDriver {
        val end = System.currentTimeMillis() + maxMs
        while (current.javaClass.simpleName != name && System.currentTimeMillis() < end) settle(quietMs = 200, maxMs = 500)
        check(current.javaClass.simpleName == name) { "waited for $name\n" + screen() + backend.log.map { it.substringBefore(" param=") } }
        return settle()
    }

    private fun webViews(): List<WebView> = stack.flatMap { views(it.get().window.decorView).filterIsInstance<WebView>().toList() }

    /** Notes what the app sent to its web pages since the last look (Robolectric's web view runs no script). */
    private fun watchPages() {
        for (web in webViews()) {
            val shadow = shadowOf(web)
            shadow.lastEvaluatedJavascript?.let {
                pageLog += it
                ReflectionHelpers.setField(shadow, "lastEvaluatedJavascript", null)
            }
            val url = shadow.lastLoadedUrl
            if (url != pageUrls[web]) {
                pageUrls[web] = url
                if (url?.startsWith("javascript:") == true) pageLog += url
            }
        }
    }

    /**
     * The web page's side, as its script would act: calls [method] of the bridge object ("android") that the app
     * gave the page on screen, with [args]. What the app answers the page goes to [pageLog].
     */
    fun js(method: String, vararg args: String): AppDriver {
        val bridge = views(current.window.decorView).filterIsInstance<WebView>()
            .firstNotNullOfOrNull { shadowOf(it).getJavascriptInterface("android") }
            ?: throw IllegalStateException("no web page on ${current.javaClass.simpleName}")
        val call = bridge.javaClass.declaredMethods.firstOrNull {
            it.name == method && it.parameterCount == args.size && it.isAnnotationPresent(JavascriptInterface::class.java)
        } ?: throw NoSuchElementException("the page's bridge has no $method of ${args.size} arguments")
        call.isAccessible = true
        try {
            call.invoke(bridge, *args)
        } catch (e: java.lang.reflect.InvocationTargetException) {
            throw e.targetException
        }
        return settle()
    }

    private fun idName(view: View): String? =
        if (view.id == View.NO_ID || view.id == 0) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    /** The shown view whose id name or text is [target]. */
    fun find(target: String): View = roots().asSequence().flatMap { views(it) }.firstOrNull {
        it.isShown && (idName(it) == target || (it is TextView && it.text.toString().trim() == target))
    } ?: throw NoSuchElementException("no view \"$target\" on ${current.javaClass.simpleName}\n" + screen())

    fun tap(target: String): AppDriver {
        var view = find(target)
        // A label inside a row: the tap goes to the nearest view around it that listens for it.
        if (!view.isClickable) view = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: view
        if (!view.isEnabled) throw IllegalStateException("\"$target\" is not enabled")
        // A finger presses the view while it clicks (a switch acts only when pressed).
        view.isPressed = true
        val handled = view.performClick()
        view.isPressed = false
        if (!handled && view is TextView && view !is CompoundButton) {
            // A link inside a text: clicking the text as a whole does nothing, so say so.
            throw IllegalStateException("\"$target\" does not respond to a tap")
        }
        return settle()
    }

    fun type(target: String, text: String): AppDriver {
        (find(target) as EditText).setText(text)
        return settle()
    }

    /** WeChat's answer to the app's login request, as the WeChat app gives it: its entry activity, started with [code]. */
    fun wechatReply(code: String): AppDriver {
        val extras = Bundle().also { SendAuth.Resp().apply { errCode = 0; this.code = code; state = "diandi_wx_login" }.toBundle(it) }
        val content = "weixin://sendresp?appid=test"
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token")
        extras.putString("_mmessage_content", content)
        extras.putInt("_mmessage_sdkVersion", 0)
        extras.putString("_mmessage_appPackage", "com.tencent.mm")
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 0, "com.tencent.mm"))
        extras.putInt("_wxapi_command_type", 1)
        app.startActivity(Intent().setClassName(app, app.packageName + ".wxapi.WXEntryActivity").putExtras(extras)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return settle()
    }

    /** The gallery's answer to the picture picker that is open: [file] picked, then back to the screen that asked (as a result, if it asked so). */
    fun pick(file: File): AppDriver {
        val config = SelectorProviders.getInstance().selectorConfig
        val picked = arrayListOf(LocalMedia().apply {
            path = file.path; realPath = file.path; compressPath = file.path
            mimeType = MediaUtils.getMimeTypeFromMediaUrl(file.path)
            // With a crop engine the picker hands back the cropped copy too (here the picture as it is).
            if (config.cropFileEngine != null && PictureMimeType.isHasImage(mimeType)) { isCut = true; cutPath = file.path }
        })
        if (config.isActivityResultBack) current.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(picked))
        else config.onResultCallListener.onResult(picked)
        if (current.javaClass.name.startsWith("com.luck.picture.")) current.finish()
        return settle()
    }

    /** The system recreates the screen in front, as after a rotation or a restore: its state is saved, then a new instance takes it. */
    fun recreate(): AppDriver {
        stack.last().recreate()
        return settle()
    }

    fun back(): AppDriver {
        shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.let { it.dismiss(); return settle() }
        topDialog()?.let { it.dismiss(); return settle() }
        current.onBackPressed()
        return settle()
    }

    /** What the screen holds: the activity, then each shown view with an id or a text. */
    fun screen(): String = buildString {
        append("[").append(current.javaClass.simpleName).append("]\n")
        for (root in roots()) {
            if (root !== current.window.decorView) append("  (dialog)\n")
            for (view in views(root)) {
                if (!view.isShown) continue
                val text = (view as? TextView)?.text?.toString()?.trim().orEmpty()
                val id = idName(view)
                if (text.isEmpty() && id == null) continue
                append("  ").append(view.javaClass.simpleName)
                if (id != null) append(" #").append(id)
                if (text.isNotEmpty()) append(" \"").append(text.replace("\n", "⏎")).append("\"")
                append('\n')
            }
        }
        // A toast shown since the last look (the app's messages: refusals, errors).
        if (ShadowToast.shownToastCount() > toastsShown) append("  (toast) \"").append(ShadowToast.getTextOfLatestToast()).append("\"\n")
        toastsShown = ShadowToast.shownToastCount()
        while (pageShown < pageLog.size) append("  (page) ").append(pageLog[pageShown++]).append('\n')
    }

    /** Draws the screen (and the top dialog over it) into a PNG file. */
    fun screenshot(file: File): File {
        val decor = current.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        topDialog()?.window?.decorView?.let { dialog ->
            canvas.save()
            canvas.translate(((decor.width - dialog.width) / 2).toFloat(), ((decor.height - dialog.height) / 2).toFloat())
            dialog.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    fun stop() {
        while (stack.isNotEmpty()) runCatching { stack.removeLast().pause().stop().destroy() }
        services.forEach { runCatching { it.destroy() } }
        backend.stop()
        faceprint.stop()
    }
}

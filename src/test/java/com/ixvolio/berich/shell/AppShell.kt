package com.ixvolio.berich.shell

import android.content.pm.PackageManager
import app.user.UserSession
import backend.LoverEndpoints
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The program as a person runs it (`./berich`): the backend stand-in, then the app from its launcher;
 * each line read from standard input is one action, and after each the screen's text is printed and
 * drawn to target/screens/NN-Activity.png.
 *
 *   tap ID|TEXT   type ID TEXT   back   wechat CODE   pick FILE   js METHOD ARG...   face TOKEN NAME IDNUMBER FILE
 *   say UID TEXT   notice HTML   call UID voice|video   far answer|refuse|busy|hangup   invite UID   match UID voice|video
 *   lover UID invite|accept|refuse|clockin   show   wait MS   restart   log   quit
 *
 * `say` and `notice` play the other side of the chat: a message from the account UID, an official notice (its
 * links `<a href="TYPE*VALUE">`), each to the account logged in, through the IM relay. `call`, `far`, `invite` and
 * `match` play the other side of a call: a call from UID, the far side's answer to the current call, a video
 * invitation from UID, and UID waiting in speed matching (paired as a woman, she places the call). `lover` plays the
 * account UID in a lover space with the account logged in: it invites, answers the invitation, or clocks in.
 * The person allows every permission that the manifest asks for (the gallery, the camera, the microphone ...).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppShell {
    private var shot = 0

    @Test
    fun run() {
        val driver = AppDriver()
        val app = RuntimeEnvironment.getApplication()
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
            ?.let { shadowOf(app).grantPermissions(*it) }
        val screens = File(System.getProperty("berich.screens", "target/screens"))
        println("backend stand-in on ${driver.backend.baseUrl}")
        val state = driver.backend.state
        val calls = state.calls
        fun show() {
            print(driver.screen())
            val file = driver.screenshot(File(screens, "%02d-%s.png".format(++shot, driver.current.javaClass.simpleName)))
            println("  screenshot: $file")
        }
        driver.launch()
        show()
        while (true) {
            print("> ")
            System.out.flush()
            val line = readLine()?.trim() ?: break
            if (line.isEmpty()) continue
            val words = line.split(Regex("\\s+"), limit = 3)
            try {
                when (words[0]) {
                    "tap" -> driver.tap(line.substringAfter(' ').trim())
                    "type" -> driver.type(words[1], words.getOrElse(2) { "" })
                    "back" -> driver.back()
                    "wechat" -> driver.wechatReply(words.getOrElse(1) { "wx-code" })
                    "pick" -> driver.pick(File(line.substringAfter(' ').trim()))
                    // The web page's script calls the app's bridge; what the app answers it is printed as (page).
                    "js" -> driver.js(words[1], *line.trim().split(Regex("\\s+")).drop(2).toTypedArray())
                    // Baidu's face verification done by a person: its verify token, the ID card's name and number, the face.
                    "face" -> line.split(Regex("\\s+")).let { driver.faceprint.register(it[1], it[2], it[3], File(it[4]).readBytes()) }
                    "say" -> driver.backend.state.messages.text(words[1], UserSession.userId, words.getOrElse(2) { "" }).also { driver.settle() }
                    "notice" -> driver.backend.state.messages.notice(UserSession.userId, line.substringAfter(' ').trim()).also { driver.settle() }
                    "call" -> calls.place(words[1], UserSession.userId, words.getOrElse(2) { "voice" }).also { driver.settle() }
                    "far" -> calls.far(UserSession.userId, words.getOrElse(1) { "" }).also { driver.settle() }
                    "invite" -> calls.invite(state.users[words[1]]!!, state.users[UserSession.userId]!!).also { driver.settle() }
                    "match" -> calls.match(words[1].also { calls.played += it }, if (words.getOrElse(2) { "" } == "video") 2 else 1).also { driver.settle() }
                    "lover" -> driver.backend.state.let { state ->
                        val other = state.users.getValue(words[1])
                        val me = state.users.getValue(UserSession.userId)
                        when (words.getOrElse(2) { "" }) {
                            "invite" -> LoverEndpoints.invite(state, other, me)
                            "accept", "refuse" -> LoverEndpoints.answer(state, other, me, accept = words[2] == "accept")
                            "clockin" -> LoverEndpoints.clockIn(state, other, me)
                            else -> throw IllegalArgumentException("lover UID invite|accept|refuse|clockin")
                        }
                        driver.settle()
                    }
                    "wait" -> driver.settle(maxMs = words.getOrElse(1) { "1000" }.toLong(), quietMs = Long.MAX_VALUE)
                    "restart" -> driver.restart()
                    "rotate" -> driver.recreate()
                    "log" -> { driver.backend.log.forEach(::println); continue }
                    "show" -> {}
                    "quit", "exit" -> break
                    else -> {
                        println("tap ID|TEXT, type ID TEXT, back, wechat CODE, pick FILE, js METHOD ARG..., face TOKEN NAME IDNUMBER FILE, " +
                            "say UID TEXT, notice HTML, call UID voice|video, far answer|refuse|busy|hangup, invite UID, match UID voice|video, " +
                            "lover UID invite|accept|refuse|clockin, show, wait MS, restart, rotate, log, quit")
                        continue
                    }
                }
            } catch (e: Exception) {
                println("! ${e.message?.lineSequence()?.first()}")
            }
            show()
        }
        driver.stop()
    }
}

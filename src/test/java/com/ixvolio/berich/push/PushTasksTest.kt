/*
 * Runs the push SDK's report and command classes directly against the shared PushService
 * singleton, with no push host around them. An Events fake stands in for the event processor and
 * buffers records per action until a flush. A Receiver listener records callbacks and counts them
 * down on a latch, so tests can wait for the ones they expect. Service tags, alias, answers and
 * sent commands are cleared before each test because the singleton survives across tests.
 */
package com.ixvolio.berich.push

import android.app.Application
import android.content.Context
import app.push.task.NotificationArrivedTask
import app.push.task.SetTagsAliasTask
import commands.MessageArrivedCommand
import commands.NotificationMessage
import commands.StatisticsMessage
import commands.TagsMessage
import core.PushListener
import core.PushService
import model.NotifyInfo
import model.TransmissionMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import processor.EventMap
import processor.PerfMap
import push.PushInitializer
import push.PushManager
import reportdata.EventConfig
import reportdata.EventRecord
import reportdata.Record
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * The vendor push SDK's client-report jobs and command tasks, handed their records and commands as the push service
 * (its host, not rebuilt here) would.
 */
@RunWith(RobolectricTestRunner::class)
class PushTasksTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val service = PushService.getInstance()

    @Before
    fun reset() {
        // The singleton keeps state between tests, so everything a test asserts on is reset first.
        service.tags.clear(); service.alias = null; service.answers.clear(); service.sent.clear()
    }

    @After
    fun tearDown() = stopKoin()

    /** The service's event processor: records kept per action in the report client's map, written out on a flush. */
    private class Events : EventMap {
        // Set through setEventMap during init; calling a() or b() before that throws
        // UninitializedPropertyAccessException.
        lateinit var map: HashMap<String, ArrayList<Record>>
        val written = mutableListOf<Record>()
        override fun setEventMap(map: HashMap<String, ArrayList<Record>>) { this.map = map }
        // Buckets by action; the !! throws if an EventRecord has no action, and the cast fails for
        // any other Record type.
        override fun a(record: Record) { map.getOrPut((record as EventRecord).action!!) { ArrayList() } += record }
        // A flush moves every buffered record into written and empties the shared map.
        override fun b() { map.values.forEach { written += it }; map.clear() }
    }

    /**
     * A no-op performance processor, needed only to complete init.
     */
    private class Perfs : PerfMap {
        override fun setPerfMap(map: HashMap<String, HashMap<String, Record>>) {}
        override fun a(record: Record) {}
        override fun b() {}
    }

    @Test
    fun reportedEventsAreBufferedAndWrittenOutAtTheTenth() {
        val events = Events()
        val config = EventConfig.newBuilder().setEventEnabled(true).setEventInterval(3600).build(app)
        PushInitializer.init(app, config, events, Perfs())
        val manager = PushManager.getInstance(app)
        fun report(n: Int) {
            // Each report creates a fresh event with action "open".
            repeat(n) { PushInitializer.reportEvent(app, manager.createEventRecord(1, "open")) }
            // Submits an empty task and blocks up to 5 seconds until it runs, as a barrier behind
            // the reports queued on the manager's executor.
            manager.executor.submit {}.get(5, TimeUnit.SECONDS)
        }
        report(9)
        assertEquals(9, manager.countEvents())
        assertTrue(events.written.isEmpty())
        // The tenth report triggers the flush: the count drops from 9 to 0 and all 10 records are
        // written.
        report(1)
        assertEquals(0, manager.countEvents())
        assertEquals(10, events.written.size)
        assertEquals(app.packageName, events.written[0].packageName)
    }

    /** A listener that counts down once per call it expects. */
    private class Receiver(calls: Int) : PushListener {
        /**
         * Receiver(0) has a zero-count latch, for calls whose callbacks are not awaited.
         */
        val latch = CountDownLatch(calls)
        val got = mutableListOf<String>()
        /**
         * The list is synchronized because callbacks may arrive on other threads; each call also
         * counts the latch down.
         */
        private fun got(what: String) { synchronized(got) { got += what }; latch.countDown() }
        override fun onSetTags(context: Context, code: Int, tags: List<String>, failTags: List<String>, requestId: String?) = got("tags $code $tags $failTags $requestId")
        override fun onDelTags(context: Context, code: Int, tags: List<String>, failTags: List<String>, requestId: String?) = got("deltags")
        override fun onSetAlias(context: Context, code: Int, alias: List<String>, failAlias: List<String>, requestId: String?) = got("alias $code $alias $failAlias $requestId")
        override fun onDelAlias(context: Context, code: Int, alias: List<String>, failAlias: List<String>, requestId: String?) = got("delalias")
        override fun onListTags(context: Context, code: Int, tags: List<String>?, requestId: String?) = got("list")
        override fun onLog(context: Context, content: String?, level: Int, logType: Int) = got("log")
        override fun onTransmissionMessage(context: Context, message: TransmissionMessage) = got("transmission")
        override fun onNotificationArrived(context: Context, message: NotificationMessage, notify: NotifyInfo) = got("notify ${message.messageId}")
    }

    @Test
    fun theAnswerToASetRequestKeepsTheTagsAndAliasAndTellsTheApp() {
        val receiver = Receiver(2)
        // Entries prefixed tag/ become tags and ali/ becomes the alias, while "other" is dropped.
        // So the answer yields tags [a, b], alias x, and failed tag [c].
        SetTagsAliasTask(TagsMessage(0, "r1", listOf("tag/a", "ali/x", "tag/b", "other"), listOf("tag/c"))).apply {
            context = app; listener = receiver
        }.run()
        // The two expected callbacks are for tags and alias; await returns false if both don't
        // arrive within 5 seconds.
        assertTrue(receiver.latch.await(5, TimeUnit.SECONDS))
        assertEquals(listOf("a", "b"), service.tags.toList())
        assertEquals("x", service.alias)
        assertEquals(0, service.answers["r1"])
        assertEquals(setOf("tags 0 [a, b] [c] r1", "alias 0 [x] [] r1"), receiver.got.toSet())
    }

    private fun arrive(message: NotificationMessage, receiver: Receiver = Receiver(0)) =
        NotificationArrivedTask(message).apply { context = app; listener = receiver }.run()

    /**
     * Statistics become their numeric code and acknowledgements their message id; any other
     * command type throws ClassCastException here.
     */
    private fun sent() = service.sent.map { (it as? StatisticsMessage)?.code ?: (it as MessageArrivedCommand).messageId }

    @Test
    fun anArrivingNotificationIsAcknowledgedThenCheckedAgainstTheSwitchesAndTarget() {
        // Notifications turned off by the user: only statistic 2101.
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(false)
        // With notifications disabled, no acknowledgement is sent, only statistic 2101.
        arrive(NotificationMessage(7, null, null, NotifyInfo(1, "home")))
        assertEquals(listOf<Any>(2101L), sent())
        shadowOf(app.getSystemService(android.app.NotificationManager::class.java)).setNotificationsEnabled(true)

        // For another alias: acknowledged, then refused with 1021.
        service.sent.clear()
        arrive(NotificationMessage(8, "someone", null, NotifyInfo(1, "home")))
        // An alias that is not the client's gets the acknowledgement "8" first, then 1021.
        assertEquals(listOf<Any>("8", 1021L), sent())

        // For this client's alias: acknowledged and handed to the app.
        service.sent.clear()
        service.alias = "me"
        val receiver = Receiver(1)
        arrive(NotificationMessage(9, "me", null, NotifyInfo(1, "home")), receiver)
        // The main looper is idled before reading receiver.got, so anything posted there has run.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(listOf<Any>("9"), sent())
        assertEquals(listOf("notify 9"), receiver.got)

        // The push switch off: acknowledged, then 1020.
        service.sent.clear()
        // commit() writes synchronously, so the task sees the switch off when it reads it next.
        app.getSharedPreferences("push_settings", Context.MODE_PRIVATE).edit().putBoolean("enable_push", false).commit()
        arrive(NotificationMessage(10, null, null, NotifyInfo(1, "home")))
        assertEquals(listOf<Any>("10", 1020L), sent())
    }
}

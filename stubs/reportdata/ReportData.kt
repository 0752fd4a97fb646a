// Stands in for the vendor push SDK's client-report data (reportdata.*, not served): the records that its
// report jobs (src/main/java/push) buffer and the report settings. Only the members those files call.
package reportdata

import android.content.Context
import com.xiaomi.push.bt

/** A record to report, with the app it comes from. */
open class Record {
    var packageName: String? = null
    var appTag: String? = null
}

/** An event: what happened ([action]), when, and its kind. */
class EventRecord : Record() {
    @JvmField var action: String? = null
    @JvmField var timestamp = 0L
    @JvmField var sampled = 0
    @JvmField var id: String? = null
    @JvmField var region = 0
    @JvmField var category = 0
    @JvmField var opCode: String? = null
}

/** A performance measure, counted [count] times. */
class PerfRecord : Record() {
    @JvmField var count = 0
}

/** Whether events and perf measures are reported, and how often (seconds). */
class EventConfig private constructor(
    val identity: String?,
    val extra: String?,
    val isEventEnabled: Boolean,
    val eventInterval: Long,
    val isPerfEnabled: Boolean,
    val perfInterval: Long
) {
    class Builder {
        private var identity: String? = null
        private var extra: String? = null
        private var eventEnabled = true
        private var eventInterval = DAY
        private var perfEnabled = false
        private var perfInterval = DAY

        fun setIdentity(identity: String?) = apply { this.identity = identity }
        fun setExtra(extra: String?) = apply { this.extra = extra }
        fun setEventEnabled(enabled: Boolean) = apply { eventEnabled = enabled }
        fun setEventInterval(seconds: Long) = apply { eventInterval = seconds }
        fun setPerfEnabled(enabled: Boolean) = apply { perfEnabled = enabled }
        fun setPerfInterval(seconds: Long) = apply { perfInterval = seconds }

        /** Without an identity, the device's. */
        fun build(context: Context) =
            EventConfig(identity ?: bt.a(context), extra, eventEnabled, eventInterval, perfEnabled, perfInterval)
    }

    companion object {
        private const val DAY = 86400L

        @JvmStatic
        fun newBuilder() = Builder()

        /** Events reported once a day, perf measures not. */
        @JvmStatic
        fun getDefault(context: Context) = Builder().build(context)
    }
}

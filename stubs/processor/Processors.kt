// Stands in for the vendor push SDK's report processors (processor.*, not served): the push service hands them to
// its report jobs (src/main/java/push, PushInitializer.init); they keep the records in the maps the jobs give them.
// Only the members those files call.
package processor

import reportdata.Record
import java.util.ArrayList
import java.util.HashMap

/** Takes a record in ([a]) and writes what it holds out ([b]). */
interface Reporter {
    fun a(record: Record)
    fun b()
}

/** Events, kept by the report client's map of records per event. */
interface EventMap : Reporter {
    fun setEventMap(map: HashMap<String, ArrayList<Record>>)
}

/** Perf measures, kept by the report client's map of records per measure. */
interface PerfMap : Reporter {
    fun setPerfMap(map: HashMap<String, HashMap<String, Record>>)
}

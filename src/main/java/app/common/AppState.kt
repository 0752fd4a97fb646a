/*
 * Holds process-wide mutable UI and session values; the name list, banners and exposure-URL map
 * can be changed in place from outside but reassigned only here.
 */
package app.common

import com.ixvolio.berich.mvvm.model.AllLabelsData
import com.ixvolio.berich.mvvm.model.SysBannerData

object AppState {

    var mode: Int = 0
    var primaryText: String = ""
    var secondaryText: String = ""
    var fallbackText: String = ""
    var enabled: Boolean = true
    var names: ArrayList<String> = arrayListOf(); private set

    var isLoggedIn: Boolean = false

    var allLabels: AllLabelsData? = null
    var banners: ArrayList<SysBannerData> = arrayListOf(); private set

    var directRegExposeUrls: MutableMap<String, Long> = mutableMapOf(); private set
}

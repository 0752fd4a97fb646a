package app.common

import android.annotation.SuppressLint
import android.location.Geocoder
import android.location.LocationManager
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils

/** The device's position and its city, kept in preferences for the ReportLocation request. */
object LocationHelper {
    class Loc(val longitude: Double, val latitude: Double, val city: String?, val province: String?, val cityCode: String?)

    /**
     * The newest last known position of the enabled providers, with its city and province from the
     * Geocoder, given to [callback] on the main thread; nothing when the device knows no position.
     */
    @SuppressLint("MissingPermission")
    fun requestLocation(callback: (Loc) -> Unit) {
        val app = Utils.getApp()
        val manager = app.getSystemService(LocationManager::class.java) ?: return
        val location = manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }
            .maxByOrNull { it.time } ?: return
        ThreadUtils.executeByIo(object : ThreadUtils.SimpleTask<Loc>() {
            override fun doInBackground(): Loc {
                @Suppress("DEPRECATION")
                val address = runCatching {
                    Geocoder(app).getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
                }.getOrNull()
                return Loc(location.longitude, location.latitude, address?.locality, address?.adminArea, address?.postalCode)
            }

            override fun onSuccess(result: Loc) = callback(result)
        })
    }

    fun saveLocation(longitude: Double, latitude: Double, city: String?, province: String?, cityCode: String?) {
        SPStaticUtils.put(PrefKeys.locationLongitude, longitude.toString())
        SPStaticUtils.put(PrefKeys.locationLatitude, latitude.toString())
        SPStaticUtils.put(PrefKeys.locationCity, city.orEmpty())
        SPStaticUtils.put(PrefKeys.locationProvince, province.orEmpty())
        SPStaticUtils.put(PrefKeys.locationCode, cityCode.orEmpty())
    }
}

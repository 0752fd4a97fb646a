package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/** A province and its cities, as in assets/province.json; a city alone is a ProvinceData without cities. */
@Keep
class ProvinceData(var name: String = "", cityList: List<CityBean>? = null) {
    var cityList: List<CityBean> = cityList ?: ArrayList()

    fun getPickerViewText(): String = name

    @Keep
    data class CityBean(var name: String = "")
}

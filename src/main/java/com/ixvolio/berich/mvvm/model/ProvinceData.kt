package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep
import com.contrarywind.interfaces.IPickerViewData

/** A province and its cities, as in assets/province.json; a city alone is a ProvinceData without cities. */
@Keep
class ProvinceData(var name: String = "", cityList: List<CityBean>? = null) : IPickerViewData {
    var cityList: List<CityBean> = cityList ?: ArrayList()

    override fun getPickerViewText(): String = name

    @Keep
    data class CityBean(var name: String = "")
}

package com.ixvolio.berich.mvvm.model

import com.contrarywind.interfaces.IPickerViewData

/** A picker row: type is the picker (1 age, 2 marital status, 3 height, 4 location), desc the text shown, value the value saved. */
data class ChooseData(var type: Int, var desc: String, var value: String) : IPickerViewData {
    override fun getPickerViewText(): String = desc
}

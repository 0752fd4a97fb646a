// Stand-in for Android-PickerView's IPickerViewData (not served): the text a picker row shows.
package com.contrarywind.interfaces

interface IPickerViewData {
    fun getPickerViewText(): String
}

package com.ixvolio.berich.mvvm.model.event

/** type 1 carries a new remark_name, type 2 a new is_black. */
class UpdateRemarkNameEvent(val type: Int) {
    var remark_name: String? = null
    var is_black: Int = 0

    constructor(type: Int, remark_name: String?) : this(type) {
        this.remark_name = remark_name
    }

    constructor(type: Int, is_black: Int) : this(type) {
        this.is_black = is_black
    }
}

package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

/**
 * Every label the app offers (GetAllLabelsData), each list comma-joined. label_man and
 * label_woman are 1 when the label filter is offered to men or to women.
 */
@Keep
data class AllLabelsData(
    var all_label: String? = null,
    var default_label: String? = null,
    var langs_label: String? = null,
    var moments_labels: String? = null,
    var moments_default_label: String? = null,
    var label_man: Int = 0,
    var label_woman: Int = 0
)

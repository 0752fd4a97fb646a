/*
 * Holds the call records a response carries; list is null when absent.
 */
package com.ixvolio.berich.mvvm.model

import androidx.annotation.Keep

@Keep
data class CallRecordData(var list: List<CallRecordBean>? = null)

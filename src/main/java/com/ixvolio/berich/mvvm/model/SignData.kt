/*
 * Bundles a sign state, the next sign day and the list of SignSysData entries.
 */
package com.ixvolio.berich.mvvm.model

data class SignData(
    var signState: Int = 0,
    var nextSignDay: Int = 0,
    var signSysData: List<SignSysData> ?
)

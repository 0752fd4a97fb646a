package com.ixvolio.berich.mvvm.model.event

import io.rong.calllib.RongCallCommon

/**
 * action: 1 start matching, 2 cancel, 3 wait in the background, 4 matched, 5 call ended, 6 call
 * started, 7 logged out. The other fields are set only by the actions that carry them.
 */
class MatchEvent(
    val action: Int,
    val matchType: Int = 0,
    val uid: String? = null,
    val name: String? = null,
    val headUrl: String? = null,
    val reason: RongCallCommon.CallDisconnectedReason? = null,
    val time: String? = null,
    val propName: String? = null
)

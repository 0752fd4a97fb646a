/*
 * Carries a call's RongCallCommon media type together with the target user's id.
 */
package com.ixvolio.berich.mvvm.model.event

import io.rong.calllib.RongCallCommon

class CallEvent(val mediaType: RongCallCommon.CallMediaType, val targetId: String)

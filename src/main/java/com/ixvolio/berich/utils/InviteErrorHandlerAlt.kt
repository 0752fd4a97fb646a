/*
 * Same handling as InviteErrorHandler; it is used for the refuse request in LoverInviteTipDialog.
 */
package com.ixvolio.berich.utils

import app.common.getErrorMessage
import app.common.sendTextMessage

internal val InviteErrorHandlerAlt = { error: Throwable ->
        sendTextMessage(getErrorMessage(error) ?: "")
    }

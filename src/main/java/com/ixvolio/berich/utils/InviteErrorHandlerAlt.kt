package com.ixvolio.berich.utils

import app.getErrorMessage
import app.sendTextMessage

/**
 * Same behaviour as InviteErrorHandler, used for the decline request.
 */
internal val InviteErrorHandlerAlt = { error: Throwable ->
        sendTextMessage(error.getErrorMessage() ?: "")
    }

package com.ixvolio.berich.utils

import app.getErrorMessage
import app.sendTextMessage

/**
 * Shows the error text; a null message becomes an empty string.
 */
internal val InviteErrorHandler = { error: Throwable ->
        sendTextMessage(error.getErrorMessage() ?: "")
    }

/*
 * Shows a failed request's error message as text, or an empty string when there is none.
 */
package com.ixvolio.berich.utils

import app.common.getErrorMessage
import app.common.sendTextMessage

internal val InviteErrorHandler = { error: Throwable ->
        sendTextMessage(getErrorMessage(error) ?: "")
    }

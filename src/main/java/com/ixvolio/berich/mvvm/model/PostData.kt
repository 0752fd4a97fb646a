package com.ixvolio.berich.mvvm.model

/** An invitation poster: background drawable, QR code url and invite code. */
data class PostData(var bg: Int, var erCodeUrl: String?, var inviteCode: String?)

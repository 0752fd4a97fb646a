/*
 * Ties audio playback events to the visibility of the activity's voice animation view: the view is
 * shown when playback starts and hidden when it stops or completes.
 */
package com.ixvolio.berich.mvvm.view.message

import android.net.Uri
import android.view.View

import com.blankj.utilcode.util.LogUtils

import io.rong.imkit.manager.IAudioPlayListener

internal class AudioPlayViewListener(private val activity: SingleCallActivity) : IAudioPlayListener {
    override fun onStart(uri: Uri?) {
        LogUtils.e("AudioPlayManager onComplete")
        // If getVoiceSvgaView returns null, the visibility change is skipped and playback goes on
        // without the view.
        activity.getVoiceSvgaView()?.visibility = View.VISIBLE
    }

    override fun onStop(uri: Uri?) {
        LogUtils.e("AudioPlayManager onStop")
        activity.getVoiceSvgaView()?.visibility = View.GONE
    }

    override fun onComplete(uri: Uri?) {
        LogUtils.e("AudioPlayManager onComplete")
        activity.getVoiceSvgaView()?.visibility = View.GONE
    }
}

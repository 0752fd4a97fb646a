// Stand-in for RongCloud CallKit: starts a one-to-one call by opening the app's call screen through the kit's voip intent actions, tells whether one is open, and holds the call screen's image loader.
package io.rong.callkit

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import io.rong.calllib.RongCallClient

class RongCallKit {
    enum class CallMediaType { CALL_MEDIA_TYPE_AUDIO, CALL_MEDIA_TYPE_VIDEO }

    companion object {
        private const val VOIP_ACTION = "io.rong.intent.action.voip."
        private val callScreens = mutableSetOf<Activity>()
        private var watched: Application? = null
        private val kitImageEngine = CallKitImageEngine()

        @JvmStatic
        fun getKitImageEngine(): CallKitImageEngine = kitImageEngine

        /** True while a call goes on or a call screen (an activity started with a voip action) is open. */
        @JvmStatic
        fun isInVoipCall(context: Context?): Boolean {
            context?.let { watchCallScreens(it) }
            return callScreens.isNotEmpty() || RongCallClient.getInstance().callSession != null
        }

        /** From the first use on, notes the call screens that open and close. */
        private fun watchCallScreens(context: Context) {
            val application = context.applicationContext as? Application ?: return
            if (watched === application) return
            watched = application
            application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    if (activity.intent?.action?.startsWith(VOIP_ACTION) == true) callScreens.add(activity)
                }

                override fun onActivityDestroyed(activity: Activity) {
                    callScreens.remove(activity)
                }

                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityResumed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
                override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            })
        }

        @JvmStatic
        fun startCall(context: Context, targetId: String, mediaType: CallMediaType) = startSingleCall(context, targetId, mediaType)

        @JvmStatic
        fun startAudioCall(context: Context, targetId: String, mediaType: CallMediaType) = startSingleCall(context, targetId, mediaType)

        @JvmStatic
        fun startSingleCall(context: Context, targetId: String, mediaType: CallMediaType) =
            startSingleCallWithExtra(context, targetId, mediaType, 0)

        /** [extra] is the match type the call screen reads as "matchType" (0 for an ordinary call). */
        @JvmStatic
        fun startSingleCallWithExtra(context: Context, targetId: String, mediaType: CallMediaType, extra: Int) {
            val media = if (mediaType == CallMediaType.CALL_MEDIA_TYPE_AUDIO) "SINGLEAUDIO" else "SINGLEVIDEO"
            watchCallScreens(context)
            val intent = Intent("$VOIP_ACTION$media")
                .setPackage(context.packageName)
                .putExtra("callAction", "ACTION_OUTGOING_CALL")
                .putExtra("conversationType", "private")
                .putExtra("targetId", targetId)
                .putExtra("matchType", extra)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}

/*
 * Runs a sticky Android service that shows an ongoing notification. onStartCommand builds it
 * through buildNotification and promotes the service to the foreground, but only on versions below
 * S. buildNotification also creates the high-importance notification channel on O and later.
 * Tapping the notification brings MainActivity to the front.
 */
package com.ixvolio.berich.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import com.ixvolio.berich.R
import com.ixvolio.berich.mvvm.view.MainActivity

class BackService : Service() {

    // Ongoing notification shown while the service runs in the foreground
    fun buildNotification(context: Context): Notification {
        val builder: Notification.Builder
        // From O onward a channel must exist, and its id must match the id passed to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                "com.ixvolio.berich",
                "1",
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.setShowBadge(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(channel)
            builder = Notification.Builder(context, "com.ixvolio.berich")
            builder.setChannelId("com.ixvolio.berich")
            // On O and later the notification is cancelled 30 seconds after it is posted.
            builder.setTimeoutAfter(30 * 1000)
        } else {
            builder = Notification.Builder(context)
        }
        // The launcher category and main action make a tap resume the existing task instead of
        // stacking a new activity.
        val notificationIntent = Intent(context, MainActivity::class.java)
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER)
        notificationIntent.action = Intent.ACTION_MAIN
        notificationIntent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        var flags: Int
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Below Q the pending intent is not one-shot, so every tap fires it.
            flags = PendingIntent.FLAG_IMMUTABLE
            val pendingIntent = PendingIntent.getActivity(
                this@BackService,
                0,
                notificationIntent,
                flags
            )
            builder.setTicker("密意正在运行中")
                .setWhen(System.currentTimeMillis())
                .setContentText("密意正在运行中")
                .setSmallIcon(R.mipmap.ic_launch)
                .setContentIntent(pendingIntent)
                .setAutoCancel(false)
        } else {
            // Older versions use UPDATE_CURRENT, so a later call updates the extras of the pending
            // intent already held under request code 0.
            flags = PendingIntent.FLAG_UPDATE_CURRENT
            val pendingIntent = PendingIntent.getActivity(
                this@BackService,
                0,
                notificationIntent,
                flags
            )
            builder.setTicker("密意正在运行中")
                .setWhen(System.currentTimeMillis())
                .setContentText("密意正在运行中")
                .setSmallIcon(R.mipmap.ic_launch)
                .setContentIntent(pendingIntent)
                .setAutoCancel(false)
        }
        val notification = builder.build()
        // NO_CLEAR keeps the notification when the user clears all notifications.
        notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
        return notification
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // From S onward the service keeps running but is not promoted to the foreground here.
            startForeground(12317, buildNotification(this@BackService))
        }
        // START_STICKY asks the system to recreate the service after it is killed, calling
        // onStartCommand again with a null intent.
        return START_STICKY
    }

    /**
     * Binding is not supported; clients can only start the service.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}

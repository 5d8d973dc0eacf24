package app.common.lib.image

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object NotificationChecker {

    /** Whether the user lets this app post notifications. */
    fun isNotificationEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}

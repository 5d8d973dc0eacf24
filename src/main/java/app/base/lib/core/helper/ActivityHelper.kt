package app.base.lib.core.helper

import android.app.Activity
import android.graphics.Color
import android.view.View

/**
 * The window set-up every BaseActivity gets once its content view is set: a white status bar
 * with dark icons, matching the light theme.
 */
object ActivityHelper {

    fun initActivity(activity: Activity) {
        val window = activity.window
        window.statusBarColor = Color.WHITE
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}

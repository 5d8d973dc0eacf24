package lib.base.util.app

import android.app.Application

/**
 * Keeps the application for code that runs before any activity exists.
 */
object AppUtils {

    lateinit var application: Application
        private set

    fun init(app: Application) {
        application = app
    }
}

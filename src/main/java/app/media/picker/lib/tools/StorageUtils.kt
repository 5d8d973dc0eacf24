package app.media.picker.lib.tools

import android.os.Build

object StorageUtils {

    /** From Android 10 on, apps write to their own storage rather than shared external paths. */
    fun useScopedStorage(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
}

package app.core.device

import android.annotation.SuppressLint
import android.os.Build
import android.provider.Settings
import com.tordetra.galnovan.base.app.BaseApplication

object DeviceInfo {

    /** The device's ANDROID_ID, or "" when the system has none. */
    @SuppressLint("HardwareIds")
    fun deviceId(): String =
        Settings.Secure.getString(BaseApplication.getContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The Android release, e.g. "Android 14". */
    fun androidOs(): String? = Build.VERSION.RELEASE?.let { "Android $it" }
}

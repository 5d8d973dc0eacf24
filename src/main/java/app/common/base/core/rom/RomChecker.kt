package app.common.base.core.rom

import android.os.Build

/**
 * The phone's maker, which decides the vendor push channel.
 */
object RomChecker {

    private fun madeBy(name: String): Boolean =
        Build.MANUFACTURER.equals(name, ignoreCase = true) || Build.BRAND.equals(name, ignoreCase = true)

    fun isOppo(): Boolean = madeBy("oppo")

    fun isVivo(): Boolean = madeBy("vivo")
}

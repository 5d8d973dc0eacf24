/*
 * Exposes the shared AppSettings instance, fetched once, as a property.
 */
package app.net

/**
 * 持有全局单例 AppSettings。
 */
object SettingsHolder {

    val settings: AppSettings = AppSettings.getInstance()
}

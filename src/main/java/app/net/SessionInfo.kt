package app.net

/**
 * The hosts the app talks to: the H5 host (and cookie URL), the API base URL handed to Retrofit, the image host and
 * the WebSocket host.
 */
object SessionInfo {
    val h5Host: String
        get() = SettingsHolder.settings.h5Host

    val hostUrl: String
        get() = SettingsHolder.settings.hostUrl

    val imageHost: String
        get() = SettingsHolder.settings.imageHost

    val socketHost: String
        get() = SettingsHolder.settings.socketHost
}

package app.net

/**
 * The names are the callers' own: accessToken is the H5 host (and cookie URL), userId the API base URL handed to
 * Retrofit, userName the image host and phone the WebSocket host.
 */
object SessionInfo {
    val accessToken: String
        get() = SettingsHolder.settings.h5Host

    val userId: String
        get() = SettingsHolder.settings.hostUrl

    val userName: String
        get() = SettingsHolder.settings.imageHost

    val phone: String
        get() = SettingsHolder.settings.socketHost
}

package app.net

object SessionInfo {
    val accessToken: String
        get() = SettingsHolder.settings.accessToken

    val userId: String
        get() = SettingsHolder.settings.userId

    val userName: String
        get() = SettingsHolder.settings.userName

    val phone: String
        get() = SettingsHolder.settings.phone
}

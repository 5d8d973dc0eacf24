package com.tordetra.galnovan.base.promision.util

/**
 * One permission request run by PermissionCheckerFragment: the permissions, the outcome so far and
 * the callbacks that take over the rationale and permanent-denial steps.
 */
class QuickPermissionsRequest(
    private val target: PermissionCheckerFragment,
    private val permissions: Array<String>,
    private val rationaleCallback: ((QuickPermissionsRequest) -> Unit)? = null,
    private val permanentlyDeniedCallback: ((QuickPermissionsRequest) -> Unit)? = null,
    private val rationaleMessage: String = "",
    private val permanentlyDeniedMessage: String = "",
) {
    private var deniedPermissions: Array<String> = arrayOf()
    private var permanentlyDeniedPermissions: Array<String> = arrayOf()

    fun getPermissions(): Array<String> = permissions

    fun getDeniedPermissions(): Array<String> = deniedPermissions

    fun setDeniedPermissions(denied: Array<String>) {
        deniedPermissions = denied
    }

    fun setDeniedPermissionDetails(permanentlyDenied: Array<String>) {
        permanentlyDeniedPermissions = permanentlyDenied
    }

    fun shouldHandleRationale(): Boolean = rationaleCallback != null || rationaleMessage.isNotEmpty()

    fun shouldHandlePermanentlyDenied(): Boolean = permanentlyDeniedCallback != null || permanentlyDeniedMessage.isNotEmpty()

    fun getRationaleCallback() = rationaleCallback

    fun getPermanentlyDeniedCallback() = permanentlyDeniedCallback

    fun getRationaleMessage(): String = rationaleMessage

    fun getPermanentlyDeniedMessage(): String = permanentlyDeniedMessage

    /**
     * Goes on with the request: to the app's settings page after a permanent denial (the system
     * no longer asks), otherwise asks again.
     */
    fun proceed() {
        if (permanentlyDeniedPermissions.isNotEmpty()) target.openAppSettings() else target.requestPermissionsFromUser()
    }

    /** Ends the request; the denied callback runs if something is still denied. */
    fun cancel() {
        target.clean()
    }
}

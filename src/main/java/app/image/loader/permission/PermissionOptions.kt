package app.image.loader.permission

import com.tordetra.galnovan.base.promision.util.QuickPermissionsRequest

/**
 * Callbacks of one PermissionRequester call. Without onPermanentlyDenied a permanent denial counts
 * as a plain denial.
 */
class PermissionOptions {
    var grantedCallback: (() -> Unit)? = null
        private set
    var deniedCallback: ((QuickPermissionsRequest) -> Unit)? = null
        private set
    var permanentlyDeniedCallback: ((QuickPermissionsRequest) -> Unit)? = null
        private set

    /**
     * The system request and PermissionCheckerFragment's own dialogs cannot be left with Back, so
     * there is nothing to set here.
     */
    fun setCancelOnBack(cancel: Boolean) {
    }

    fun onGranted(block: () -> Unit) {
        grantedCallback = block
    }

    fun onDenied(block: (QuickPermissionsRequest) -> Unit) {
        deniedCallback = block
    }

    fun onPermanentlyDenied(block: (QuickPermissionsRequest) -> Unit) {
        permanentlyDeniedCallback = block
    }
}

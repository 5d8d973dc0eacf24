/*
 * Headless fragment that runs one permission request flow and reports its outcome through a
 * PermissionCallback. A caller sets the request and the listener, then calls
 * requestPermissionsFromUser. The system result, or the return from the settings or location
 * screens, is fed into handlePermissionResult. That method chooses between granted, permanently
 * denied, rationale and plain denial, and either calls the listener or shows a non-cancelable
 * dialog whose buttons retry, open settings or end the flow. clean ends each flow by firing
 * onDenied when needed and dropping the request and the listener.
 */
package com.tordetra.galnovan.base.promision.util

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

class PermissionCheckerFragment : Fragment() {

    companion object {
        /**
         * Shared by the permission request and both settings launches, so onActivityResult can
         * recognise returns from the settings screens.
         */
        private const val PERMISSIONS_REQUEST_CODE = 199
        private const val TAG = "QuickPermissionsKotlin"

        fun create(): PermissionCheckerFragment {
            return PermissionCheckerFragment()
        }
    }

    /**
     * Null once the flow has ended. The public actions check it and only log when it is absent.
     */
    private var quickPermissionsRequest: QuickPermissionsRequest? = null
    private var mListener: PermissionCallback? = null
    /**
     * handles the phase when callbacks from Android System (Activity/Fragment) are received
     *
     * @param permissions  array containing permissions
     * @param grantResults corresponding array containing status of permissions
     */
    private fun handlePermissionResult(permissions: Array<String>, grantResults: IntArray) {
        val permissionResultCount = permissions.size
        // Returning here keeps the current request and listener alive instead of treating an empty
        // result as a denial.
        if (permissionResultCount == 0) {
            Log.w(TAG, "handlePermissionResult: Permissions result discarded. You might have called multiple permissions request simultaneously")
            return
        }
        val permissionDeniedList: Array<String>
        // Any missing permission, as reported by QuickPermissions.hasPermissions, sends the flow
        // into the denial branches. Otherwise it is handled as fully granted.
        if (!QuickPermissions.hasPermissions(context, permissions)) {
            permissionDeniedList = QuickPermissions.filterDeniedPermissions(permissions, grantResults)
            quickPermissionsRequest?.setDeniedPermissions(permissionDeniedList)
            // A denied permission counts as permanently denied when the system no longer offers a
            // rationale for it. Example: CAMERA and LOCATION are denied and a rationale is still
            // allowed only for CAMERA, which gives 1, so the permanent branch below is taken if it
            // is enabled.
            val permissionPermanentlyDeniedCount = permissionDeniedList.filter { !shouldShowRequestPermissionRationale(it) }.count()
            // True only when none of the denied permissions is permanently denied, meaning every
            // one can still be explained and asked for again.
            val deniedPermissionWithoutRationaleCount =
                permissionPermanentlyDeniedCount == 0
            // This is checked before the rationale branch, so one permanently denied permission
            // decides the outcome even if the others could still be retried.
            if (quickPermissionsRequest?.shouldHandlePermanentlyDenied() == true && permissionPermanentlyDeniedCount > 0) {
                if (quickPermissionsRequest?.getPermanentlyDeniedCallback() != null) {
                    // Details are filled in only on this callback path, built from the original
                    // permissions and grant results.
                    quickPermissionsRequest?.setDeniedPermissionDetails(QuickPermissions.getDeniedPermissionDetails(this, permissions, grantResults))
                    mListener?.onPermanentlyDenied(quickPermissionsRequest)
                } else {
                    // With no custom callback, a non-cancelable dialog makes the user choose. One
                    // choice opens settings, whose return comes back through onActivityResult. The
                    // other ends the flow with clean.
                    AlertDialog.Builder(requireContext())
                        .setTitle("权限授权")
                        .setMessage(quickPermissionsRequest?.getPermanentlyDeniedMessage() ?: "")
                        .setPositiveButton("设置") { _, _ -> openAppSettings() }
                        .setNegativeButton("取消") { _, _ -> clean() }
                        .setCancelable(false).show()
                }
            } else if (quickPermissionsRequest?.shouldHandleRationale() == true && deniedPermissionWithoutRationaleCount) {
                if (quickPermissionsRequest?.getRationaleCallback() != null) {
                    mListener?.onShowRationale(quickPermissionsRequest)
                } else {
                    // Retry sends the same permissions through requestPermissions again and keeps
                    // the current request and listener.
                    AlertDialog.Builder(requireContext())
                        .setTitle("权限授权")
                        .setMessage(quickPermissionsRequest?.getRationaleMessage() ?: "")
                        .setPositiveButton("重试") { _, _ -> requestPermissionsFromUser() }
                        .setNegativeButton("取消") { _, _ -> clean() }
                        .setCancelable(false).show()
                }
            } else {
                // Neither handling option applies, so the flow ends here. clean reports onDenied
                // if the denied list set above is non-empty.
                clean()
            }
        } else {
            // Clearing the denied list before onGranted ensures the following clean does not also
            // fire onDenied.
            quickPermissionsRequest?.setDeniedPermissions(arrayOf())
            mListener?.onGranted(quickPermissionsRequest)
            clean()
        }
    }

    private fun removeListener() {
        mListener = null
    }

    private fun removeRequestPermissionsRequest() {
        quickPermissionsRequest = null
    }

    fun clean() {
        if (quickPermissionsRequest != null) {
            // A missing denied list counts as size 0, so onDenied fires only when at least one
            // permission was recorded as denied.
            if (quickPermissionsRequest?.getDeniedPermissions()?.size ?: 0 > 0) {
                mListener?.onDenied(quickPermissionsRequest)
            }
            // Dropping the request marks the flow finished, so openAppSettings, openAppGps and
            // requestPermissionsFromUser only log after this.
            removeRequestPermissionsRequest()
            removeListener()
        } else {
            Log.w(TAG, "clean: QuickPermissionsRequest has already completed its flow. No further callbacks will be called for the current flow.")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // Settings screens return no grant array, so the requested permissions are checked
            // again live. A finished flow yields an empty array, which handlePermissionResult
            // discards.
            val permissions = quickPermissionsRequest?.getPermissions() ?: arrayOf()
            val grantResults = IntArray(permissions.size)
            for (i in permissions.indices) {
                // without a context the permission counts as denied
                grantResults[i] = context?.let { ContextCompat.checkSelfPermission(it, permissions[i]) } ?: -1
            }
            handlePermissionResult(permissions, grantResults)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "onCreate: permission fragment created")
    }

    /**
     * The system's arrays are passed straight through, and the request code is not checked here.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d(TAG, "passing callback")
        handlePermissionResult(permissions, grantResults)
    }

    fun openAppGps() {
        if (quickPermissionsRequest != null) {
            // The result comes back under the shared request code, so onActivityResult checks the
            // request's permissions again afterwards.
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            startActivityForResult(intent, PERMISSIONS_REQUEST_CODE)
        } else {
            Log.w(TAG, "openAppSettings: QuickPermissionsRequest has already completed its flow. Cannot open app settings")
        }
    }

    fun openAppSettings() {
        if (quickPermissionsRequest != null) {
            // Opens this app's details page, addressed by a package URI built from the host
            // activity's package name.
            startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity?.packageName, null)), PERMISSIONS_REQUEST_CODE)
        } else {
            Log.w(TAG, "openAppSettings: QuickPermissionsRequest has already completed its flow. Cannot open app settings")
        }
    }

    fun requestPermissionsFromUser() {
        if (quickPermissionsRequest != null) {
            Log.d(TAG, "requestPermissionsFromUser: requesting permissions")
            requestPermissions(quickPermissionsRequest?.getPermissions() ?: arrayOf(), PERMISSIONS_REQUEST_CODE)
        } else {
            Log.w(TAG, "requestPermissionsFromUser: QuickPermissionsRequest has already completed its flow. Cannot request permissions again from the request received from the callback. You can start the new flow by calling runWithPermissions() { } again.")
        }
    }

    fun setListener(listener: PermissionCallback) {
        mListener = listener
        Log.d(TAG, "onCreate: listeners set")
    }

    /**
     * Passing null marks the flow as finished without calling any listener method.
     */
    fun setRequestPermissionsRequest(quickPermissionsRequest: QuickPermissionsRequest?) {
        this.quickPermissionsRequest = quickPermissionsRequest
    }

    /**
     * Each method receives the current request, which may be null. onGranted receives it with an
     * empty denied list.
     */
    interface PermissionCallback {
        fun onPermanentlyDenied(request: QuickPermissionsRequest?)
        fun onGranted(request: QuickPermissionsRequest?)
        fun onDenied(request: QuickPermissionsRequest?)
        fun onShowRationale(request: QuickPermissionsRequest?)
    }
}

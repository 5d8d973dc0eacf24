/*
 * Checks that all the permissions are held and, if not, hosts a headless checker fragment in the
 * given fragment's child manager or the activity's support manager. It then hands that fragment a
 * listener and a request and starts the system request. Grant and denial are routed to the
 * PermissionOptions callbacks.
 */
package app.image.loader

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.image.loader.permission.PermissionOptions
import com.tordetra.galnovan.base.promision.util.PermissionCheckerFragment
import com.tordetra.galnovan.base.promision.util.QuickPermissions
import com.tordetra.galnovan.base.promision.util.QuickPermissionsRequest

/**
 * Runs granted once the permissions are held: at once when they already are, otherwise after the
 * system request made through a headless PermissionCheckerFragment. options.onGranted, when set,
 * takes the place of granted after a request.
 */
object PermissionRequester {

    /**
     * A later request on the same manager finds the checker already added under this tag instead
     * of adding a second one.
     */
    private const val TAG = "PermissionCheckerFragment"

    fun requestPermissions(fragment: Fragment, permissions: Array<String>, options: PermissionOptions, granted: () -> Unit) {
        if (QuickPermissions.hasPermissions(fragment.context, permissions)) {
            granted()
            return
        }
        request(fragment.childFragmentManager, permissions, options, granted)
    }

    fun requestPermissionsFromContext(context: Context, permissions: Array<String>, options: PermissionOptions, granted: () -> Unit) {
        if (QuickPermissions.hasPermissions(context, permissions)) {
            granted()
            return
        }
        // A context that is not a FragmentActivity has no fragment manager to host the checker, so
        // the call ends without running granted or any callback.
        val activity = context as? FragmentActivity ?: return
        request(activity.supportFragmentManager, permissions, options, granted)
    }

    private fun request(manager: FragmentManager, permissions: Array<String>, options: PermissionOptions, granted: () -> Unit) {
        // commitNow attaches the new fragment synchronously, so it is in place before
        // requestPermissionsFromUser below.
        val checker = manager.findFragmentByTag(TAG) as? PermissionCheckerFragment
            ?: PermissionCheckerFragment.create().also { manager.beginTransaction().add(it, TAG).commitNow() }
        checker.setListener(object : PermissionCheckerFragment.PermissionCallback {
            override fun onGranted(request: QuickPermissionsRequest?) {
                (options.grantedCallback ?: granted).invoke()
            }

            override fun onDenied(request: QuickPermissionsRequest?) {
                // The denied callback runs only for a non-null request; with no callback set, a
                // denial has no effect.
                request?.let { options.deniedCallback?.invoke(it) }
            }

            override fun onPermanentlyDenied(request: QuickPermissionsRequest?) {
                request?.let { options.permanentlyDeniedCallback?.invoke(it) }
            }

            // Nothing is shown for a rationale here.
            override fun onShowRationale(request: QuickPermissionsRequest?) {
            }
        })
        // Of the options, only the permanent-denial callback is also passed into the request
        // itself.
        checker.setRequestPermissionsRequest(
            QuickPermissionsRequest(checker, permissions, permanentlyDeniedCallback = options.permanentlyDeniedCallback)
        )
        checker.requestPermissionsFromUser()
    }
}

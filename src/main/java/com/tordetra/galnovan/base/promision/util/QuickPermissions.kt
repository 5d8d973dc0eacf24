package com.tordetra.galnovan.base.promision.util

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Grant checks used by PermissionCheckerFragment.
 */
object QuickPermissions {

    /** False without a context. */
    fun hasPermissions(context: Context?, permissions: Array<String>): Boolean {
        context ?: return false
        return permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
    }

    fun filterDeniedPermissions(permissions: Array<String>, grantResults: IntArray): Array<String> =
        permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) != PackageManager.PERMISSION_GRANTED }.toTypedArray()

    /** The denied permissions the system will no longer ask for (no rationale to show). */
    fun getDeniedPermissionDetails(fragment: Fragment, permissions: Array<String>, grantResults: IntArray): Array<String> =
        filterDeniedPermissions(permissions, grantResults).filter { !fragment.shouldShowRequestPermissionRationale(it) }.toTypedArray()
}

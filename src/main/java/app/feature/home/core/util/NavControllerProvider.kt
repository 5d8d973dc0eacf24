package app.feature.home.core.util

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.tordetra.galnovan.base.utils.toBundle

/**
 * Jetpack Navigation from a fragment, a view or an activity's host; the pairs become the destination's arguments
 * ("url", "data", "toUrl", "title", ...).
 */
object NavControllerProvider {

    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    fun findNavController(view: View): NavController = Navigation.findNavController(view)

    fun navigate(fragment: Fragment, @IdRes destId: Int, vararg args: Pair<String, Any?>) =
        findNavController(fragment).navigate(destId, args.toBundle())

    fun navigate(view: View, @IdRes destId: Int, vararg args: Pair<String, Any?>) =
        findNavController(view).navigate(destId, args.toBundle())
}

fun Fragment.navigate(@IdRes destId: Int, vararg args: Pair<String, Any?>) =
    NavControllerProvider.navigate(this, destId, *args)

fun View.navigate(@IdRes destId: Int, vararg args: Pair<String, Any?>) =
    NavControllerProvider.navigate(this, destId, *args)

fun Activity.navigate(@IdRes hostId: Int, @IdRes destId: Int, vararg args: Pair<String, Any?>) =
    Navigation.findNavController(this, hostId).navigate(destId, args.toBundle())

/**
 * Sets the pairs as this fragment's arguments and returns it.
 */
fun <F : Fragment> F.withArguments(vararg args: Pair<String, Any?>): F = apply { arguments = args.toBundle() }

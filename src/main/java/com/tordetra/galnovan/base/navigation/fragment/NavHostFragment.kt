package com.tordetra.galnovan.base.navigation.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import com.tordetra.galnovan.R
import java.util.ArrayDeque

/**
 * The home's nav host. Its destinations are shown by hiding the one below and adding the new one
 * on top, not by replacing it, so a page under another keeps its view and state and hears
 * onHiddenChanged when it is covered and shown again (HomeMainFragment, HomeFragment, WebFragment
 * ... rely on that). Popping reverses the transaction: the top page is removed, the one below shown.
 */
open class NavHostFragment : androidx.navigation.fragment.NavHostFragment() {

    override fun createFragmentNavigator(): Navigator<out FragmentNavigator.Destination> =
        HideShowFragmentNavigator(requireContext(), childFragmentManager, if (id != 0 && id != View.NO_ID) id else R.id.nav_host_fragment_container)

    @Navigator.Name("fragment")
    class HideShowFragmentNavigator(
        private val context: Context,
        private val manager: FragmentManager,
        private val containerId: Int
    ) : FragmentNavigator(context, manager, containerId) {

        /** The destination ids FragmentNavigator keeps for its own popBackStack. */
        @Suppress("UNCHECKED_CAST")
        private val backStack: ArrayDeque<Int>
            get() = FragmentNavigator::class.java.getDeclaredField("mBackStack").apply { isAccessible = true }.get(this) as ArrayDeque<Int>

        override fun navigate(destination: Destination, args: Bundle?, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?): NavDestination? {
            if (manager.isStateSaved) return null
            val className = destination.className.let { if (it.startsWith(".")) context.packageName + it else it }
            val fragment = manager.fragmentFactory.instantiate(context.classLoader, className)
            fragment.arguments = args
            val transaction = manager.beginTransaction()
            manager.primaryNavigationFragment?.let { transaction.hide(it) }
            transaction.add(containerId, fragment)
            transaction.setPrimaryNavigationFragment(fragment)

            val backStack = backStack
            val initial = backStack.isEmpty()
            val singleTop = navOptions != null && !initial && navOptions.shouldLaunchSingleTop() && backStack.peekLast() == destination.id
            val added = when {
                initial -> true
                singleTop -> {
                    // the top page is swapped for a new one of the same destination
                    if (backStack.size > 1) {
                        manager.popBackStack("${backStack.size}-${backStack.peekLast()}", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        manager.fragments.lastOrNull { it.id == containerId && it !== manager.primaryNavigationFragment }?.let { transaction.hide(it) }
                        transaction.addToBackStack("${backStack.size}-${destination.id}")
                    } else {
                        manager.primaryNavigationFragment?.let { transaction.remove(it) }
                    }
                    false
                }
                else -> {
                    transaction.addToBackStack("${backStack.size + 1}-${destination.id}")
                    true
                }
            }
            transaction.setReorderingAllowed(true)
            transaction.commit()
            if (!added) return null
            backStack.add(destination.id)
            return destination
        }
    }
}

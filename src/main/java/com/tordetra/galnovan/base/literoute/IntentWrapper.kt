/*
 * Intent subclass that can launch itself from a Context, from a Fragment or through an
 * activity-result launcher. Before each launch, if a component is already set, setClassName
 * rebinds its class name to the package of the supplied context. A target built with another
 * package name therefore resolves against the caller's own package.
 */
package com.tordetra.galnovan.base.literoute

import android.content.Context
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

@Suppress("unused")
class IntentWrapper : Intent()
{
    var fragment : Fragment? = null
    fun launchWithContext(context: Context)
    {
        if (null != component)
            setClassName(context,component!!.className)
        context.startActivity(this)
    }
    fun launchFromFragment(context: Fragment)
    {
        if (null != component)
            setClassName(context.requireContext(),component!!.className)
        context.startActivity(this)
    }
    /**
     * Launches only when the owner is a ComponentActivity or a Fragment. For any other
     * LifecycleOwner nothing is launched.
     */
    fun launchForResult(context: LifecycleOwner,launcher: ActivityResultLauncher<Intent>)
    {
        if (context is ComponentActivity)
        {
            if (null != component)
                setClassName(context,component!!.className)
            launcher.launch(this)
        }else if (context is Fragment){
            if (null != component)
                setClassName(context.requireContext(),component!!.className)
            launcher.launch(this)
        }
    }

}

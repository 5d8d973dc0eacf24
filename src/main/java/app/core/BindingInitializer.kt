/*
 * Contract for filling in a view binding of type VB, given a Context, written as an extension on
 * the binding.
 */
package app.core

import android.content.Context
import androidx.viewbinding.ViewBinding

interface BindingInitializer<VB : ViewBinding> {
    fun VB.initBinding(context: Context)
}

/*
 * Builds the shared scaffolding of a screen for a Fragment or FragmentActivity owner. Construction
 * picks the inflater and host activity, registers the shared bus on the owner's lifecycle, creates
 * a cancelable loading dialog and a rounded root layout, then copies ExtraKey-annotated extras
 * into the owner's fields. Callers call titleBar first to inflate the toolbar into root, then
 * addBody or attachBody so the binding root is placed under it. setLoadingVisible shows or hides
 * the dialog afterwards.
 */
package app.base.page

import android.app.Activity
import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.Navigation
import androidx.viewbinding.ViewBinding
import app.intent.proxy.annotation.ExtraKey
import com.tordetra.galnovan.base.R
import com.tordetra.galnovan.base.databinding.DialogLoadingBinding
import com.tordetra.galnovan.base.databinding.ToolbarBinding
import com.tordetra.galnovan.base.utils.logDebug
import com.tordetra.galnovan.base.utils.logInt as logId
import com.tordetra.galnovan.base.view.MyRelativeLayout
import com.tordetra.galnovan.base.view.UToolBar
import com.tordetra.galnovan.base.view.swipeback.app.SwipeBackLayout

open class PageDelegate<VB : ViewBinding>(view: LifecycleOwner, var binding: VB?) {
    lateinit var inflate: LayoutInflater
    lateinit var root: RelativeLayout
    var activity: FragmentActivity? = null
    var toolBar: UToolBar? = null
    var loadingDialog: Dialog? = null
    var bodyBelowToolBar = true
    var bodyTopMargin = 0
    var roundedCorners = true
    var swipeBackLayout: SwipeBackLayout? = null
    var fragmentManager: FragmentManager? = null
    var owner: LifecycleOwner = view

    init {
        // An owner that is neither a Fragment nor a FragmentActivity leaves inflate unset and
        // activity null, so root, the dialog and fragmentManager also stay unset.
        when (view) {
            is Fragment -> {
                inflate = view.layoutInflater
                view.lifecycle.addObserver(BusHolder.bus)
                // A fragment that is not yet attached yields a null activity here, which skips
                // creating the dialog and root below.
                activity = view.activity
            }

            is FragmentActivity -> {
                inflate = view.layoutInflater
                view.lifecycle.addObserver(BusHolder.bus)
                activity = view
            }
        }
        activity?.let {
            Dialog(it, R.style.dialog).apply {
                setContentView(DialogLoadingBinding.inflate(LayoutInflater.from(it)).root)
                setCancelable(true)
                setCanceledOnTouchOutside(false)
                loadingDialog = this
            }
            root = MyRelativeLayout(it).apply {
                // roundedCorners is still its default true here, because this init block runs
                // before any caller can change it.
                setCj(roundedCorners)
            }
        }
        fragmentManager = activity?.supportFragmentManager
        injectArguments(view)
    }

    fun addBody() {
        logDebug("addBody")
        val layout: RelativeLayout = this.root
        val binding: VB? = this.binding
        val body: View? = binding?.root
        val params: RelativeLayout.LayoutParams = this.createMatchParams()
        logDebug("addBody${this.bodyBelowToolBar}${this.toolBar}")
        // The body goes below the toolbar only when bodyBelowToolBar is set and titleBar has
        // already created toolBar. Otherwise it fills root from the top and bodyTopMargin is not
        // applied.
        if (this.bodyBelowToolBar) {
            toolBar?.let {
                it.id.logId()
                if (this.bodyTopMargin > 0) {
                    params.topMargin = this.bodyTopMargin
                }
                params.addRule(RelativeLayout.BELOW, it.id)
                layout.addView(body, params)
                return
            }
        }
        layout.addView(body, params)
    }

    fun attachBody(): PageDelegate<VB> {
        this.addBody()
        return this
    }

    fun createMatchParams(): RelativeLayout.LayoutParams {
        return RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun bindSwipeBack() {
        // activity!! throws when the owner had no activity at construction.
        swipeBackLayout?.attachToActivity(activity!!)
    }

    // Fills fields marked with ExtraKey from the activity's intent extras or the fragment's arguments
    fun injectArguments(instance: LifecycleOwner) {
        // declaredFields covers only the owner's own class, so ExtraKey fields declared in a
        // superclass are not filled. A missing key or a null bundle leaves the field unchanged.
        instance.javaClass.declaredFields
            .filter { it.getAnnotation(ExtraKey::class.java) != null }
            .forEach { field ->
                val annotation = field.getAnnotation(ExtraKey::class.java)!!
                when (instance) {
                    is Activity -> instance.intent.extras?.get(annotation.value)
                        ?.let { value -> field.isAccessible = true; field.set(instance, value) }

                    is Fragment -> instance.arguments?.get(annotation.value)
                        ?.let { value -> field.isAccessible = true; field.set(instance, value) }
                }
            }
    }

    fun setLoadingVisible(show: Boolean) {
        activity?.let {
            // Any exception thrown by show or dismiss is caught and discarded.
            runCatching {
                if (show) loadingDialog?.show() else loadingDialog?.dismiss()
            }
        }
    }

    fun titleBar(showBack: Boolean = true, block: (UToolBar.() -> Unit)): Any {
        // Once toolBar exists, the call returns it without running block again. Otherwise it
        // inflates the toolbar attached to root and returns the binding, so the result type
        // differs between the two cases.
        return toolBar ?: ToolbarBinding.inflate(inflate, root, true).let { b ->
            toolBar = b.titleBar
            b.titleBar.setHasBar()
            if (showBack) {
                b.titleBar.setNavigationIcon(R.mipmap.icon_back) {
                    // Back inside a fragment navigates up with the NavController found from the
                    // clicked view. In an activity it finishes the host.
                    if (owner is Fragment) Navigation.findNavController(it).navigateUp() else activity?.finish()
                }
            }
            b.titleBar.block()
            b
        }
    }
}

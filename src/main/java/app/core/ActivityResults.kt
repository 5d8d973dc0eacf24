package app.core

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.tordetra.galnovan.base.utils.launchForResult

/**
 * Registers a launcher that starts an activity and hands its result to callback. A fragment, or an
 * activity not yet started, registers the lifecycle-bound way, before it is past its creation.
 */
fun ActivityResultCaller.registerForResult(callback: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
    // An activity already started (a bridge built when its page opens) registers on its registry
    // directly, under a key of its own; unregister is left to the registry's end with the activity.
    if (this is ComponentActivity && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
        activityResultRegistry.register("registerForResult#" + resultKeys.incrementAndGet(), ActivityResultContracts.StartActivityForResult()) { callback(it) }
    else registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { callback(it) }

private val resultKeys = java.util.concurrent.atomic.AtomicInteger()

/**
 * LifecycleOwner.launchForResult with the owner passed first: starts intent and hands the result
 * data to action; it needs no registration in advance.
 */
fun launchForResult(owner: LifecycleOwner, intent: Intent, action: (Intent?) -> Unit) = owner.launchForResult(intent, action)

package app.core

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleOwner
import com.tordetra.galnovan.base.utils.launchForResult

/**
 * Registers a launcher that starts an activity and hands its result to callback. Like any
 * registration it must happen before the activity or fragment is past its creation.
 */
fun ActivityResultCaller.registerForResult(callback: (ActivityResult) -> Unit): ActivityResultLauncher<Intent> =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { callback(it) }

/**
 * LifecycleOwner.launchForResult with the owner passed first: starts intent and hands the result
 * data to action; it needs no registration in advance.
 */
fun launchForResult(owner: LifecycleOwner, intent: Intent, action: (Intent?) -> Unit) = owner.launchForResult(intent, action)

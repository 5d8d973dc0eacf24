/*
 * Checks Android runtime permissions for activities and fragments and requests them, usually after
 * an explanatory dialog. Each request helper first tests the whole group with hasAllPermissions
 * and runs its callback at once when everything is granted. Otherwise it shows an explanation
 * through showPermissionDialog and, inside that call's callback, builds a PermissionOptions with
 * granted, denied and permanently-denied handlers and hands it to PermissionRequester. The
 * explanation lives in the file-level currentDialog, so opening another dismisses the last, and
 * the helpers that show one dismiss it when the request finishes. The install helper uses the
 * system settings page instead and checks again on return, and receiver-first wrappers at the end
 * forward to the extensions.
 */
package com.tordetra.galnovan.core

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.image.loader.PermissionRequester
import app.image.loader.permission.PermissionOptions
import com.tordetra.galnovan.base.utils.getStringById
import app.core.launchForResult
import com.tordetra.galnovan.base.utils.logDebug
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.base.utils.showToast
import com.tordetra.galnovan.bean.PermissionBean
import com.tordetra.galnovan.dialog.UDialog
import com.tordetra.galnovan.R
import java.util.TreeMap

/**
 * Raw manifest permission names; the two location names are private, so outside this file they are
 * reached only through locationPermissions.
 */
val cameraPermission: String = "android.permission.CAMERA"
private val fineLocationPermission: String = "android.permission.ACCESS_FINE_LOCATION"
private val coarseLocationPermission: String = "android.permission.ACCESS_COARSE_LOCATION"
val audioPermission: String = "android.permission.RECORD_AUDIO"
val phoneStatePermission: String = "android.permission.READ_PHONE_STATE"
val writeStoragePermission: String = "android.permission.WRITE_EXTERNAL_STORAGE"
val readStoragePermission: String = "android.permission.READ_EXTERNAL_STORAGE"
/**
 * The explanation dialog last shown by showPermissionDialog, kept at file level so the next call
 * can dismiss it first; at most one dialog opened from here stays on screen.
 */
private var currentDialog: Dialog? = null
/**
 * Returns true only when every name in array is granted for this context. The loop does not stop
 * at the first miss, and an empty array yields true. For example, camera granted and audio denied
 * gives false.
 */
fun Context.hasAllPermissions(array: Array<String>): Boolean {
    var hasPermissions = true
    for (permission in array) {
        if (ContextCompat.checkSelfPermission(this, permission)
            != PackageManager.PERMISSION_GRANTED
        ) hasPermissions = false
    }
    return hasPermissions
}

/**
 * Builds one PermissionBean per permission group from the current grant state and passes the list
 * to ok synchronously; the last constructor argument is 1 when granted and 0 otherwise.
 */
fun Fragment.collectPermissionBeans(ok: (beans: ArrayList<PermissionBean>) -> Unit) {
    // The TreeMap keyed by group name both sorts and merges: the list comes out as audio, camera,
    // phone, sd in that alphabetical order, whatever order allPermissions has.
    val treeMap = TreeMap<String, PermissionBean>()
    for (permission in allPermissions) {
        val permi =
            ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED
        if (permission == fineLocationPermission || permission == coarseLocationPermission) {
            treeMap["location"] =
                PermissionBean("位置权限", "根据您位置信息为您推荐周边的生活服务", "location", if (permi) 1 else 0)
        }else if (permission == cameraPermission) {
            treeMap["camera"] =
                PermissionBean("相机权限", "实现您扫描、拍照、录视频", "camera", if (permi) 1 else 0)
        }
        else if (permission == audioPermission) {
            treeMap["audio"] =
                PermissionBean("麦克风权限", "用于录制声音,语音识别", "audio", if (permi) 1 else 0)

        } else if (permission == phoneStatePermission) {
            treeMap["phone"] =
                PermissionBean("设备IMSI/IMEI号获取权限", "用于保障您的账号安全以及交易安全", "phone", if (permi) 1 else 0)

        } else if (permission == writeStoragePermission || permission == readStoragePermission ){
            treeMap["sd"] = PermissionBean("存储权限", "用于文件存储和访问", "sd", if (permi) 1 else 0)
        }
    }
    // Copies the map values into a new ArrayList, so the caller owns the list it receives.
    ok(ArrayList(treeMap.values))
}
/*权限弹窗*/
fun showPermissionDialog(context: Context, type: String, ok: (Dialog?) -> Unit) {
    // Any dialog left from an earlier call is dismissed and cleared first. An unknown type
    // therefore leaves currentDialog null: nothing is shown and ok receives null.
    if (currentDialog != null) {
        currentDialog!!.dismiss()
        currentDialog = null
    }
    when (type) {
        "location" -> currentDialog = UDialog.PromissionDialog(
            context,
            "定位权限使用说明",
            getStringById(R.string.app_name) + "想要访问您的位置,若您拒绝授权，将影响上述功能的使用。"
        )
        "photo" -> currentDialog =
            UDialog.PromissionDialog(
                context,
                "摄像头权限使用说明",
                "用于拍照、图片读取场景使用"
            )
        "audio" -> currentDialog =
            UDialog.PromissionDialog(
                context,
                "麦克风、读写权限使用说明",
                "用于录制语音场景使用"
            )
        "isPhone" -> currentDialog =
            UDialog.PromissionDialog(
                context,
                "手机设备权限使用说明",
                "用于访问设备id,"
            )
        "sd" -> currentDialog =
            UDialog.PromissionDialog(context, "文件存储读取权限使用说明", "用于图片,文件存储场景")
        "isAd" -> currentDialog = UDialog.PromissionDialog(
            context, "", getStringById(
                R.string.app_name
            ) + "想要访问您的位置,设备id,文件存储,若您拒绝授权，将影响上述功能的使用。"
        )
        else -> {}
    }
    // ok runs right after show, within the same call, so callers start the actual request while
    // the explanation is visible and get the dialog to dismiss once it ends.
    currentDialog?.show()
    ok(currentDialog)
}

/**
 * Permission groups for the request helpers; each helper checks and requests its whole array
 * together.
 */
val photoPermissions: Array<String> =
    arrayOf(writeStoragePermission, readStoragePermission, cameraPermission)
val storagePermissions: Array<String> =
    arrayOf(writeStoragePermission, readStoragePermission)
private val storageAndPhonePermissions: Array<String> =
    arrayOf(writeStoragePermission, phoneStatePermission)
val recordPermissions: Array<String> =
    arrayOf(audioPermission, writeStoragePermission, readStoragePermission)
private val phonePermissions: Array<String> =
    arrayOf(phoneStatePermission)
/**
 * Below Android Q only fine location is listed; from Q on both fine and coarse are requested.
 */
val locationPermissions =
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        arrayOf(fineLocationPermission)
    } else {
        arrayOf(fineLocationPermission, coarseLocationPermission)
    }
/**
 * The list collectPermissionBeans walks; its order decides which entry wins where two share a
 * group key.
 */
private val allPermissions: Array<String> =
    arrayOf(audioPermission, writeStoragePermission, readStoragePermission, cameraPermission, phoneStatePermission)
/**
 * Runs block once the app may install packages. Below Android O block runs at once, and so it does
 * for an activity or fragment that is already allowed. Otherwise a confirm dialog offers to open
 * the unknown-sources settings page for this package; on return the permission is read again and
 * block runs only if it is now allowed. The reject button does nothing, and an owner that is
 * neither a FragmentActivity nor a Fragment never runs block.
 */
fun LifecycleOwner.requestInstallAppPermission(block: () -> Unit) {
    if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
        block.invoke()
        return
    } else if (this as? FragmentActivity != null && (this as? FragmentActivity)?.packageManager?.canRequestPackageInstalls() == true) {
        block.invoke()
        return
    } else if (this as? Fragment != null && (this as Fragment).requireActivity().packageManager.canRequestPackageInstalls()) {
        block.invoke()
        return
    } else if (this as? FragmentActivity != null) {
        UDialog.ConfirmDialog(
            (this as? Context)!!,
            null,
            "在设置-应用-" + getStringById(R.string.app_name) + "-权限中开启应用内安装权限，以正常使用版本更新功能",
            ok = {
                launchForResult(
                    this,
                    Intent(
                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + (this@requestInstallAppPermission as FragmentActivity).packageName)
                    ),
                    action = { data ->
                        if ((this@requestInstallAppPermission as FragmentActivity).packageManager.canRequestPackageInstalls()) {
                            block.invoke()
                        }
                    })
            },
            reject = {
            },
            tvNoText = "取消",
            tvAgreeText = "设置",
        ).show()
    } else if (this as? Fragment != null) {
        // The package name is read before the dialog opens and captured for the settings intent.
        val packName = (this as Fragment).requireActivity().packageName
        UDialog.ConfirmDialog(
            (this as Fragment).requireContext(),
            null,
            "在设置-应用-" + getStringById(R.string.app_name) + "-权限中开启应用内安装权限，以正常使用版本更新功能",
            ok = {
                launchForResult(
                    this,
                    Intent(
                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:" + packName)
                    ),
                    action = { data ->
                        if ((this@requestInstallAppPermission as Fragment).requireActivity().packageManager.canRequestPackageInstalls()) {
                            block.invoke()
                        }
                    })
            },
            reject = {
            },
            tvNoText = "取消",
            tvAgreeText = "设置",
        ).show()
    }
}
////请求设备权限
fun Fragment.requestPermission(permissions: Array<String>, ok: () -> Unit,cancel: (() -> Unit)? = null) {
    // Requests permissions with no explanation dialog and no early grant check; ok is wired both
    // to onGranted and to the completion callback of requestPermissions.
    val context = requireContext()
    val options = PermissionOptions()
    options.setCancelOnBack(false)
    options.onGranted{
        ok()
    }
    // isFirst is local to this call, so only the first permanently-denied report opens the
    // settings prompt and later reports go to cancel. cancel is optional; when it is null a denial
    // produces no callback.
    var isFirst = true
    options.onPermanentlyDenied{
        if (isFirst) {
            isFirst = false
            // The agree and reject buttons call proceed and cancel on the handler's argument
            // respectively.
            UDialog.ConfirmDialog(
                context,
                null,
                "在设置-应用-" + getStringById(R.string.app_name) + "-权限中开启相关权限",
                ok = {
                    it.proceed()
                },
                reject = {
                    it.cancel()
                },
                tvNoText = "取消",
                tvAgreeText = "设置",
            ).show()
        }else{
            cancel?.invoke()
        }
    }
    // A plain denial goes straight to cancel without any prompt.
    options.onDenied{
        cancel?.invoke()
    }
    PermissionRequester.requestPermissions(this,permissions,options){
        ok()
    }
}

////请求设备和存储权限
fun Fragment.requestPhotoPermission(cancel: () -> Unit = {},block: () -> (Unit)){
    // Camera plus both storage permissions must all be granted for block to run without any
    // dialog.
    val context = requireContext()
    if(context.hasAllPermissions(photoPermissions)) {
        block()
        return
    }
    // The request is issued only inside this callback, which runs synchronously after the photo
    // explanation is shown, so that dialog stays up during the request.
    showPermissionDialog(context, "photo"){dialog->
        val options = PermissionOptions()
        options.setCancelOnBack(false)
        options.onGranted{
            dialog?.dismiss()
            block()
        }
        var isFirst = true
        // Unlike requestPermission, cancel runs on every permanent denial, including the first,
        // before the settings prompt is offered once.
        options.onPermanentlyDenied{
            dialog?.dismiss()
            cancel()
            if (isFirst) {
                isFirst = false
                UDialog.ConfirmDialog(
                    context,
                    null,
                    "在设置-应用-" + getStringById(R.string.app_name) + "-权限中开启存储,相机权限,以正常使用该应",
                    ok = {
                        it.proceed()
                    },
                    reject = {
                        it.cancel()
                    },
                    tvNoText = "取消",
                    tvAgreeText = "设置",
                ).show()
            }
        }
        // A plain denial logs, dismisses the explanation and calls cancel; block does not run.
        options.onDenied{
            logError("设备和存储权限关闭", "requestPhonePermission")
            dialog?.dismiss()
            cancel()
        }
        // The completion callback dismisses the explanation and runs block, as onGranted does.
        PermissionRequester.requestPermissions(
            this,
            photoPermissions,
            options
        ){ dialog?.dismiss(); block() }
    }
}

////请求录音和存储权限
fun LifecycleOwner.requestRecordPermission(ok: () -> (Unit)){
    // isFirst sits outside both branches but each call makes its own, so the settings prompt
    // appears at most once per call whichever branch runs.
    var isFirst = true
    // The activity path uses requestPermissionsFromContext and the fragment path
    // requestPermissions; an owner that is neither does nothing and never calls ok.
    if(this as? FragmentActivity != null) {
        if ((this as Context).hasAllPermissions(recordPermissions)) {
            "recordPermissions ok".logDebug()
            ok()
            return
        }
        showPermissionDialog(
            this as Context,
            "audio"
        ){dialog->
            val options = PermissionOptions()
            options.setCancelOnBack(false)
            options.onGranted{
                dialog?.dismiss(); ok()
            }
            // A permanent denial dismisses the explanation and offers settings once; neither
            // prompt button calls ok.
            options.onPermanentlyDenied{
                dialog?.dismiss()
                if (isFirst) {
                    isFirst = false
                    UDialog.ConfirmDialog(
                        this as Context,
                        null,
                        "在设置-应用-" + getStringById(R.string.app_name) + "-权限中开启录音、读写权限,以正常使用该应用",
                        ok = {
                            it.proceed()
                        },
                        reject = {
                            it.cancel()
                        },
                        tvNoText = "取消",
                        tvAgreeText = "设置",
                    ).show()
                }

            }
            // A plain denial shows a toast, dismisses the explanation and still calls ok, so ok
            // alone does not show that the permissions were granted.
            options.onDenied{
                "录音服务关闭".showToast()
                dialog?.dismiss(); ok()
            }
            PermissionRequester.requestPermissionsFromContext(
                this as Context,
                recordPermissions,
                options
            ){ dialog?.dismiss(); ok() }
        }
    }
    else if(this is Fragment){
        // Same steps as the activity branch, with the fragment's context for the check and
        // dialogs.
        val context = requireContext()
        if (context.hasAllPermissions(recordPermissions)) {
            "recordPermissions ok".logDebug()
            ok()
            return
        }
        showPermissionDialog(
            context,
            "audio"
        ){dialog->
            val options = PermissionOptions()
            options.setCancelOnBack(false)
            options.onGranted{
                dialog?.dismiss(); ok()
            }
            options.onPermanentlyDenied{
                dialog?.dismiss()
                if (isFirst) {
                    isFirst = false
                    UDialog.ConfirmDialog(
                        context,
                        null,
                        "在设置-应用-" + getStringById(R.string.app_name) + "-权限中开启录音、读写权限,以正常使用该应用",
                        ok = {
                            it.proceed()
                        },
                        reject = {
                            it.cancel()
                        },
                        tvNoText = "取消",
                        tvAgreeText = "设置",
                    ).show()
                }

            }
            options.onDenied{
                "录音服务关闭".showToast()
                dialog?.dismiss(); ok()
            }
            PermissionRequester.requestPermissions(
                this,
                recordPermissions,
                options
            ){ dialog?.dismiss(); ok() }
        }
    }
}
////请求存储权限
fun LifecycleOwner.requestSdPermission(cancel: () -> Unit = {},block: () -> Unit){
    // Storage counterpart of requestRecordPermission: an early grant check runs block at once,
    // both kinds of denial call cancel, and the two branches differ only in the
    // PermissionRequester entry point. An owner that is neither type runs nothing.
    var isFirst = true
    if(this as? FragmentActivity  != null) {
        val fragment = this as FragmentActivity
        if (fragment.hasAllPermissions(storagePermissions)) {
            "recordPermissions ok".logDebug()
            block()
            return
        }
        showPermissionDialog(fragment, "sd") { dialog ->
            val options = PermissionOptions()
            options.setCancelOnBack(false)
            // block runs before the explanation is dismissed here, the reverse of the completion
            // callback's order.
            options.onGranted{
                block()
                dialog?.dismiss()
            }
            // cancel runs on every permanent denial; the settings prompt is offered only on the
            // first of this call.
            options.onPermanentlyDenied{
                dialog?.dismiss()
                cancel()
                if (isFirst) {
                    isFirst = false
                    UDialog.ConfirmDialog(
                        this@requestSdPermission as Context,
                        null,
                        "在设置-应用-" + getStringById(R.string.app_name) + "-权限中开启存储,权限,以正常使用该应",
                        ok = {
                            it.proceed()
                        },
                        reject = {
                            it.cancel()
                        },
                        tvNoText = "取消",
                        tvAgreeText = "设置",
                    ).show()
                }
            }
            // A plain denial logs, dismisses the explanation and calls cancel without offering
            // settings.
            options.onDenied{
                logError("设备和存储权限关闭", "requestSdPermission")
                dialog?.dismiss()
                cancel()
            }
            PermissionRequester.requestPermissionsFromContext(
                fragment,
                storagePermissions,
                options
            ){ dialog?.dismiss(); block() }
        }
    }
    else if(this as? Fragment  != null){
        // From here the fragment's own context drives the check and dialogs, and
        // requestPermissions receives the fragment itself.
        val fragment = this as Fragment
        val context = fragment.requireContext()
        if (context.hasAllPermissions(storagePermissions)) {
            "recordPermissions ok".logDebug()
            block()
            return
        }
        showPermissionDialog(context, "sd") {dialog->
            val options = PermissionOptions()
            options.setCancelOnBack(false)
            options.onGranted{
                block()
                dialog?.dismiss()
            }
            options.onPermanentlyDenied{
                dialog?.dismiss()
                cancel()
                if (isFirst) {
                    isFirst = false
                    UDialog.ConfirmDialog(
                        context,
                        null,
                        "在设置-应用-" + getStringById(R.string.app_name) + "-权限中开启存储,权限,以正常使用该应",
                        ok = {
                            it.proceed()
                        },
                        reject = {
                            it.cancel()
                        },
                        tvNoText = "取消",
                        tvAgreeText = "设置",
                    ).show()
                }
            }
            options.onDenied{
                logError("设备和存储权限关闭", "requestSdPermission")
                dialog?.dismiss()
                cancel()
            }
            PermissionRequester.requestPermissions(
                fragment,
                storagePermissions,
                options
            ){ dialog?.dismiss(); block() }
        }
    }

}

/*
 * The same calls in the forms some pages use: the receiver passed first, or the permissions as
 * separate arguments. The receiver-first forms take their own JVM names beside the extensions.
 */
@JvmName("hasAllPermissionsOf")
fun hasAllPermissions(context: Context, array: Array<String>): Boolean = context.hasAllPermissions(array)

/**
 * Each wrapper passes its first argument as the receiver and keeps the extension's Kotlin
 * defaults, so results and callbacks match the extension form exactly.
 */
@JvmName("collectPermissionBeansOf")
fun collectPermissionBeans(fragment: Fragment, ok: (beans: ArrayList<PermissionBean>) -> Unit) = fragment.collectPermissionBeans(ok)

@JvmName("requestSdPermissionOf")
fun requestSdPermission(owner: LifecycleOwner, cancel: () -> Unit = {}, block: () -> Unit) = owner.requestSdPermission(cancel, block)

@JvmName("requestPhotoPermissionOf")
fun requestPhotoPermission(fragment: Fragment, cancel: () -> Unit = {}, block: () -> Unit) = fragment.requestPhotoPermission(cancel, block)

@JvmName("requestRecordPermissionOf")
fun requestRecordPermission(owner: LifecycleOwner, ok: () -> Unit) = owner.requestRecordPermission(ok)

@JvmName("requestInstallAppPermissionOf")
fun requestInstallAppPermission(owner: LifecycleOwner, block: () -> Unit) = owner.requestInstallAppPermission(block)

/**
 * Spreads the varargs into an array and passes no cancel, so a denial from this form reaches no
 * callback of the caller.
 */
fun Fragment.requestPermissions(vararg permissions: String, onGranted: () -> Unit) = requestPermission(arrayOf(*permissions), onGranted)

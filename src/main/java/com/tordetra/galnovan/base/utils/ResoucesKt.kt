/*
 * Collects app-wide helpers around the Android view and context APIs: guarded click listeners,
 * listener binding over arrays of views, network checks, logging, toasts, date formatting, URL and
 * Bundle building, saving to MediaStore, launching for a result through a tagged helper fragment,
 * unit conversion and clipboard reading. Most helpers reach the app through the application
 * property, which reads BaseApplication.instance, so they all depend on that one instance. Both
 * setSafeClickListener overloads share the top-level isClickLocked flag, so an accepted click on
 * any guarded view blocks every other guarded view for 500 ms. Many functions have a @JvmName twin
 * that only forwards to the extension form.
 */
package com.tordetra.galnovan.base.utils

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.webkit.WebSettings
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.tordetra.galnovan.base.app.BaseApplication
import app.feature.home.core.util.navigate
import org.joda.time.DateTime
import java.io.OutputStream
import java.io.Serializable
import java.util.regex.Pattern
import kotlin.math.ceil

/**
 * Shared by every view that uses setSafeClickListener. It is set on the first accepted click and
 * cleared 500 ms later, so a second tap on the same or another guarded view inside that window is
 * dropped.
 */
var isClickLocked = false


fun  View.setSafeClickListener(navigationId: Int) {
    // Clears the lock. It runs on the helper thread's looper, not on the main thread.
    val runnable = Runnable {
        isClickLocked = false
    }

    setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View?) {
            if (!isClickLocked) {
                isClickLocked = true
                // Each accepted click starts a new HandlerThread. Its only task is to run the
                // release after 500 ms and then quit itself, so no thread outlives its one delayed
                // task.
                HandlerThread("doClick").let {
                    it.start()
                    val handler = Handler(it.looper)
                    handler.postDelayed({ runnable.run(); it.quit() },500L)
                }
                // The lock is taken before navigating, so the 500 ms window still applies if
                // navigate throws. The exception is only printed.
                try {
                    this@setSafeClickListener.navigate(navigationId)
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    })
}

/**
 * Same lock and 500 ms release as above, running block for the clicked view instead of navigating.
 */
fun View.setSafeClickListener(block: (View) -> Unit) {
    val runnable = Runnable {
        isClickLocked = false
    }
    setOnClickListener {
        if (!isClickLocked) {
            isClickLocked = true
            HandlerThread("doClick").let { thread ->
                thread.start()
                Handler(thread.looper).postDelayed({ runnable.run(); thread.quit() }, 500L)
            }
            // Unlike the navigation overload, this one does not catch exceptions thrown by block.
            block(it)
        }
    }
}

/**
 * Binds the same block to each view. The views still share the single global lock.
 */
fun setOnSafeClickListener(vararg views: View, block: (View) -> Unit) = views.forEach { it.setSafeClickListener(block) }


/**
 * Returns false when there is no active network, because activeNetworkInfo is then null.
 */
fun Context.isNetworkAvailable(): Boolean {
    val connMgr =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    @Suppress("DEPRECATION")
    return connMgr.activeNetworkInfo?.isAvailable ?: false
}

fun Context.isWifiConnected(): Boolean {
    val connMgr =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // A null active network compares unequal to TYPE_WIFI, so having no connection gives false.
    return connMgr.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
}

/**
 * Logs the number as text at error level. The tag is the package name unless one is given.
 */
fun Int.logInt(tag: String = application.packageName) {
    return this.toString().logError(tag)
}

fun String.logError(tag: String = application.packageName) {
    Log.e(tag, this)
}

@JvmName("logErrorWithTag") fun logError(msg: String, tag: String) = msg.logError(tag)

fun logInfo(msg: String) { Log.i(application.packageName, msg) }

fun logDebug(msg: String) { Log.d(application.packageName, msg) }

@JvmName("logDebugOf") fun String.logDebug() = logDebug(this)

fun logD(msg: String, tag: String) { Log.d(tag, msg) }

/**
 * Resolves the string id through the application's resources, then shows it the same way as
 * String.showAppToast.
 */
fun @receiver:StringRes Int.showResIdToast(duration: Int = Toast.LENGTH_SHORT, gravity: Int = Gravity.BOTTOM, xOffset: Int = 0, yOffset: Int = 0) {
    return application.showResToast(this,duration,gravity,xOffset,yOffset)
}

fun String.runIfEmailValid(toast: String = "邮箱有误", block: () -> Unit) {

    if (!Regex("[\\w\\.\\-]+@([\\w\\-]+\\.)+[\\w\\-]+").matches(this)) {
        toast.showAppToast()
    } else {
        block()
    }
}

fun String.runIfPhoneValid( toast: String = "手机号码有误", block: () -> Unit ) {
    // Requires one of the listed three-digit prefixes followed by exactly eight digits. Inside the
    // brackets the comma is a literal, so 13[^4,\D] means 13 followed by any digit except 4. A 134
    // prefix is accepted only when the next digit is not 9, so 13812345678 passes and 13491234567
    // fails.
    val str =
        "^((13[^4,\\D])|(134(?!9))|(14[5,7])|(15[^4,\\D])|(17[1-3,6-8])|(18[0-9]))\\d{8}$"
    val p = Pattern.compile(str)
    val m = p.matcher(this)


    // Both the length test and the anchored pattern demand 11 characters. If either fails, the
    // toast is shown instead of running block.
    if (this.length != 11 || !m.matches()) {
        toast.showAppToast()


    } else {
        block()
    }
}

fun View.setLongClickListener(block: (View) -> Boolean) {
    setOnLongClickListener { block(it) }
}

fun <T : View> setLongClickListeners(views: Array<T>, block: (Int, View) -> Boolean) = views.setLongClickListener(block)

/**
 * Each view's listener receives its own index in the array. The listener's Boolean return tells
 * Android whether the long click was consumed.
 */
@JvmName("setLongClickListener1") fun <T : View> Array<T>.setLongClickListener(block: (Int, View) -> Boolean) {
    forEachIndexed { index, view -> view.setOnLongClickListener { block(index, view) } }
}


@JvmName("setCheckedListener") fun <T : CheckBox> Array<T>.setCheckedListener(block
: View.(Boolean) -> Unit) {
    // The button is passed as the receiver of block, so inside block `this` is the CheckBox that
    // changed.
    forEach { it.setOnCheckedChangeListener { button, checked -> button.block(checked) } }
}

fun setCheckedListeners(vararg views: CheckBox, block: (View, Boolean) -> Unit) = setCheckedListeners(views, block)

/**
 * Null entries are dropped before binding, so the array may contain absent views.
 */
@JvmName("setCheckedListenersOf") fun setCheckedListeners(views: Array<out CheckBox?>, block: (View, Boolean) -> Unit) =
    views.filterNotNull().toTypedArray().setCheckedListener { block(this, it) }

fun <T : View> Array<T>.setDragListener(dragListener: (Int, View) -> View.OnDragListener) {
    // position increases once per view, so each call to the listener factory gets the view's
    // index, starting at 0.
    var position = 0
    forEach { it.setOnDragListener(dragListener(position++,it)) }
}

fun <T : View> setDragListeners(views: Array<T>, dragListener: (Int, View) -> View.OnDragListener) = views.setDragListener(dragListener)



fun saveBitmapToMediaStore(context: Context, bitmap: Bitmap):String {
    var path = ""
    // A bitmap with an alpha channel is saved as PNG to keep its transparency; all others are
    // saved as JPEG. The chosen extension also sets the MIME type, for example image/png.
    val (ext, compFormat) = when {
        bitmap.hasAlpha() -> "png" to Bitmap.CompressFormat.PNG
        else -> "jpeg" to Bitmap.CompressFormat.JPEG
    }

    // Names the file after the current millisecond timestamp.
    val fileName = "${System.currentTimeMillis()}.$ext"
    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.TITLE, fileName)
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        put(MediaStore.Images.Media.DESCRIPTION, "分享图片")
        // RELATIVE_PATH exists only from Android Q onward. Older versions use the default image
        // location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                "Pictures/share"
            )
        }
        put(MediaStore.MediaColumns.MIME_TYPE, "image/$ext")
    }

    // If insert returns null, the uri!! below throws inside the try. The exception is printed and
    // an empty path is returned.
    val uri = context.contentResolver.insert(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        contentValues
        )
    var stream: OutputStream? = null
    try {
        stream = context.contentResolver.openOutputStream(uri!!)
        // Uses quality 100. PNG is lossless and ignores the quality value.
        bitmap.compress(compFormat, 100, stream)
        // The value returned is the path part of the content URI, not a file-system path. It stays
        // empty if an exception is thrown before this line.
        uri.path?.let { path = it }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        stream?.flush()
        stream?.close()
    }
    // A scan is requested only on Android O and later, and only when an entry was created.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && uri != null) {
        scanMediaFile(context, uri)
    }
    return path
}

private fun  scanMediaFile(context: Context, uri: Uri) {
    val path:String
    // Asks the content resolver for the DATA column, the file path behind the entry. Without a
    // cursor it falls back to the URI's own path.
    val cursor = context.contentResolver.query(uri, arrayOf(MediaStore.Images.ImageColumns.DATA),null,null, null)
    if (cursor == null) {
        path = uri.path!!
    } else {
        cursor.moveToFirst()
        path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA))
        cursor.close()
    }

    // Passes that path to the media scanner with no MIME type and no completion callback.
    MediaScannerConnection.scanFile(context,arrayOf(path),null,null)

}

/**
 * Works only for activities and fragments; any other LifecycleOwner returns without launching. One
 * helper fragment is kept under the tag ResultCallbackFragment in the owner's fragment manager
 * (the child manager for a fragment). It is reused across calls and given the current callback
 * before launch.
 */
fun LifecycleOwner.launchForResult(intent: Intent,callback: (Intent?) -> Unit) {
    when (this) {
        is FragmentActivity -> {
            var fragment = supportFragmentManager.findFragmentByTag("ResultCallbackFragment") as ResultCallbackFragment?
            if (fragment == null) {
                // A new helper gets a callback that skips a null result and otherwise passes on
                // its data.
                fragment = ResultCallbackFragment {
                    it?.let { result ->
                        callback(result.data)
                    }
                }
            } else {
                // A fragment found by its tag, or recreated by the system, hands its result to
                // this caller.
                fragment.mCallback = { callback(it.data) }
            }
            // commit is asynchronous. executePendingTransactions forces the add to happen now, so
            // the helper is attached before launch is called on it.
            if (!fragment.isAdded) {
                supportFragmentManager.beginTransaction().apply {
                    add(fragment, "ResultCallbackFragment")
                    commit()
                }
                supportFragmentManager.executePendingTransactions()
            }

            fragment.launch(intent)
        }
        is Fragment -> {
            // Same flow as the activity branch, but through childFragmentManager, so the helper
            // belongs to this fragment.
            var fragment = childFragmentManager.findFragmentByTag("ResultCallbackFragment") as ResultCallbackFragment?
            if (fragment == null) {
                fragment = ResultCallbackFragment {
                    it?.let {result ->
                        callback(result.data)
                    }
                }
            } else {
                fragment.mCallback = { callback(it.data) }
            }
            if (!fragment.isAdded) {
                childFragmentManager.beginTransaction().apply {
                    add(fragment, "ResultCallbackFragment")
                    commit()
                }
                childFragmentManager.executePendingTransactions()
            }
            fragment.launch(intent)
        }
        else -> {}
    }

}


/**
 * Formats epoch milliseconds in the default time zone that DateTime(Long) uses. The result is a
 * 24-hour date and time with seconds.
 */
fun Long.formatDateTime() : String{
    return DateTime(this).toString("yyyy-MM-dd HH:mm:ss")
}

@JvmName("formatDateTimeOf") fun formatDateTime(time: Long) = time.formatDateTime()

fun Long.formatDate() : String{
    return DateTime(this).toString("yyyy-MM-dd")
}

@JvmName("formatDateOf") fun formatDate(time: Long) = time.formatDate()

/**
 * Pads the month to two digits between the year and month characters.
 */
fun Long.formatYearMonth() : String{
    return DateTime(this).toString("yyyy年MM月")
}


/**
 * pattern uses Joda-Time DateTimeFormat syntax. An invalid pattern throws from toString.
 */
fun Long.formatDateTimeWithPattern(pattern:String) : String{
    return DateTime(this).toString(pattern)
}


/**
 * A null text leaves the old text in place but still hides the view. An empty string is set and
 * then hidden. Hidden means GONE, the default of setVisibleIf.
 */
fun  TextView.setTextOrHide(text:String?) {
    text?.let { this.text = it }
    setVisibleIf { !text.isNullOrEmpty() }
}

/**
 * Returns the receiver unchanged so calls can be chained. For example, `flag runIf { a() }
 * runUnless { b() }` runs only a when flag is true and only b when it is false.
 */
infix fun Boolean.runUnless(block: () -> Unit): Boolean {
    if (!(this)) {
        block()
    }
    return this
}

@JvmName("runUnlessOf") fun runUnless(condition: Boolean, block: () -> Unit) = condition.runUnless(block)

/**
 * Branches are tried in order and the first matching type wins, so a String goes to putString
 * before the CharSequence case. A null value matches no branch and is left out of the bundle. A
 * value of any unlisted type is dropped without a log.
 */
fun Array<out Pair<String, Any?>>.toBundle(): Bundle {
    var bundle = Bundle()

    for ((key, value) in this) {
        when (value) {
            is Long -> bundle.putLong(key, value)
            is Short -> bundle.putShort(key, value)
            is Byte -> bundle.putByte(key, value)
            is String -> bundle.putString(key, value)
            is Double -> bundle.putDouble(key, value)
            is Int -> bundle.putInt(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Float -> bundle.putFloat(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is Char -> bundle.putChar(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            is Array<*> ->
                when {
                    value.isArrayOf<CharSequence>() -> bundle.putCharSequenceArray(key, value as Array<out CharSequence>)
                    value.isArrayOf<String>() -> bundle.putStringArrayList(key, value as ArrayList<String>)
                    value.isArrayOf<Parcelable>() -> bundle.putParcelableArray(key, value as Array<out Parcelable>)
                    else -> "Intent extra $key has wrong type ${value.javaClass.name}".logError("intentExtends")
                }
            is IntArray -> bundle.putIntegerArrayList(key, value as ArrayList<Int>)
            is LongArray -> bundle.putLongArray(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
        }
    }
    return bundle
}


/**
 * Because the function is inline, block may use return to leave the calling function.
 */
inline infix fun Boolean.runIf(block: () -> Unit): Boolean {
    if (this) block()
    return this
}

@JvmName("runIfOf") inline fun runIf(condition: Boolean, block: () -> Unit) = condition.runIf(block)

/**
 * 在 URL 后拼接查询参数
 */
fun String.appendUrlParams(vararg params: Pair<String, String>): String {
    // With no pairs, the string comes back unchanged and no trailing ? is added.
    if (params.isEmpty()) return this
    val stringBuilder = StringBuilder(this)
    // Picks the separator by whether a ? is already present. For example, a?b=1 plus c to 2 gives
    // a?b=1&c=2, while a plus c to 2 and d to 3 gives a?c=2&d=3. Keys and values are inserted as
    // given, without encoding.
    stringBuilder.append(if (indexOf("?") == -1) "?" else "&")
    params.forEachIndexed { index, pair ->
        stringBuilder.append(pair.first + "=" + pair.second)
        if (index < params.size - 1) stringBuilder.append("&")
    }
    return stringBuilder.toString()
}

fun appendQueryParams(url: String, vararg params: Pair<String, String>) = url.appendUrlParams(*params)

/**
 * visibility is the state used when block returns false. Pass View.INVISIBLE to keep the view's
 * space.
 */
fun View.setVisibleIf(visibility: Int = View.GONE,block: () -> Boolean) {


    if(block()) this.visibility = View.VISIBLE else this.visibility = visibility
}

/**
 * Enables the view and lets it take clicks only while condition holds.
 */
fun View.setClickableIf(condition: () -> Boolean) = condition().let { isClickable = it; isEnabled = it }

/**
 * A view becomes VISIBLE when block returns true for its index, otherwise GONE.
 */
fun <T:View> Array<T>.setVisibilityByIndex(block: (Int) -> Boolean) {
    this.forEachIndexed { index, view ->
        if (block(index)) view.visibility = View.VISIBLE else view.visibility = View.GONE
    }
}

@JvmName("setVisibilityByIndexOf") fun <T : View> setVisibilityByIndex(views: Array<T>, block: (Int) -> Boolean) = views.setVisibilityByIndex(block)


/**
 * The cast is nullable, so a null current activity comes back as null.
 */
@get:SuppressLint("StaticFieldLeak")
inline val currentActivity: FragmentActivity?
    get() = BaseApplication.instance.currentActivity as FragmentActivity?

val displayMetrics2: DisplayMetrics
    get() = Resources.getSystem().displayMetrics

val appContext: Context
    get() = BaseApplication.getContext()

/**
 * Values come from the system Resources, so they follow the system display metrics rather than the
 * app's configuration. They are returned as Float pixels.
 */
inline val screenWidth get() = displayMetrics2.widthPixels.toFloat()

inline val screenHeight get() = displayMetrics2.heightPixels.toFloat()

@JvmName("screenWidthOf") fun getScreenWidth() = screenWidth

@JvmName("screenHeightOf") fun getScreenHeight() = screenHeight

/**
 * dp 转 px
 */
inline val Float.dp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)

/**
 * sp 转 px
 */
inline val Float.sp: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, Resources.getSystem().displayMetrics)

/**
 * dp 转 px
 */
inline val Float.dpi: Int get() = dp.toInt()

/**
 * At density 2.0, dpToPx(16f) gives 32f. dpToPxInt truncates, so 1.5f at density 3.0 gives 4.5 and
 * becomes 4.
 */
fun dpToPx(value: Float) = value.dp

@JvmName("dpToPxOf") fun Float.dpToPx() = dp

fun dpToPxInt(value: Float) = value.dpi

@JvmName("dpToPxIntOf") fun Float.dpToPxInt() = dpi

/**
 * sp also applies the user's font scale, so at density 2.0 and font scale 1.3, 10f becomes 26f.
 */
fun spToPx(value: Float) = value.sp

/**
 * 获取状态栏高度
 */
@SuppressLint("PrivateApi")
fun getStatusBarHeight(): Int{
    // Reads the internal status_bar_height dimension by reflection. The field value is a resource
    // id, which is then resolved to pixels. Any failure is printed and leaves result at 0.
    var result = 0
    try {
        val c = Class.forName("com.android.internal.R\$dimen")
        val obj = c.newInstance()
        val field = c.getField("status_bar_height")
        val x = field[obj]?.toString()?.toInt() ?: 0
        result = application.resources.getDimensionPixelSize(x)
    } catch (e: Exception) {
        e.printStackTrace()
    }

    // If no height was found, falls back to 25 dp rounded up. At density 2.75 that is 68.75,
    // returned as 69.
    return if (result == 0) ceil(25 * displayMetrics2.density).toInt() else result
}

/**
 * Resolves against the application context rather than an activity.
 */
inline fun getDrawable(@DrawableRes id:Int): Drawable? {
    return ContextCompat.getDrawable(application,id)
}


fun getStringById(@StringRes id : Int): String{
    return  application.resources.getString(id)
}

@JvmName("getStringOf") fun @receiver:StringRes Int.getStringById() = getStringById(this)

inline fun getColor(@ColorRes id : Int): Int {
   return ContextCompat.getColor(application,id)
}

inline fun getColorStateList(@ColorRes id : Int): ColorStateList? {
    return ContextCompat.getColorStateList(application,id)
}

val application: BaseApplication
    get() = BaseApplication.instance

fun getApplicationInstance() = application

 val packageName2 : String
    get() = application.packageName

/**
 * 获取当前版本号
 */
val versionName: String
    get() {
        return try {
            // An unknown package gives an empty string instead of throwing.
            application.packageManager.getPackageInfo(packageName2, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }

    }

@JvmName("versionNameOf") fun getVersionName() = versionName


/**
 * 生成 UA
 */
 val userAgent: String
    get() {
        var userAgent: String
        // Prefers the WebView default user agent. If that throws, it uses the JVM http.agent
        // property.
        userAgent = try {
            WebSettings.getDefaultUserAgent(appContext)
        } catch (e: Exception) {
            System.getProperty("http.agent") as String
        }

        // The added tokens are separated by U+2000, a non-ASCII space, and end with the app
        // version.
        userAgent += "okhttp\u2000" + "AndroidApp\u2000" + "app_version=" + versionName
        val sb = StringBuffer()
        var i = 0
        val length = userAgent.length
        while (i < length) {
            val c = userAgent[i]
            if (c.toInt() <= 0x1f || c.toInt() >= 0x7f) {
                sb.append(String.format("\\u%04x", c.toInt()))
            } else {
                sb.append(c)
            }
            i++
        }
        return sb.toString()
    }

/**
 * Shows the toast through the application context, so it can be called without an activity.
 */
fun String.showAppToast(duration: Int = Toast.LENGTH_SHORT, gravity: Int = Gravity.BOTTOM, xOffset: Int = 0, yOffset: Int = 0) {
    return application.showToast(this,duration,gravity,xOffset,yOffset)
}

fun showToastMessage(msg: String) = msg.showAppToast()

fun String.showToast() = showAppToast()

@JvmName("showTextToast") fun showToast(msg: String) = msg.showAppToast()

fun @receiver:StringRes Int.showToast() = showResIdToast()

@JvmName("showResIdToastOf") fun showToast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT, gravity: Int = Gravity.BOTTOM) =
    resId.showResIdToast(duration, gravity)



/**
 * Gravity is applied only when it is not BOTTOM. With the default BOTTOM, xOffset and yOffset are
 * ignored and the system's default placement is used.
 */
fun Context.showToast(content: String,duration: Int,gravity: Int, xOffset: Int, yOffset: Int)  {
    val toast =  Toast.makeText(this,content,duration)

    if (gravity != Gravity.BOTTOM)
        toast.setGravity(gravity,xOffset,yOffset)

    toast.show()
}

 fun Context.showResToast(@StringRes resId:Int,duration: Int,gravity: Int, xOffset: Int, yOffset: Int)  {
    return showToast(getString(resId),duration,gravity,xOffset,yOffset)
}


/**
 * Reads only the text of the first clip item. When markAsRead is true, the clip is set again and
 * then cleared with setText(null), after the text has been captured. Empty text also gives null.
 */
inline fun  getClipboardText(markAsRead: Boolean = true) : CharSequence? {
    var result : CharSequence?= null
    val clipboardManager = application.getSystemService(Context.CLIPBOARD_SERVICE)
            as ClipboardManager


    if (clipboardManager.hasPrimaryClip()) {

        val primaryClip = clipboardManager.primaryClip

        // primaryClip can still be null or have no items after hasPrimaryClip, so it is checked
        // again.
        if (primaryClip != null && primaryClip.itemCount > 0 ) {

            val textTemp = primaryClip.getItemAt(0).text
            if (markAsRead) {
                try {
                    clipboardManager.setPrimaryClip(primaryClip)
                    clipboardManager.setText(null)
                }catch (e: Exception) {
                    // 清空剪贴板失败时忽略
                }
            }
            if (!TextUtils.isEmpty(textTemp)) result = textTemp
        }

    }
    return result


}

/*
 * Declares navigation routes as annotated methods. On every method, TargetClass names the screen
 * or dialog opened. AddFlags lists Intent flags, and ExtraKey gives the extra key for each
 * argument. Most routes return an IntentWrapper, but startRegister and startResetPassword take a
 * Context and return nothing.
 */
package app.home

import android.content.Context
import android.content.Intent
import app.intent.proxy.annotation.AddFlags
import app.intent.proxy.annotation.ExtraKey
import app.intent.proxy.annotation.TargetClass
import app.core.network.RetrofitService
import cn.bingoogolapple.qrcode.QrScanActivity
import cn.bingoogolapple.qrcode.QrV2ScanActivity
import com.tordetra.galnovan.base.literoute.IntentWrapper
import com.tordetra.galnovan.base.BaseFragmentActivity
import com.tordetra.galnovan.core.BaseWebFragmentActivity
import com.tordetra.galnovan.home.HomeActivity
import com.tordetra.galnovan.home.Home4MenuFragment
import com.tordetra.galnovan.home.HomeToBActivity
import com.tordetra.galnovan.http.model.CheckVersionBean
import com.tordetra.galnovan.http.model.UserIndexBean
import com.tordetra.galnovan.info.PersonalActivity
import com.tordetra.galnovan.login.LoginActivity
import com.tordetra.galnovan.login.RegisterActivity
import com.tordetra.galnovan.login.ResetPasswordActivity
import com.tordetra.galnovan.update.UpdateDialog
import com.tordetra.galnovan.web.WebFragment

interface ActivityRouter : RetrofitService {

    /**
     * from defaults to 0; the flags ask for no transition animation and a new task.
     */
    @TargetClass(HomeActivity::class)
    @AddFlags([Intent.FLAG_ACTIVITY_NO_ANIMATION, Intent.FLAG_ACTIVITY_NEW_TASK])
    fun goMain(@ExtraKey("from") from: Int = 0): IntentWrapper

    @TargetClass(LoginActivity::class)
    @AddFlags([Intent.FLAG_ACTIVITY_NO_ANIMATION])
    fun loginIntent(): IntentWrapper

    @TargetClass(PersonalActivity::class)
    fun personalIntent(): IntentWrapper

    /**
     * Targets BaseFragmentActivity with the fragment class name under className, which defaults to
     * Home4MenuFragment's fully qualified name.
     */
    @TargetClass(BaseFragmentActivity::class)
    fun homeMenuIntent(@ExtraKey("userIndexBeans") userIndexBeans: ArrayList<UserIndexBean>, @ExtraKey("className") className: String = Home4MenuFragment::class.java.name): IntentWrapper

    @TargetClass(HomeToBActivity::class)
    @AddFlags([Intent.FLAG_ACTIVITY_NO_ANIMATION, Intent.FLAG_ACTIVITY_NEW_TASK])
    fun homeToBIntent(): IntentWrapper

    @TargetClass(QrScanActivity::class)
    fun qrScanIntent(@ExtraKey("type") type: Int): IntentWrapper

    /**
     * Despite its name, this targets QrV2ScanActivity and passes the params string as an extra.
     */
    @TargetClass(QrV2ScanActivity::class)
    fun parse(@ExtraKey("params") params: String): IntentWrapper

    /**
     * className defaults to WebFragment's qualified name and title to null; url has no default, so
     * Kotlin callers that skip earlier arguments must pass it by name.
     */
    @TargetClass(BaseWebFragmentActivity::class)
    fun goWebActivity(@ExtraKey("className") className: String = WebFragment::class.java.name, @ExtraKey("title") title: String? = null, @ExtraKey("url") url: String): IntentWrapper

    @TargetClass(RegisterActivity::class)
    fun startRegister(context: Context)

    @TargetClass(ResetPasswordActivity::class)
    fun startResetPassword(context: Context)

    /**
     * Targets UpdateDialog and passes the version check result under checkVersionBean.
     */
    @TargetClass(UpdateDialog::class)
    fun updateDialogIntent(@ExtraKey("checkVersionBean") checkVersionBean: CheckVersionBean): IntentWrapper

}

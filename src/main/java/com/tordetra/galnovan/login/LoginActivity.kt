/*
 * Login screen that wipes the previous session, collects credentials through
 * LoginButtonClickListener and routes the user once LoginViewModel publishes a LoginInfo. initPage
 * and initBinding clear stored login data, the push alias, the web cache and the cached module and
 * permission lists. The button listener puts encrypted credentials in finalPhoneNum and
 * finalPassword and calls loginService.login. The userInfo observer saves those credentials and
 * the LoginInfo, refetches the lists in the background, opens the next screen and finishes, while
 * errorEvent re-enables the login button.
 */
package com.tordetra.galnovan.login

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.net.SettingsHolder.settings
import app.ui.span.AgreementSpan
import app.base.page.PageDelegate
import app.core.common.ui.text.RichTextBuilder
import app.image.updateUtils
import app.core.common.utils.account.PasswordVisibility
import app.core.common.utils.account.PhoneEncryptor
import com.tordetra.galnovan.FTApplication
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseActivity
import com.tordetra.galnovan.base.utils.dpToPx
import com.tordetra.galnovan.base.utils.formatDateTime
import com.tordetra.galnovan.base.utils.getColor as getColorCompat
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.logDebug
import com.tordetra.galnovan.base.utils.setCheckedListeners
import com.tordetra.galnovan.base.utils.setVisibleIf as setVisibilityIf
import com.tordetra.galnovan.databinding.ActivityLoginBinding
import com.tordetra.galnovan.Router
import com.tordetra.galnovan.http.collect
import com.tordetra.galnovan.http.flowHttp
import com.tordetra.galnovan.http.login.LoginViewModel
import com.tordetra.galnovan.http.login.getLoginApi
import com.tordetra.galnovan.http.model.LoginInfo
import com.tencent.smtt.sdk.QbSdk
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent
import java.util.LinkedHashMap
import kotlin.LazyThreadSafetyMode

class LoginActivity : BaseActivity<ActivityLoginBinding>(true) {
    /**
     * NONE mode does no locking; every access shown comes from main-thread callbacks such as
     * lifecycle methods, observers and click listeners.
     */
    val loginService: LoginViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }
    /**
     * Encrypted phone number that LoginButtonClickListener sets just before login; it is copied
     * into settings.userName on success, and finalPassword below is handled the same way.
     */
    @JvmField
    var finalPhoneNum: String? = null
    var finalPassword: String? = null

    /**
     * 停止websocket服务
     */
    private fun stopWebService() {
        "stopWebService".logDebug()
        if (application is FTApplication) {
            "stopWebService".logDebug()
            (application as FTApplication).stopWebSocketService()
        }
    }

    /**
     * Tears down the prior session; the push alias is removed while settings.loginInfo still holds
     * the old id, so clearLoginInfo must stay last.
     */
    override fun ActivityLoginBinding.initPage(layout: PageDelegate<ActivityLoginBinding>) {
        layout.titleBar(false) {
            setTitle(getStringById(com.tordetra.galnovan.R.string.title_login))
            setElevation(0.5f.dpToPx())
        }
        //检测更新
        updateUtils.checking = false
        //停止websocket
        stopWebService()
        //处理推送
        if (settings.loginInfo.id != null && settings.loginInfo.id!!.isNotEmpty()) {
            // Skipped for a null or empty id; the result of the removal is ignored.
            PushAgent.getInstance(applicationContext).deleteAlias(settings.loginInfo.id, "alias_remind") { _: Boolean, _: String? -> }
        }
        //清除H5缓存
        QbSdk.clearAllWebViewCache(this@LoginActivity, true)
        //清空登录信息
        settings.clearLoginInfo()
    }


    override fun ActivityLoginBinding.initBinding(savedInstanceState: Bundle?) {
        // With both lists emptied, the success observer's isEmpty checks fetch fresh copies unless
        // something saves them again first.
        settings.saveModelFunctionLists(ArrayList())//清空模块列表
        settings.saveFunctionStatuses(ArrayList())// 清空权限状态
        val debugView = this.debugView
        // The predicate always returns false; the click listener is attached regardless.
        debugView.setVisibilityIf { false }
        debugView.setOnClickListener(DebugViewClickListener(ClickLockReleaser, debugView, this@LoginActivity))
        // Two clickable spans, AgreementSpan 1 for the usage agreement and 2 for the privacy
        // agreement, are joined by the "and" string and share one color.
        val policyText = RichTextBuilder(getStringById(com.tordetra.galnovan.R.string.text_login_policy))
                .addSpan(getStringById(com.tordetra.galnovan.R.string.usage_agreement), AgreementSpan(activity, 1), ForegroundColorSpan(getColorCompat(com.tordetra.galnovan.R.color._00a688))).append(getStringById(com.tordetra.galnovan.R.string.and))
                .addSpan(getStringById(com.tordetra.galnovan.R.string.privacy_agreement), AgreementSpan(activity, 2), ForegroundColorSpan(getColorCompat(com.tordetra.galnovan.R.color._00a688)))
        // LinkMovementMethod lets taps reach the spans; the transparent highlight hides the
        // background on the tapped span.
        tvPolicy.movementMethod = LinkMovementMethod.getInstance()
        tvPolicy.highlightColor = Color.TRANSPARENT//设置点击后背景颜色
        tvPolicy.text = policyText
        //接口响应
        loginService.userInfo.observe(activity, Observer { userInfo: LoginInfo ->
            val uid = userInfo.id
            // finalPhoneNum and finalPassword hold the encrypted values from the button listener,
            // so the credentials are stored in encrypted form.
            settings.saveLoginInfo(userInfo)
            settings.cUser = userInfo.isCUser
            settings.loginStatus = userInfo.loginStatus
            settings.userName = finalPhoneNum
            settings.password = finalPassword
            //处理推送
            runCatching { PushAgent.getInstance(applicationContext).deleteAlias(uid, "alias_remind") { _: Boolean, _: String? -> } }
            runCatching {
                PushAgent.getInstance(applicationContext).setAlias(uid, "alias_remind") { isSuccess: Boolean, msg: String? ->
                    MobclickAgent.onEvent(
                            this@LoginActivity, "appEvent", """uid:${uid}, isSuccess:${isSuccess},time:${formatDateTime(System.currentTimeMillis())},msg:${msg}""")
                }
                MobclickAgent.onEvent(this@LoginActivity, "appEvent", """uid:${uid},time:${formatDateTime(System.currentTimeMillis())},msg:登录成功""")
            }
            // The thread is started but not joined, so routing and finish() go ahead without
            // waiting for the module and permission requests.
            Thread {
                //获取模块列表
                if (settings.modelFunctionLists.isEmpty()) {
                    loginService.http {
                        loginService.flowHttp(getLoginApi()) { getStartFunctionModuleList("android") }.collect {
                            settings.saveModelFunctionLists(it.toList())
                            settings.modelFunctionLists
                        }
                    }
                } else {
                    settings.modelFunctionLists
                }
                //获取权限列表
                if (settings.functionStatuses.isEmpty()) {
                    loginService.http {
                        loginService.flowHttp(getLoginApi()) { getShowRuleList("android") }.collect {
                            settings.saveFunctionStatuses(it.toList())
                            settings.functionStatuses
                        }
                    }
                } else {
                    settings.functionStatuses
                }
            }.start()
            //处理跳转
            if (userInfo.isCUser) {
                // A C user with loginStatus "1" goes to the personal page with guide pages reset
                // to an empty map, any other C user goes to main, and every non-C user goes to the
                // B home.
                if (userInfo.loginStatus == "1") {
                    Router.personalIntent().launchWithContext(activity)
                    settings.cUser = true
                    settings.saveGuidePages(LinkedHashMap())
                } else {
                    Router.goMain().launchWithContext(activity)
                }
            } else {
                Router.homeToBIntent().launchWithContext(activity)
            }
            finish()
        })
        // Re-enables tvLogin, which the button listener disabled before calling login; the error
        // payload is ignored.
        loginService.errorEvent.observe(activity, Observer { _: Pair<*, *>? -> tvLogin.isEnabled = true })
    }

    /**
     * On every resume the saved credentials are decrypted back into the fields, and the update
     * check is posted to the main looper 300 ms later.
     */
    override fun onResume() {
        super.onResume()
        mBinding?.let { binding ->
            //登录信息
            settings.userName?.let { binding.etPhone.setText(PhoneEncryptor.decrypt(it)) }
            settings.password?.let { binding.etPassword.setText(PhoneEncryptor.decrypt(it)) }
        }
        //检测更新
        Handler(Looper.getMainLooper()).postDelayed({ updateUtils.updateVersion(this@LoginActivity) }, 300)
    }


    override fun ActivityLoginBinding.initListener() {
        setCheckedListeners(cbNewConfirmPassword, cbAgreement) { button: View, isChecked: Boolean ->
            when (button.id) {
                R.id.cb_new_confirm_password -> {
                    PasswordVisibility.setVisible(isChecked, etPassword)
                }

                R.id.cb_agreement -> {
                    cbAgreement.isChecked = isChecked
                }
            }
        }
        apply {
            // Each of the four buttons dispatches on the view passed here, and ClickLockResetter
            // frees the shared lock 500 ms after each accepted click.
            tvLogin.setOnClickListener(LoginButtonClickListener(ClickLockResetter, tvLogin, this@apply, this@LoginActivity))
            tvNoAccount.setOnClickListener(LoginButtonClickListener(ClickLockResetter, tvNoAccount, this@apply, this@LoginActivity))
            tvRegister.setOnClickListener(LoginButtonClickListener(ClickLockResetter, tvRegister, this@apply, this@LoginActivity))
            tvForgetPassword.setOnClickListener(LoginButtonClickListener(ClickLockResetter, tvForgetPassword, this@apply, this@LoginActivity))
        }
    }

}

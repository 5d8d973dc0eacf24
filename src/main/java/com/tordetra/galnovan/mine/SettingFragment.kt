/*
 * Shows the account settings screen. It loads user info through HomeViewModel and fills the email
 * and masked phone fields from it, and it gives every row a MineClickListener that shares
 * ClickUnlocker. isBindPhone starts false and turns true either when the startup authorization
 * check succeeds or when an authorization result succeeds; both paths also relabel the bind row.
 * MineClickListener reads isBindPhone to decide whether a bind tap calls goAuthorization.
 */
package com.tordetra.galnovan.mine

import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.base.page.PageDelegate
import app.core.common.utils.account.PhoneEncryptor
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.runIf
import com.tordetra.galnovan.databinding.ActivitySettingBinding
import com.tordetra.galnovan.hms.HmsUtils
import com.tordetra.galnovan.http.home.HomeViewModel
import kotlin.LazyThreadSafetyMode

class SettingFragment: BaseFragment<ActivitySettingBinding>() {

    var isBindPhone = false
    var hmsUtils = HmsUtils.getInstance()

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created.
     * A result without an intent, or a false authorization result, leaves isBindPhone unchanged.
     */
    private val goAuthorization =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            it.data?.let { intent ->
                hmsUtils.handleAuthorizationResult(intent) { result ->
                    if (!result) return@handleAuthorizationResult
                    isBindPhone = true
                    // mBinding may be null if the view is gone by the time the result arrives; the
                    // safe calls then skip the label update.
                    mBinding?.tvBindPhone?.text = getStringById(R.string.str_bind_payment_phone)
                }
            }
        }

    // 华为授权服务
    fun goAuthorization() {
        hmsUtils.requestAuthorization(goAuthorization)
    }

    /**
     * Created on first use with no locking, and scoped to this fragment through
     * ViewModelProvider(this).
     */
    private val homeModel: HomeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(HomeViewModel::class.java)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Refetches user info each time the fragment is shown again, so edits made on other
        // screens appear.
        if (!hidden) {
            homeModel.getUserInfo()
        }
    }

    override fun ActivitySettingBinding.initBinding(savedInstanceState: Bundle?) {
        hmsUtils.checkHealthAppAuthorization { isAuthorized ->
            runIf(isAuthorized) {
                // 用户已授权，执行后续操作
                isBindPhone = true
                tvBindPhone.text = getStringById(R.string.str_bind_payment_phone)
            }
        }

        homeModel.userInfoBean.observe(this@SettingFragment) {
            tvEmail.text = PhoneEncryptor.decrypt(it.email)
            // The mask replaces characters 3 to 6, so "12345678901" becomes "123****8901". A null
            // decrypt result leaves the text null.
            tvPhone.text = PhoneEncryptor.decrypt(it.userPhone)?.replaceRange(3, 7, "****")
        }

    }

    override fun ActivitySettingBinding.initData() {
        homeModel.getUserInfo(true)
    }

    override fun ActivitySettingBinding.initListener() {

        // All sixteen rows share ClickUnlocker and the one lock, so a tap on any row briefly
        // blocks taps on all of them.
        arrayOf(
            tvLoginOut,
            llAccount,
            llMessage,
            llLifeRoutine,
            llOperator,
            llOrder,
            llModifyPassword,
            llReplacePhone,
            llMail,
            llArgee,
            llEvaluate,
            llCancellationAccount,
            llAbout,
            llBind,
            rlManager,
            llPrivacy,
        ).forEach { layout -> layout.setOnClickListener(MineClickListener(ClickUnlocker, layout, this@SettingFragment)) }
    }

    override fun ActivitySettingBinding.initPage(layout: PageDelegate<ActivitySettingBinding>) {
        // Sets the title bar text to the setting-screen title string.
        layout.titleBar {
            setTitle(getStringById(R.string.str_more_setting))
        }
    }
}

/*
 * Shows the about screen: version text, two tappable agreement links, and version-update and
 * permission rows. initData asks the Pgyer SDK for a newer build and records the answer in
 * canUpdate, which the version row's listener later reads to choose between a toast and an update.
 * Both row listeners share one global click lock, which their unlock tasks release.
 */
package com.tordetra.galnovan.mine

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.utils.getColor as getColorCompat
import com.tordetra.galnovan.databinding.FragmentAboutBinding
import com.pgyer.pgyersdk.PgyerSDKManager
import com.pgyer.pgyersdk.callback.CheckoutCallBack
import com.pgyer.pgyersdk.model.CheckSoftModel
import app.base.page.PageDelegate
import app.core.common.ui.text.RichTextBuilder
import app.ui.span.AgreementSpan

class AboutFragment : BaseFragment<FragmentAboutBinding>() {

    /**
     * Stays false until the SDK callback reports a newer build, including while the check is
     * pending or after it fails or finds none.
     */
    var canUpdate = false

    override fun FragmentAboutBinding.initBinding(savedInstanceState: Bundle?) {
        tvVersionName.text = "1.7.3"

        // Two clickable, coloured agreement links separated by "和"
        val richText = RichTextBuilder()
        richText.appendSpanned(
            "《知情同意书》",
            AgreementSpan(requireContext(), 1),
            ForegroundColorSpan(getColorCompat(R.color.brand))
        )
            .append("\u2000和\u2000")
            .appendSpanned(
                "《隐私政策》",
                AgreementSpan(requireContext(), 2),
                ForegroundColorSpan(getColorCompat(R.color.brand))
            )
        // LinkMovementMethod routes touches to spans in the text; without it the agreement spans
        // get no taps.
        tvXy.movementMethod = LinkMovementMethod.getInstance()
        tvXy.text = richText
    }

    override fun FragmentAboutBinding.initData() {
        PgyerSDKManager.checkVersionUpdate(activity, object : CheckoutCallBack {
            override fun onNewVersionExist(model: CheckSoftModel) {
                canUpdate = true
                // Appends the reported buildVersion to the fixed prefix text.
                tvLastVersionName.text = "有新版本了" + model.buildVersion
            }
            override fun onNonentityVersionExist(msg: String?) {}
            override fun onFail(error: String?) {}
        })
    }

    override fun FragmentAboutBinding.initListener() {
        llVersionName.setOnClickListener(AboutVersionClickListener(AboutClickUnlockTask, llVersionName, this@AboutFragment))

        llPermission.setOnClickListener(AboutPermissionClickListener(AboutPermissionUnlockTask, this.llPermission))
    }

    override fun FragmentAboutBinding.initPage(layout: PageDelegate<FragmentAboutBinding>) {

        layout.titleBar { title = "关于我们" }
    }
}

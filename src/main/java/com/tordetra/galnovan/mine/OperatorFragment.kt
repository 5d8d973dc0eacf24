/*
 * Lets the user pick a carrier and then one of its institutions from drop-down lists loaded
 * through UserModel, and then confirm rebinding the account to that pair. initData requests the
 * current binding and the carrier list. The userNowBill observer either fills the selector with
 * the current binding or, for status 2, shows the before-and-after review page. index and index2
 * point into userOperatorList and userOperatorList2, and the confirm button reads the rows they
 * select. A successful save moves the view flipper on and reloads the binding, and the review
 * page's button navigates back.
 */
package com.tordetra.galnovan.mine

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.feature.home.core.util.NavControllerProvider
import app.base.page.PageDelegate
import app.base.anim.ViewRotator
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.databinding.ActivityOperatorBinding
import com.tordetra.galnovan.dialog.UDialog
import com.tordetra.galnovan.http.model.UserNowBillBean
import com.tordetra.galnovan.http.model.UserOperators
import com.tordetra.galnovan.http.user.UserModel
import com.tordetra.galnovan.pop.SelectMenuList
import kotlin.LazyThreadSafetyMode

class OperatorFragment : BaseFragment<ActivityOperatorBinding>() {

    /**
     * Created on first use and scoped to this fragment; with NONE, the lazy holder does no
     * locking.
     */
    private val userService: UserModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[UserModel::class.java]
    }

    /**
     * Both indexes start at 0, so confirming without picking anything uses the first row of each
     * list.
     */
    var index = 0
    var index2 = 0

    /**
     * Holds the latest value from userNowBill and supplies the old ids and names for the save
     * request; while it is null, confirming sends nothing.
     */
    var userNowBillBean: UserNowBillBean? = null
    var userOperatorList: List<UserOperators> = ArrayList()
    /**
     * Replaced whenever a carrier is picked, so it only holds the institutions of the carrier at
     * index.
     */
    var userOperatorList2: List<UserOperators> = ArrayList() // 机构

    /**
     * Type 0 opens the carrier list and 1 the institution list; the matching arrow turns to 180
     * degrees while the list is open.
     */
    private fun showPop(v: View, list: List<UserOperators>, type: Int) {
        mBinding?.viewSelectOperator?.also {
            val ivTarget = if (type == 0) it.ivCarrierArrow else it.ivInstitutionArrow
            ViewRotator.rotateTo(ivTarget, 180f)
        }
        // The pop-up opens on the list passed in at its picked row; each pick updates index for
        // carriers or index2 for institutions.
        SelectMenuList(list, if (type == 0) index else index2) {
            when (type) {
                0 -> { //运营商
                    index = it
                    list[index].also { oper ->
                        mBinding?.viewSelectOperator?.apply {
                            tvCarrier.text = oper.oprName //默认选中请空机构
                            tvInstitution.text = ""
                            // Picking a carrier blanks the institution text and loads that
                            // carrier's institutions. For example, picking row 2 sets index to 2
                            // and calls getUserOrgs(list[2].id). A non-empty result preselects its
                            // first entry with index2 = 0.
                            userService.getUserOrgs(oper.id) {
                                userOperatorList2 = it
                                if (userOperatorList2.isNotEmpty()) {
                                    userOperatorList2[0].also {
                                        index2 = 0
                                        tvInstitution.text = it.orgName
                                    }
                                }
                            }
                        }
                    }
                }

                1 -> { //机构
                    index2 = it
                    // Keeps the institution arrow at 180 degrees after a pick; the dismiss
                    // listener below turns it on to 360.
                    mBinding?.viewSelectOperator?.also { ViewRotator.rotateTo(it.ivInstitutionArrow, 180f) }
                    mBinding?.viewSelectOperator?.tvInstitution?.text = list[index2].orgName
                }
            }
        }.apply {
            // Turns the arrow of whichever list was opened on to 360 degrees when the pop-up is
            // dismissed.
            dismissListener = DialogInterface.OnDismissListener {
                mBinding?.viewSelectOperator?.also {
                    val ivTarget = if (type == 0) it.ivCarrierArrow else it.ivInstitutionArrow
                    ViewRotator.rotateTo(ivTarget, 360f)
                }
            }
        }.showAsDropDown(v, childFragmentManager)
    }

    override fun ActivityOperatorBinding.initPage(layout: PageDelegate<ActivityOperatorBinding>) {
        layout.titleBar {
            setTitle(2131886412.getStringById())
        }
    }

    override fun ActivityOperatorBinding.initData() {
        // The result is not returned here; it arrives through userNowBill, which initListener
        // observes. The carrier list is cached so that the first carrier click can usually open
        // without fetching.
        userService.getUserNowBill()
        userService.getUserOperators {
            userOperatorList = it
        }
    }

    override fun ActivityOperatorBinding.initListener() {

        // Bound to the fragment's lifecycle. Status 1 copies the current org and operator names
        // into the selector, and status 2 switches to the review page. Any other status leaves the
        // page unchanged.
        userService.userNowBill.observe(this@OperatorFragment) {
            userNowBillBean = it
            it.also {
                if (it.userStatus == 1) { // 1：显示当前运营商和机构
                    viewSelectOperator.apply {
                        tvCarrierName.text = "${userNowBillBean?.nowOrgName}　${userNowBillBean?.nowOperatorName}"
                        tvCarrier.text = userNowBillBean?.nowOrgName
                        tvInstitution.text = userNowBillBean?.nowOperatorName
                    }
                } else if (it.userStatus == 2) { // 2：显示切换前后的信息
                    viewFlipper.displayedChild = 1 // the review page, also when the save has already turned to it
                    viewSelectOperatorReview.apply {
                        tvOld.text = "${userNowBillBean?.oldOrgName}　${userNowBillBean?.oldOperatorName}"
                        tvNew.text = "${userNowBillBean?.nowOrgName}　${userNowBillBean?.nowOperatorName}"
                    }
                }
            }
        }
    }

    override fun ActivityOperatorBinding.initBinding(bundle: Bundle?) {
        viewSelectOperator.apply {
            // 运营商
            rlCarrier.doClick {
                try {
                    val view = rlCarrier
                    // Covers the case where the initial carrier fetch has not filled the list yet;
                    // the pop-up then opens on the freshly loaded result.
                    if (userOperatorList.isEmpty()) {
                        userService.getUserOperators {
                            userOperatorList = it
                            showPop(view, it, 0)
                        }
                    } else {
                        showPop(view, userOperatorList, 0)
                    }
                } catch (e: Exception) { e.printStackTrace() }
            }

            // 机构
            rlInstitution.doClick {
                try {
                    val view = rlInstitution
                    // Institutions depend on a picked carrier, so nothing opens while the carrier
                    // list is empty. A missing institution list is fetched for the carrier at
                    // index.
                    if (userOperatorList.isNotEmpty()) {
                        if (userOperatorList2.isEmpty()) {
                            userService.getUserOrgs(userOperatorList[index].id) {
                                userOperatorList2 = it
                                showPop(view, it, 1)
                            }
                        } else {
                            showPop(view, userOperatorList2, 1)
                        }
                    }
                } catch (e: Exception) { e.printStackTrace() }
            }

            // 下一步确认
            btnSure.doClick {
                try {
                    // If either list is still empty, this lookup throws and the catch below logs
                    // it, so no dialog appears.
                    val bean1 = userOperatorList[index]
                    val bean2 = userOperatorList2[index2]

                    requireContext().also { ctx ->
                        UDialog.ConfirmDialog(
                            ctx, null,
                            "您确定要解绑 ${userNowBillBean?.nowOrgName}　${userNowBillBean?.nowOperatorName}  重新绑定到 ${bean1.oprName} ${bean2.orgName} 吗？？",
                            {
                                // The new org comes from the carrier row's id and oprName, and the
                                // new tenant from the institution row's orgId and orgName. The old
                                // values come from the current binding's codes and names.
                                userNowBillBean?.also { bean ->
                                    val params = mapOf(
                                        "newOrgId" to bean1.id,
                                        "newOrgName" to bean1.oprName.orEmpty(),
                                        "newTenantId" to bean2.orgId,
                                        "newTenantName" to bean2.orgName,
                                        "oldOrgId" to bean.nowOrgCode,
                                        "oldOrgName" to bean.nowOrgName,
                                        "oldTenantId" to bean.nowOperatorCode,
                                        "oldTenantName" to bean.nowOperatorName,
                                    )
                                    // On success the flipper advances to the review page and the
                                    // binding is reloaded. A status 2 reply then sets the flipper
                                    // to child 1 again.
                                    userService.saveOrgInfos(params) {
                                        // 保存成功，刷新一次当前页数据
                                        this@initBinding.also { b -> b.viewFlipper.showNext() }
                                        userService.getUserNowBill()
                                    }
                                }
                            }
                        ).show()
                    }
                } catch (e: Exception) { e.printStackTrace() }
            }
        }

        // 返回上一页
        viewSelectOperatorReview.btnOk.doClick {
            try {
                // Leaves this screen through the navigation controller.
                NavControllerProvider.findNavController(this@OperatorFragment).navigateUp()
            } catch (e: Exception) { e.printStackTrace() }
        }

    }
}

// Ignores clicks while the click lock is held and releases the lock 500 ms after a handled click.
private inline fun View.doClick(crossinline block: () -> Unit) {
    // Only releases the lock; the delayed post below runs it.
    val unlock = Runnable { isClickLocked = false }
    setOnClickListener {
        if (!isClickLocked) {
            isClickLocked = true
            // Each handled click starts its own HandlerThread, which quits right after running its
            // one delayed unlock.
            val thread = HandlerThread("doClick")
            thread.start()
            Handler(thread.looper).postDelayed({ unlock.run(); thread.quitSafely() }, 500L)
            // The lock is taken before block runs, so clicks on any view using this during the
            // next 500 ms are dropped.
            block()
        }
    }
}

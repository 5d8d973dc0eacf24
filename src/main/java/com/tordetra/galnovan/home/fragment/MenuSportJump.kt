/*
 * Handles a choice for item and acts only when index is 0. It calls noticeModel.userOperincr, then
 * reads dialogModel.sportEnabledState to either show SportHealthDialog or open a URL. Every URL
 * opened goes through the same dispatch: three resource-matched item codes use homeModel.http with
 * a MenuHttpBlock, and the rest call goToImpl. Afterwards it attaches an observer to
 * codeSuccessState so that a later success opens url.
 */
package com.tordetra.galnovan.home.fragment

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.dialog.SportHealthDialog
import com.tordetra.galnovan.http.dialog.DialogViewModel
import com.tordetra.galnovan.http.model.ListDTO

internal class MenuSportJump(
    private val noticeModel: DialogViewModel,
    private val dialogModel: DialogViewModel,
    private val url: String,
    private val owner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    private val code: String,
    private val fragment: HomeMealFragment,
    private val item: ListDTO
) :
    Function1<Int, Unit> {
    override fun invoke(index: Int) {
        if (index == 0) {
            noticeModel.userOperincr()
            // sportEnabledState must already hold a value when index 0 arrives. Otherwise the !!
            // throws, and neither a URL nor the observer below is set up.
            val value = dialogModel.sportEnabledState.value!!
            // When enabled is not 0, the flag is ignored and url opens unchanged in the outer else
            // branch.
            if (value.enabled == 0) {
                //0 1 6 7：不需要展示弹框 直接跳转
                //2 5 8 9：展示弹框
                //3 4：展示弹框或跳转测试页面
                if (value.flag == 2 || value.flag == 5 || value.flag == 8 || value.flag == 9) {
                    //出弹框
                    val dialog = SportHealthDialog(dialogModel)
                    dialog.show(fragmentManager)
                } else if (value.flag == 3 || value.flag == 4) {
                    // For flag 3 or 4, a new sport user or an unchanged state goes straight to the
                    // page; otherwise the dialog shows.
                    if (value.newSportUser || !value.hasChanged) {
                        var url1 = ""
                        // The URL is built from string resource 2131886633, with type 1 for flag 3
                        // and type 2 for flag 4. A code equal to dg_login_huilife_code adds
                        // fromName=subhome; for example, flag 4 with that code ends in
                        // "?type=2&source=sport&fromName=subhome".
                        if (code == getStringById(R.string.dg_login_huilife_code)) {
                            url1 =
                                "${getStringById(2131886633)}?type=" + "${if (value.flag == 3) 1 else 2}&source=sport&fromName=subhome"
                        } else {
                            url1 =
                                "${getStringById(2131886633)}?type=" + "${if (value.flag == 3) 1 else 2}&source=sport"
                        }
                        val model = fragment.homeModel
                        if (item.code == getStringById(2131886502) || item.code == getStringById(2131886506) || item.code == getStringById(2131886516)) {
                            model.http(block =
                                MenuHttpBlock(
                                    model,
                                    fragment, item, url1
                                )
                            )
                        } else {
                            fragment.goToImpl(item, url1)
                        }
                    } else {
                        //出弹框
                        val dialog = SportHealthDialog(dialogModel)
                        dialog.show(fragmentManager)
                    }
                } else if (value.flag == 1 || value.flag == 6 || value.flag == 7) {
                    // Flags 1, 6 and 7 open the same resource URL without showing the dialog,
                    // using the same fromName rule.
                    var url1 = ""
                    if (code == getStringById(R.string.dg_login_huilife_code)) {
                        url1 =
                            "${getStringById(2131886633)}?type=" + "${if (value.flag == 3) 1 else 2}&source=sport&fromName=subhome"
                    } else {
                        url1 =
                            "${getStringById(2131886633)}?type=" + "${if (value.flag == 3) 1 else 2}&source=sport"
                    }
                    val model = fragment.homeModel
                    if (item.code == getStringById(2131886502) || item.code == getStringById(2131886506) || item.code == getStringById(2131886516)) {
                        model.http(block =
                            MenuHttpBlock(
                                model,
                                fragment, item, url1
                            )
                        )
                    } else {
                        fragment.goToImpl(item, url1)
                    }

                } else {
                    // Every other flag, including 0, opens url with "?first:false" appended.
                    var url1 = url + "?first:false"
                    val model = fragment.homeModel
                    if (item.code == getStringById(2131886502) || item.code == getStringById(2131886506) || item.code == getStringById(2131886516)) {
                        model.http(block = MenuHttpBlock(model, fragment, item, url1))
                    } else {
                        fragment.goToImpl(item, url1)
                    }
                }
            } else {
                var url1 = url
                val model = fragment.homeModel
                if (item.code == getStringById(2131886502) || item.code == getStringById(2131886506) || item.code == getStringById(2131886516)) {
                    model.http(block = MenuHttpBlock(model, fragment, item, url1))
                } else {
                    fragment.goToImpl(item, url1)
                }
            }

            // Each call with index 0 replaces the observer bound to owner. A later true value
            // opens url unchanged.
            dialogModel.codeSuccessState.removeObservers(owner)
            // removeObservers(owner) detaches every observer this owner has on codeSuccessState,
            // not only ones added here. Once owner is active, LiveData hands its current value to
            // a newly attached observer, so a value that is already true here is skipped once.
            // This keeps an earlier success from opening url again.
            var skipStale = dialogModel.codeSuccessState.value == true
            dialogModel.codeSuccessState.observe(
                owner
            ) { aBoolean ->
                if (skipStale) {
                    // After that single skip, every later delivery is acted on, including true
                    // being set again.
                    skipStale = false
                    return@observe
                }
                // A false delivery opens nothing.
                if (aBoolean) {
                    var url1 = url
                    val model = fragment.homeModel
                    if (item.code == getStringById(2131886502) || item.code == getStringById(2131886506) || item.code == getStringById(2131886516)) {
                        model.http(block = MenuHttpBlock(model, fragment, item, url1))
                    } else {
                        fragment.goToImpl(item, url1)
                    }
                }
            }
        }
    }
}

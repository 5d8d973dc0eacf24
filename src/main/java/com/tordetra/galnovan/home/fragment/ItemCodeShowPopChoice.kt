/*
 * Handles a pop-up choice, and only choice 0 does anything. It counts the operation on
 * judgeFlowGoNotice, then uses judgeFlowGo's current sport enabled state to either show a
 * SportHealthDialog or open a url. That url is built from the health-cert web address for some
 * flags. Afterwards it re-registers a codeSuccessState observer, so that a later success opens the
 * plain url.
 */
package com.tordetra.galnovan.home.fragment

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.getStringById as t
import com.tordetra.galnovan.dialog.SportHealthDialog
import com.tordetra.galnovan.http.dialog.DialogViewModel
import com.tordetra.galnovan.http.home.HomeViewModel
import com.tordetra.galnovan.http.model.ListDTO

class ItemCodeShowPopChoice(
    val judgeFlowGoNotice: DialogViewModel,
    val judgeFlowGo: DialogViewModel,
    val url: String,
    val owner: LifecycleOwner,
    val supportFragmentManager: FragmentManager,
    val code: String,
    val homeCView: HomeCView,
    val all: ArrayList<ListDTO>,
    val position: Int
) :
    Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        if (p1 == 0) {
            judgeFlowGoNotice.userOperincr()

            // The state is read once, as it stands at the moment of the choice, and it must
            // already be set.
            val it = judgeFlowGo.sportEnabledState.value!!
            // Only enabled 0 chooses by flag. Any other enabled value opens url unchanged in the
            // final else branch.
            if (it.enabled == 0) {
                // Flags 2, 5, 8 and 9 open no page. Only the dialog is shown.
                if (it.flag == 2 || it.flag == 5 || it.flag == 8 || it.flag == 9) {
                    val healths = SportHealthDialog(judgeFlowGo)
                    healths.show(supportFragmentManager)
                } else if (it.flag == 3 || it.flag == 4) {
                    // For flags 3 and 4, the cert page opens for a new sport user or when
                    // hasChanged is false. Otherwise the dialog is shown. For example, flag 3
                    // gives type=1 and flag 4 gives type=2.
                    if (it.newSportUser || !it.hasChanged) {
                        // fromName=subhome is appended only when code equals the sub-home category
                        // name string.
                        val thenUrl = if (t(R.string.fragment_home_category_sub_name) == code) {
                            "${t(R.string.web_health_cert)}?type=${if (it.flag == 3) 1 else 2}&source=sport&fromName=subhome"
                        } else {
                            "${t(R.string.web_health_cert)}?type=${if (it.flag == 3) 1 else 2}&source=sport"
                        }
                        goOpenNotFirst(homeCView, all, position, thenUrl)
                    } else {
                        val healths = SportHealthDialog(judgeFlowGo)
                        healths.show(supportFragmentManager)
                    }
                } else if (it.flag == 1 || it.flag == 6 || it.flag == 7) {
                    val thenUrl = if (t(R.string.fragment_home_category_sub_name) == code) {
                        if (it.flag != 1) {
                        }
                        "${t(R.string.web_health_cert)}?type=${if (it.flag == 3) 1 else 2}&source=sport&fromName=subhome"
                    } else {
                        "${t(R.string.web_health_cert)}?type=${if (it.flag == 3) 1 else 2}&source=sport"
                    }
                    goOpenNotFirst(homeCView, all, position, thenUrl)
                } else {
                    // Any flag not listed above opens url with the first:false suffix appended.
                    goOpenNotFirst(homeCView, all, position, "$url?first:false")
                }
            } else {
                goOpenNotFirst(homeCView, all, position, url)
            }
            // This replaces the previous registration on every choice 0, after the open above.
            // Each later true on codeSuccessState then opens the plain url.
            judgeFlowGo.codeSuccessState.removeObservers(owner)
            val inner = ItemCodeShowPopObserver(url, homeCView, all, position)
            // If codeSuccessState already holds true, observe delivers it at once. skipStale drops
            // that first delivery, so only a fresh true opens the page.
            var skipStale = judgeFlowGo.codeSuccessState.value == true
            val observer = Observer<Boolean> { v ->
                if (skipStale) skipStale = false else inner.onChanged(v)
            }
            judgeFlowGo.codeSuccessState.observe(
                owner,
                observer
            )
        }
    }

    /**
     * As in the other item actions, the entry of all at position decides whether goToImpl waits
     * for the http block.
     */
    private fun goOpenNotFirst(homeCView: HomeCView, all: ArrayList<ListDTO>, position: Int, url: String) {
        val model: HomeViewModel = homeCView.homeModel
        val dto = all[position]
        // these item codes go through a request before the page is opened
        if (dto.code != t(2131886502) && dto.code != t(2131886506) && dto.code != t(2131886516)) {
            homeCView.goToImpl(all, position, url)
        } else {
            model.http(block = {
                homeCView.goToImpl(all, position, url)
            })
        }
    }
}

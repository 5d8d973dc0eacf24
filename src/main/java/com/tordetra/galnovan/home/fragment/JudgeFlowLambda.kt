/*
 * Handles an integer result, acting only on 0. On 0 it records a user operation and reads the
 * sport enabled state from goViewModel. From that state it either shows a SportHealthDialog or
 * opens a destination url, then arms an observer that can navigate again later. Every navigation
 * path ends the same way: items whose code matches one of three allergen record codes go through
 * homeModel.http and hasDataMore with a ResultRouteLambda, and all other items go straight to
 * fragment.goToImpl.
 */
package com.tordetra.galnovan.home.fragment

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner

import androidx.lifecycle.Observer
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.dialog.SportHealthDialog
import com.tordetra.galnovan.http.dialog.DialogViewModel
import com.tordetra.galnovan.http.model.ListDTO

class JudgeFlowLambda(
    private val noticeViewModel: DialogViewModel,
    private val goViewModel: DialogViewModel,
    private val url: String,
    private val owner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    private val code: String,
    private val fragment: HomeSportsFragment,
    private val item: ListDTO
) : (Int) -> Unit {
    override fun invoke(it: Int) {
        // Any value other than 0 does nothing, so no dialog, navigation or observer registration
        // happens.
        if (it == 0) {
            noticeViewModel.userOperincr()
            // This throws if sportEnabledState has no value yet, so the state must be loaded
            // before this is invoked with 0.
            val sportEnabledState = goViewModel.sportEnabledState.value!!
            // A nonzero enabled value skips all flag rules and navigates to the constructor url.
            if (sportEnabledState.enabled == 0) {
                when (sportEnabledState.flag) {
                    // For flags 2, 5, 8 and 9 only the dialog is shown and nothing is navigated
                    // here, but the success observer below is still registered.
                    2, 5, 8, 9 -> SportHealthDialog(goViewModel).show(
                        fragmentManager
                    )
                    3, 4 -> {
                        // For flags 3 and 4 the dialog is shown only to a user who is not new and
                        // whose state has changed; otherwise the teaching page opens.
                        if (!sportEnabledState.newSportUser && sportEnabledState.hasChanged) {
                            SportHealthDialog(
                                goViewModel
                            ).show(fragmentManager)
                        } else {
                            // For example, flag 3 with code equal to the home_title_15 string
                            // gives the teaching route plus ?type=1&source=sport&fromName=subhome.
                            // Flag 4 gives type=2, and other codes leave out fromName.
                            val url =
                                if (code == getStringById(R.string.home_title_15)) getStringById(
                                    R.string.routers_activity_sportteach
                                ) + "?type=${if (sportEnabledState.flag == 3) 1 else 2}&source=sport&fromName=subhome"
                                else getStringById(R.string.routers_activity_sportteach) + "?type=${if (sportEnabledState.flag == 3) 1 else 2}&source=sport"
                            val url2 = url
                            val homeModel = fragment.homeModel
                            if (item.code == getStringById(R.string.home_code_allergens_diseases) ||
                                item.code == getStringById(R.string.home_code_allergens_foods) ||
                                item.code == getStringById(R.string.home_code_allergens_body_index)
                            ) {
                                homeModel.http {
                                    homeModel.hasDataMore(ResultRouteLambda(fragment, item, url2))
                                }
                            } else fragment.goToImpl(item, url2)
                        }
                    }
                    1, 6, 7 -> {
                        if (sportEnabledState.flag != 1) sportEnabledState.flag
                        // Here the flag is 1, 6 or 7, so the flag == 3 test is false and the type
                        // parameter is 2 every time.
                        val url =
                            if (code == getStringById(R.string.home_title_15)) (getStringById(
                                R.string.routers_activity_sportteach
                            ) + "?type=${if (sportEnabledState.flag == 3) 1 else 2}&source=sport&fromName=subhome") else (getStringById(
                                R.string.routers_activity_sportteach
                            ) + "?type=${if (sportEnabledState.flag == 3) 1 else 2}&source=sport")
                        val url2 = url
                        val homeModel2 = fragment.homeModel
                        if (item.code == getStringById(R.string.home_code_allergens_diseases) ||
                            item.code == getStringById(R.string.home_code_allergens_foods) ||
                            item.code == getStringById(R.string.home_code_allergens_body_index)
                        ) {
                            homeModel2.http {
                                homeModel2.hasDataMore(ResultRouteLambda(fragment, item, url2))
                            }
                        } else fragment.goToImpl(item, url2)
                    }
                    else -> {
                        // Any other flag, such as 0 or 10, reuses the constructor url with the
                        // literal text ?first:false appended.
                        val url = "$url?first:false"
                        val homeModel2 = fragment.homeModel
                        if (item.code == getStringById(R.string.home_code_allergens_diseases) ||
                            item.code == getStringById(R.string.home_code_allergens_foods) ||
                            item.code == getStringById(R.string.home_code_allergens_body_index)
                        ) {
                            homeModel2.http {
                                homeModel2.hasDataMore(ResultRouteLambda(fragment, item, url))
                            }
                        } else fragment.goToImpl(item, url)
                    }
                }
            } else {
                val url = url
                val homeModel = fragment.homeModel
                if (item.code == getStringById(R.string.home_code_allergens_diseases) ||
                    item.code == getStringById(R.string.home_code_allergens_foods) ||
                    item.code == getStringById(R.string.home_code_allergens_body_index)
                ) {
                    homeModel.http {
                        homeModel.hasDataMore(ResultRouteLambda(fragment, item, url))
                    }
                } else fragment.goToImpl(item, url)
            }
            // Each 0 result replaces the previously registered observer for owner. It navigates with the constructor
            // url, not the teaching-page url built above.
            goViewModel.codeSuccessState.removeObservers(owner)
            val inner = NavigateOnSuccessObserver(url, fragment, item)
            // LiveData hands a new observer its current value once the observer is active. When
            // that value is already true, the first delivery is dropped so a stale success does
            // not navigate at once.
            var skipStale = goViewModel.codeSuccessState.value == true
            val observer = Observer<Boolean> { v ->
                if (skipStale) skipStale = false else inner.onChanged(v)
            }
            goViewModel.codeSuccessState.observe(
                owner,
                observer
            )
        }
    }
}

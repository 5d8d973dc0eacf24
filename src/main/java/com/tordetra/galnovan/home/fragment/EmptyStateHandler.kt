/*
 * Handles a Boolean result for the home sports screen. True fills the LoadingTip's empty state
 * with a fixed logo, the operate text 开启运动 and a two-line message, stores sport type 2 on the
 * fragment, and switches binding.empty to tip state 4. False asks the DialogViewModel to fetch the
 * sport record instead.
 */
package com.tordetra.galnovan.home.fragment

import android.text.style.RelativeSizeSpan
import app.core.common.ui.text.RichTextBuilder
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.core.LoadingTip
import com.tordetra.galnovan.databinding.FragmentHomeSportsBinding
import com.tordetra.galnovan.http.dialog.DialogViewModel

class EmptyStateHandler(private val fragment: HomeSportsFragment,private val tip: LoadingTip,private val binding: FragmentHomeSportsBinding,private val model: DialogViewModel) : Function1<Boolean, Unit> {
            override fun invoke(p1: Boolean) {
                with(fragment) {
                    if (p1) {
                        var type = 4
                        if (p1) {
                            type = 2
                            tip.emptyLogo = 2131624107
                            tip.operateText = "开启运动"
                            // The second line is shown at 0.8 times the first line's text size.
                            tip.emptyMsg = (
                                RichTextBuilder(getStringById(2131886574)).append("\n")
                                    .appendSpan(
                                        getStringById(2131886573),
                                        RelativeSizeSpan(0.8f)
                                    )
                            )
                        }
                        // p1 is already true in this branch, so type always ends as 2 here.
                        sportType = type
                        binding.empty.setLoadingTip(4)
                    } else {
                        model.getSportRecord()
                    }
                }
            }
        }

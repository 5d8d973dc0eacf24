/*
 * Edits a description text for a given type. On start, the evaluate field from getSearchDesc fills
 * the hint. A watcher caps the text at 500 characters and updates the counter, and submit saves
 * the text through UserModel. type goes to both getSearchDesc and saveSearchDesc, so loading and
 * saving use the same value.
 */
package com.tordetra.galnovan.mine

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.intent.proxy.annotation.ExtraKey
import app.base.page.PageDelegate
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.databinding.FragmentDescribeBinding
import com.tordetra.galnovan.http.user.UserModel
import kotlin.LazyThreadSafetyMode

class DescribeFragment : BaseFragment<FragmentDescribeBinding>() {
    /**
     * Defaults to 1 when nothing sets it.
     */
    @ExtraKey("type")
    var type: Int = 1
    val userModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(UserModel::class.java)
    }

    override fun FragmentDescribeBinding.initBinding(
        savedInstanceState: Bundle?
    ) {
        et.addTextChangedListener(DescriptionLengthWatcher(this))
    }

    override fun FragmentDescribeBinding.initPage(layout: PageDelegate<FragmentDescribeBinding>) {
        layout.titleBar {
            setTitle(getStringById(R.string.title_describe))
        }
    }


    override fun FragmentDescribeBinding.initData() {
        userModel.getSearchDesc(type) {
            // A null result removes the hint rather than keeping the layout's one.
            et.hint = it?.evaluate
        }
    }

    override fun FragmentDescribeBinding.initListener() {
        tvSubmit.setOnClickListener(
            SubmitClickListener(
                task = ClickUnlockTask, binding = this, fragment = this@DescribeFragment
            )
        )
    }

}

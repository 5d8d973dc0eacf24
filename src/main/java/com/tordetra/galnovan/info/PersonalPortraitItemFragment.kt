/*
 * Shows one portrait's targets as a vertical list. The bean arrives as the "data" argument set by
 * PersonalPortraitFragment, and initBinding hands its targetList to a PortraitItemAdapter.
 */
package com.tordetra.galnovan.info

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.intent.proxy.annotation.ExtraKey
import com.chad.library.adapter.base.BaseQuickAdapter
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.databinding.FragmentPersionPortraitItemBinding
import com.tordetra.galnovan.databinding.ItemPersonalPortraitBinding
import com.tordetra.galnovan.http.model.Targets
import com.tordetra.galnovan.http.model.UserPortraitBean
import com.tordetra.galnovan.info.adapter.PortraitItemAdapter

class PersonalPortraitItemFragment : BaseFragment<FragmentPersionPortraitItemBinding>() {

    /**
     * The key must match the "data" argument supplied by PersonalPortraitFragment.fillFragment.
     */
    @ExtraKey("data")
    var data: UserPortraitBean? = null

    override fun FragmentPersionPortraitItemBinding.initBinding(bundle: Bundle?) {

        mBinding?.mrvList?.apply {
            layoutManager = LinearLayoutManager(
                this@PersonalPortraitItemFragment.context,
                LinearLayoutManager.VERTICAL,
                false
            )

            val itemAdapter: BaseQuickAdapter<Targets, BaseBindingHolder<ItemPersonalPortraitBinding>> =
                PortraitItemAdapter()
            // Throws if data is null, so the fragment must be created with the "data" argument
            // before its view is bound.
            itemAdapter.setList(data!!.targetList)
            adapter = itemAdapter
        }
    }

}

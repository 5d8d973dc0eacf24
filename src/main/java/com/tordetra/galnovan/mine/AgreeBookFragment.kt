/*
 * Lists the user's consent records. onPage asks UserModel to load them, the list arrives through
 * the consentList LiveData observed in initListener, and each batch is appended with addData. Each
 * row shows name and creation time and opens the agreement page on tap.
 */
package com.tordetra.galnovan.mine

import androidx.lifecycle.ViewModelProvider
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.core.BaseQuickPageFragment
import com.tordetra.galnovan.databinding.BaseRecyclerViewBinding
import com.tordetra.galnovan.databinding.ItemAgreeBookBinding
import com.tordetra.galnovan.http.model.ConsentListBean
import com.tordetra.galnovan.http.user.UserModel
import app.base.page.PageDelegate

class AgreeBookFragment:BaseQuickPageFragment<ConsentListBean, ItemAgreeBookBinding>() {

    /**
     * Scoped to this fragment; NONE skips lazy locking, so access must stay on one thread, here
     * the main thread.
     */
    private val userModel: UserModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[UserModel::class.java] }

    override fun onPage(page: Int) {
        userModel.consentList()
    }

    override fun BaseBindingHolder<ItemAgreeBookBinding>.bindConvert(item: ConsentListBean) {
        binding.apply {
            tvName.text = item.privacyClauseName
            tvDesc.text = item.createTime
            itemView.setOnClickListener(AgreeBookAgreementClickListener(AgreeBookUnlockTask, itemView))
        }
    }

    override fun BaseRecyclerViewBinding.initPage(layout: PageDelegate<BaseRecyclerViewBinding>) {
        layout.titleBar { title = getStringById(R.string.settingLabelAgreeBook) }
    }

    override fun BaseRecyclerViewBinding.initListener() {
        // Observed with the fragment as owner, so updates arrive only while it is at least
        // started.
        userModel.consentList.observe(this@AgreeBookFragment){
            addData(it)
        }
    }

}

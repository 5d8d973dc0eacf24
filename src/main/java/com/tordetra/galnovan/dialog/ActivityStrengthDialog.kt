/*
 * Dialog that fetches strength content into a vertical list and saves the chosen code on a button
 * tap. initData asks the view model to fetch. Each strengthContent emission is handled by the
 * observer set up in initBinding, which builds a new layout manager and StrengthContentAdapter,
 * shares the view model with that adapter and fills it with the list. The save button is handled
 * by SaveClickListener, which reads savedStrengthCode from this dialog's dialogViewModel.
 */
package com.tordetra.galnovan.dialog

import android.content.Context
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.dpToPx
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.core.StrengthContentAdapter
import com.tordetra.galnovan.databinding.ActivityStrengthPatternsBinding
import com.tordetra.galnovan.http.dialog.DialogViewModel

class ActivityStrengthDialog : BaseDialogFragment<ActivityStrengthPatternsBinding>(
    TAG = "ActivityStrengthDialog",
    dialogWidth = (getScreenWidth() - dpToPx(60f)).toInt()
) {

    /**
     * Created on first access without locking and scoped to this dialog, so the adapter and
     * SaveClickListener all use this one instance.
     */
    val dialogViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[DialogViewModel::class.java]
    }

    override fun ActivityStrengthPatternsBinding.initBinding(context: Context) {
        // Each emission replaces the adapter and layout manager instead of updating the existing
        // ones.
        dialogViewModel.strengthContent.observe(this@ActivityStrengthDialog) {
            val recyclerView = viewBind.recyclerView
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recyclerView.layoutManager = linearLayoutManager
            val strengthContentAdapter = StrengthContentAdapter(dialogViewModel)
            strengthContentAdapter.setList(it)
            recyclerView.adapter = strengthContentAdapter
        }
        val tvSave: View = viewBind.tvSave
        tvSave.setOnClickListener(
            SaveClickListener(
                ClickResetTask,
                tvSave,
                this@ActivityStrengthDialog
            )
        )
    }

    override fun ActivityStrengthPatternsBinding.initData() {
        // 进入页面加载
        dialogViewModel.getStrengthContent()
    }

}

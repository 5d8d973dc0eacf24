/*
 * Caps an EditText at 500 characters and shows the count on tvNumber.
 */
package com.tordetra.galnovan.mine

import android.text.Editable
import android.text.TextWatcher
import com.tordetra.galnovan.base.utils.showToast
import com.tordetra.galnovan.databinding.FragmentDescribeBinding

class DescriptionLengthWatcher(
    private val binding: FragmentDescribeBinding
): TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        when {
            s.length > 500 -> {
                // setText re-enters this watcher with 500 characters, which shows the counter as
                // 500/500. For example, pasting up to 503 characters trims the last 3 and moves
                // the cursor to the end.
                binding.et.setText(s.subSequence(0, 500).toString())
                binding.et.setSelection(500)
                showToast("最长不超过500个字数")
            }
            else -> {
                binding.tvNumber.text = "${s.length}/500"
            }
        }
    }

}

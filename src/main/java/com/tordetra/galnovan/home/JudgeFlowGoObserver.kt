/*
 * LiveData observer that calls the block with its fixed url whenever true is emitted and ignores
 * false.
 */
package com.tordetra.galnovan.home

import androidx.lifecycle.Observer

class JudgeFlowGoObserver(
    private val block: (String) -> Unit,
    private val url: String
) : Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        if (value) {
            block(url)
        }
    }
}

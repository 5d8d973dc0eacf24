/*
 * Closes the given menu dialog when run, as a deferred task.
 */
package com.tordetra.galnovan.pop

class DismissRunnable(private val list: SelectMenuList) : Runnable {
    override fun run() {
        list.dismiss()
    }

}

/*
 * Holds the single EventBus that each PageDelegate registers on its owner's lifecycle.
 */
package app.base.page

import com.tordetra.galnovan.base.utils.EventBus

object BusHolder {
    var bus = EventBus()
}

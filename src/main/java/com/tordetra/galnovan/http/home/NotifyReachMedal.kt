/*
 * Passes the reached-medal list straight to block, unchanged, within the call.
 */
package com.tordetra.galnovan.http.home

import app.model.MedalItem

/**
 * ⁠推送勋章到达
 */
suspend fun notifyReachMedal(list : List<MedalItem> , block: (List<MedalItem>) -> Unit) {
    block(list)
}

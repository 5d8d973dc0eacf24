/*
 * Publishes red-point message records by assigning them to redPointBeans.
 */
package com.tordetra.galnovan.http.home

import app.model.RecordedRedMessageBean

suspend fun HomeViewModel.applyRedPointBeans(list : List<RecordedRedMessageBean>) {
    redPointBeans.value = list
}

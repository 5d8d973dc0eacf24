package com.tordetra.galnovan.http.dialog

import app.model.StaffBtnStateBean
import app.settings.api.AppApiService
import com.tordetra.galnovan.base.http.BaseResPose

/**
 * The staff button state comes from getDietaryBtnState (staff btnState) and is returned unwrapped.
 */
suspend fun AppApiService.requestStaffBtnState(): BaseResPose<StaffBtnStateBean> {
    return getDietaryBtnState()
}

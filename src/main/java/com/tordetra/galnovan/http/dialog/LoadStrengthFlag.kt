/*
 * Suspending shortcut that returns the BaseResPose<Boolean> from hasActivityStrength as it is.
 */
package com.tordetra.galnovan.http.dialog

import com.tordetra.galnovan.base.http.BaseResPose
import app.settings.api.AppApiService

internal suspend fun AppApiService.loadStrengthFlag(): BaseResPose<Boolean> = hasActivityStrength()

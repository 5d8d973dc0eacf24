/*
 * Exposes UpdateUtils.getInstance() as a top-level value, fetched once.
 */
package app.image

import com.tordetra.galnovan.utils.UpdateUtils

val updateUtils = UpdateUtils.getInstance()

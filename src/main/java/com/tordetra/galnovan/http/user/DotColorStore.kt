/*
 * Writes the dot color list into UserModel.dotColor, storing null as given.
 */
package com.tordetra.galnovan.http.user

import com.tordetra.galnovan.http.model.DotColor

suspend fun UserModel.dotColorStore(list: List<DotColor>?) {
    dotColor.value = list
}

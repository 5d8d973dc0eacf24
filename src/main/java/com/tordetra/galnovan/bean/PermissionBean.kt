/*
 * Holds a permission's name, description, type and integer status.
 */
package com.tordetra.galnovan.bean

class PermissionBean(
    var name: String,
    var desc: String,
    var type: String,
    var status: Int
) {
}

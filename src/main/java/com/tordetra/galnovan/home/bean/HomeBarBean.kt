/*
 * Mutable data holder for a home bar entry; every field has a default.
 */
package com.tordetra.galnovan.home.bean

class HomeBarBean(var id: Int= 0, var title: String?=null, var imgDefault: Int= 0, var imgFous: Int= 0, var hasMsg: Boolean= false)

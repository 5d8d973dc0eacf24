package com.tordetra.galnovan.home.bean

/**
 * tip is also the key used for urlMap lookup and for special-cased clicks.
 */
class MenuBean (var tip: String, var drawable: Int, var tip1: String = "", var url: String = "", var hasMsg: Boolean = false, var code: String = "")

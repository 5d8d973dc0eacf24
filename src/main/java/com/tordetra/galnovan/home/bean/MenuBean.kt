package com.tordetra.galnovan.home.bean

/**
 * tip is also the key used for urlMap lookup and for special-cased clicks.
 * positionKey is the menu code the show rules name; it is kept as code.
 */
class MenuBean (var tip: String, var drawable: Int, var tip1: String = "", var url: String = "", var hasMsg: Boolean = false, positionKey: String = "", var code: String = positionKey)

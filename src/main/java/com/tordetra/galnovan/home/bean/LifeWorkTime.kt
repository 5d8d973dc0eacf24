/*
 * Mutable holder pairing a drawable resource with optional title and tip text.
 */
package com.tordetra.galnovan.home.bean

class LifeWorkTime(var drawable: Int = 0, var title: String? = null, var tip: String? = null)

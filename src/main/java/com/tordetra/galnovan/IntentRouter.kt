/*
 * Builds one shared ActivityRouter proxy, created lazily on first access.
 */
package com.tordetra.galnovan

import app.home.ActivityRouter
import app.intent.proxy.IntentServiceProxy

val Router: ActivityRouter by lazy {
    IntentServiceProxy.Builder()
        .create()
        .createProxy(ActivityRouter::class.java)
}

/*
 * Singleton no-argument function that always returns false; SportsReloadListener passes it to
 * setClickableIf.
 */
package com.tordetra.galnovan.home.fragment

object ReloadFalseLambda : Function0<Boolean> {
    override fun invoke(): Boolean {
        return false
    }
}

/*
 * Stateless singleton function taking no arguments that always returns false.
 */
package com.tordetra.galnovan.home.fragment

object EmptyFalseLambda : Function0<Boolean> {
    override fun invoke(): Boolean {
        return false
    }
}

/*
 * Another singleton no-argument function, with the same behavior, always yielding true.
 */
package com.tordetra.galnovan.home.fragment

object EmptyTrueLambda2 : Function0<Boolean> {
    override fun invoke(): Boolean {
        return true
    }
}

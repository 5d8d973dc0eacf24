/*
 * Single-method callback that receives an integer index.
 */
package app.core

interface IntAction {
    fun handleInt(index: Int)
}

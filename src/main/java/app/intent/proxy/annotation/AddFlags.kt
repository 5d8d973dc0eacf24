/*
 * Method annotation listing flags OR-ed into the intent one by one.
 */
package app.intent.proxy.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class AddFlags(val value:IntArray)

/*
 * Method annotation whose value replaces all intent flags through setFlags.
 */
package app.intent.proxy.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Flags(val value:Int)

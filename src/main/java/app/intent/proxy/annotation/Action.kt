/*
 * Method annotation whose string becomes the intent action.
 */
package app.intent.proxy.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Action(val value:String)

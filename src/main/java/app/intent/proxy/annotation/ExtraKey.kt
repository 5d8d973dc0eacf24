/*
 * Names the extra key under which an argument value is stored.
 */
package app.intent.proxy.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER)
annotation class ExtraKey(val value:String)

/*
 * Marks a Uri parameter whose value becomes the intent data.
 */
package app.intent.proxy.annotation

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class DataUri

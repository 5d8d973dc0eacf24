package app.intent.proxy.annotation

/**
 * Marks a Uri to be set as the intent data.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class DataUri

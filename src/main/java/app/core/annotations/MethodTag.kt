/*
 * Runtime-visible function annotation carrying one string value that reflection can read.
 */
package app.core.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class MethodTag(val value: String)

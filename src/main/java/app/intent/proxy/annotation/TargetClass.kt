/*
 * Method annotation whose class name is set as the intent's target.
 */
package app.intent.proxy.annotation

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class TargetClass(val value:KClass<*>)

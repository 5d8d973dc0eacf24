/*
 * Method annotation naming the fragment class instantiated on each call.
 */
package app.intent.proxy.annotation

import kotlin.reflect.KClass

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class FragmentClass(val value:KClass<*>)

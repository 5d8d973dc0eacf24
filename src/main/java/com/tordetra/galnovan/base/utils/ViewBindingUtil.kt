/*
 * Inflates a ViewBinding picked from the receiver's generic superclass type arguments by
 * reflectively calling that class's static inflate(LayoutInflater, ViewGroup, Boolean).
 * getParameterizedSuperclasses gathers the parameterized superclasses from nearest to farthest,
 * withGenericBindingClass tries each Class argument in that order, and inflateBindingWithGeneric
 * supplies the reflective call.
 */
@file:JvmName("ViewBindingUtil")

package com.tordetra.galnovan.base.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

fun <VB : ViewBinding> Any.inflateBinding(parent: ViewGroup): VB {
    val layoutInflater = LayoutInflater.from(parent.context)
    // The view is inflated against parent for its layout params but not attached to it.
    return inflateBindingWithGeneric(layoutInflater, parent, false)
}

/**
 * 获取父类泛型,通常为viewbindingclass
 * */
fun Any.getParameterizedSuperclasses(): List<ParameterizedType> {
    val results = mutableListOf<ParameterizedType>()
    var genericSuperclass = javaClass.genericSuperclass
    var superclass = javaClass.superclass
    // For A : B<FooBinding>() with B<T> : C, the result is [B<FooBinding>]; the loop ends once
    // Object's null superclass is reached.
    while (superclass != null) {
        if (genericSuperclass is ParameterizedType) {
            results.add(genericSuperclass)
        }
        genericSuperclass = superclass.genericSuperclass
        superclass = superclass.superclass
    }
    return results
}

@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.withGenericBindingClass(block: (Class<VB>) -> VB): VB {
    getParameterizedSuperclasses().forEach {
        it.actualTypeArguments.forEach { type ->
            if (type !is Class<*>) return@forEach
            // The first argument whose block returns wins; a type with no matching inflate throws
            // NoSuchMethodException and the next argument is tried, while any other exception
            // propagates.
            return try {
                block(type as Class<VB>)
            } catch (e: NoSuchMethodException) {
                return@forEach
            }
        }
    }
    throw IllegalArgumentException("There is no generic of ViewBinding.")
}

/**
 * 实例化viewBinding
 * */
@Suppress("UNCHECKED_CAST")
fun <VB : ViewBinding> Any.inflateBindingWithGeneric(layoutInflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): VB {
    return withGenericBindingClass<VB> { clazz ->
        clazz.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, layoutInflater, container, attachToParent) as VB
    }
}

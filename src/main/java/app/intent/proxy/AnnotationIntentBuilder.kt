/*
 * Turns a proxied interface method call into intent settings: handle applies the method's
 * annotations (target class, fragment, flags, action), then binds its arguments. ExtraKey
 * arguments become typed extras and a DataUri argument becomes the data URI. The wrapper passed in
 * is changed in place and returned as is, so later handlers see every change.
 */
package app.intent.proxy

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.intent.proxy.annotation.AddFlags
import app.intent.proxy.annotation.Action
import app.intent.proxy.annotation.DataUri
import app.intent.proxy.annotation.ExtraKey
import app.intent.proxy.annotation.FragmentClass
import app.intent.proxy.annotation.Flags
import app.intent.proxy.annotation.TargetClass
import com.tordetra.galnovan.base.literoute.IntentWrapper
import java.io.Serializable
import java.lang.reflect.Method

class AnnotationIntentBuilder : IntentHandler {
    @Throws(IllegalAccessException::class, InstantiationException::class)
    override fun handle(
        o: Any?,
        method: Method,
        os: Array<out Any>?,
        wrapper: IntentWrapper,
    ): IntentWrapper {
        // Annotations with no branch in applyAnnotation's when are left untouched.
        method.annotations.forEach {
            applyAnnotation(wrapper,it)
        }
        applyParameterAnnotations(wrapper, method, os)
        return wrapper
    }

    /**
     * With both Flags and AddFlags on one method, the result depends on the order of
     * method.annotations, since setFlags discards flags added before it.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun applyAnnotation(wrapper: IntentWrapper,annotation: Annotation){
        when(annotation){
            is TargetClass->{
                wrapper.setClassName("",annotation.value.java.name)
            }
            is FragmentClass->{
                // Builds a new instance on every call through the no-argument constructor, which
                // is where the declared exceptions come from; a class that is not a Fragment fails
                // the cast.
                wrapper.fragment = annotation.value.java.newInstance() as Fragment
            }
            is Flags->{
                wrapper.setFlags(annotation.value)
            }
            is AddFlags->{
                // Each flag is OR-ed in, keeping the ones set earlier.
                for(flag in annotation.value){
                    wrapper.addFlags(flag)
                }
            }
            is Action->{
                wrapper.setAction(annotation.value)
            }
        }
    }

    fun applyParameterAnnotations(
        wrapper: IntentWrapper,
        method: Method,
        os: Array<out Any>?
    ){
        val args = method.genericParameterTypes
        val argAnnotations = method.parameterAnnotations

        for(i in args.indices){
            val annotations = argAnnotations[i]
            // Null arguments, as for a parameterless method, bind nothing; index i pairs each
            // parameter's annotations with its value.
            if(os==null) continue
            for(annotation in annotations){
                // A parameter with both ExtraKey and DataUri gets both applied; a DataUri value
                // that is not a Uri is ignored.
                if(annotation is ExtraKey){
                    putTypedExtra(wrapper, annotation.value,os[i])
                }else if(annotation is DataUri&&os[i] is Uri){
                    wrapper.setData(os[i] as Uri)
                }

            }
        }
    }

    // The first matching type wins, so arrays other than FloatArray end up as Serializable.
    fun putTypedExtra(intent: Intent,name:String,value:Any?){
        // A String also matches CharSequence and Serializable but stops at its own branch;
        // Parcelable comes before Serializable, and null or unlisted types are dropped.
        when(value){
            is Long -> intent.putExtra(name, value)
            is Short -> intent.putExtra(name, value)
            is Byte -> intent.putExtra(name, value)
            is String -> intent.putExtra(name, value)
            is Double -> intent.putExtra(name, value)
            is Int -> intent.putExtra(name, value)
            is Boolean -> intent.putExtra(name, value)
            is Float -> intent.putExtra(name, value)
            is Bundle -> intent.putExtra(name, value)
            is Char -> intent.putExtra(name, value)
            is CharSequence -> intent.putExtra(name, value)
            is Parcelable -> intent.putExtra(name, value)
            is FloatArray -> intent.putExtra(name, value)
            is Serializable -> intent.putExtra(name, value)
            is Array<*> -> intent.putExtra(name, value as Serializable)
            is IntArray -> intent.putExtra(name, value)
            is LongArray -> intent.putExtra(name, value)
            is DoubleArray -> intent.putExtra(name, value)
            is CharArray -> intent.putExtra(name, value)
            is ShortArray -> intent.putExtra(name, value)
            is BooleanArray -> intent.putExtra(name, value)
            else -> {}
        }
    }
}

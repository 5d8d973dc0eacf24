/*
 * Backs interfaces with JDK dynamic proxies whose calls turn into intents. Each call starts a
 * fresh IntentWrapper and threads it through every handler in list order. resolveResult then acts
 * on the method's return type: it hands back the wrapper, hands back the fragment with the extras
 * as its arguments, or launches with the first Context argument. Builder fixes the chain to a
 * single AnnotationIntentBuilder.
 */
package app.intent.proxy

import android.content.Context
import androidx.fragment.app.Fragment
import com.tordetra.galnovan.base.literoute.IntentWrapper
import java.lang.reflect.Method
import java.lang.reflect.Proxy

class IntentServiceProxy private constructor(builder: Builder) {
    val handlers = builder.handlers
    /**
     * service must be an interface, as Proxy requires; the cast to T is unchecked.
     */
    fun <T : Any> createProxy(service:Class<T>):T{
        return Proxy.newProxyInstance(service.classLoader, arrayOf(service)
        ) { o: Any?, method: Method, os: Array<out Any>? ->
            dispatch(o, method, os)
        } as T
    }

    private fun dispatch(
        o: Any?,
        method: Method,
        os: Array<out Any>?,
    ):Any? {
        val iter = handlers.listIterator()
        var wrapper = IntentWrapper()
        while(iter.hasNext()){
            wrapper = iter.next().handle(o,method,os,wrapper)
        }
        return resolveResult(wrapper,method,os)
    }

    fun resolveResult(
        wrapper: IntentWrapper,
        method: Method,
        os: Array<out Any>?,
    ): Any?{
        val type = method.returnType
        if(type==IntentWrapper::class.java){
            return wrapper
        }
        if(type==Fragment::class.java){
            // The return type must be exactly Fragment; when no fragment was set, null is
            // returned.
            wrapper.fragment?.arguments = wrapper.getExtras()
            return wrapper.fragment
        }
        if(type!=Void.TYPE) throw RuntimeException("method return type only support 'void' or 'IntentWrapper'")
        // With no arguments at all, a void method launches nothing and returns null.
        if (os != null) {
            var context: Context? = null
            for (i in os) {
                if (i is Context) {
                    context = i
                    break
                }
            }
            if(context==null){
                throw RuntimeException("method return type is void,must arg need content")
            }
            wrapper.launchWithContext(context)
        }
        return null
    }


    class Builder{
        val handlers:List<IntentHandler> = listOf(AnnotationIntentBuilder())

        fun create():IntentServiceProxy =IntentServiceProxy(this)
    }

}

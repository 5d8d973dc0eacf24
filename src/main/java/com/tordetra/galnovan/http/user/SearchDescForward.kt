/*
 * Adapts a one-argument DescBean callback to the shape of a function that takes a DescBean and a
 * Continuation.
 */
package com.tordetra.galnovan.http.user

import com.tordetra.galnovan.http.model.DescBean
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * The receiver must be a Function1<DescBean, Unit> for the cast in invoke to succeed. invoke calls
 * it with the bean and never suspends. It ignores the continuation and returns the callback's Unit
 * result directly.
 */
class SearchDescForward(receiver: Any?) :
    FunctionReferenceImpl(
        2,
        receiver,
        Intrinsics.Kotlin::class.java,
        "suspendConversion0",
        "invokeSuspend\$suspendConversion0(Lkotlin/jvm/functions/Function1;Lcom/tordetra/galnovan/http/model/DescBean;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;",
        0
    ), (DescBean, Continuation<Unit>) -> Any? {
    // Suspend conversion: forwards to the wrapped plain function.
    override fun invoke(p0: DescBean, p1: Continuation<Unit>): Any? =
        (receiver as Function1<DescBean, Unit>).invoke(p0)
}

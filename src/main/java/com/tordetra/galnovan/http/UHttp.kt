/*
 * Wraps service calls in cold flows that run the request on the IO dispatcher and yield its
 * result. flowHttp and flowHttp3 unwrap a BaseResPose and turn an unsuccessful response into an
 * ApiException, while flowHttp2 emits the raw result. Each failure passes through onCompletion
 * first and then catch, which stops it, so the collector completes without a value.
 */
package com.tordetra.galnovan.http

import app.core.statistics.StatisticsLogger
import app.core.network.ServiceMarker
import app.net.scope
import com.tordetra.galnovan.base.http.ApiException
import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.base.viewModel.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

suspend inline fun <T, S> BaseViewModel.flowHttp(
    service: S,
    showLoading: Boolean = false,
    action: String = "common",
    crossinline request: suspend S.() -> BaseResPose<T>
): Flow<T> where S : ServiceMarker {
    val model = this
    // Loading is shown when flowHttp is called but closed only in onCompletion, so the returned
    // flow must be collected for the dialog to close.
    if (showLoading) model.showLoading()

    return flow {
        try {
            // Any request exception is wrapped in RuntimeException, so in onCompletion it takes
            // the else branch even if the service threw an ApiException; the ApiException branch
            // is reached by the one map throws below.
            emit(service.request())
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }.flowOn(Dispatchers.IO)
        .onCompletion { cause ->
            // 在任何情况下（成功或失败）都关闭加载弹窗
            model.closeLoading()
            // onCompletion sits above map yet still sees exceptions thrown further down, such as
            // the ApiException from map, because it wraps the whole collection.
            if (cause != null) {
                logError("走了 onCompletion catch", "flowHttp")

                when (cause) {
                    is ApiException -> {
                        // For example, a response with success() false and code 3001 makes map
                        // throw ApiException(3001, message); here it is logged as goLogin, then
                        // catch logs the message and calls onError.
                        when (cause.code) {
                            //登录超时
                            100002, 3001, 101015 -> {
                                StatisticsLogger.log("goLogin", cause.message ?: "登录已过期")
                            }
                        }
                    }
                    else -> {
                        cause.message?.let { logError(it,"flowHttp") }
                        model?.onError(action, cause)
                    }
                }

            }
        }.map { resp ->
            if (!resp.success()) {
                // 业务拦截
                throw ApiException(resp.code, resp.message ?: "")
            }
            resp.data
        }.catch { e ->
            // 错误上报 / 统一提示
            e.message?.let { logError(it,"flowHttp") }
            // The error stops here, so the collector completes normally without receiving a value.
            // Errors other than ApiException were already passed to onError in onCompletion.
            if (e is ApiException) model.onError(action, e)
        }
}

/**
 * There is no success check, so the request's value is emitted as is and failures arrive wrapped
 * in RuntimeException, reaching onError here in onCompletion.
 */
suspend inline fun <T, S> BaseViewModel.flowHttp2(
    service: S,
    showLoading: Boolean = false,
    action: String = "common",
    crossinline request: suspend S.() -> T
): Flow<T> where S : ServiceMarker {
    val model = this
    if (showLoading) model.showLoading()

    return flow {
        try {
            emit(service.request())
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }.flowOn(Dispatchers.IO).onCompletion { cause ->
        // 在任何情况下（成功或失败）都关闭加载弹窗
        model.closeLoading()
        if (cause != null) {
            logError("走了 onCompletion catch", "flowHttp")
            cause.message?.let { logError(it,"flowHttp") }
            model?.onError(action, cause)
        }

    }.catch { e ->
            // 错误上报 / 统一提示
            e.message?.let { logError(it,"flowHttp") }
            if (e is ApiException) model.onError(action, e)
        }
}



/**
 * Same pipeline as flowHttp without a loading dialog, reporting through the error callback instead
 * of onError; the default callback ignores errors.
 */
suspend inline fun <T, S> flowHttp3(
    service: S,
    action: String = "common",
    crossinline error: (String, Throwable) -> Unit = { _, _ -> },
    crossinline request: suspend S.() -> BaseResPose<T>
): Flow<T> where S : ServiceMarker {
    return flow {
        try {
            emit(service.request())
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }.flowOn(Dispatchers.IO)
        .onCompletion { cause ->
            if (cause != null) {
                logError("走了 onCompletion catch", "flowHttp3")

                when (cause) {
                    is ApiException -> {
                        when (cause.code) {
                            //登录超时
                            100002, 3001, 101015 -> {
                                StatisticsLogger.log("goLogin", cause.message ?: "登录已过期")
                            }
                        }
                    }
                    else -> {
                        cause.message?.let { logError(it,"flowHttp3") }
                        error(action, cause)
                    }
                }

            }
        }.map { resp ->
            if (!resp.success()) {
                // 业务拦截
                throw ApiException(resp.code, resp.message ?: "")
            }
            resp.data
        }.catch { e ->
            // 错误上报 / 统一提示
            e.message?.let { logError(it,"flowHttp3") }
            // Other errors were already passed to error in onCompletion, so this keeps them from
            // being reported twice.
            if (e is ApiException) error(action, e)
        }
}

val token: String? = null
/**
 * Coroutines start in app.net.scope, not in the caller's scope.
 */
fun launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend CoroutineScope.() -> Unit
): Job = scope.launch(context, start, block)

/**
 * Suspends until the flow completes, passing each value to action in order; an exception from
 * action ends collection and propagates to the caller.
 */
suspend fun <T> collect(
    flow: Flow<T>,
    action: suspend (T) -> Unit
) {
    flow.collect { value ->
        action(value)
    }
}

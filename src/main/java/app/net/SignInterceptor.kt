/*
 * OkHttp interceptor that signs Retrofit calls and merges shared headers into every request. It
 * reads the Retrofit service method from the request tag. A MethodTag annotation lists parameter
 * names joined by "|". Their values are concatenated and suffixed with "$". The result is hashed
 * with md5, the millisecond timestamp is appended, and that is hashed again. The signature goes
 * out as signs plus timestamp, in the query for GET or merged into the body for POST. A
 * MethodMarker annotation drops the authentication header. queryParams and formParams are cleared
 * on each call and headers is shared across calls, so intercept is synchronized.
 */
package app.net

import android.text.TextUtils
import app.core.annotations.MethodMarker
import app.core.annotations.MethodTag
import retrofit2.Invocation
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Method

/**
 * Signature拦截器：对于标记了MethodTag注解的方法，会自动插入签名，并添加header
 */
class SignInterceptor private constructor() : Interceptor {
    private var hook: RequestHook? = null
    /**
     * Filled by addSignHeaders and read later in the same intercept call.
     */
    private val queryParams = HashMap<String, String>()
    private val formParams = HashMap<String, String>()
    /**
     * Outlives individual requests: only the authentication entry is rewritten per call, and the
     * other entries come from Builder.addHeaders.
     */
    val headers = HashMap<String, String>()
    private val rawHeaders = ArrayList<String>()
    /**
     * Fallback media type for POST bodies that declare none, so such bodies are treated as JSON.
     */
    private var contentType = "application/json"
    private val userAgent = com.tordetra.galnovan.base.utils.userAgent

    /**
     * Each Builder wraps one interceptor instance; addHeaders only seeds its shared header map.
     */
    class Builder {
        private val interceptor: SignInterceptor = SignInterceptor()

        fun addHeaders(headerParamsMap: Map<String, String>): Builder {
            interceptor.headers.putAll(headerParamsMap)
            return this
        }

        fun build(): SignInterceptor {
            return interceptor
        }
    }

    /**
     * Serializes the body into an in-memory buffer and decodes it as UTF-8; a null body yields an
     * empty string.
     */
    private fun bodyToString(body: RequestBody?): String {
        return try {
            val buffer = Buffer()
            if (body != null) {
                body.writeTo(buffer)
                buffer.readUtf8()
            } else {
                ""
            }
        } catch (e: IOException) {
            "did not work"
        }
    }

    /**
     * Retrofit tags each request with the Invocation of its service method; a request without that
     * tag returns null here and is not signed.
     */
    private fun getAnnotatedMethod(request: Request): Method? {
        val methodETag = request.tag(Invocation::class.java) ?: return null
        return methodETag.method()
    }

    /**
     * Returns the decoded value of the first field with that name, or null if no field matches.
     */
    fun findFormValue(form: FormBody, name: String): String? {
        val size = form.size
        for (i in 0 until size) {
            if (name == form.name(i)) return form.value(i)
        }
        return null
    }

    /**
     * Appends each entry as a query parameter and sets the new URL on requestBuilder. It returns
     * null only for an empty map, which intercept excludes before calling.
     */
    private fun applyQueryParams(
        httpBuilder: HttpUrl.Builder,
        requestBuilder: Request.Builder,
        queryParams: Map<out String?, String?>
    ): Request? {
        if (queryParams.isEmpty()) {
            return null
        }

        for ((key, value) in queryParams) {
            httpBuilder.addQueryParameter(key as String, value as String)
        }
        requestBuilder.url(httpBuilder.build())
        return requestBuilder.build()
    }

    private fun addSignHeaders(request: Request, method: Method) {
        val authToken = SettingsHolder.settings.token
        // The token is checked on every call because headers persists between requests: a null or
        // empty token removes any value left from an earlier call.
        if (authToken != null && !TextUtils.isEmpty(authToken)) {
            headers["authentication"] = authToken
        } else {
            headers.remove("authentication")
        }
        val methodAnnotations = method.annotations
        for (methodAnnotation in methodAnnotations) {
            if (methodAnnotation is MethodTag) { //标记注解
                val sequence = methodAnnotation.value
                val timestamp = System.currentTimeMillis().toString()
                // Example: tags "id|page" with query id=5&page=2 give "52$", and signs =
                // md5(md5("52$") + timestamp). Parameters that are missing are skipped, so when
                // none is found the input is just "$".
                val methodTags = sequence.split("|")
                val signBuilder = StringBuilder()
                val url = request.url
                val signs = ArrayList<String>()
                if (request.method == "GET") {
                    if (sequence.isNotEmpty()) {
                        for (tag in methodTags) {
                            url.queryParameterValues(tag).firstOrNull()?.let {
                                signs.add(it)
                            }
                        }
                    }
                    if (signs.isNotEmpty()) {
                        for (sign in signs) {
                            signBuilder.append(sign)
                        }
                        signBuilder.append("$")
                    }else{
                        signBuilder.append("$")
                    }
                    queryParams["signs"] = (signBuilder.toString().md5()+timestamp).md5()
                    queryParams["timestamp"] = timestamp
                } else if (request.method == "POST") {
                    val body = request.body
                    if (sequence.isNotEmpty()) {
                        if (body is FormBody) { // x-www-form-urlencoded
                            for (methodTag in methodTags) {
                                findFormValue(body, methodTag)?.let {
                                    signs.add(it)
                                }
                            }
                        } else if (body is MultipartBody) {
                            // Multipart bodies contribute the tag names themselves, not the field
                            // values.
                            for (methodTag in methodTags) {
                                signs.add(methodTag)
                            }
                        } else {
                            val bodyStr = bodyToString(body)
                            // A body without a declared type is treated as form-encoded, which
                            // matches no case below, so nothing is collected from it.
                            val mediaType = (body?.contentType() ?: "application/x-www-form-urlencoded;charset=UTF-8".toMediaTypeOrNull())
                            if (mediaType != null) {
                                when (mediaType.subtype) {
                                    "json" -> {
                                        // JSON that cannot be parsed counts as an empty object;
                                        // tags with missing or empty values are skipped.
                                        val jsonBody = try { JSONObject(bodyStr) } catch (e: JSONException) { JSONObject() }
                                        for (methodTag in methodTags) {
                                            val data = jsonBody.optString(methodTag)
                                            if(data.isNotEmpty()) {
                                                signs.add(data)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    if (signs.isNotEmpty()) {
                        for (sign in signs) {
                            signBuilder.append(sign)
                        }
                        signBuilder.append("$")
                    }else{
                        signBuilder.append("$")
                    }
                    formParams["signs"] = (signBuilder.toString().md5()+timestamp).md5()
                    formParams["timestamp"] = timestamp
                }
            } else if (methodAnnotation is MethodMarker) { //标记注解
                // Runs after the token was set at the top, so a marked method is sent without
                // authentication.
                if(headers.containsKey("authentication")) {
                    headers.remove("authentication")
                }
            }
        }
    }

    private fun signRequest(request: Request) {
        val method = getAnnotatedMethod(request)
        method?.let {
            addSignHeaders(request, it)
        }
    }

    @Synchronized
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (hook != null) {
            request = hook!!.rewrite(this, request)
        }
        // Cleared before signing so that parameters from the previous call do not carry into this
        // one.
        queryParams.clear()
        formParams.clear()
        signRequest(request)
        //设置 请求rawHeaders 和  User-Agent
        val requestBuilder = request.newBuilder()
        requestBuilder.header("User-Agent", userAgent)
        val headerBuilder = request.headers.newBuilder()
        // set replaces any User-Agent already on the request. The shared headers and rawHeaders
        // below use add, so headers of the same name already on the request are kept alongside
        // them.
        headerBuilder.set("User-Agent", userAgent)
        for ((key, value) in headers) {
            headerBuilder.add(key, value)
        } //添加标记的 authentication 到请求头部
        for (rawHeader in rawHeaders) {
            headerBuilder.add(rawHeader)
        }


        // applyQueryParams also puts the signed URL on requestBuilder, so the final build below
        // keeps the extra query parameters.
        if (queryParams.isNotEmpty() && request.method == "GET") {  //只有 get 才添加额外的query参数
            val httpBuilder = request.url.newBuilder()
                //添加额外的query参数，方便签名
            request = applyQueryParams(httpBuilder, requestBuilder, queryParams)!!
        }


        if (formParams.isNotEmpty() && request.method == "POST"){
            // In every branch the signature fields are placed before the original fields.
            val bodyBuilder = FormBody.Builder()
            for ((key, value) in formParams) {
                bodyBuilder.add(key, value)
            }
            val oldBody = request.body!!
            if (oldBody is FormBody){ //单纯form请求
                for (i in 0 until oldBody.size) {
                    bodyBuilder.addEncoded(oldBody.encodedName(i), oldBody.encodedValue(i))
                }
                requestBuilder.method(request.method, bodyBuilder.build())
            } else if (oldBody is MultipartBody) {
                val multipartBodyBuilder = MultipartBody.Builder()
                multipartBodyBuilder.setType(MultipartBody.FORM)
                for ((key, value) in formParams) {
                    multipartBodyBuilder.addFormDataPart(key, value)
                }
                for (i in 0 until oldBody.size) {
                    multipartBodyBuilder.addPart(oldBody.part(i))
                }
                requestBuilder.method(request.method, multipartBodyBuilder.build())
            } else { //按 Content-Type 处理原始请求体
                // Other bodies are read as text and extended according to their subtype; any
                // subtype other than x-www-form-urlencoded or json leaves the body unchanged.
                val oldBody2 = bodyToString(request.body)
                var postBodyType = oldBody.contentType()
                if(postBodyType == null){
                    postBodyType = "$contentType;charset=UTF-8".toMediaTypeOrNull()
                }
                postBodyType?.let {
                    when (it.subtype) {
                        "x-www-form-urlencoded" -> {//使用 bodyBuilder.build() 按表单规则编码新增参数
                            // bodyBuilder produces form-encoded text, so the new fields join the
                            // old text with "&". For example, a=1 becomes a=1& followed by the
                            // encoded signs and timestamp fields.
                            val postBody = oldBody2 +
                                (if (oldBody2.isNotEmpty()) "&" else "") +
                                (bodyToString(bodyBuilder.build()))
                            requestBuilder.post(postBody.toRequestBody(it))
                        }
                        "json" -> {
                            val jsonBody = if(oldBody2.isNotEmpty()) JSONObject(oldBody2) else JSONObject()
                            for ((key, value) in formParams) {
                                jsonBody.put(key, value)
                            }
                            val body2 = jsonBody.toString().toRequestBody(it)
                            requestBuilder.post(body2)
                        }
                    }
                }
            }
        }

        // Replaces every header with the merged set, including the User-Agent set on
        // requestBuilder above.
        requestBuilder.headers(headerBuilder.build())
        request = requestBuilder.build()
        return chain.proceed(request)
    }
    interface RequestHook {
        /**
         *
         * @param interceptor 签名拦截器
         * @param request 原始请求
         * @return 重写后的请求
         */
        fun rewrite(interceptor: SignInterceptor, request: Request): Request
    }
}

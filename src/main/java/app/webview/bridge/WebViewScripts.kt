/*
 * Extensions on the X5 WebView that run JavaScript by loading javascript: URLs; most pick at page
 * runtime between a window.proxy function and a global one.
 */
package app.webview.bridge

import com.tencent.smtt.sdk.WebView

/**
 * isProxy becomes a JS literal, so the page picks the branch; the argument is passed as a
 * single-quoted string.
 */
fun WebView.callJsFunction(functionName: String, string: Any, isProxy: Boolean) {
    loadUrl(
        "javascript:if($isProxy){window.proxy.$functionName('$string')}" +
            " else {window.$functionName('$string')} "
    )
}

fun WebView.callJsFunction(functionName: String, params: String? = "") {
    loadUrl(
        "javascript:if(window.proxy&&window.proxy.$functionName){window.proxy.$functionName('$params')}" +
            " else {window.$functionName('$params')} "
    )
}

/**
 * The argument is inserted unquoted, so it must already be a JS expression such as JSON.
 */
fun WebView.callJsProxyFunction(functionName: String, string: Any) {
    loadUrl(
        "javascript:if(window.proxy&&window.proxy.$functionName){window.proxy.$functionName($string)}" +
            " else {window.$functionName($string)} "
    )
}

fun WebView.callJsFunctionOrLog(functionName: String, string: Any) {
    loadUrl(
        "javascript:if(typeof $functionName==='function'){$functionName($string)}" +
            " else { console.log('没有方法$functionName') } "
    )
}


fun WebView.backToNativeApp() {
    loadUrl("javascript:if(window.proxy&&window.proxy.onClickLeft) { window.proxy.onClickLeft() } " +
            "else if(window.onClickLeft){ window.onClickLeft() } else { window.obj4H5.backToNativeApp()}")
}

/**
 * The global is assigned only when missing or falsy, so an existing value is kept.
 */
fun WebView.sendObjMsg2Js(objName: String, objValue: Any) {
    loadUrl("javascript:if(!window.${objName}){ window.${objName}=${objValue}}")
}

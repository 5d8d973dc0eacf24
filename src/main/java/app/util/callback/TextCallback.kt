/*
 * Callback interface that receives a single string through onText.
 */
package app.util.callback

interface TextCallback {
    fun onText(text:String)
}

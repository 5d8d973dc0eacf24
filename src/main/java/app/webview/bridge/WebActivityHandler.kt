/*
 * Hooks a web page host passes to its helpers; only JS messages must be handled, while the
 * file-chooser and activity-result hooks default to doing nothing.
 */
package app.webview.bridge

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback

interface WebActivityHandler {

    fun onJsMessage(data: String)

    fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: Array<out String>?,
    ) {
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}

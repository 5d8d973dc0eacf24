/*
 * Clickable text span that opens an in-app web page chosen by type: 0 for the user agreement, 1
 * for informed consent and 2 for the privacy policy. Any other type does nothing on click.
 * Underlining follows the constructor flag and is applied after the default link styling.
 */
package app.ui.span

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.tordetra.galnovan.Router

class AgreementSpan(val context: Context, val type: Int,val underlined:Boolean = false) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (type) {
            0 -> Router
                .goWebActivity(title = "用户协议",url= "https://m.company.example/agreement/")
                .launchWithContext(context)
            1 -> Router
                .goWebActivity(title = "知情同意书", url ="https://m.company.example/agreement/#/getConsent")
                .launchWithContext(context)
            2 -> Router
                .goWebActivity(title = "隐私政策",url= "https://m.company.example/agreement/")
                .launchWithContext(context)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        //是否需要下划线
        ds.isUnderlineText = underlined
    }
}

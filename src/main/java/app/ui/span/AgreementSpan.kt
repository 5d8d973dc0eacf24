package app.ui.span

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.tordetra.galnovan.getRouter

class AgreementSpan(val context: Context, val type: Int,val underlined:Boolean = false) : ClickableSpan() {
    override fun onClick(widget: View) {
        when (type) {
            0 -> getRouter()
                .route(title = "用户协议",url= "https://m.company.example/agreement/")
                .start(context)
            1 -> getRouter()
                .route(title = "知情同意书", url ="https://m.company.example/agreement/#/getConsent")
                .start(context)
            2 -> getRouter()
                .route(title = "隐私政策",url= "https://m.company.example/agreement/")
                .start(context)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)

        //是否需要下划线
        ds.isUnderlineText = underlined
    }
}

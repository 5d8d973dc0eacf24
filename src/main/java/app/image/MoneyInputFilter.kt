/*
 * Restricts a money field to a plain decimal with at most two fractional digits. It builds the
 * text as it would look after the edit, then accepts, replaces or refuses the input.
 */
package app.image

import android.text.InputFilter
import android.text.Spanned
import android.util.Log

/**
 * 金额录入控制
 * 只能输入两位小数
 */
class MoneyInputFilter : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        Log.d("MoneyInputFilter", "[source:$source][start:$start][end:$end][dest:$dest][dstart:$dstart][dend:$dend]")

        // 输入后的完整文本
        val dValue = dest.subSequence(0, dstart).toString() +
                source +
                dest.subSequence(dend, dest.length)

        val subSequence = dest.subSequence(dstart, dend)
        // 输入的首位如果是 .
        if (source.isNotEmpty() && dValue.indexOf(".") == 0) {
            return "0."
        }
        if(dValue.startsWith("0") && !dValue.startsWith("0.") && "0" != dValue){
            // Returning the replaced span leaves the field unchanged, so typing "5" after "0"
            // (giving "05") is refused.
            return subSequence
        }
        if (source != "." && dest.toString().length == 4) {
            return ""
        }
        val indexPoint: Int = dValue.indexOf(".")
        if (indexPoint >= 0) {
            // Example: pasting "34" into "1.2" gives "1.234"; 1 + 2 + 2 = 5 is not above its
            // length 5, so the empty span at the caret is returned and the paste is refused.
            if (indexPoint + decimalDigits + 2 <= dValue.length) {
                return subSequence
            }
        }
        return source
    }

    companion object {

        private const val decimalDigits = 2
    }

}

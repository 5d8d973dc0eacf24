/*
 * Builds a spannable string by appending pieces, each with its own spans set over exactly that
 * piece. Every route, the constructor and the one-argument override included, ends in the vararg
 * append, which returns the builder for chaining.
 */
package app.core.common.ui.text

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ReplacementSpan

/**
 * Text built piece by piece, each piece carrying its own spans (size, colour, click, image).
 * An image span on empty text gets one placeholder character to draw over.
 */
class RichTextBuilder(text: CharSequence? = "", vararg spans: Any) : SpannableStringBuilder() {

    init {
        append(text ?: "", *spans)
    }

    fun append(text: CharSequence, vararg spans: Any): RichTextBuilder {
        // Empty text gets one space when a ReplacementSpan such as an image span is given, so the
        // span has a character to draw over; e.g. after "ab", append("", image) spans 2 to 3.
        val shown = if (text.isEmpty() && spans.any { it is ReplacementSpan }) " " else text
        val start = length
        // Calls super, not this, because this one-argument append is overridden to call back into
        // this method.
        super.append(shown)
        spans.forEach { setSpan(it, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return this
    }

    override fun append(text: CharSequence?): RichTextBuilder = append(text ?: "", *emptyArray<Any>())

    fun appendSpan(text: CharSequence, vararg spans: Any) = append(text, *spans)

    fun appendSpanned(text: CharSequence, vararg spans: Any) = append(text, *spans)

    fun appendWithSpans(text: CharSequence, vararg spans: Any) = append(text, *spans)

    fun addSpan(text: CharSequence, vararg spans: Any) = append(text, *spans)

    fun appendClickable(text: CharSequence, vararg spans: Any) = append(text, *spans)

    fun appendColored(text: CharSequence, span: Any) = append(text, span)

    fun appendSized(text: CharSequence, span: Any) = append(text, span)

    fun appendDrawable(text: CharSequence, span: Any) = append(text, span)

    /**
     * Like the others, this appends; it keeps the text already there.
     */
    fun setTextSpan(text: CharSequence, span: Any) = append(text, span)
}

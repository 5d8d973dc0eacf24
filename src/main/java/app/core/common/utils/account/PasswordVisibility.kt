package app.core.common.utils.account

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.widget.EditText

/**
 * Shows or hides the text of a password field, keeping the cursor at the end.
 */
object PasswordVisibility {

    fun setVisible(visible: Boolean, editText: EditText) {
        editText.transformationMethod = if (visible) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        editText.setSelection(editText.text.length)
    }

    fun setPasswordVisible(visible: Boolean, editText: EditText) = setVisible(visible, editText)

    fun toggle(visible: Boolean, editText: EditText) = setVisible(visible, editText)
}

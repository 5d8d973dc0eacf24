package app.core.common.utils.account

/**
 * Checks of the account forms; each returns true when the input is bad, and the caller shows the
 * message.
 */
object InputValidator {

    private const val PASSWORD_MIN_LENGTH = 6

    fun isEmpty(text: String): Boolean = text.isEmpty()

    fun isPhoneEmpty(phone: String): Boolean = phone.isEmpty()

    /** A mainland mobile number: 11 digits starting with 1. */
    fun isPhoneInvalid(phone: String): Boolean = !Regex("1\\d{10}").matches(phone)

    fun isPasswordInvalid(password: String): Boolean = password.length < PASSWORD_MIN_LENGTH

    fun isInvalidPassword(password: String): Boolean = isPasswordInvalid(password)

    fun isCodeEmpty(code: String): Boolean = code.isEmpty()

    fun isCodeInvalid(code: String): Boolean = code.isEmpty() || !code.all { it.isDigit() }

    fun isMismatch(first: String, second: String): Boolean = first != second

    fun isPasswordMismatch(first: String, second: String): Boolean = isMismatch(first, second)

    fun isDifferent(first: String, second: String): Boolean = isMismatch(first, second)
}

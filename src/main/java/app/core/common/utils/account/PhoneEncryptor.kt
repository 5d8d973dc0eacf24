package app.core.common.utils.account

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec

/**
 * DES (ECB, PKCS5 padding) for the phone number, e-mail and passwords the app sends and stores.
 * The same input always gives the same Base64 text, so the backend can compare what it kept with
 * what arrives.
 */
object PhoneEncryptor {

    private const val KEY = "gnv#2019"

    private fun cipher(mode: Int): Cipher {
        val key = SecretKeyFactory.getInstance("DES").generateSecret(DESKeySpec(KEY.toByteArray()))
        return Cipher.getInstance("DES/ECB/PKCS5Padding").apply { init(mode, key) }
    }

    fun encrypt(text: String?): String {
        val bytes = cipher(Cipher.ENCRYPT_MODE).doFinal((text ?: "").toByteArray())
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    fun desEncrypt(text: String?): String = encrypt(text)

    /**
     * Null when the text is not something encrypt produced.
     */
    fun decrypt(text: String?): String? = runCatching {
        String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP)))
    }.getOrNull()
}

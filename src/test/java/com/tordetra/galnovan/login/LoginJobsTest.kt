/*
 * Drives the login screen and the screens it opens under Robolectric, each test against its own
 * fake backend. The host field starts that backend when the test instance is built, and stop()
 * shuts it after the test. Screens are chained by taking the intent the current activity started
 * with nextScreen and building that activity with open(), which first checks that the intent names
 * the expected class. Validation is exercised by filling fields in the order a screen checks them
 * and reading the latest toast after each tap. Codes the backend pretends to text are read
 * straight from its store.
 */
package com.tordetra.galnovan.login

import com.tordetra.galnovan.AppHost.Companion.nextScreen
import com.tordetra.galnovan.AppHost.Companion.tap
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import app.core.common.utils.account.PhoneEncryptor
import app.net.SettingsHolder
import androidx.navigation.Navigation
import app.ui.span.AgreementSpan
import backend.Store
import com.tordetra.galnovan.AppHost
import com.tordetra.galnovan.R
import com.tordetra.galnovan.info.PersonalActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Login, register, password reset and forced logout, reached from the login screen as a user reaches them. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    /**
     * Created with each test instance, so every test starts a fresh backend and no users carry
     * over between tests.
     */
    private val host = AppHost().start()

    @After
    fun stop() = host.stop()

    private fun openLogin(): LoginActivity {
        // Set before the activity is built, so the agreement flag is already stored when the
        // screen starts.
        SettingsHolder.settings.agreed = true
        return Robolectric.buildActivity(LoginActivity::class.java).setup().get()
    }

    private fun <T : android.app.Activity> open(intent: Intent, type: Class<T>): T {
        // Fails early on a class-name mismatch instead of building the wrong activity.
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** The code the backend sent to [phone] by text message. */
    @Suppress("UNCHECKED_CAST")
    private fun textedCode(type: Int, phone: String): String {
        // Reads the store's private codes map by reflection. Keys pair the code type with the
        // encrypted phone, so the phone is encrypted the same way here, and the !! fails if no
        // code was sent. The tests use type 1 for registering and 2 for resetting.
        val codes = Store::class.java.getDeclaredField("codes").apply { isAccessible = true }.get(host.server.store) as Map<Pair<Int, String>, String>
        return codes[type to PhoneEncryptor.encrypt(phone)]!!
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun loginChecksEachFieldThenTheBackendsAnswer() {
        host.user()
        val login = openLogin()
        val b = login.mBinding
        // Each tap fixes only the field the previous toast named, so the toasts come in the order
        // the screen validates: phone, password, password format, agreement, then the backend.
        b.etPhone.setText("")
        b.etPassword.setText("")
        tap(b.tvLogin)
        assertEquals("请输入手机号", toast())
        b.etPhone.setText("13800138000")
        tap(b.tvLogin)
        assertEquals("请输入密码", toast())
        // Five characters fail the format check; the eight-character password below passes the
        // local checks.
        b.etPassword.setText("abc12")
        tap(b.tvLogin)
        assertEquals("密码格式不正确", toast())
        b.etPassword.setText("abc12399")
        b.cbAgreement.isChecked = false
        tap(b.tvLogin)
        assertEquals("请先阅读并同意协议", toast())
        b.cbAgreement.isChecked = true
        tap(b.tvLogin)
        // The backend's refusal arrives asynchronously, and the button is enabled again
        // afterwards; no token is kept, with null treated as empty.
        AppHost.waitFor { toast() == "账号或密码错误" && b.tvLogin.isEnabled }
        assertFalse(login.isFinishing)
        assertEquals("", SettingsHolder.settings.token ?: "")
    }

    @Test
    fun loginStoresTheSessionAndFetchesTheModuleListAndShowRules() {
        // A user still in the wizard is enough here, since host.logIn performs the login itself.
        host.user(wizardDone = false)
        host.logIn()
        assertTrue(SettingsHolder.settings.cUser)
        assertEquals("1", SettingsHolder.settings.loginStatus)
        // The phone is stored encrypted, so it is decrypted before the comparison.
        assertEquals("13800138000", PhoneEncryptor.decrypt(SettingsHolder.settings.userName!!))
        assertTrue(SettingsHolder.settings.token!!.isNotEmpty())
        // The module list and the show rules are filled after the login returns, so they are
        // awaited.
        AppHost.waitFor { SettingsHolder.settings.modelFunctionLists.isNotEmpty() && SettingsHolder.settings.functionStatuses.isNotEmpty() }
    }

    @Test
    fun registerFromTheLoginScreenThenBackToLogin() {
        val login = openLogin()
        tap(login.mBinding.tvRegister)
        val register = open(nextScreen(login)!!, RegisterActivity::class.java)
        val b = register.mBinding
        val form = b.mainContent
        tap(b.tvRegister)
        assertEquals("请输入手机号", toast())
        form.etPhone.setText("13900139000")
        form.etPassword.setText("abc12345")
        // The confirm field is checked for format before its match with the password.
        form.etPasswordConfirm.setText("abc12")
        tap(b.tvRegister)
        assertEquals("密码格式不正确", toast())
        form.etPasswordConfirm.setText("abc12346")
        tap(b.tvRegister)
        assertEquals("两次输入的密码不一致", toast())
        form.etPasswordConfirm.setText("abc12345")
        tap(b.tvRegister)
        assertEquals("请输入验证码", toast())

        tap(form.tvSendVerificationOut)
        AppHost.waitFor { toast() == "验证码已发送" }
        // Sending starts a countdown, and the send button stays disabled while it runs.
        assertEquals("60秒后重新获取", form.tvSendVerification.text.toString())
        assertFalse(form.tvSendVerification.isEnabled)
        form.etVerificationCode.setText(textedCode(1, "13900139000"))
        b.cbAgreement.isChecked = false
        tap(b.tvRegister)
        assertEquals("请先阅读并同意协议", toast())

        // an invitation code on the clipboard names the tenant
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The register tap reads this clip, and the tenant after the prefix ends up on the new
        // backend account.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "ftcode:T1002"))
        b.cbAgreement.isChecked = true
        tap(b.tvRegister)
        var next: Intent? = null
        AppHost.waitFor { nextScreen(register)?.also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        assertEquals("注册成功", toast())
        val account = host.server.store.userByPhone(PhoneEncryptor.encrypt("13900139000"))!!
        assertEquals("T1002", account.tenant)
        // the new account logs in (and goes to the personal-info wizard)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(PersonalActivity::class.java.name, host.logIn("13900139000", "abc12345").component!!.className)
    }

    @Test
    fun resetPasswordFromTheLoginScreenThenLogInWithTheNewOne() {
        host.user()
        val login = openLogin()
        tap(login.mBinding.tvForgetPassword)
        val reset = open(nextScreen(login)!!, ResetPasswordActivity::class.java)
        val b = reset.mBinding
        val form = b.mainContent
        // Ten digits are rejected as a wrong phone number.
        form.etPhone.setText("1380013800")
        tap(b.tvSubmit)
        assertEquals("请输入正确的手机号", toast())
        form.etPhone.setText("13800138000")
        form.etPassword.setText("new12345")
        form.etPasswordConfirm.setText("new12")
        tap(b.tvSubmit)
        assertEquals("密码格式不正确", toast())
        form.etPasswordConfirm.setText("new12346")
        tap(b.tvSubmit)
        assertEquals("两次输入的密码不一致", toast())
        form.etPasswordConfirm.setText("new12345")
        tap(b.tvSubmit)
        assertEquals("请输入正确的验证码", toast())

        tap(form.tvSendVerification)
        AppHost.waitFor { toast() == "操作成功" }
        assertFalse(form.tvSendVerification.isEnabled)
        form.etVerificationCode.setText(textedCode(2, "13800138000"))
        tap(b.tvSubmit)
        var next: Intent? = null
        AppHost.waitFor { nextScreen(reset)?.also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        assertTrue(reset.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The backend holds the password passed through PhoneEncryptor, so the expected value is
        // encrypted the same way.
        assertEquals(PhoneEncryptor.encrypt("new12345"), host.server.store.userByPhone(PhoneEncryptor.encrypt("13800138000"))!!.password)
    }

    @Test
    fun anExpiredSessionSendsTheUserBackToLogin() {
        val account = host.user(wizardDone = false)
        val wizard = open(host.logIn(), PersonalActivity::class.java)
        // the backend ends the session (e.g. the password was changed elsewhere)
        host.server.store.closeSessions(account)
        // the routine step asks the backend for the user's times and meets the expired token
        Navigation.findNavController(wizard, R.id.myNavHostFragment).navigate(R.id.personalInfo3Fragment)
        var next: Intent? = null
        AppHost.waitFor { nextScreen(wizard)?.also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next!!.component!!.className)
        assertTrue(wizard.isFinishing)
        assertEquals("登录已过期，请重新登录", toast())
    }

    @Test
    fun backTwiceLeavesTheLoginScreen() {
        val login = openLogin()
        // The first back press only warns; the second finishes the screen.
        login.onBackPressed()
        assertEquals("再按一次退出", toast())
        assertFalse(login.isFinishing)
        login.onBackPressed()
        assertTrue(login.isFinishing)
    }

    @Test
    fun theAgreementLinksOpenTheirDocuments() {
        val login = openLogin()
        val text = login.mBinding.tvPolicy.text as Spanned
        val spans = text.getSpans(0, text.length, AgreementSpan::class.java)
        assertEquals(2, spans.size)
        spans[0].onClick(login.mBinding.tvPolicy)
        val consent = nextScreen(login)!!
        // No extras key is assumed: any extra whose value ends with the consent path passes, and
        // the extras text serves as the failure message.
        assertTrue(consent.extras.toString(), consent.extras!!.keySet().any { consent.extras!!.get(it).toString().endsWith("/agreement/#/getConsent") })
        spans[1].onClick(login.mBinding.tvPolicy)
        val privacy = nextScreen(login)!!
        assertTrue(privacy.extras!!.keySet().any { privacy.extras!!.get(it) == "隐私政策" })
        // Null here means the two clicks started no further screen.
        assertNull(nextScreen(login))
    }
}

/*
 * Checks that IntentServiceProxy turns an annotated router interface into working routes under
 * Robolectric. createProxy returns an implementation of Routes whose bodies come from the
 * annotations. A method that returns IntentWrapper builds the intent from @TargetClass, @Flags,
 * @AddFlags and @ExtraKey. A method that returns nothing starts the activity from its context
 * argument. Both tests use one proxy, built when the test instance is created.
 */
package app.intent.proxy

import android.app.Application
import android.content.Intent
import app.intent.proxy.annotation.AddFlags
import app.intent.proxy.annotation.ExtraKey
import app.intent.proxy.annotation.Flags
import app.intent.proxy.annotation.TargetClass
import com.huawei.hihealthkit.BridgeClientActivity
import com.tordetra.galnovan.base.literoute.IntentWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Every screen change goes through a router interface whose annotated methods this proxy turns into intents. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntentServiceProxyTest {
    /**
     * Routes has no bodies of its own, so editing an annotation here changes what both tests must
     * expect.
     */
    interface Routes {
        @TargetClass(BridgeClientActivity::class)
        @Flags(Intent.FLAG_ACTIVITY_NEW_TASK)
        @AddFlags([Intent.FLAG_ACTIVITY_NO_ANIMATION])
        fun wrapper(@ExtraKey("index") index: Int, @ExtraKey("title") title: String?): IntentWrapper

        @TargetClass(BridgeClientActivity::class)
        @Flags(Intent.FLAG_ACTIVITY_NEW_TASK)
        fun open(context: Application, @ExtraKey("url") url: String)
    }

    private val routes = IntentServiceProxy.Builder().create().createProxy(Routes::class.java)

    @Test
    fun annotationsBecomeTargetFlagsAndExtras() {
        val intent = routes.wrapper(3, null)
        assertEquals(BridgeClientActivity::class.java.name, intent.component!!.className)
        // The expected value is NEW_TASK or NO_ANIMATION, so @AddFlags adds to the @Flags value
        // rather than replacing it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION, intent.flags)
        assertEquals(3, intent.getIntExtra("index", 0))
        // A null argument leaves its key out of the intent entirely, rather than storing a null
        // extra.
        assertFalse(intent.hasExtra("title"))
    }

    @Test
    fun voidMethodStartsTheActivityFromItsContextArgument() {
        val app = RuntimeEnvironment.getApplication()
        routes.open(app, "https://h5.example/page")
        // Robolectric only records started activities; nextStartedActivity takes the next one from
        // that record.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(app.packageName, started.component!!.packageName)
        assertEquals(BridgeClientActivity::class.java.name, started.component!!.className)
        assertEquals("https://h5.example/page", started.getStringExtra("url"))
    }
}

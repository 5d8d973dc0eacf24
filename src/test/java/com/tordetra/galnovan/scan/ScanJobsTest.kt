/*
 * Tests the Q1 and Q2 scan screens under Robolectric by feeding them album pictures instead of
 * camera frames. `picture` draws a code onto a white PNG with ZXing. `pick` taps the album button
 * and answers the picture selector with that file. `result` reads the extra the screen set as its
 * result. Each test starts a scan screen from a Router intent, picks one or more pictures, then
 * waits for a toast or for the screen to finish. `freshProcess` clears the tap lock first, so a
 * lock left over from an earlier test does not swallow the album tap.
 */
package com.tordetra.galnovan.scan

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.bingoogolapple.qrcode.QrScanActivity
import cn.bingoogolapple.qrcode.QrV2ScanActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.PictureSelectorActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DoubleUtils
import com.tordetra.galnovan.AppHost.Companion.click
import com.tordetra.galnovan.AppHost.Companion.waitFor
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.Router
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

/**
 * QR scan (Q1) and the multi-mode scan (Q2): the camera is a device with no frames here, so codes come
 * from pictures the user picks in the album, decoded for real (native graphics read the PNG).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanJobsTest {
    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun freshProcess() {
        isClickLocked = false // a new process holds no tap lock
    }

    /** A white PNG holding [text] as a code of [format], or no code at all. */
    private fun picture(text: String?, format: BarcodeFormat = BarcodeFormat.QR_CODE): File {
        // The 360 square leaves a 30-pixel white border around a 300-wide code (30 + 300 + 30 =
        // 360), which gives the decoder clear space at the code's edges.
        val image = BufferedImage(360, 360, BufferedImage.TYPE_INT_RGB)
        // A TYPE_INT_RGB image starts black, so every pixel is painted white (0xFFFFFF) first.
        for (x in 0 until 360) for (y in 0 until 360) image.setRGB(x, y, 0xFFFFFF)
        if (text != null) {
            // A QR code is encoded square at 300 by 300, while a one-dimensional format such as
            // EAN-13 gets a 300 by 150 strip.
            val matrix = MultiFormatWriter().encode(text, format, 300, if (format == BarcodeFormat.QR_CODE) 300 else 150)
            // Each set bit becomes a black pixel, shifted by 30 on both axes; the 150-high strip
            // ends at y = 180, well inside the image.
            for (x in 0 until matrix.width) for (y in 0 until matrix.height) if (matrix[x, y]) image.setRGB(30 + x, 30 + y, 0)
        }
        // nanoTime gives each picture its own name, because newFile fails on a name that already
        // exists.
        return folder.newFile("${System.nanoTime()}.png").also { ImageIO.write(image, "png", it) }
    }

    /** Taps the album button and picks [file] in the picture selector (cropped pictures come back as cutPath). */
    private fun pick(activity: Activity, file: File) {
        // the picker ignores a tap 800 ms (wall clock) after its last one: the user waited that long
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        click(activity.findViewById<View>(R.id.iv_photo))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) // the tap's click lock runs out
        // Taking the started intent off the shadow's queue lets each pick consume exactly one
        // selector start.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PictureSelectorActivity::class.java.name, started.intent.component?.className)
        val media = LocalMedia().apply {
            // The same file is set as path, realPath and cutPath, so the screen finds it whichever
            // field it reads.
            path = file.path; realPath = file.path; cutPath = file.path
            mimeType = "image/png"; width = 360; height = 360
        }
        // putIntentResult packs the media list as the selector returns it, and receiveResult
        // delivers it to the activity's result callback.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
    }

    private fun result(activity: Activity, key: String) = shadowOf(activity).resultIntent.getStringExtra(key)

    @Test
    fun aCodeInAPickedPictureReachesTheCaller() {
        val scan = Robolectric.buildActivity(QrScanActivity::class.java, Router.qrScanIntent(0)).setup().get()
        pick(scan, picture("https://m.example.com/device?id=42"))
        waitFor { scan.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)
        assertEquals("https://m.example.com/device?id=42", result(scan, QrScanActivity.EXTRA_RESULT_CONTENT))
    }

    @Test
    fun barcodeModeTakesDigitsOnly() {
        // In mode 1 the text "abc" and a codeless picture each get their own toast and the screen
        // stays open; only the EAN-13 digits finish it.
        val scan = Robolectric.buildActivity(QrScanActivity::class.java, Router.qrScanIntent(1)).setup().get()
        pick(scan, picture("abc"))
        waitFor { ShadowToast.getTextOfLatestToast() == "请检查是否为条形码" }
        pick(scan, picture(null))
        waitFor { ShadowToast.getTextOfLatestToast() == "请将二维码或条形码对准扫码框" }
        assertFalse(scan.isFinishing)

        // 6901234567892 ends in a valid EAN-13 check digit: the weighted sum of its first 12
        // digits is 128, and (10 − 8) mod 10 = 2.
        pick(scan, picture("6901234567892", BarcodeFormat.EAN_13))
        waitFor { scan.isFinishing }
        assertEquals("6901234567892", result(scan, QrScanActivity.EXTRA_RESULT_CONTENT))
    }

    @Test
    fun multiModeScanReturnsTheCodeOrThePhotoWithItsMode() {
        // trimMargin keeps the first line and strips the leading space and bar from the second,
        // leaving two tabs with QRcode as the default.
        val params = """{"paramList":[{"type":"QRcode","title":"扫码","isDefault":true,"isShowPhoto":true},
            |{"type":"photograph","title":"拍照","isShowPhoto":true,"bottomText":"拍摄药盒"}]}""".trimMargin()
        val qr = Robolectric.buildActivity(QrV2ScanActivity::class.java, Router.parse(params)).setup().get()
        pick(qr, picture("MED-0001"))
        waitFor { qr.isFinishing }
        assertEquals("MED-0001", result(qr, QrV2ScanActivity.EXTRA_RESULT_CONTENT))
        assertEquals("QRcode", result(qr, QrV2ScanActivity.EXTRA_RESULT_TYPE))

        // the photograph tab returns the picked picture itself
        val photo = Robolectric.buildActivity(QrV2ScanActivity::class.java, Router.parse(params)).setup().get()
        val tab = findText(photo.window.decorView, "拍照")!!
        click(tab)
        // Idling 500 ms lets the tab tap's click lock run out before `pick` taps the album button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Using a picture with no code shows that the photograph tab returns the file's path
        // rather than decoded content.
        val file = picture(null)
        pick(photo, file)
        waitFor { photo.isFinishing }
        assertEquals(file.path, result(photo, QrV2ScanActivity.EXTRA_RESULT_CONTENT))
        assertEquals("photograph", result(photo, QrV2ScanActivity.EXTRA_RESULT_TYPE))
    }

    /**
     * Searches depth first and returns the first TextView whose text matches exactly, or null when
     * no view in the tree matches.
     */
    private fun findText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }
}

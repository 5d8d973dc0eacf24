package cn.bingoogolapple.qrcode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import h.l.a.a.a1.i_2
import h.l.a.a.n0.a
import java.io.File
import java.io.FileOutputStream

/** Saves the taken picture as JPEG and hands it to the crop screen. */
class PictureSavingCallback(val activity: QrV2ScanActivity) : Camera.PictureCallback {

    override fun onPictureTaken(bs: ByteArray?, camera: Camera?) {
        // The preview is stopped before saving and is not restarted here, even if saving fails.
        camera?.cancelAutoFocus()
        camera?.stopPreview()
        try {
            activity.config.e1 = a.u()
            val file = i_2.g(activity, a.u(), null, activity.config.r, activity.config.b1)
            activity.config.d1 = file.absolutePath
            // A null byte array throws here and is only logged, so nothing reaches the crop
            // screen.
            val bitmap = BitmapFactory.decodeByteArray(bs, 0, bs!!.size)
            val stream = FileOutputStream(File(file.absolutePath))
            // Quality 100 is the highest JPEG setting. The bitmap is recycled once it has been
            // written.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
            stream.close()
            bitmap.recycle()
            val imageUri = i_2.w(activity, file)
            // The saved file goes through the crop screen before any result is returned.
            activity.processImage(imageUri.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

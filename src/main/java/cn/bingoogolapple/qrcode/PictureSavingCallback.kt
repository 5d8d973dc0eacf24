/*
 * Receives the JPEG bytes from Camera.takePicture and halts focus and preview. It writes the
 * decoded image to a new camera file whose path is recorded in the activity's config.cameraPath.
 * It then passes that file's uri string to processImage, which opens the crop screen. Any failure,
 * including null bytes hitting bs!!, is caught and printed, and no crop screen opens.
 */
package cn.bingoogolapple.qrcode

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.hardware.Camera
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.tools.PictureFileUtils
import java.io.File
import java.io.FileOutputStream

/** Saves the taken picture as JPEG and hands it to the crop screen. */
class PictureSavingCallback(val activity: QrV2ScanActivity) : Camera.PictureCallback {

    override fun onPictureTaken(bs: ByteArray?, camera: Camera?) {
        camera?.cancelAutoFocus()
        camera?.stopPreview()
        try {
            activity.config.chooseMode = PictureMimeType.ofImage()
            val file = PictureFileUtils.createCameraFile(activity, PictureMimeType.ofImage(), null, activity.config.cameraImageFormat, activity.config.outPutCameraPath)
            activity.config.cameraPath = file.absolutePath
            val bitmap = BitmapFactory.decodeByteArray(bs, 0, bs!!.size)
            val stream = FileOutputStream(File(file.absolutePath))
            try {
                // Re-encodes at quality 100; the stream is closed in finally even if compress or
                // flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                stream.flush()
            } finally {
                stream.close()
            }
            bitmap.recycle()
            val imageUri = PictureFileUtils.parUri(activity, file)
            activity.processImage(imageUri.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

package app.scanner.core.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory

object QrBitmapUtils {

    private const val MAX_SIDE = 1024

    /**
     * The picture at path, scaled down by powers of two until its longer side is at most 1024
     * pixels. Throws when the file is not a picture.
     */
    fun toBitmap(path: String): Bitmap {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        return BitmapFactory.decodeFile(path, options) ?: throw IllegalArgumentException("not a picture: $path")
    }
}

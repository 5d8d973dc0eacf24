/*
 * ImageView extensions for showing images. One decodes Base64 text directly into a bitmap; the
 * others queue Coil requests on the context's shared image loader, with the view as target. Avatar
 * loaders crop to a circle and choose the error drawable from the logged-in user's gender in
 * SettingsHolder. The general loaders fall back to ic_default_image. Coil requests are
 * asynchronous, so the image appears after the call returns.
 */
package app.home

import android.graphics.BitmapFactory
import android.widget.ImageView
import app.net.SettingsHolder
import android.util.Base64
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.appendUrlParams as appendQueryParams

/**
 * Accepts a data URI or bare Base64: with exactly one comma, "data:image/png;base64,<payload>"
 * splits into two parts and only <payload> is decoded; otherwise the whole string is decoded.
 */
fun ImageView.setBase64Image(base64: String) {
    try {
        val split = base64.split(",")
        val base64Array = if (split.size == 2) {
            Base64.decode(split[1], Base64.DEFAULT)
        } else {
            Base64.decode(base64, Base64.DEFAULT)
        }
        // Invalid Base64 throws and shows the default image; bytes that are not an image make
        // decodeByteArray return null, which clears the view instead.
        val bitmap = BitmapFactory.decodeByteArray(base64Array, 0, base64Array.size)
        setImageBitmap(bitmap)
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        setImageResource(R.drawable.ic_default_image)
    }

}

fun ImageView.loadAvatarRes(id: Int) {
    // Only "M" selects the male fallback; any other gender value, including empty, gets the female
    // one.
    val error = if (SettingsHolder.settings.loginInfo.gender == "M") {
        R.drawable.ic_male
    } else {
        R.drawable.ic_female
    }
    // The later crossfade(300) sets the fade to 300 ms, replacing the default set by
    // crossfade(true).
    context.imageLoader.enqueue(ImageRequest.Builder(context).data(id).target(this).crossfade(true).error(error).crossfade(300).transformations(CircleCropTransformation()).build())
}

fun ImageView.loadAvatarUrl(url: String) {
    val error = if (SettingsHolder.settings.loginInfo.gender == "M") {
        R.drawable.ic_male
    } else {
        R.drawable.ic_female
    }
    context.imageLoader.enqueue(ImageRequest.Builder(context).data(url).target(this).crossfade(true).error(error).crossfade(300).transformations(CircleCropTransformation()).build())
}

fun ImageView.loadImageRes(id: Int) {
    context.imageLoader.enqueue(ImageRequest.Builder(context).data(id).target(this).crossfade(true).placeholder(R.drawable.ic_default_image).error(R.drawable.ic_default_image).build())
}

/**
 * The address goes through appendQueryParams with v to 2 before loading; duration is the crossfade
 * length in milliseconds.
 */
fun ImageView.loadImage(image: String, duration: Int = 300) {
    context.imageLoader.enqueue(ImageRequest.Builder(context).data(image.appendQueryParams("v" to "2")).target(this).crossfade(true).error(R.drawable.ic_default_image).crossfade(duration).build())
}

/**
 * Same parameter as loadImage, but with no fade and no placeholder while loading.
 */
fun ImageView.loadImageRaw(url: String) {
    context.imageLoader.enqueue(ImageRequest.Builder(context).data(url.appendQueryParams("v" to "2")).target(this).crossfade(false).error(R.drawable.ic_default_image).build())
}

/**
 * Loads url without reading or writing the memory and disk caches, so a changed image at the same
 * address shows; placeholder also stands in when the load fails.
 */
fun ImageView.clearCache(url: String, placeholder: Int = R.drawable.ic_default_image) {
    context.imageLoader.enqueue(ImageRequest.Builder(context).data(url).target(this).memoryCachePolicy(CachePolicy.DISABLED).diskCachePolicy(CachePolicy.DISABLED).placeholder(placeholder).error(placeholder).build())
}

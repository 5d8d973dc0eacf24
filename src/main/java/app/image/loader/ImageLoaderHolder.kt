/*
 * Caches one Coil ImageLoader. getImageLoader reads the cache without locking and only enters the
 * synchronized createImageLoader when the cache is empty, and createImageLoader checks the cache
 * again before building.
 */
package app.image.loader

import android.content.Context
import coil.ImageLoader
import coil.ImageLoaderFactory

internal object ImageLoaderHolder {

    private var imageLoader: ImageLoader? = null
    private var factory: ImageLoaderFactory? = null

    @Suppress("DEPRECATION")
    @JvmStatic
    internal fun getImageLoader(context: Context): ImageLoader {
        return imageLoader ?: createImageLoader(context)
    }

    @Suppress("DEPRECATION")
    @Synchronized
    internal fun createImageLoader(context: Context): ImageLoader {
        imageLoader?.let { return it }

        // Sources are tried in order: a stored factory, then an application context that
        // implements ImageLoaderFactory, then a default loader. The factory is cleared after one
        // use.
        val newImageLoader =
            factory?.newImageLoader() ?: (context.applicationContext as? ImageLoaderFactory)
                ?.newImageLoader() ?: ImageLoader(context)
        factory = null
        imageLoader = newImageLoader
        return newImageLoader
    }
}

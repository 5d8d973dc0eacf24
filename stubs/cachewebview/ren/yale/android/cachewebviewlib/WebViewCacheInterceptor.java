// Stand-in for CacheWebView's interceptor settings (ren.yale.android.cachewebviewlib.WebViewCacheInterceptor,
// not served): the builder holds where and what to cache, how much, how long a fetch may take and the cache type,
// all read by WebViewCacheInterceptorInst.
package ren.yale.android.cachewebviewlib;

import android.content.Context;

import java.io.File;

import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

public class WebViewCacheInterceptor {
    public static class Builder {
        File cachePath;
        File dynamicCachePath;
        long cacheSize = 100 * 1024 * 1024;
        long connectTimeoutSecond = 20;
        long readTimeoutSecond = 20;
        CacheType cacheType = CacheType.NORMAL;
        CacheExtensionConfig cacheExtensionConfig = new CacheExtensionConfig();

        public Builder(Context context) {
            cachePath = new File(context.getCacheDir(), "CacheWebViewCache");
        }

        public Builder setCachePath(File file) {
            // Takes null as given; the library's builder ignores a null file and keeps its default
            // cache path.
            cachePath = file;
            return this;
        }

        public Builder setDynamicCachePath(File file) {
            dynamicCachePath = file;
            return this;
        }

        public Builder setCacheSize(long cacheSize) {
            // Takes any size; the library's builder ignores sizes of 1024 bytes or less.
            this.cacheSize = cacheSize;
            return this;
        }

        public Builder setConnectTimeoutSecond(long connectTimeoutSecond) {
            this.connectTimeoutSecond = connectTimeoutSecond;
            return this;
        }

        public Builder setReadTimeoutSecond(long readTimeoutSecond) {
            this.readTimeoutSecond = readTimeoutSecond;
            return this;
        }

        public Builder setCacheType(CacheType cacheType) {
            this.cacheType = cacheType;
            return this;
        }

        public Builder setCacheExtensionConfig(CacheExtensionConfig config) {
            cacheExtensionConfig = config;
            return this;
        }
    }
}

// Stand-in for CacheWebView's interceptor (ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst, not
// served): answers a GET from a copy kept under the cache paths (named by the MD5 of the URL), and with null,
// so the WebView loads the resource itself, when there is none; clearCache deletes the copies.
package ren.yale.android.cachewebviewlib;

import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class WebViewCacheInterceptorInst {
    private static final WebViewCacheInterceptorInst INSTANCE = new WebViewCacheInterceptorInst();
    private WebViewCacheInterceptor.Builder builder;

    public static WebViewCacheInterceptorInst getInstance() {
        return INSTANCE;
    }

    public void init(WebViewCacheInterceptor.Builder builder) {
        this.builder = builder;
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        if (request == null || !"GET".equalsIgnoreCase(request.getMethod())) return null;
        return interceptRequest(request.getUrl().toString());
    }

    public WebResourceResponse interceptRequest(String url) {
        if (builder == null || url == null || !url.startsWith("http")) return null;
        String name = md5(url);
        for (File dir : new File[]{builder.cachePath, builder.dynamicCachePath}) {
            File copy = dir == null ? null : new File(dir, name);
            if (copy != null && copy.isFile()) {
                String mime = MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
                try {
                    return new WebResourceResponse(mime, "UTF-8", new FileInputStream(copy));
                } catch (FileNotFoundException e) {
                    return null;
                }
            }
        }
        return null;
    }

    public void clearCache() {
        if (builder == null) return;
        for (File dir : new File[]{builder.cachePath, builder.dynamicCachePath}) {
            File[] files = dir == null ? null : dir.listFiles();
            if (files == null) continue;
            for (File file : files) file.delete();
        }
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

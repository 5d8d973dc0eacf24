// Stand-in for CacheWebView's interceptor (ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst, not
// served): answers a GET from a copy kept under the cache paths (named by the MD5 of the URL); on a miss for a
// configured extension it fetches the resource with OkHttp (the builder's timeouts), keeps the copy under the
// cache path (FORCE whatever the answer's cache headers say, NORMAL unless it says no-store; the oldest copies
// go past the cache size) and answers from it; anything else is null, so the WebView loads it itself.
// clearCache deletes the copies.
package ren.yale.android.cachewebviewlib;

import android.webkit.MimeTypeMap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WebViewCacheInterceptorInst {
    private static final WebViewCacheInterceptorInst INSTANCE = new WebViewCacheInterceptorInst();
    private WebViewCacheInterceptor.Builder builder;
    private OkHttpClient client;

    public static WebViewCacheInterceptorInst getInstance() {
        return INSTANCE;
    }

    public void init(WebViewCacheInterceptor.Builder builder) {
        this.builder = builder;
        client = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeoutSecond, TimeUnit.SECONDS)
                .readTimeout(builder.readTimeoutSecond, TimeUnit.SECONDS)
                .build();
    }

    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        if (request == null || !"GET".equalsIgnoreCase(request.getMethod())) return null;
        return interceptRequest(request.getUrl().toString());
    }

    public WebResourceResponse interceptRequest(String url) {
        if (builder == null || url == null || !url.startsWith("http")) return null;
        String name = md5(url);
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        for (File dir : new File[]{builder.cachePath, builder.dynamicCachePath}) {
            File copy = dir == null ? null : new File(dir, name);
            if (copy != null && copy.isFile()) return answer(copy, extension);
        }
        if (!builder.cacheExtensionConfig.canCache(extension)) return null;
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) return null;
            if (builder.cacheType == CacheType.NORMAL && response.cacheControl().noStore()) return null;
            builder.cachePath.mkdirs();
            File part = new File(builder.cachePath, name + ".part");
            Files.copy(response.body().byteStream(), part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            File copy = new File(builder.cachePath, name);
            if (!part.renameTo(copy)) return null;
            trim();
            return answer(copy, extension);
        } catch (IOException e) {
            return null;
        }
    }

    public void clearCache() {
        if (builder == null) return;
        for (File dir : new File[]{builder.cachePath, builder.dynamicCachePath}) {
            File[] files = dir == null ? null : dir.listFiles();
            if (files == null) continue;
            for (File file : files) file.delete();
        }
    }

    private static WebResourceResponse answer(File copy, String extension) {
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        try {
            return new WebResourceResponse(mime, "UTF-8", 200, "OK", new HashMap<>(), new FileInputStream(copy));
        } catch (IOException e) {
            return null;
        }
    }

    /** Deletes the oldest copies while those under the cache path take more than the cache size. */
    private void trim() {
        File[] files = builder.cachePath.listFiles();
        if (files == null) return;
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File file : files) total += file.length();
        for (int i = 0; i < files.length - 1 && total > builder.cacheSize; i++) {
            total -= files[i].length();
            files[i].delete();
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

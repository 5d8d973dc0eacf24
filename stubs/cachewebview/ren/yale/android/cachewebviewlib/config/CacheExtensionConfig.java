// Stand-in for CacheWebView's list of cached file extensions
// (ren.yale.android.cachewebviewlib.config.CacheExtensionConfig, not served): the extensions whose resources the
// interceptor fetches and keeps.
package ren.yale.android.cachewebviewlib.config;

import java.util.HashSet;
import java.util.Set;

public class CacheExtensionConfig {
    private final Set<String> extensions = new HashSet<>();

    public CacheExtensionConfig addExtension(String extension) {
        extensions.add(extension.toLowerCase());
        return this;
    }

    public boolean canCache(String extension) {
        return extensions.contains(extension.toLowerCase());
    }
}

// Stand-in for CacheWebView's cache modes (ren.yale.android.cachewebviewlib.CacheType, not served).
package ren.yale.android.cachewebviewlib;

public enum CacheType {
    NORMAL, FORCE
}

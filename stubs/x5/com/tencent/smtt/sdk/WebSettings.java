// Stand-in for X5's settings (com.tencent.smtt.sdk.WebSettings, not served): the system WebView's settings
// under X5's names. Plugins and the application cache are gone from the system WebView, so those two are
// only kept.
package com.tencent.smtt.sdk;

/**
 * Passes every other setting straight to the wrapped system WebView settings, but the plugin state
 * is only stored here and the app-cache flag is ignored, whereas X5 applies both.
 */
public class WebSettings {
    public static final int LOAD_DEFAULT = android.webkit.WebSettings.LOAD_DEFAULT;

    public enum PluginState { ON, ON_DEMAND, OFF }

    private final android.webkit.WebSettings system;
    private PluginState pluginState = PluginState.OFF;

    WebSettings(android.webkit.WebSettings system) {
        this.system = system;
    }

    public boolean getLoadWithOverviewMode() { return system.getLoadWithOverviewMode(); }

    public void setLoadWithOverviewMode(boolean flag) { system.setLoadWithOverviewMode(flag); }

    public boolean getJavaScriptEnabled() { return system.getJavaScriptEnabled(); }

    public void setJavaScriptEnabled(boolean flag) { system.setJavaScriptEnabled(flag); }

    public boolean getJavaScriptCanOpenWindowsAutomatically() { return system.getJavaScriptCanOpenWindowsAutomatically(); }

    public void setJavaScriptCanOpenWindowsAutomatically(boolean flag) {
        system.setJavaScriptCanOpenWindowsAutomatically(flag);
    }

    public int getCacheMode() { return system.getCacheMode(); }

    public void setCacheMode(int mode) { system.setCacheMode(mode); }

    public PluginState getPluginState() { return pluginState; }

    public void setPluginState(PluginState state) { pluginState = state; }

    public String getDefaultTextEncodingName() { return system.getDefaultTextEncodingName(); }

    public void setDefaultTextEncodingName(String encoding) { system.setDefaultTextEncodingName(encoding); }

    public boolean getDomStorageEnabled() { return system.getDomStorageEnabled(); }

    public void setDomStorageEnabled(boolean flag) { system.setDomStorageEnabled(flag); }

    public boolean getAllowFileAccess() { return system.getAllowFileAccess(); }

    public void setAllowFileAccess(boolean allow) { system.setAllowFileAccess(allow); }

    public boolean getDatabaseEnabled() { return system.getDatabaseEnabled(); }

    public void setDatabaseEnabled(boolean flag) { system.setDatabaseEnabled(flag); }

    public boolean getUseWideViewPort() { return system.getUseWideViewPort(); }

    public void setUseWideViewPort(boolean use) { system.setUseWideViewPort(use); }

    public int getMixedContentMode() { return system.getMixedContentMode(); }

    public void setMixedContentMode(int mode) { system.setMixedContentMode(mode); }

    public void setAppCacheEnabled(boolean flag) {
    }

    public void setGeolocationEnabled(boolean flag) { system.setGeolocationEnabled(flag); }
}

package com.tordetra.galnovan;

/**
 * The constants an Android build generates for this app, as far as the code reads them: the product flavor.
 */
public final class BuildConfig {
    public static final String FLAVOR = "home";

    private BuildConfig() {
    }
}

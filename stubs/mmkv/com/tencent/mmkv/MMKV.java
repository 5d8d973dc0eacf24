// Stand-in for MMKV (com.tencent:mmkv): its native core cannot load on the JVM. A key-value store with MMKV's
// member names, kept in memory and persisted as a properties file under the app's files dir.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {
    private static String rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ignored) {
                // an unreadable file starts empty, as a corrupt MMKV file does
            }
        }
    }

    public static synchronized String initialize(Context context) {
        File dir = new File(context.getFilesDir(), "mmkv");
        dir.mkdirs();
        rootDir = dir.getAbsolutePath();
        defaultInstance = new MMKV(new File(dir, "mmkv.default"));
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return defaultInstance;
    }

    public synchronized boolean encode(String key, boolean value) { return put(key, String.valueOf(value)); }

    public synchronized boolean encode(String key, int value) { return put(key, String.valueOf(value)); }

    public synchronized boolean encode(String key, long value) { return put(key, String.valueOf(value)); }

    public synchronized boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, value);
    }

    public boolean decodeBool(String key) { return decodeBool(key, false); }

    public synchronized boolean decodeBool(String key, boolean defaultValue) {
        String v = values.getProperty(key);
        return v == null ? defaultValue : Boolean.parseBoolean(v);
    }

    public synchronized int decodeInt(String key, int defaultValue) {
        String v = values.getProperty(key);
        try {
            return v == null ? defaultValue : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public synchronized long decodeLong(String key, long defaultValue) {
        String v = values.getProperty(key);
        try {
            return v == null ? defaultValue : Long.parseLong(v);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public String decodeString(String key) { return decodeString(key, null); }

    public synchronized String decodeString(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public synchronized void removeValueForKey(String key) {
        values.remove(key);
        sync();
    }

    /**
     * Each write rewrites the whole properties file at once, where the library appends to a
     * memory-mapped file and needs no full rewrite per change.
     */
    public synchronized void sync() {
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (IOException ignored) {
            // the values stay in memory
        }
    }

    private boolean put(String key, String value) {
        values.setProperty(key, value);
        sync();
        return true;
    }
}

/*
 * Swaps the Instrumentation held by the process's current ActivityThread for an
 * InstrumentationProxy that wraps it, using reflection on the framework's hidden fields.
 */
package com.tordetra.galnovan.core.hook;

import android.app.Instrumentation;

import java.lang.reflect.Field;

public class HookUtils {

    /**
     * Replaces the current ActivityThread's Instrumentation with an InstrumentationProxy
     * wrapping the original one.
     */
    public static void hookAms() {
        try {
            Class<?> activityThreadClazz = Class.forName("android.app.ActivityThread");
            Field activityThreadField = activityThreadClazz.getDeclaredField("sCurrentActivityThread");
            activityThreadField.setAccessible(true);
            // sCurrentActivityThread is static, hence the null receiver; the returned object owns
            // the mInstrumentation field that is replaced below.
            Object activityThread = activityThreadField.get(null);
            Field mInstrumentationFiled = activityThreadClazz.getDeclaredField("mInstrumentation");
            mInstrumentationFiled.setAccessible(true);
            Instrumentation mInstrumentation = (Instrumentation) mInstrumentationFiled.get(activityThread);
            InstrumentationProxy instrumentationProxy = new InstrumentationProxy(mInstrumentation);
            mInstrumentationFiled.set(activityThread, instrumentationProxy);
        } catch (Exception e) {
            // Any reflection failure is only printed, and the original Instrumentation stays
            // installed.
            e.printStackTrace();
        }

    }
}

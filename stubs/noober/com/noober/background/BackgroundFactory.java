// Stand-in for BackgroundLibrary (com.noober.background.BackgroundFactory, not served): its bl_* background
// attributes are not applied, so a view keeps the background its own XML and code give it.
package com.noober.background;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundFactory {
    public static void setViewBackground(Context context, AttributeSet attrs, View view) {
    }
}

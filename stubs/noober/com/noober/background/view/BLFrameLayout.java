// Stand-in for BackgroundLibrary's BLFrameLayout (com.noober.background.view, not served): the plain FrameLayout it extends.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class BLFrameLayout extends FrameLayout {
    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

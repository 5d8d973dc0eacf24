// Stand-in for BackgroundLibrary's BLRelativeLayout (com.noober.background.view, not served): the plain RelativeLayout it extends.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

public class BLRelativeLayout extends RelativeLayout {
    public BLRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

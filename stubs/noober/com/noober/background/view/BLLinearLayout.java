// Stand-in for BackgroundLibrary's BLLinearLayout (com.noober.background.view, not served): the plain LinearLayout it extends.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class BLLinearLayout extends LinearLayout {
    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

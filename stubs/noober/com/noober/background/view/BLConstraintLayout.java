// Stand-in for BackgroundLibrary's BLConstraintLayout (com.noober.background.view, not served): the plain ConstraintLayout it extends.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class BLConstraintLayout extends ConstraintLayout {
    public BLConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for BackgroundLibrary's BLTextView (com.noober.background.view, not served): the plain AppCompatTextView it extends.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BLTextView extends AppCompatTextView {
    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for BackgroundLibrary's BLEditText (com.noober.background.view, not served): the plain AppCompatEditText it extends.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class BLEditText extends AppCompatEditText {
    public BLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

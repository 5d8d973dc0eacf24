// Stand-in for DateTimePicker (com.loper7.date_time_picker, JitPack only): the app's one layout holds it and no
// code reads it, so it is the plain FrameLayout the picker is built on.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DateTimePicker extends FrameLayout {
    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

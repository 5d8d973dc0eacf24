package com.tordetra.galnovan.base.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tordetra.galnovan.base.R;
import com.tordetra.galnovan.base.utils.ResoucesKtKt;

/**
 * Title bar of a page (PageDelegate.titleBar): a centred title, when a navigation icon is set a
 * back button at the start, and a row of menu views at the end.
 */
public class UToolBar extends RelativeLayout {
    private final TextView titleView;
    private final ImageView navigationView;
    private final LinearLayout menus;

    public UToolBar(Context context) {
        this(context, null);
    }

    public UToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(ContextCompat.getColor(context, R.color.colorText));
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        navigationView = new ImageView(context);
        navigationView.setScaleType(ImageView.ScaleType.CENTER);
        navigationView.setVisibility(GONE);
        int size = ResoucesKtKt.getDpi(48f);
        LayoutParams navParams = new LayoutParams(size, size);
        navParams.addRule(ALIGN_PARENT_START);
        navParams.addRule(CENTER_VERTICAL);
        addView(navigationView, navParams);

        menus = new LinearLayout(context);
        menus.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams menuParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        menuParams.addRule(ALIGN_PARENT_END);
        addView(menus, menuParams);
    }

    /** A bar of the navigation icon's height unless the layout gives one: centred children would otherwise stretch a wrap_content bar. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(ResoucesKtKt.getDpi(48f), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** Row at the end of the bar that holds the page's menu views. */
    public LinearLayout getMenus() {
        return menus;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * Gives the page its bar: a white strip of the standard 48dp height behind the title.
     */
    public void setHasBar() {
        setBackgroundColor(Color.WHITE);
        setMinimumHeight(ResoucesKtKt.getDpi(48f));
    }

    /** Shows the back button with the given icon; a tap runs onClick. */
    public void setNavigationIcon(@DrawableRes int resId, View.OnClickListener onClick) {
        navigationView.setImageResource(resId);
        navigationView.setOnClickListener(onClick);
        navigationView.setVisibility(VISIBLE);
    }
}

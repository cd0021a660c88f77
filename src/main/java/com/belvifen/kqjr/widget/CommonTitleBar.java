package com.belvifen.kqjr.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qishangzcgl.qishangdai.R;

/**
 * Each screen's title bar: a back button on the left, the title, and a right button that shows
 * once it has a listener. In XML android:text gives the title and android:hint the right button's
 * word. Back closes the screen unless a screen sets its own listener.
 */
public class CommonTitleBar extends RelativeLayout {
    private final TextView left;
    private final TextView title;
    private final TextView right;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(final Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_common_title_bar, this, true);
        left = findViewById(R.id.title_left);
        title = findViewById(R.id.title_text);
        right = findViewById(R.id.title_right);
        setBackgroundResource(R.color.zhuRed);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text, android.R.attr.hint});
        title.setText(a.getText(0));
        right.setText(a.getText(1));
        a.recycle();
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    public void setLeftBtnOnclickListener(OnClickListener listener) {
        left.setOnClickListener(listener);
    }

    public void setRightBtnOnclickListener(OnClickListener listener) {
        right.setOnClickListener(listener);
        right.setVisibility(VISIBLE);
    }

    public void setTitleTxt(String text) {
        title.setText(text);
    }

    public void setTitleBarBackgroundResource(int resId) {
        setBackgroundResource(resId);
    }
}

/*
 * Text view set up in code as a centred grey no_data label, with an optional top drawable chosen
 * by resource id.
 */
package com.lanlatra.yyoga.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanlatra.yyoga.R;

/**
 * What a list shows when it has nothing: a picture above the "no content" text.
 */
public class EmptyView extends AppCompatTextView {

    public EmptyView(Context context, int drawableRes) {
        this(context, null);
        setResource(drawableRes);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Converts 48 dp to pixels: at density 2 this gives 96 px above and below the content and
        // 24 px between the picture and the text.
        int pad = (int) (48 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        setCompoundDrawablePadding(pad / 4);
        setTextColor(0xFF999999);
        setText(R.string.no_data);
    }

    public void setResource(int drawableRes) {
        // A resource id of 0 leaves no drawable on top.
        setCompoundDrawablesWithIntrinsicBounds(0, drawableRes, 0, 0);
    }
}

package com.lanlatra.yyoga.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Drop-down panel of the course tab's content-type filter: fills the space below its anchor and
 * closes on outside taps or back.
 */
public class DetailPopup extends PopupWindow {

    public DetailPopup(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focus lets back close the panel; on older Android outside taps close it only when a
        // background is set, hence the transparent one.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}

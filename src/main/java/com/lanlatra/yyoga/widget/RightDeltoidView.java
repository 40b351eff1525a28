/*
 * Fills a right-pointing triangle in colorPrimary that spans the whole view.
 */
package com.lanlatra.yyoga.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.lanlatra.yyoga.R;

/**
 * A small triangle pointing right, the marker beside the Mine tab's gift-card link.
 */
public class RightDeltoidView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public RightDeltoidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getResources().getColor(R.color.colorPrimary));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw from the current size, so the triangle always fits the
        // view: top-left corner, middle of the right edge, bottom-left corner.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(getWidth(), getHeight() / 2f);
        path.lineTo(0, getHeight());
        path.close();
        canvas.drawPath(path, paint);
    }
}

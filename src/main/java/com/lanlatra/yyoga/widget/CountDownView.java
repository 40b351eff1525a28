/*
 * Draws a filled circle with the seconds left in its centre and counts down through a handler on
 * the main thread. Callers set the start value with setCountdownTime, set the listener, then call
 * startCountDown. Each posted tick lowers remain by one, redraws and posts the next tick until
 * remain reaches 0, and then tells the listener. Detaching from the window removes any pending
 * tick.
 */
package com.lanlatra.yyoga.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanlatra.yyoga.R;

/**
 * A round countdown of whole seconds; tells its listener when it reaches 0.
 */
public class CountDownView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The handler uses the main looper, so each tick runs on the UI thread, where invalidate() may
     * be called.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCountDownFinishListener listener;
    private int remain;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remain--;
            invalidate();
            // Example: starting from 3, the ticks show 2, 1 and 0 a second apart, and the third
            // tick calls the listener; a start of 0 goes to -1 and finishes on the first tick.
            if (remain > 0) {
                handler.postDelayed(this, 1000);
            } else if (listener != null) {
                listener.countDownFinished();
            }
        }
    };

    public CountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCountdownTime(int seconds) {
        remain = seconds;
    }

    public void setAddCountDownListener(OnCountDownFinishListener listener) {
        this.listener = listener;
    }

    public void startCountDown() {
        // Removing any pending tick first keeps a second start from running two chains at twice
        // the speed. remain is not reset, so call setCountdownTime again to restart from the top.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, paint);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        paint.setTextSize(r);
        // Math.max shows 0 instead of a negative value. Subtracting half of ascent plus descent
        // centres the text's height on the circle's centre, because ascent is negative.
        canvas.drawText(getContext().getString(R.string.code_countdown, Math.max(remain, 0)),
                getWidth() / 2f, getHeight() / 2f - (paint.ascent() + paint.descent()) / 2, paint);
    }

    public interface OnCountDownFinishListener {
        void countDownFinished();
    }
}

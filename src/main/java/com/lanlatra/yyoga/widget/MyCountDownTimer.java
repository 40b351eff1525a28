/*
 * Binds a CountDownTimer to one TextView, relabelling it on each tick and restoring its get_code
 * label and enabled state in onFinish.
 */
package com.lanlatra.yyoga.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.lanlatra.yyoga.R;

/**
 * Counts down on the get-code button: shows the seconds left and keeps it disabled until the end.
 */
public class MyCountDownTimer extends CountDownTimer {
    private final Context mContext;
    private final TextView mCodeView;

    public MyCountDownTimer(Context context, long millisInFuture, long countDownInterval, TextView codeView) {
        super(millisInFuture, countDownInterval);
        mContext = context;
        mCodeView = codeView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mCodeView.setEnabled(false);
        // Rounds up to whole seconds: 59,001 ms shows 60 and 1 ms shows 1, so any remaining time
        // above zero shows at least 1.
        mCodeView.setText(mContext.getString(R.string.code_countdown, (millisUntilFinished + 999) / 1000));
    }

    @Override
    public void onFinish() {
        mCodeView.setEnabled(true);
        mCodeView.setText(mContext.getString(R.string.get_code));
    }
}

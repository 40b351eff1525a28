package com.lanlatra.yyoga.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.lanlatra.yyoga.R;

/**
 * The customer-service guide shown on the first visit of the Mine tab.
 */
public class kfydDialog extends Dialog {
    private OnUpdateListener mListener;

    public kfydDialog(Context context) {
        super(context, R.style.normal_dialog);
        setContentView(R.layout.dialog_kfyd);
        findViewById(R.id.tv_known).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onUpdate();
            }
        });
    }

    public void setInitView(OnUpdateListener listener) {
        mListener = listener;
    }

    public interface OnUpdateListener {
        void onUpdate();
    }
}

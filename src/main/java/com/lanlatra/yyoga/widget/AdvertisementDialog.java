/*
 * Pop-up ad dialog whose picture GlideUtils loads from the bean's imageUrl. setInitView has to run
 * before the dialog is shown, because it supplies both the picture and the listener that a tap on
 * the picture reports to.
 */
package com.lanlatra.yyoga.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lanlatra.yyoga.R;
import com.lanlatra.yyoga.bean.AdvertiesDataBase;
import com.valtemex.base.glide.GlideUtils;

/**
 * A pop-up ad: its picture opens the ad, the close button dismisses it.
 */
public class AdvertisementDialog extends Dialog {
    private final ImageView mImage;
    private OnAdvertisementListener mListener;

    public AdvertisementDialog(Context context) {
        super(context, R.style.normal_dialog);
        setContentView(R.layout.dialog_advertisement);
        mImage = findViewById(R.id.iv_advertisement);
        mImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onAdvertisement();
            }
        });
        findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses cancel() rather than dismiss(), so any cancel listener the caller has set
                // also runs when the user closes the ad.
                cancel();
            }
        });
    }

    public void setInitView(AdvertiesDataBase advertisement, OnAdvertisementListener listener) {
        mListener = listener;
        GlideUtils.load(getContext(), mImage, advertisement.imageUrl);
    }

    public interface OnAdvertisementListener {
        void onAdvertisement();
    }
}
